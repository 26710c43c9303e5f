package com.briroto.share.ui.login.Fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briroto.share.R;

public class RGProblemRegionFragment$$ViewBinder<T extends RGProblemRegionFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rg_region_scroll, "field 'mScrollView'");
        target.mScrollView = view;
        view = finder.findRequiredView(source, R.id.rg_region_icon, "field 'mIvClass'");
        target.mIvClass = finder.castView(view, R.id.rg_region_icon, "field 'mIvClass'");
        view = finder.findRequiredView(source, R.id.rg_region_container, "field 'mRContainer'");
        target.mRContainer = finder.castView(view, R.id.rg_region_container, "field 'mRContainer'");
    }

    @Override
    public void unbind(T target) {
        target.mScrollView = null;
        target.mIvClass = null;
        target.mRContainer = null;
    }
}
