/*
 * Copies the teacher profile views from the inflated layout into the fragment's fields, and clears
 * them again on unbind. Every lookup is required, so a layout missing one of these ids fails at
 * bind time with the quoted description instead of leaving a null field.
 */
package com.briroto.share.ui.professional;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briroto.share.R;

/**
 * Binds the profile views and wires the follow button to toggleAttention.
 */
public class TeacherDetailLeftFragment$$ViewBinder<T extends TeacherDetailLeftFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        target.mAvatarView = finder.castView(finder.findRequiredView(source, R.id.teacher_avatar, "field 'mAvatarView'"), R.id.teacher_avatar, "field 'mAvatarView'");
        target.mNameView = finder.castView(finder.findRequiredView(source, R.id.teacher_name, "field 'mNameView'"), R.id.teacher_name, "field 'mNameView'");
        target.mTitleView = finder.castView(finder.findRequiredView(source, R.id.teacher_title, "field 'mTitleView'"), R.id.teacher_title, "field 'mTitleView'");
        target.mGradeView = finder.castView(finder.findRequiredView(source, R.id.teacher_grade, "field 'mGradeView'"), R.id.teacher_grade, "field 'mGradeView'");
        target.mSchoolView = finder.castView(finder.findRequiredView(source, R.id.teacher_school, "field 'mSchoolView'"), R.id.teacher_school, "field 'mSchoolView'");
        target.mIntroduceView = finder.castView(finder.findRequiredView(source, R.id.teacher_introduce, "field 'mIntroduceView'"), R.id.teacher_introduce, "field 'mIntroduceView'");
        target.mAttentionCountView = finder.castView(finder.findRequiredView(source, R.id.attention_count, "field 'mAttentionCountView'"), R.id.attention_count, "field 'mAttentionCountView'");
        // The follow button is looked up once and used twice: it is cast for the field and also
        // given the click listener.
        view = finder.findRequiredView(source, R.id.attention_button, "field 'mAttentionButton' and method 'toggleAttention'");
        target.mAttentionButton = finder.castView(view, R.id.attention_button, "field 'mAttentionButton'");
        // The listener is built from this binder and the target, and the description names
        // toggleAttention as the method the click reaches.
        view.setOnClickListener(new ToggleAttentionClickListener(this, target));
        // This view is stored as found, without a cast, because the field is a plain View.
        target.mDirectoryView = finder.findRequiredView(source, R.id.video_directory, "field 'mDirectoryView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the fragment's own null checks, such as the one in
        // updateAttentionView, return early once the view is gone.
        target.mAvatarView = null;
        target.mNameView = null;
        target.mTitleView = null;
        target.mGradeView = null;
        target.mSchoolView = null;
        target.mIntroduceView = null;
        target.mAttentionCountView = null;
        target.mAttentionButton = null;
        target.mDirectoryView = null;
    }
}
