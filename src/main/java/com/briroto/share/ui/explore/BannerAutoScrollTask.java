/*
 * Runs on the Timer's thread and does not move the banner itself. It posts a message with arg1
 * 1001 to bannerHandler, and BannerScrollHandlerCallback then turns the page.
 */
package com.briroto.share.ui.explore;

import android.os.Message;

import java.util.TimerTask;

// Banner定时任务
class BannerAutoScrollTask extends TimerTask {
    final ExploreFragment exploreFragment;

    BannerAutoScrollTask(ExploreFragment fragment) {
        exploreFragment = fragment;
    }

    // 发送消息到Handler
    @Override
    public void run() {
        // Nothing is posted while bannerScrollEnabled is false, which BannerPageChangeListener
        // sets during a drag.
        if (exploreFragment.bannerHandler != null && exploreFragment.bannerScrollEnabled) {
            Message message = new Message();
            message.arg1 = 1001;
            exploreFragment.bannerHandler.sendMessage(message);
        }
    }
}
