/*
 * Opens the target of a tapped banner, looked up by position in ExploreFragment's banners list.
 * Type 2 opens a video detail by videoID, type 1 opens a web view on contentUrl, and any other
 * type does nothing.
 */
package com.briroto.share.ui.explore;

import android.view.View;

import com.briroto.share.model.Banner;
import com.briroto.share.ui.explore.adapter.BannerClickCallback;
import com.briroto.share.utils.ActivitySkipUtils;

// Banner单击监听器
class ExploreBannerClickListener implements BannerClickCallback {
    final ExploreFragment exploreFragment;

    ExploreBannerClickListener(ExploreFragment fragment) {
        exploreFragment = fragment;
    }

    @Override
    public void onBannerClick(View view, int position) {
        Banner banner = exploreFragment.banners.get(position);
        if (banner.type == 2)
            ActivitySkipUtils.getInstance().openVideoDetail(exploreFragment.getActivity(), banner.videoID);
        else if (banner.type == 1)
            ActivitySkipUtils.getInstance().openWebView(exploreFragment.getActivity(), exploreFragment.getString(0x7f070169), banner.contentUrl);
    }
}
