/*
 * Shows the hot video list in pages. onCreate shows the spinner and calls refreshVideos, which
 * resets offset to 0 before requesting. loadMoreVideos requests again at whatever offset
 * HotVideoResponseListener has set. Both paths share requestHotVideos and the offset field, so
 * offset 0 means the next reply replaces videoList.
 */
package com.briroto.share.ui.explore;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.custom.divider.DividerItemDecoration;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.network.gsonbean.params.HotVideoParams;
import com.briroto.share.network.gsonbean.result.ResultVideoGroup;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.explore.adapter.VideoAdapter;
import com.briroto.share.utils.Logger;

import java.util.ArrayList;

/**
 * 热门视频: the hot video list, with pull to refresh and paging.
 */
public class HotVideoActivity extends BaseActivity {

    /**
     * Prefix for this screen's log lines.
     */
    static final String TAG = HotVideoActivity.class.getSimpleName();
    /**
     * Limit of each page; HotVideoResponseListener also advances offset by it.
     */
    final int pageSize = 30;

    /**
     * Assigned in onCreate before initViews, which passes it to the layout manager, divider and
     * adapter.
     */
    Context context;
    Toolbar mToolBar;
    TextView mToolbarTitle;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    View mNoDataView;

    /**
     * The videos loaded so far, handed to the adapter in initViews.
     */
    ArrayList<VideoInfo> videoList = new ArrayList<>();
    VideoAdapter videoAdapter;
    /**
     * Start index of the next page; 0 means the next reply replaces the list.
     */
    int offset = 0;

    /**
     * Must run after setContentView, because each lookup searches the inflated layout.
     */
    private void initViews() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar_realtime);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.explore_video_list);
        mNoDataView = findViewById(R.id.video_no_data);

        // Home-as-up sends the arrow to onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mToolbarTitle.setText(R.string.explore_hot_videos);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // This adapter is built without a header view, unlike the explore page's recommend list.
        videoAdapter = new VideoAdapter(context, videoList);
        videoAdapter.setItemCallback(new HotVideoItemClickListener(this));
        mRecyclerView.setAdapter(videoAdapter);
        mRecyclerView.addOnScrollListener(new HotVideoLoadMoreListener(this));
        mSwipeRefreshLayout.setOnRefreshListener(new HotVideoRefreshListener(this));
    }

    /**
     * Starts again from the first page; the reply replaces the list.
     */
    final void refreshVideos() {
        Logger.info(TAG, "----->refreshVideos");
        // Resetting offset first means a refresh always asks for index 0.
        offset = 0;
        requestHotVideos();
    }

    /**
     * offset is not touched here, so the page requested is the one the last reply advanced offset
     * to.
     */
    final void loadMoreVideos() {
        Logger.info(TAG, "----->loadMoreVideos");
        requestHotVideos();
    }

    /**
     * Reads offset at call time, so paging and refresh send whatever value offset holds then.
     */
    private synchronized void requestHotVideos() {
        HotVideoParams params = new HotVideoParams(getRequestTag());
        params.user_id = App.getInstance().getSession().getUserId();
        params.limit = pageSize;
        // With pageSize 30, the pages start at offsets 0, 30, 60, and so on.
        params.offset = offset;

        // HotVideoResponseListener handles the reply.
        new NetworkRequester<ResultVideoGroup>().fetchPost(params, ResultVideoGroup.class, new HotVideoResponseListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "----->onCreate");
        setContentView(R.layout.activity_explore_video_list);
        // context must be set before initViews uses it.
        context = this;
        initViews();

        // The spinner is turned on by hand, because the first load is not started by a pull.
        mSwipeRefreshLayout.setRefreshing(true);
        refreshVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
