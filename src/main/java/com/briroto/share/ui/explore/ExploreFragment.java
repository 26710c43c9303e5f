package com.briroto.share.ui.explore;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseFragment;
import com.briroto.share.custom.divider.DividerItemDecoration;
import com.briroto.share.model.Banner;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.network.gsonbean.params.ExploreParams;
import com.briroto.share.network.gsonbean.params.RecommendVideoParams;
import com.briroto.share.network.gsonbean.result.ExploreResult;
import com.briroto.share.network.gsonbean.result.Foreign;
import com.briroto.share.network.gsonbean.result.ResultVideoGroup;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.explore.adapter.ExploreBannerAdapter;
import com.briroto.share.ui.explore.adapter.VideoAdapter;
import com.briroto.share.utils.CacheHelper;
import com.briroto.share.utils.Logger;
import com.briroto.share.view.BannerIndicator;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 发现 tab: a banner carousel, hot videos, foreign series and the recommended video list, all in one
 * list whose header holds the first three.
 */
public class ExploreFragment extends BaseFragment {

    /**
     * Also used as the log tag by ExploreRefreshListener.
     */
    static final String TAG = ExploreFragment.class.getSimpleName();
    /**
     * Limit of each recommend page; RecommendVideoResponseListener adds a literal 10 to
     * recommendOffset, so change both together.
     */
    private final int pageSize = 10;
    /**
     * Time between two automatic banner moves, in milliseconds.
     */
    private static final long BANNER_PERIOD = 4000L;

    Context context;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    ViewPager mBannerVp;
    BannerIndicator mBannerIndicate;
    View mHotMoreView;
    LinearLayout mHotContainer;
    LinearLayout mForeignContainer;

    /**
     * Receives the banner timer's ticks on the main thread and turns the pager.
     */
    Handler bannerHandler = new Handler(new BannerScrollHandlerCallback(this));
    /**
     * Cleared while the user drags the banner, so the timer does not move it meanwhile.
     */
    boolean bannerScrollEnabled = true;
    /**
     * At most one timer exists at a time. It is null while the banner is not auto-scrolling.
     */
    private Timer bannerTimer;

    ArrayList<Banner> banners = new ArrayList<>();
    ArrayList<VideoInfo> recommendVideos = new ArrayList<>();
    ArrayList<VideoInfo> hotVideos = new ArrayList<>();
    ArrayList<Foreign> foreignList = new ArrayList<>();
    /**
     * Start index of the next recommend page; 0 means the next reply replaces the list.
     */
    int recommendOffset = 0;

    VideoAdapter recommendAdapter;
    ExploreBannerAdapter bannerAdapter;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public ExploreFragment() {
    }

    String logTag() {
        return TAG;
    }

    private void initViews(View view, LayoutInflater inflater) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.explore_swipe_refresh);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.explore_recycler_view);

        // The layout manager must be set before the header is inflated against the list.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));

        // The header scrolls with the recommended videos as the list's first row.
        View headerView = inflater.inflate(R.layout.layout_explore_header, mRecyclerView, false);
        headerView.setOnClickListener(new ExploreNoOpClickListener(this));
        mBannerVp = (ViewPager) headerView.findViewById(R.id.explore_banner_pager);
        mBannerIndicate = (BannerIndicator) headerView.findViewById(R.id.explore_banner_indicator);
        mHotMoreView = headerView.findViewById(R.id.explore_hot_more);
        mHotContainer = (LinearLayout) headerView.findViewById(R.id.explore_hot_container);
        // These views live in the header, so they are looked up on headerView and not on the
        // fragment's root view.
        mForeignContainer = (LinearLayout) headerView.findViewById(R.id.explore_foreign_container);

        bannerAdapter = new ExploreBannerAdapter(banners, context);
        bannerAdapter.setClickCallback(new ExploreBannerClickListener(this));
        mBannerVp.setAdapter(bannerAdapter);
        mBannerVp.addOnPageChangeListener(new BannerPageChangeListener(this));
        // The indicator takes the banner count as it is now. That count is 0 until the first load,
        // and larger if the fragment kept banners from an earlier view.
        mBannerIndicate.initIndicator(banners.size(), mBannerVp.getCurrentItem());

        // The adapter gets the header so it is shown as the first row, ahead of recommendVideos.
        recommendAdapter = new VideoAdapter(context, headerView, recommendVideos);
        recommendAdapter.setItemCallback(new ExploreVideoItemClickListener(this));
        mRecyclerView.setAdapter(recommendAdapter);
        mRecyclerView.addOnScrollListener(new ExploreLoadMoreListener(this));

        mSwipeRefreshLayout.setOnRefreshListener(new ExploreRefreshListener(this));

        // The lists are fields of the fragment and outlive its views. A recreated view shows the
        // last loaded data at once, before any reply.
        showHotVideos();
        showForeignSeries();
    }

    /**
     * Restarts the banner timer; called after each load and whenever the pager comes to rest.
     */
    final void startBannerTimer() {
        // Any running timer is cancelled first, so repeated calls never leave two timers turning
        // the banner.
        stopBannerTimer();
        // A daemon thread, so a forgotten timer never keeps the process alive.
        bannerTimer = new Timer(true);
        // Fixed delay: the first tick comes 4000 ms after the start, then one every 4000 ms after
        // the previous tick.
        bannerTimer.schedule(new BannerAutoScrollTask(this), BANNER_PERIOD, BANNER_PERIOD);
    }

    private void stopBannerTimer() {
        if (bannerTimer != null) {
            bannerTimer.cancel();
            // A cancelled Timer cannot be scheduled again, so startBannerTimer always creates a
            // new one.
            bannerTimer = null;
        }
    }

    /**
     * Fills the hot section from hotVideos; each item opens its video, "more" opens the hot list.
     */
    final void showHotVideos() {
        // Each call rebuilds the section. Without removeAllViews a reload would append duplicates.
        mHotContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (VideoInfo videoInfo : hotVideos) {
            View itemView = inflater.inflate(R.layout.item_explore_hot_video, mHotContainer, false);
            SimpleDraweeView cover = (SimpleDraweeView) itemView.findViewById(R.id.explore_hot_cover);
            TextView title = (TextView) itemView.findViewById(R.id.explore_hot_title);
            // A null or empty URL leaves the cover unset rather than parsing it.
            if (!TextUtils.isEmpty(videoInfo.videoImgUrl)) {
                cover.setImageURI(Uri.parse(videoInfo.videoImgUrl));
            }
            title.setText(videoInfo.videoTitle);
            itemView.setOnClickListener(new ExploreVideoClickListener(this, videoInfo));
            mHotContainer.addView(itemView);
        }
        // The "more" listener is set even when hotVideos is empty.
        mHotMoreView.setOnClickListener(new ExploreHeaderClickListener(this));
    }

    /**
     * Fills the foreign section from foreignList; each item opens that teacher's series.
     */
    final void showForeignSeries() {
        // Cleared for the same reason as the hot section.
        mForeignContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Foreign foreign : foreignList) {
            View itemView = inflater.inflate(R.layout.item_explore_foreign, mForeignContainer, false);
            TextView name = (TextView) itemView.findViewById(R.id.explore_foreign_name);
            name.setText(foreign.serialName);
            itemView.setOnClickListener(new ExploreForeignSeriesClickListener(this, foreign));
            mForeignContainer.addView(itemView);
        }
    }

    /**
     * 获取发现页数据: banners, recommended, hot and foreign lists in one reply.
     */
    final void requestExploreData() {
        Logger.info(TAG, "----->requestExploreData");
        ExploreParams params = new ExploreParams(getRequestTag());
        params.user_id = App.getInstance().getSession().getUserId();
        params.mCachePath = CacheHelper.getExploreCacheDir();

        new NetworkRequester<ExploreResult>().fetchPost(params, ExploreResult.class, new ExploreDataResponseListener(this));
    }

    /**
     * Asks for the next page of recommended videos, starting at recommendOffset.
     */
    synchronized final void requestRecommendVideos() {
        Logger.info(TAG, "----->requestRecommendVideos");
        RecommendVideoParams params = new RecommendVideoParams(getRequestTag());
        params.user_id = App.getInstance().getSession().getUserId();
        // recommendOffset is read as it stands. Callers that want a fresh list must set it to 0
        // first.
        params.offset = recommendOffset;
        params.limit = pageSize;

        new NetworkRequester<ResultVideoGroup>().fetchPost(params, ResultVideoGroup.class, new RecommendVideoResponseListener(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.info(TAG, "----->onAttach");
        // context is stored here, before onCreateView, whose initViews uses it.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info(TAG, "----->onCreateView");
        View view = inflater.inflate(R.layout.fragment_explore, container, false);
        initViews(view, inflater);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 延迟 自动刷新
        Observable.timer(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new ExploreRefreshTimerAction(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.info(TAG, "----->onDestroyView");
        // The banner stops with its views; pending ticks are dropped.
        stopBannerTimer();
        // A null token removes every pending message and callback, including banner ticks already
        // queued by the timer.
        bannerHandler.removeCallbacksAndMessages(null);
    }
}
