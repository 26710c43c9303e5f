/*
 * Connects EditProfileActivity's bound fields and click handlers to the views in its layout. bind
 * looks up each id through the finder, which fails with the given description when a required view
 * is absent. It casts the view into its field and attaches a click listener for each of the five
 * clickable ids. unbind clears the four view fields.
 */
package com.briroto.share.ui.settings.editProfile;

import android.view.View;

import butterknife.ButterKnife;

import com.briroto.share.R;

public class EditProfileActivity$$ViewBinder<T extends EditProfileActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names the field and method that need this view and appears in the
        // finder's error when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.edit_profile_user_image, "field 'mUserImage' and method 'onClick'");
        target.mUserImage = finder.castView(view, R.id.edit_profile_user_image, "field 'mUserImage'");
        view.setOnClickListener(new EditProfileUserImageClickListener(this, target));
        view = finder.findRequiredView(source, R.id.edit_profile_user_name, "field 'mTvUserName'");
        target.mTvUserName = finder.castView(view, R.id.edit_profile_user_name, "field 'mTvUserName'");
        view = finder.findRequiredView(source, R.id.edit_profile_display_name, "field 'mEtDisplayName'");
        target.mEtDisplayName = finder.castView(view, R.id.edit_profile_display_name, "field 'mEtDisplayName'");
        view = finder.findRequiredView(source, R.id.edit_profile_avatar, "method 'onClick'");
        view.setOnClickListener(new EditProfileAvatarClickListener(this, target));
        view = finder.findRequiredView(source, R.id.edit_profile_child_school, "field 'mTvChildSchool' and method 'onClick'");
        target.mTvChildSchool = finder.castView(view, R.id.edit_profile_child_school, "field 'mTvChildSchool'");
        view.setOnClickListener(new EditProfileChildSchoolClickListener(this, target));
        view = finder.findRequiredView(source, R.id.edit_profile_save, "method 'onClick'");
        view.setOnClickListener(new EditProfileSaveClickListener(this, target));
        view = finder.findRequiredView(source, R.id.edit_profile_back, "method 'onClick'");
        view.setOnClickListener(new EditProfileBackClickListener(this, target));
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.mUserImage = null;
        target.mTvUserName = null;
        target.mEtDisplayName = null;
        target.mTvChildSchool = null;
    }
}
