/*
 * Lists collected videos in a RecyclerView whose VideoAdapter shares videoList. Paging goes by
 * offset: loadVideos sends offset and pageSize with the session's user id, and
 * MyCollectionCallback gets the response. The scroll listener calls loadVideos again for the next
 * page, and the refresh listener sets offset back to 0 before calling it.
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
import com.briroto.share.network.gsonbean.params.UserCollectionVideosParams;
import com.briroto.share.network.gsonbean.result.UserCollectionVideosResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.mine.adapter.VideoAdapter;
import com.briroto.share.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's collected videos, page by page, with pull to refresh; a row can be uncollected and
 * collected again.
 */
public class MyCollectionActivity extends BaseActivity {

    static final String TAG = MyCollectionActivity.class.getSimpleName();

    Context context;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    View noDataView;
    VideoAdapter adapter;
    /**
     * Given to the adapter as it is, so new rows show only when this same list is changed in
     * place.
     */
    List<VideoInfo> videoList = new ArrayList<>();
    /**
     * Start of the next page requested; it is 0 for the first load and after a pull to refresh.
     */
    int offset = 0;
    /**
     * Rows asked for per request, sent as limit.
     */
    int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        context = this;
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_my_collection);
        recyclerView = (RecyclerView) findViewById(R.id.rv_my_collection);
        noDataView = findViewById(R.id.tv_my_collection_no_data);
        adapter = new VideoAdapter(this, videoList, TAG);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new MyCollectionLoadMoreListener(this));
        swipeRefreshLayout.setOnRefreshListener(new MyCollectionRefreshListener(this));
        // setRefreshing does not call the refresh listener, so the first load starts loadVideos
        // itself with the spinner already showing.
        swipeRefreshLayout.setRefreshing(true);
        loadVideos();
    }

    /**
     * Asks for the page at the current offset; MyCollectionCallback shows it and advances the
     * offset.
     */
    void loadVideos() {
        Logger.info(TAG, "----->loadVideos offset: " + offset);
        UserCollectionVideosParams params = new UserCollectionVideosParams(TAG);
        params.userId = App.getInstance().getSession().getUserId();
        params.limit = pageSize;
        params.offset = offset;
        new NetworkRequester<UserCollectionVideosResult>().fetchPost(params, UserCollectionVideosResult.class, new MyCollectionCallback(this));
    }
}
