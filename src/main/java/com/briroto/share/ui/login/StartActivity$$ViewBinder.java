/*
 * Binds StartActivity's views and click handlers by resource id. The video view and its thumbnail
 * go into the activity's fields, and each of the four buttons gets its own listener object holding
 * this binder and the target. unbind clears only the two view fields; the click listeners stay on
 * their views.
 */
package com.briroto.share.ui.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briroto.share.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the layout lacks the id, so every
        // id bound here must exist in activity_start.
        view = finder.findRequiredView(source, R.id.start_video, "field 'mVideoView'");
        target.mVideoView = finder.castView(view, R.id.start_video, "field 'mVideoView'");
        view = finder.findRequiredView(source, R.id.start_video_thumb, "field 'mVideoThumbView'");
        target.mVideoThumbView = view;
        view = finder.findRequiredView(source, R.id.start_btn_login, "method 'onClick'");
        view.setOnClickListener(new StartLoginClickListener(this, target));
        view = finder.findRequiredView(source, R.id.start_btn_register, "method 'onClick'");
        view.setOnClickListener(new StartRegisterClickListener(this, target));
        view = finder.findRequiredView(source, R.id.start_btn_guest, "method 'onClick'");
        view.setOnClickListener(new StartGuestClickListener(this, target));
        view = finder.findRequiredView(source, R.id.start_tv_privacy, "method 'onClick'");
        view.setOnClickListener(new StartPrivacyClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mVideoView = null;
        target.mVideoThumbView = null;
    }
}
