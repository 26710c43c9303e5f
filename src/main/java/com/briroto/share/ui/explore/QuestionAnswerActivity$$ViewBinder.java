/*
 * Binds QuestionAnswerActivity's annotated fields to views found in source and attaches the send
 * view's click listener. bind assigns each field straight into the target, so those fields cannot
 * be private. unbind nulls the six view fields. The listener set on the send view stays on that
 * view.
 */
package com.briroto.share.ui.explore;

import android.view.View;

import com.briroto.share.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Looks up QuestionAnswerActivity's views and wires the send view to its onClick. Any missing view
 * makes findRequiredView throw.
 */
public class QuestionAnswerActivity$$ViewBinder<T extends QuestionAnswerActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView finds the view by id, then castView converts it to the field's type.
        // Both calls get the same id and description for their error messages.
        target.mToolBar = finder.castView(finder.findRequiredView(source, R.id.toolbar_realtime, "field 'mToolBar'"), R.id.toolbar_realtime, "field 'mToolBar'");
        target.mToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'"), R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.question_recycler_view, "field 'mRecyclerView'"), R.id.question_recycler_view, "field 'mRecyclerView'");
        // mNoDataView is a plain View, so no cast is needed.
        target.mNoDataView = finder.findRequiredView(source, R.id.video_no_data, "field 'mNoDataView'");
        target.mEditText = finder.castView(finder.findRequiredView(source, R.id.question_edit_text, "field 'mEditText'"), R.id.question_edit_text, "field 'mEditText'");
        // The "method 'onClick'" description names the target of the click wiring in any error for
        // a missing send view.
        view = finder.findRequiredView(source, R.id.question_send, "method 'onClick'");
        // The listener receives both the binder and the target activity.
        view.setOnClickListener(new QuestionAnswerClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; selectedPosition and the lists stay untouched.
        target.mToolBar = null;
        target.mToolbarTitle = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mNoDataView = null;
        target.mEditText = null;
    }
}
