/*
 * Fills the directory screen's toolbar, expandable list and no-data view from the activity's
 * layout, and clears them on unbind. A missing id fails at bind time.
 */
package com.briroto.share.ui.professional;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briroto.share.R;

/**
 * Binds the toolbar, the series list and the no-data view.
 */
public class VideoDirectoryActivity$$ViewBinder<T extends VideoDirectoryActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mDirectoryListView = finder.castView(finder.findRequiredView(source, R.id.directory_list, "field 'mDirectoryListView'"), R.id.directory_list, "field 'mDirectoryListView'");
        // This view is stored as found, without a cast, because the field is a plain View.
        target.mNoDataView = finder.findRequiredView(source, R.id.no_data, "field 'mNoDataView'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mDirectoryListView = null;
        target.mNoDataView = null;
    }
}
