/*
 * Fills the video card fields of the fragment from its layout and clears them again on unbind.
 * Four views also get click listeners: play, collect, question and detail. Each listener is built
 * from this binder and the target, and its description names the fragment method it stands for.
 * Every lookup is required, so a layout missing one of these ids fails at bind time.
 */
package com.briroto.share.ui.professional;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briroto.share.R;

/**
 * Binds the video card views and wires play, collect, question and detail to the fragment.
 */
public class TeacherDetailVideoFragment$$ViewBinder<T extends TeacherDetailVideoFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        target.mCoverView = finder.castView(finder.findRequiredView(source, R.id.video_cover, "field 'mCoverView'"), R.id.video_cover, "field 'mCoverView'");
        // The play button stays a plain View: only its listener matters, so the found view is
        // stored without a cast.
        view = finder.findRequiredView(source, R.id.video_play, "field 'mPlayButton' and method 'playVideo'");
        target.mPlayButton = view;
        view.setOnClickListener(new PlayVideoClickListener(this, target));
        target.mTitleView = finder.castView(finder.findRequiredView(source, R.id.video_title, "field 'mTitleView'"), R.id.video_title, "field 'mTitleView'");
        target.mSubTitleView = finder.castView(finder.findRequiredView(source, R.id.video_subtitle, "field 'mSubTitleView'"), R.id.video_subtitle, "field 'mSubTitleView'");
        target.mInfoView = finder.castView(finder.findRequiredView(source, R.id.video_info, "field 'mInfoView'"), R.id.video_info, "field 'mInfoView'");
        target.mDescriptionView = finder.castView(finder.findRequiredView(source, R.id.video_description, "field 'mDescriptionView'"), R.id.video_description, "field 'mDescriptionView'");
        // Collect is cast to TextView because the fragment sets its text and its top drawable.
        view = finder.findRequiredView(source, R.id.video_collect, "field 'mCollectButton' and method 'collectOrCancelCollect'");
        target.mCollectButton = finder.castView(view, R.id.video_collect, "field 'mCollectButton'");
        view.setOnClickListener(new CollectClickListener(this, target));
        // Question and detail are handled like play: stored as found, and given only a listener.
        view = finder.findRequiredView(source, R.id.video_question, "field 'mQuestionButton' and method 'onClickQuestion'");
        target.mQuestionButton = view;
        view.setOnClickListener(new QuestionClickListener(this, target));
        view = finder.findRequiredView(source, R.id.video_detail, "field 'mDetailButton' and method 'videoDetail'");
        target.mDetailButton = view;
        view.setOnClickListener(new VideoDetailClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Once every field is null, updateCollectView's early return covers any call made after
        // the view is gone.
        target.mCoverView = null;
        target.mPlayButton = null;
        target.mTitleView = null;
        target.mSubTitleView = null;
        target.mInfoView = null;
        target.mDescriptionView = null;
        target.mCollectButton = null;
        target.mQuestionButton = null;
        target.mDetailButton = null;
    }
}
