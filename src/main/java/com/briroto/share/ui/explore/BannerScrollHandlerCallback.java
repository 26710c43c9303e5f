/*
 * Turns each message tagged arg1 1001 from BannerAutoScrollTask into a one-page advance of the
 * banner pager, wrapping to the start.
 */
package com.briroto.share.ui.explore;

import android.os.Message;

// Banner消息处理回调
class BannerScrollHandlerCallback implements android.os.Handler.Callback {

    final ExploreFragment exploreFragment;

    BannerScrollHandlerCallback(ExploreFragment fragment) {
        exploreFragment = fragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        boolean handled = false;
        if (exploreFragment.getActivity() == null)
            handled = true;
        else {
            switch (message.arg1) {
                case 1001:
                    int next = 1 + exploreFragment.mBannerVp.getCurrentItem();
                    // For example, with 4 banners, index 3 gives next 4, which equals the size, so
                    // the pager returns to 0 without animation.
                    exploreFragment.mBannerVp.setCurrentItem(next != exploreFragment.banners.size() ? next : 0, false);
                    break;
            }
        }
        // Returning true stops further Handler processing. Here that happens only when the
        // fragment has no activity.
        return handled;
    }


}
