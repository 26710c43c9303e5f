/*
 * Called when EndlessScrollListener asks for more rows. It requests the next page at the current
 * offset without resetting it, so TeacherListCallback appends the reply.
 */
package com.briroto.share.ui.teacher;

import com.briroto.share.listener.EndlessScrollListener;
import com.briroto.share.utils.Logger;

class TeacherLoadMoreListener extends EndlessScrollListener {
    final TeacherFragment fragment;
    TeacherLoadMoreListener(TeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        Logger.info(TeacherFragment.TAG, "----->onLoadMore");
        fragment.requestTeacherList();
    }
}
