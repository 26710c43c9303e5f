/*
 * RxJava action that runs a keyword search on SearchVideoResultFragment each time its Observable
 * emits; the emitted value is only logged.
 */
package com.briroto.share.ui.search;

import com.briroto.share.utils.Logger;

import rx.functions.Action1;

class VideoResultDelayedLoadAction implements Action1<Long> {

    final SearchVideoResultFragment fragment;

    VideoResultDelayedLoadAction(SearchVideoResultFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void call(Long tick) {
        Logger.info(fragment.TAG, "----->Observable call long: " + tick);
        // The keyword is read when the action runs, not when it was scheduled.
        fragment.requestSearchVideo(fragment.keyword);
    }
}
