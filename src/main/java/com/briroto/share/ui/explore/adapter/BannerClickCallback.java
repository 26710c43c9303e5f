/*
 * Callback that receives the clicked banner image view and its page position.
 */
package com.briroto.share.ui.explore.adapter;

import android.view.View;

public interface BannerClickCallback
{
    void onBannerClick(View view, int position);
}
