/*
 * ViewPager adapter that shows one image per Banner, loaded from its imageUrl. Each page is a
 * newly inflated view that also serves as its key object. That is why isViewFromObject compares by
 * identity and destroyItem removes that same object from the container. Clicks go through a
 * BannerClickListener made for each page and reach the optional clickCallback.
 */
package com.briroto.share.ui.explore.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briroto.share.R;
import com.briroto.share.model.Banner;
import com.briroto.share.utils.Logger;

import java.util.ArrayList;

public class ExploreBannerAdapter extends PagerAdapter
{
    private Context context;
    private ArrayList<Banner> banners;

    public ExploreBannerAdapter(ArrayList<Banner> banners, Context context)
    {
        this.banners = banners;
        this.context = context;
    }

    /**
     * Can be set at any time, because listeners read the field on each click.
     */
    public void setClickCallback(BannerClickCallback clickCallback)
    {
        this.clickCallback = clickCallback;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        Logger.info("ExploreBannerAdapter", "----->destroyItem: " + position);
        if (container != null)
        {
            try
            {
                // The object is the page view returned by instantiateItem; any failure during
                // removal is only logged.
                container.removeView((View) object);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getCount()
    {
        // A null list gives zero pages.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position)
    {
        Banner banner = banners.get(position);
        // attachToRoot is false because the view is added to the container explicitly below.
        View view   = LayoutInflater.from(context).inflate(R.layout.layout_image_view, container, false);
        SimpleDraweeView image = (SimpleDraweeView) view;
        image.setImageURI(Uri.parse(banner.imageUrl));
        image.setOnClickListener(new BannerClickListener(this, image, position));
        container.addView(view, 0);
        // The page view is returned as its key; isViewFromObject depends on this identity.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    /**
     * Package-visible so that BannerClickListener can read it; null means clicks are ignored.
     */
    BannerClickCallback clickCallback;

}
