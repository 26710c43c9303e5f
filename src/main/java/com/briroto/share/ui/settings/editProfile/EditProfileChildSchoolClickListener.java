/*
 * Routes a debounced click on the child-school entry to EditProfileActivity.onClick, passing the
 * view so the shared handler can branch on it; the binder field is only held.
 */
package com.briroto.share.ui.settings.editProfile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditProfileChildSchoolClickListener extends DebouncingOnClickListener {
  final EditProfileActivity$$ViewBinder binder;

  final EditProfileActivity activity;

  EditProfileChildSchoolClickListener(EditProfileActivity$$ViewBinder binder, EditProfileActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
