/*
 * A click handler with an empty onClick. Setting it on a view makes taps on that view do nothing.
 */
package com.briroto.share.ui.explore;

import android.view.View;

// 无操作监听器
class ExploreNoOpClickListener implements android.view.View.OnClickListener {
    final ExploreFragment exploreFragment;
    ExploreNoOpClickListener(ExploreFragment fragment) {
        exploreFragment = fragment;
    }

    @Override
    public void onClick(View view) {
    }
}
