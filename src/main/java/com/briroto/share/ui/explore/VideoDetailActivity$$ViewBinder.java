/*
 * Connects VideoDetailActivity's four @Bind fields to views found in the given source by resource
 * id. bind must run before the toolbar, title, list or loading view is used, and unbind sets all
 * four fields back to null.
 */
package com.briroto.share.ui.explore;

import android.view.View;

import butterknife.ButterKnife;

public class VideoDetailActivity$$ViewBinder<T extends VideoDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when no view has the id, and its message names the field.
        view = finder.findRequiredView(source, 2131624158, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, 2131624158, "field 'mToolBar'");
        view = finder.findRequiredView(source, 2131624251, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, 2131624251, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, 2131624180, "field 'mRelativeRecyclerView'");
        target.mRelativeRecyclerView = finder.castView(view, 2131624180, "field 'mRelativeRecyclerView'");
        // The loading view is stored as a plain View, so it needs no cast.
        view = finder.findRequiredView(source, 2131624437, "field 'mLoadingView'");
        target.mLoadingView = view;
    }

    @Override public void unbind(T target) {
        target.mToolBar = null;
        target.mToolbarTitle = null;
        target.mRelativeRecyclerView = null;
        target.mLoadingView = null;
    }
}
