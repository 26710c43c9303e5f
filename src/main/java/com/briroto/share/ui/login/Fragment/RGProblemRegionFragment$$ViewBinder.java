/*
 * Fills RGProblemRegionFragment's three view fields from its layout and clears them again. bind
 * looks each id up as required, so a missing view fails with a message that names the field, and
 * castView converts the view to the field's type. unbind sets every field back to null.
 */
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
        // mScrollView is declared as a plain View, so no cast is needed.
        target.mScrollView = view;
        view = finder.findRequiredView(source, R.id.rg_region_icon, "field 'mIvRegion'");
        target.mIvRegion = finder.castView(view, R.id.rg_region_icon, "field 'mIvRegion'");
        view = finder.findRequiredView(source, R.id.rg_region_container, "field 'mRegionContainer'");
        target.mRegionContainer = finder.castView(view, R.id.rg_region_container, "field 'mRegionContainer'");
    }

    @Override
    public void unbind(T target) {
        target.mScrollView = null;
        target.mIvRegion = null;
        target.mRegionContainer = null;
    }
}
