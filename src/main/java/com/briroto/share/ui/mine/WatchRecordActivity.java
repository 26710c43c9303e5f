/*
 * Lists watched videos in a RecyclerView, using the explore package's VideoAdapter over videoList,
 * and sends row taps to WatchRecordItemClickListener. loadPage sends the session's user id as
 * user_id, together with offset and pageSize. WatchRecordCallback writes the response into
 * videoList and offset. Reaching the end of the list goes to WatchRecordLoadMoreListener, and a
 * pull goes to WatchRecordRefreshListener.
 */
package com.briroto.share.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.ui.explore.adapter.VideoAdapter;
import com.briroto.share.network.gsonbean.params.WatchRecordParams;
import com.briroto.share.network.gsonbean.result.ResultVideoGroup;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.utils.Logger;

import java.util.ArrayList;

/**
 * The videos the user watched, newest first, page by page, with pull to refresh; a tap opens the video.
 */
public class WatchRecordActivity extends BaseActivity {

    static final String TAG = WatchRecordActivity.class.getSimpleName();

    Context context;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    View noDataView;
    VideoAdapter adapter;
    /**
     * The adapter, the callback and the tap listener all read this same object, so it must be
     * changed in place.
     */
    ArrayList<VideoInfo> videoList = new ArrayList<>();
    /**
     * Rows loaded so far and the start of the next request; WatchRecordCallback adds each page's
     * size, e.g. 10 then 3 gives 13.
     */
    int offset = 0;
    int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_record);
        context = this;
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_watch_record);
        recyclerView = (RecyclerView) findViewById(R.id.rv_watch_record);
        noDataView = findViewById(R.id.tv_watch_record_no_data);
        adapter = new VideoAdapter(this, videoList);
        // Taps go to a listener that looks rows up in videoList by position.
        adapter.setItemCallback(new WatchRecordItemClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new WatchRecordLoadMoreListener(this));
        swipeRefreshLayout.setOnRefreshListener(new WatchRecordRefreshListener(this));
        // The spinner is set by hand because setRefreshing does not call the refresh listener.
        swipeRefreshLayout.setRefreshing(true);
        loadPage();
    }

    /**
     * Asks for the page at the current offset; WatchRecordCallback shows it and advances the offset.
     */
    void loadPage() {
        Logger.info(TAG, "----->loadPage offset: " + offset);
        WatchRecordParams params = new WatchRecordParams(TAG);
        params.user_id = App.getInstance().getSession().getUserId();
        params.limit = pageSize;
        params.offset = offset;
        new NetworkRequester<ResultVideoGroup>().fetchPost(params, ResultVideoGroup.class, new WatchRecordCallback(this));
    }
}
