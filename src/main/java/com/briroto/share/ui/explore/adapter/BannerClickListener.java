/*
 * Click handler that ExploreBannerAdapter attaches to each banner image. On click it passes the
 * captured image view and position to the adapter's clickCallback. The field is read at click
 * time, so a callback set after the page was built still applies.
 */
package com.briroto.share.ui.explore.adapter;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

class BannerClickListener implements View.OnClickListener
{
    final ExploreBannerAdapter owner;
    final SimpleDraweeView imageView;
    final int position;

    BannerClickListener(ExploreBannerAdapter exploreBannerAdapter, SimpleDraweeView imageView, int position)
    {
        this.owner = exploreBannerAdapter;
        this.imageView = imageView;
        this.position = position;
    }

    public void onClick(View view)
    {
        // With no callback set, the click is ignored.
        if (owner.clickCallback != null)
            owner.clickCallback.onBannerClick(imageView, position);
    }
}
