/*
 * An RxJava action run on each tick of a timer Observable. It logs the tick, turns on the refresh
 * spinner and asks ExploreFragment for fresh explore data.
 */
package com.briroto.share.ui.explore;

import com.briroto.share.utils.Logger;

import rx.functions.Action1;

// 刷新定时器
class ExploreRefreshTimerAction implements Action1<Long> {
    final ExploreFragment exploreFragment;

    ExploreRefreshTimerAction(ExploreFragment fragment) {
        exploreFragment = fragment;
    }

    @Override
    public void call(Long tick) {
        Logger.info(exploreFragment.logTag(), (new StringBuilder()).append("Observable long: ").append(tick).toString());
        // The spinner is shown before the request so the user sees the automatic reload in
        // progress.
        exploreFragment.mSwipeRefreshLayout.setRefreshing(true);
        exploreFragment.requestExploreData();
    }
}
