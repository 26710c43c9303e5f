/*
 * Shows a teacher's profile and follow state, and lets a logged-in user follow or unfollow the
 * teacher or open the teacher's directory. newInstance hands over the TeacherInfo both as a field
 * and as a parcelable argument. onCreate reads the argument only when the field is empty, as after
 * the system recreates the fragment. onCreateView binds the views and fills them.
 * updateAttentionView returns early while the views are unbound, so it can be called after
 * onDestroyView.
 */
package com.briroto.share.ui.professional;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseFragment;
import com.briroto.share.model.TeacherInfo;
import com.briroto.share.network.gsonbean.params.AttentionTeacherParams;
import com.briroto.share.network.gsonbean.params.CancelAttentionTeacherParams;
import com.briroto.share.network.gsonbean.result.AttentionTeacherResult;
import com.briroto.share.network.gsonbean.result.CancelAttentionTeacherResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Page 0 of the teacher detail pager: the teacher's profile, the follow button with the follower
 * count, and the entry to the teacher's video directory.
 */
public class TeacherDetailLeftFragment extends BaseFragment implements View.OnClickListener {

    static final String TAG = TeacherDetailLeftFragment.class.getSimpleName();

    /**
     * The host's own object when made through newInstance, so the follow state the callbacks
     * write is also what the host shows when it rebuilds the page.
     */
    TeacherInfo teacherInfo;

    /**
     * Set by the generated ViewBinder on ButterKnife.bind and nulled on unbind, so these are only
     * usable between onCreateView and onDestroyView.
     */
    @Bind(R.id.teacher_avatar) SimpleDraweeView mAvatarView;
    @Bind(R.id.teacher_name) TextView mNameView;
    @Bind(R.id.teacher_title) TextView mTitleView;
    @Bind(R.id.teacher_grade) TextView mGradeView;
    @Bind(R.id.teacher_school) TextView mSchoolView;
    @Bind(R.id.teacher_introduce) TextView mIntroduceView;
    @Bind(R.id.attention_count) TextView mAttentionCountView;
    @Bind(R.id.attention_button) TextView mAttentionButton;
    @Bind(R.id.video_directory) View mDirectoryView;

    public TeacherDetailLeftFragment() {
        // Required empty public constructor
    }

    public static TeacherDetailLeftFragment newInstance(TeacherInfo teacherInfo) {
        TeacherDetailLeftFragment fragment = new TeacherDetailLeftFragment();
        Bundle args = new Bundle();
        // The argument survives recreation of the fragment; the field set below does not.
        args.putParcelable("teacher_info", teacherInfo);
        fragment.setArguments(args);
        fragment.teacherInfo = teacherInfo;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is empty only when newInstance's assignment is gone, for example after a
        // system rebuild, so only then is the teacher read back from the arguments.
        if (teacherInfo == null && getArguments() != null) {
            teacherInfo = getArguments().getParcelable("teacher_info");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info(TAG, "----->onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_teacher_detail_left, container, false);
        // Binding must come before anything touches the view fields, because showTeacherInfo below
        // reads them.
        ButterKnife.bind(this, rootView);
        // Only the directory entry goes through this fragment's onClick; the follow button is
        // wired by the ViewBinder.
        mDirectoryView.setOnClickListener(this);
        showTeacherInfo();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void showTeacherInfo() {
        // With no teacher, the layout keeps its defaults and the follow state is not shown.
        if (teacherInfo == null) {
            return;
        }
        // A null or empty URL leaves the avatar as it was rather than parsing an empty Uri.
        if (!TextUtils.isEmpty(teacherInfo.teacherImgUrl)) {
            mAvatarView.setImageURI(Uri.parse(teacherInfo.teacherImgUrl));
        }
        mNameView.setText(teacherInfo.teacherName);
        mTitleView.setText(teacherInfo.teacherTitle);
        // Grades are joined with single spaces; for example, ["Grade 7", "Grade 8"] gives "Grade 7
        // Grade 8". A null list shows empty text.
        mGradeView.setText(teacherInfo.teacherGrade == null ? "" : TextUtils.join(" ", teacherInfo.teacherGrade));
        mSchoolView.setText(teacherInfo.schoolName);
        mIntroduceView.setText(teacherInfo.teacherIntroduce);
        updateAttentionView();
    }

    /**
     * Follow button text and follower count from teacherInfo.
     */
    final void updateAttentionView() {
        // Only the button is checked, because the count view is bound and unbound together with
        // it.
        if (mAttentionButton == null || teacherInfo == null) {
            return;
        }
        mAttentionButton.setText(teacherInfo.isAttention() ? R.string.unfollow : R.string.follow);
        // The follower count is formatted through teacher_attention_count, with attentionCount as
        // its argument.
        mAttentionCountView.setText(getString(R.string.teacher_attention_count, teacherInfo.attentionCount));
    }

    /**
     * Follows or unfollows the teacher for a logged-in user; the callbacks change the state only
     * on an "ok" reply.
     */
    final void toggleAttention() {
        Logger.info(TAG, "----->toggleAttention");
        // Nothing is sent when there is no teacher or when checkLogin returns false.
        if (teacherInfo == null || !ActivitySkipUtils.getInstance().checkLogin(getActivity())) {
            return;
        }
        // The request follows the current state: a followed teacher gets the cancel request, and
        // any other teacher gets the follow request. teacherInfo itself is not changed here.
        if (teacherInfo.isAttention()) {
            // Both requests carry the fragment's request tag, the session user id and the teacher
            // id.
            CancelAttentionTeacherParams params = new CancelAttentionTeacherParams(getRequestTag());
            params.userId = App.getInstance().getSession().getUserId();
            params.teacherId = teacherInfo.teacherID;
            new NetworkRequester<CancelAttentionTeacherResult>().fetchPost(params, CancelAttentionTeacherResult.class, new CancelAttentionCallback(this));
        } else {
            AttentionTeacherParams params = new AttentionTeacherParams(getRequestTag());
            params.userId = App.getInstance().getSession().getUserId();
            params.teacherId = teacherInfo.teacherID;
            new NetworkRequester<AttentionTeacherResult>().fetchPost(params, AttentionTeacherResult.class, new AttentionCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        // The directory entry: the teacher's series and units.
        if (v.getId() == R.id.video_directory && teacherInfo != null) {
            // teacherInfo is checked because the view can be clicked while no teacher is set.
            ActivitySkipUtils.getInstance().openVideoDirectory(getActivity(), teacherInfo.teacherID);
        }
    }
}
