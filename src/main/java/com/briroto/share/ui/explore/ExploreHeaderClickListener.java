/*
 * A click handler that ignores which view was clicked and opens the hot video screen through
 * ActivitySkipUtils, using the fragment's current activity.
 */
package com.briroto.share.ui.explore;

import android.view.View;

import com.briroto.share.utils.ActivitySkipUtils;

class ExploreHeaderClickListener implements android.view.View.OnClickListener {

    final ExploreFragment exploreFragment;

    ExploreHeaderClickListener(ExploreFragment fragment) {
        exploreFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivitySkipUtils.getInstance().openHotVideo(exploreFragment.getActivity());
    }
}
