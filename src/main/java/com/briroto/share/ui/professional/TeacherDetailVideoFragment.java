package com.briroto.share.ui.professional;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.briroto.share.AppConfig;
import com.briroto.share.R;
import com.briroto.share.base.BaseFragment;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.network.gsonbean.params.CollectionVideoParams;
import com.briroto.share.network.gsonbean.params.UnCollectionVideoParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.explore.QuestionAnswerActivity;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ScreenMetrics;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One video card of the teacher (or directory) detail pager: cover with play, title and text,
 * collect, ask a question and the way to the video detail.
 */
public class TeacherDetailVideoFragment extends BaseFragment {

    static final String TAG = TeacherDetailVideoFragment.class.getSimpleName();

    /**
     * The host's own object when made through newInstance, so a collect state the host syncs on
     * resume shows when the page is rebuilt.
     */
    VideoInfo videoInfo;

    /**
     * 1-based page number, handed back to the host through AppConfig.openedVideoPage.
     */
    int pageNumber;

    @Bind(R.id.video_cover) SimpleDraweeView mCoverView;
    @Bind(R.id.video_play) View mPlayButton;
    @Bind(R.id.video_title) TextView mTitleView;
    @Bind(R.id.video_subtitle) TextView mSubTitleView;
    @Bind(R.id.video_info) TextView mInfoView;
    @Bind(R.id.video_description) TextView mDescriptionView;
    @Bind(R.id.video_collect) TextView mCollectButton;
    @Bind(R.id.video_question) View mQuestionButton;
    @Bind(R.id.video_detail) View mDetailButton;

    public TeacherDetailVideoFragment() {
        // Required empty public constructor
    }

    public static TeacherDetailVideoFragment newInstance(VideoInfo videoInfo, int pageNumber) {
        TeacherDetailVideoFragment fragment = new TeacherDetailVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("video_info", videoInfo);
        args.putInt("page_number", pageNumber);
        fragment.setArguments(args);
        // This is the same object as the caller's, and it is also put in the arguments so it
        // survives re-creation.
        fragment.videoInfo = videoInfo;
        fragment.pageNumber = pageNumber;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The direct reference wins, and the arguments are read only when it is gone, as after
            // re-creation.
            if (videoInfo == null) {
                videoInfo = getArguments().getParcelable("video_info");
            }
            // The page number is always read again from the arguments; a missing key gives 0.
            pageNumber = getArguments().getInt("page_number", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_teacher_detail_video, container, false);
        // Binding has to come before showVideoInfo, which writes to the bound views.
        ButterKnife.bind(this, rootView);
        showVideoInfo();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void showVideoInfo() {
        if (videoInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(videoInfo.videoImgUrl)) {
            mCoverView.setImageURI(Uri.parse(videoInfo.videoImgUrl));
        }
        mTitleView.setText(videoInfo.videoTitle);
        mSubTitleView.setText(videoInfo.videoSubTitle);
        // The formatted duration and the watch count fill the teacher_video_info format string.
        mInfoView.setText(getString(R.string.teacher_video_info, videoInfo.getFormatVideoDuration(), videoInfo.watchNum));
        mDescriptionView.setText(videoInfo.videoDescription);
        updateCollectView();
    }

    /**
     * Collect button text and icon from videoInfo.
     */
    final void updateCollectView() {
        // With no view bound (mCollectButton is null after onDestroyView) or no video, this does
        // nothing.
        if (mCollectButton == null || videoInfo == null) {
            return;
        }
        Drawable topDrawable;
        if (videoInfo.isCollected()) {
            topDrawable = getResources().getDrawable(R.drawable.btn_collection);
            mCollectButton.setText(R.string.is_collected);
        } else {
            topDrawable = getResources().getDrawable(R.drawable.btn_collection_n);
            mCollectButton.setText(R.string.collect);
        }
        // setCompoundDrawables uses the drawable's bounds as given, so they are set here to a 23
        // dp square. For example, that is 46 px at density 2.0.
        topDrawable.setBounds(0, 0, ScreenMetrics.getInstance().dpToPx(23.0F), ScreenMetrics.getInstance().dpToPx(23.0F));
        mCollectButton.setCompoundDrawables(null, topDrawable, null, null);
    }

    /**
     * For a logged-in user: uncollects a collected video, otherwise collects it. The callbacks
     * change the state only on an "ok" reply.
     */
    final void collectOrCancelCollect() {
        Logger.info(TAG, "----->collectOrCancelCollect");
        if (videoInfo == null || !ActivitySkipUtils.getInstance().checkLogin(getActivity())) {
            return;
        }
        // The current state picks the call: a collected video is uncollected, and otherwise it is
        // collected.
        if (videoInfo.isCollected()) {
            UnCollectionVideoParams params = new UnCollectionVideoParams(getRequestTag());
            params.userId = App.getInstance().getSession().getUserId();
            params.videoId = videoInfo.videoID;
            new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class, new CancelCollectCallback(this));
        } else {
            CollectionVideoParams params = new CollectionVideoParams(getRequestTag());
            params.userId = App.getInstance().getSession().getUserId();
            params.videoId = videoInfo.videoID;
            new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class, new CollectCallback(this));
        }
    }

    /**
     * Opens the player for a logged-in user when the video has a URL.
     */
    final void playVideo() {
        Logger.info(TAG, "----->playVideo");
        // Nothing opens without a URL, even for a logged-in user.
        if (ActivitySkipUtils.getInstance().checkLogin(getActivity()) && videoInfo != null && !TextUtils.isEmpty(videoInfo.videoUrl)) {
            ActivitySkipUtils.getInstance().openPlayer(getActivity(), videoInfo);
        }
    }

    /**
     * Opens the questions and answers of this video for a logged-in user.
     */
    final void onClickQuestion() {
        Logger.info(TAG, "----->onClickQuestion");
        if (videoInfo != null && ActivitySkipUtils.getInstance().checkLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), QuestionAnswerActivity.class);
            // The video id is passed under the "video_id" extra.
            intent.putExtra("video_id", videoInfo.videoID);
            startActivity(intent);
        }
    }

    /**
     * Opens the video detail; the page number goes into openedVideoPage so the host can take over
     * the collect state changed there when it resumes.
     */
    final void videoDetail() {
        Logger.info(TAG, "----->videoDetail: " + pageNumber);
        if (videoInfo != null) {
            // This is written before the detail opens, so it is already set when the host resumes.
            // It is 1-based, for example 3 for the third card.
            AppConfig.openedVideoPage = pageNumber;
            ActivitySkipUtils.getInstance().openVideoDetailWithTag(getActivity(), videoInfo.videoID, TAG);
        }
    }
}
