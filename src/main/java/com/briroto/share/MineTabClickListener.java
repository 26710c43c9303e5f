/*
 * Click listener for the mine tab: ButterKnife's debouncing base class passes clicks to doClick,
 * which forwards the view to the activity's onClick.
 */
package com.briroto.share;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineTabClickListener extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder viewBinder;
    final MainActivity activity;

    MineTabClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
        this.viewBinder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
