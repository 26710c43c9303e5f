/*
 * ButterKnife binder for DirectoryDetailActivity: bind looks up the toolbar, title, pager and blur
 * background views by ID in the source and casts them into the activity's fields, and unbind sets
 * those fields back to null.
 */
package com.briroto.share.ui.professional;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briroto.share.R;

public class DirectoryDetailActivity$$ViewBinder<T extends DirectoryDetailActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {

        // findRequiredView fails, naming the quoted field, if an ID is missing from the layout, so
        // all four views must exist.
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.focus_view, "field 'mToolbarTitle'"), R.id.focus_view, "field 'mToolbarTitle'");
        target.mTeacherDetailVp = finder.castView(finder.findRequiredView(source, R.id.bcvp, "field 'mTeacherDetailVp'"), R.id.bcvp, "field 'mTeacherDetailVp'");
        target.mBlurImage = finder.castView(finder.findRequiredView(source, R.id.blur_bg, "field 'mBlurImage'"), R.id.blur_bg, "field 'mBlurImage'");
    }

    @Override
    public void unbind(T target) {

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mTeacherDetailVp = null;
        target.mBlurImage = null;
    }
}
