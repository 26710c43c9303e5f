/*
 * Forwards a bound view's click to the fragment's videoDetail. The ButterKnife base class ignores
 * further clicks until the current one has been handled on the main thread.
 */
package com.briroto.share.ui.professional;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDetailClickListener extends DebouncingOnClickListener {
    final TeacherDetailVideoFragment$$ViewBinder binder;
    final TeacherDetailVideoFragment fragment;

    VideoDetailClickListener(TeacherDetailVideoFragment$$ViewBinder binder, TeacherDetailVideoFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.videoDetail();
    }
}
