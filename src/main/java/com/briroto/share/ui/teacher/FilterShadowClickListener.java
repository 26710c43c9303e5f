/*
 * Turns a tap on the shadow under the filter panel into TeacherFragment.onFilterShadowClick, which
 * toggles the panel. The debouncing base class drops rapid repeat taps.
 */
package com.briroto.share.ui.teacher;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterShadowClickListener extends DebouncingOnClickListener {
    final TeacherFragment$$ViewBinder binder;
    final TeacherFragment fragment;

    FilterShadowClickListener(TeacherFragment$$ViewBinder binder, TeacherFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onFilterShadowClick();
    }
}
