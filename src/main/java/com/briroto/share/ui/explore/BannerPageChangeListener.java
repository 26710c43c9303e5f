/*
 * Keeps ExploreFragment's bannerScrollEnabled in step with the pager's scroll state. Dragging
 * clears the flag, which pauses auto-scroll posts. Settling and idle set the flag again, and idle
 * also restarts the timer when the flag is already set.
 */
package com.briroto.share.ui.explore;

import android.support.v4.view.ViewPager;

// 首页广告视图滑动监听器
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final ExploreFragment exploreFragment;

    BannerPageChangeListener(ExploreFragment fragment) {
        exploreFragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                if (exploreFragment.bannerScrollEnabled)
                    exploreFragment.startBannerTimer();

                // 首尾两页之间循环切换
                if (exploreFragment.mBannerVp.getCurrentItem() == -1 + exploreFragment.mBannerVp.getAdapter().getCount() && !exploreFragment.bannerScrollEnabled) {
                    // This branch runs only when idle follows a drag with no settling phase. For
                    // example, with 5 pages, being held at index 4 jumps the pager to 0 without
                    // animation, and the indicator follows.
                    exploreFragment.mBannerVp.setCurrentItem(0, false);
                    exploreFragment.mBannerIndicate.setCurState(0);
                } else if (exploreFragment.mBannerVp.getCurrentItem() == 0 && !exploreFragment.bannerScrollEnabled) {
                    // This is the mirror case: being held at index 0 jumps to the last index,
                    // which is count minus 1.
                    exploreFragment.mBannerVp.setCurrentItem(exploreFragment.mBannerVp.getAdapter().getCount() - 1, false);
                    exploreFragment.mBannerIndicate.setCurState(exploreFragment.mBannerVp.getAdapter().getCount() - 1);
                }
                // Every idle pass ends with the flag set, so a drag never leaves auto-scroll
                // disabled.
                exploreFragment.bannerScrollEnabled = true;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                exploreFragment.bannerScrollEnabled = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                exploreFragment.bannerScrollEnabled = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // 当滑动到一个新的item，改变指示器的值
    @Override
    public void onPageSelected(int position) {
        exploreFragment.mBannerIndicate.setCurState(position);
    }


}
