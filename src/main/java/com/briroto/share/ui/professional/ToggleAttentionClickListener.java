/*
 * Forwards a bound view's click to the fragment's toggleAttention. The ButterKnife base class
 * ignores further clicks until the current one has been handled on the main thread.
 */
package com.briroto.share.ui.professional;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToggleAttentionClickListener extends DebouncingOnClickListener {
    final TeacherDetailLeftFragment$$ViewBinder binder;
    final TeacherDetailLeftFragment fragment;

    ToggleAttentionClickListener(TeacherDetailLeftFragment$$ViewBinder binder, TeacherDetailLeftFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toggleAttention();
    }
}
