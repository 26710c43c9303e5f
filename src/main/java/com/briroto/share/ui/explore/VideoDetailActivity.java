/*
 * Shows one video, chosen by the "video_id" intent extra, as a RecyclerView: the header holds the
 * video's details and the rows are related videos. onCreate binds the views, builds the list, and
 * sends the detail request and the first related-videos request side by side. The responses go to
 * helper classes in this package, which work directly on package-private fields such as videoInfo,
 * offset and relatedVideos. Header buttons route through onClick. The collect button sends a
 * collect or uncollect request, whose callback updates videoInfo and calls refreshCollectState.
 * onNewIntent repeats both requests for a new id.
 */
package com.briroto.share.ui.explore;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.custom.divider.DividerItemDecoration;
import com.briroto.share.listener.EndlessScrollListener;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.network.gsonbean.params.CollectionVideoParams;
import com.briroto.share.network.gsonbean.params.RelativeVideoParams;
import com.briroto.share.network.gsonbean.params.UnCollectionVideoParams;
import com.briroto.share.network.gsonbean.params.VideoDetailParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.gsonbean.result.ResultVideoDetail;
import com.briroto.share.network.gsonbean.result.ResultVideoGroup;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.explore.adapter.VideoAdapter;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.AppUtils;
import com.briroto.share.utils.CacheHelper;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ScreenMetrics;

import java.util.ArrayList;

/**
 * 视频详情 Activity
 */
public class VideoDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * VideoDetailItemClickListener also uses this as its log tag.
     */
    static final String TAG = VideoDetailActivity.class.getSimpleName();
    /**
     * Read from the "video_id" extra, and 0 when the extra is absent. Both the detail request and
     * the related request send it, and onNewIntent replaces it.
     */
    private int videoId;

    @Bind(R.id.mToolbar)
    Toolbar mToolBar;
    @Bind(R.id.mToolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.mRelative_recycler_view)
    RecyclerView mRelativeRecyclerView;
    @Bind(R.id.mLoading_view)
    View mLoadingView;

    /**
     * Built in initRecyclerView around the header view and relatedVideos.
     */
    VideoAdapter relatedAdapter;

    //Header views
    SimpleDraweeView coverImage;        // 视频预览图
    /**
     * renderVideoDetail keeps exactly one of playContainer and payContainer visible.
     */
    View playContainer;                 // 视频区域

    ImageView playButton;               // 播放按钮
    View payContainer;                  // 视频购买区域

    View buyButton;                     // 购买按钮
    TextView videoTitle;                // 视频标题
    TextView videoSubTitle;             // 视频子标题
    SimpleDraweeView teacherAvatar;     // 老师头像
    TextView teacherName;               // 老师名字
    TextView uploadTime;                // 上传时间
    TextView watchCount;                // 观看次数
    TextView videoDescription;          // 视频描述

    /**
     * renderVideoDetail hides all three, then shows one for each of the video's first three
     * labels.
     */
    TextView label1;                    // 标签 1
    TextView label2;                    // 标签 2
    TextView label3;                    // 标签 3

    TextView commentButton;             // 问答按钮
    TextView collectButton;             // 收藏按钮
    TextView shareButton;               // 分享按钮
    View separatorView;                 // 分割线 View

    TextView relatedTitle;              // 相关视频标题
    //Header views end

    Context context;
    /**
     * Starts null. Click paths check it before use, but refreshCollectState assumes it is set.
     */
    VideoInfo videoInfo;

    /**
     * Page size sent as the limit of each related-videos request; RelativeVideoResponseListener
     * also advances offset by it.
     */
    final int pageSize = 30;

    /**
     * Sent as the start of each related-videos page. It is 0 on create, and onNewIntent resets it
     * to 0.
     */
    int offset = 0;
    /**
     * Passed to VideoAdapter in initRecyclerView; VideoDetailItemClickListener looks up tapped
     * rows in it by position.
     */
    ArrayList<VideoInfo> relatedVideos = new ArrayList<>();

    /**
     * One listener serves all three label views and searches by the text of whichever label was
     * tapped.
     */
    private View.OnClickListener labelClickListener = new LabelClickListener(this);
    /**
     * Attached to the related list in initRecyclerView.
     */
    private EndlessScrollListener scrollListener = new VideoDetailLoadMoreListener(this);

    /**
     * 初始化列表头部的控件
     */
    private void bindViews(View itemView) {

        // These are looked up in the inflated header, not the activity layout, so bindViews must
        // receive the header view before any of them is used.
        coverImage = (SimpleDraweeView) itemView.findViewById(R.id.mVideo_cover);
        playContainer = itemView.findViewById(R.id.mPlay_container);
        playButton = (ImageView) itemView.findViewById(R.id.mPlay_button);
        payContainer = itemView.findViewById(R.id.mPay_container);
        buyButton = itemView.findViewById(R.id.mPay_button);

        videoTitle = (TextView) itemView.findViewById(R.id.mVideo_title);
        videoSubTitle = (TextView) itemView.findViewById(R.id.mVideo_subTitle);
        teacherAvatar = (SimpleDraweeView) itemView.findViewById(R.id.mTeacher_avatar);
        teacherName = (TextView) itemView.findViewById(R.id.mTeacher_name);
        uploadTime = (TextView) itemView.findViewById(R.id.mUpload_time);
        watchCount = (TextView) itemView.findViewById(R.id.mWatch_count);
        videoDescription = (TextView) itemView.findViewById(R.id.mVideo_description);

        label1 = (TextView) itemView.findViewById(R.id.mLabel_1);
        label2 = (TextView) itemView.findViewById(R.id.mLabel_2);
        label3 = (TextView) itemView.findViewById(R.id.mLabel_3);

        commentButton = (TextView) itemView.findViewById(R.id.mBottom_comment);
        collectButton = (TextView) itemView.findViewById(R.id.mBottom_collect);
        shareButton = (TextView) itemView.findViewById(R.id.mBottom_share);
        separatorView = itemView.findViewById(R.id.mSeparator_view);
        // The separator is always hidden on this screen.
        separatorView.setVisibility(View.GONE);

        relatedTitle = (TextView) itemView.findViewById(R.id.mRelated_title);
        relatedTitle.setText(R.string.relative_video);

        // The activity handles these six buttons in onClick, by view id. The labels get
        // labelClickListener instead, in renderVideoDetail.
        playButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        teacherAvatar.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // setCompoundDrawables uses the bounds already set on the drawable, unlike the
        // WithIntrinsicBounds variant, so each icon gets a 23dp square first.
        Drawable topDrawable = getResources().getDrawable(R.drawable.icon_qa);
        topDrawable.setBounds(0, 0, ScreenMetrics.getInstance().dpToPx(23.0F), ScreenMetrics.getInstance().dpToPx(23.0F));
        commentButton.setCompoundDrawables(null, topDrawable, null, null);

        topDrawable = getResources().getDrawable(R.drawable.icon_share);
        topDrawable.setBounds(0, 0, ScreenMetrics.getInstance().dpToPx(23.0F), ScreenMetrics.getInstance().dpToPx(23.0F));
        shareButton.setCompoundDrawables(null, topDrawable, null, null);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The toolbar is set up here, before the list, so both are ready before onCreate sends its
        // requests.
        setupToolbar();

        mRelativeRecyclerView.setHasFixedSize(true);
        mRelativeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRelativeRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));

        // Inflating against the RecyclerView with attachToRoot false gives the header the list's
        // layout params without adding it to the list.
        View headerView = LayoutInflater.from(context).inflate(R.layout.video_detail_header, mRelativeRecyclerView, false);
        // The header fields must be bound before the adapter is built or any response tries to
        // render into them.
        bindViews(headerView);

        relatedAdapter = new VideoAdapter(context, headerView, relatedVideos);
        relatedAdapter.setItemCallback(new VideoDetailItemClickListener(this));
        mRelativeRecyclerView.setAdapter(relatedAdapter);
        // initRecyclerView runs only from onCreate, so this listener is attached once and reused
        // after onNewIntent.
        mRelativeRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Relies on videoInfo being non-null, which onClick checks. CollectVideoCallback then marks
     * the video collected on an ok reply.
     */
    private void collectVideo() {
        CollectionVideoParams params = new CollectionVideoParams(getRequestTag());
        params.userId = App.getInstance().getSession().getUserId();
        params.videoId = videoInfo.videoID;

        new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class, new CollectVideoCallback(this));
    }

    /**
     * Opens the player only when checkLogin returns true, the detail has loaded and the videoUrl
     * is not empty. The login check runs first, so it runs even before the detail arrives.
     */
    private void playVideo() {
        Logger.info(TAG, "----->onClickPlayVideo");
        if (ActivitySkipUtils.getInstance().checkLogin(context) && videoInfo != null && !TextUtils.isEmpty(videoInfo.videoUrl)) {
            ActivitySkipUtils.getInstance().openPlayer(context, videoInfo);
        }
    }

    /**
     * Same shape as collectVideo; UncollectVideoCallback clears the state on an ok reply.
     */
    private void uncollectVideo() {
        UnCollectionVideoParams params = new UnCollectionVideoParams(getRequestTag());
        params.userId = App.getInstance().getSession().getUserId();
        params.videoId = videoInfo.videoID;

        new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class, new UncollectVideoCallback(this));
    }

    /**
     * 更新 Collect 按钮的显示
     */
    final void refreshCollectState() {
        // Uses videoInfo.isCollected() to choose between the btn_collection icon with the
        // is_collected text and btn_collection_n with the collect text. renderVideoDetail and both
        // collect callbacks call this after the state changes.
        Drawable topDrawable;
        if (videoInfo.isCollected()) {
            topDrawable = getResources().getDrawable(R.drawable.btn_collection);
            collectButton.setText(getString(R.string.is_collected));
        } else {
            topDrawable = getResources().getDrawable(R.drawable.btn_collection_n);
            collectButton.setText(getString(R.string.collect));
        }
        // The bounds are set each time because setCompoundDrawables uses them as given.
        topDrawable.setBounds(0, 0, ScreenMetrics.getInstance().dpToPx(23.0F), ScreenMetrics.getInstance().dpToPx(23.0F));
        collectButton.setCompoundDrawables(null, topDrawable, null, null);
    }

    /**
     * Opens the teacher screen by videoInfo.userID, and does nothing before the detail has loaded.
     */
    private void openTeacher() {
        Logger.info(TAG, "----->onClickTeacher");
        if (videoInfo != null) {
            ActivitySkipUtils.getInstance().openTeacherDetail(context, videoInfo.userID);
        }
    }

    /**
     * Needs only a passing login check; no video data goes to the payment page.
     */
    private void openPayPage() {
        Logger.info(TAG, "----->onClickPay");
        if (ActivitySkipUtils.getInstance().checkLogin(context)) {
            ActivitySkipUtils.getInstance().openPaymentDetails(context);
        }
    }

    /**
     * Fills every header view from videoInfo and hides the loading view, and does nothing while
     * videoInfo is null. Being package-private, it can be called from other classes in this
     * package.
     */
    final void renderVideoDetail() {
        try {
            if (videoInfo != null) {
                coverImage.setImageURI(Uri.parse(videoInfo.videoImgUrl));
                // The pay area replaces the play area only for a non-VIP session with a non-zero
                // videoPrivilege. For example, privilege 0 shows play to everyone, and a VIP sees
                // play whatever the privilege.
                if ((!App.getInstance().getSession().isVip()) && videoInfo.videoPrivilege != 0) {
                    playContainer.setVisibility(View.GONE);
                    payContainer.setVisibility(View.VISIBLE);
                } else {
                    payContainer.setVisibility(View.GONE);
                    playContainer.setVisibility(View.VISIBLE);
                }

                videoTitle.setText(videoInfo.videoTitle);
                videoSubTitle.setText(videoInfo.videoSubTitle);

                // An empty teacher image URL hides the avatar, which also removes its tap target
                // for openTeacher.
                if (!TextUtils.isEmpty(videoInfo.teacherImgUrl)) {
                    teacherAvatar.setVisibility(View.VISIBLE);
                    teacherAvatar.setImageURI(Uri.parse(videoInfo.teacherImgUrl));
                } else {
                    teacherAvatar.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(videoInfo.teacherName)) {
                    teacherName.setText(videoInfo.teacherName);
                } else {
                    teacherName.setText(videoInfo.serialName);
                }

                uploadTime.setText(videoInfo.getFormatUploadTime());
                // watch_something serves as a format string, filled with watchNum.
                String watchText = String.format(getString(R.string.watch_something), videoInfo.watchNum);
                watchCount.setText(watchText);
                videoDescription.setText(videoInfo.videoDescription);

                // All labels are hidden first, so labels from a previously shown video, for
                // example after onNewIntent, do not linger when fewer arrive.
                label1.setVisibility(View.GONE);
                label2.setVisibility(View.GONE);
                label3.setVisibility(View.GONE);

                label1.setOnClickListener(labelClickListener);
                label2.setOnClickListener(labelClickListener);
                label3.setOnClickListener(labelClickListener);

                // A null or empty array leaves all three labels hidden. With two entries label3
                // stays hidden, and entries past the third are not shown.
                String[] labels = AppUtils.splitCommaSeparated(videoInfo.videoLabel);
                if (labels != null && labels.length > 0) {
                    label1.setText(labels[0]);
                    label1.setVisibility(View.VISIBLE);
                    if (labels.length > 1) {
                        label2.setText(labels[1]);
                        label2.setVisibility(View.VISIBLE);
                    } else {
                        label2.setVisibility(View.GONE);
                    }
                    if (labels.length > 2) {
                        label3.setText(labels[2]);
                        label3.setVisibility(View.VISIBLE);
                    } else {
                        label3.setVisibility(View.GONE);
                    }
                }

                // 更新收藏状态
                refreshCollectState();

                // The loading view is hidden only here, so it stays up until a detail is rendered.
                mLoadingView.setVisibility(View.GONE);

                // Scrolls back to the header, which matters when a new video replaces the old one.
                mRelativeRecyclerView.scrollToPosition(0);
            }
        } catch (Exception e) {
            // An exception stops rendering part way and is only printed; views already set keep
            // their values.
            e.printStackTrace();
        }
    }

    /**
     * 初始化Toolbar
     */
    private void setupToolbar() {
        // The toolbar becomes the action bar. Its own title is turned off and mToolbarTitle shows
        // the screen title instead, but only when the action bar exists.
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            mToolbarTitle.setText(getString(R.string.video_detail_title));
        }
    }

    /**
     * POSTs the user id and videoId; VideoDetailResponseListener receives the result.
     */
    private void requestVideoDetail() {
        Logger.info(TAG, "----->requestVideoDetail");

        VideoDetailParams params = new VideoDetailParams(getRequestTag());
        params.user_id = App.getInstance().getSession().getUserId();
        params.video_id = videoId;
        params.mCachePath = CacheHelper.getVideoDetailCacheDir();

        new NetworkRequester<ResultVideoDetail>().fetchPost(params, ResultVideoDetail.class, new VideoDetailResponseListener(this));
    }

    /**
     * Synchronized on the activity, and reads offset and pageSize at call time. For example, the
     * first call asks for offset 0 with limit 30, and once offset has advanced to 30 the next call
     * asks for items 30 to 59.
     */
    synchronized final void requestRelatedVideos() {
        Logger.info(TAG, "----->requestRelativeVideo");
        RelativeVideoParams params = new RelativeVideoParams(getRequestTag());
        params.user_id = App.getInstance().getSession().getUserId();
        params.video_id = videoId;
        params.offset = offset;
        params.limit = pageSize;

        new NetworkRequester<ResultVideoGroup>().fetchPost(params, ResultVideoGroup.class, new RelativeVideoResponseListener(this));
    }

    @Override
    public void onClick(View v) {
        // Dispatches by the view ids of the buttons registered in bindViews; label taps never
        // reach this switch.
        switch (v.getId()) {
            case R.id.mPlay_button:
                playVideo();
                break;
            case R.id.mPay_button:
                openPayPage();
                break;
            case R.id.mTeacher_avatar:
                openTeacher();
                break;
            case R.id.mBottom_comment:
                // 如果视频信息已经成功获取
                if (ActivitySkipUtils.getInstance().checkLogin(context) && videoInfo != null) {
                    ActivitySkipUtils.getInstance().openAskQuestions(context, videoInfo.videoID);
                }
                break;
            case R.id.mBottom_collect:
                // Only for a logged-in user, once the detail has loaded.
                if (ActivitySkipUtils.getInstance().checkLogin(context) && videoInfo != null) {
                    // The current videoInfo state picks the request, and only the collect
                    // callbacks change that state, after an ok reply.
                    if (videoInfo.isCollected())
                        uncollectVideo();
                    else
                        collectVideo();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind, context before
        // initRecyclerView uses it, and videoId before the two requests read it.
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "----->onCreate");
        setContentView(R.layout.video_detail_activity);
        ButterKnife.bind(this);
        context = this;

        videoId = getIntent().getIntExtra("video_id", 0);
        Logger.info(TAG, "----->mVideoId: " + videoId);

        initRecyclerView();
        // The detail and the first related page are requested back to back, without waiting for
        // each other.
        requestVideoDetail();
        requestRelatedVideos();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "----->onDestroy");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info(TAG, "----->onNewIntent");

        videoId = intent.getIntExtra("video_id", 0);
        Logger.error(TAG, "----->mVideoId: " + videoId);

        // Resetting offset before requestRelatedVideos makes the new video's related list start
        // from the first page.
        offset = 0;

        requestVideoDetail();
        requestRelatedVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The lifecycle overrides from here on only log after calling through to the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Logger.info(TAG, "----->onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.info(TAG, "----->onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.info(TAG, "----->onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.info(TAG, "----->onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.info(TAG, "----->onStop");
    }
}
