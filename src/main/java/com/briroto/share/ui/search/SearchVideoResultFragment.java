/*
 * Lists videos matching a search keyword in a paged, pull-to-refresh list, and can also request
 * recommended videos. It keeps the keyword, the result list and a paging offset; search resets
 * offset to 0 and requestSearchVideo sends a request for the current offset, whose callback
 * receives the reply. When the fragment is created with a non-empty keyword, the first load is
 * triggered by a 200 ms timer once the view exists.
 */
package com.briroto.share.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseFragment;
import com.briroto.share.custom.divider.DividerItemDecoration;
import com.briroto.share.listener.EndlessScrollListener;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.network.gsonbean.params.RecommendVideoParams;
import com.briroto.share.network.gsonbean.params.SearchVideoParams;
import com.briroto.share.network.gsonbean.result.ResultVideoGroup;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.explore.adapter.VideoAdapter;
import com.briroto.share.utils.Logger;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SearchVideoResultFragment extends BaseFragment {
    static final String TAG = SearchVideoResultFragment.class.getSimpleName();
    Context context;

    @Bind(R.id.video_result_recyclerView)
    RecyclerView mVideoResultRecyclerView;
    @Bind(R.id.no_search_content)
    View mNoResultView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.no_data)
    View mNoDataView;

    /**
     * Page size sent as limit with every search and recommendation request.
     */
    final int pageSize = 30;
    /**
     * Start index of the next search page; 0 marks a fresh search.
     */
    int offset = 0;
    /**
     * Last keyword searched or given in the arguments; an empty string means none.
     */
    String keyword = "";
    ArrayList<VideoInfo> videos = new ArrayList<>();
    VideoAdapter adapter;

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new VideoResultRefreshListener(this);

    EndlessScrollListener scrollListener = new VideoResultLoadMoreListener(this);

    /**
     * The keyword travels in the argument bundle under search_keyword and is read back in
     * onCreateView.
     */
    public static SearchVideoResultFragment newInstance(final String keyword) {
        SearchVideoResultFragment fragment = new SearchVideoResultFragment();
        Bundle args = new Bundle();
        args.putString("search_keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the bound views and context, so it runs only after ButterKnife.bind in onCreateView.
     */
    private void setupRecyclerView() {
        mVideoResultRecyclerView.setHasFixedSize(true);
        mVideoResultRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mVideoResultRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        adapter=new VideoAdapter(context, videos);
        adapter.setItemCallback(new VideoItemClickListener(this));
        mVideoResultRecyclerView.setAdapter(adapter);
        mVideoResultRecyclerView.addOnScrollListener(scrollListener);
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * Synchronized on the fragment, like requestSearchVideo, so the two never build their
     * parameters at the same time.
     */
    final synchronized void requestRecommendVideos() {
        Logger.info(TAG, "----->requestRecommendVideo");
        final RecommendVideoParams params = new RecommendVideoParams(getParamsContext());
        // Recommendations always ask for the first page, independent of the search offset.
        params.offset = 0;
        params.limit = pageSize;
        params.user_id = App.getInstance().getSession().getUserId();
        new NetworkRequester().fetchPost(params, ResultVideoGroup.class, new RecommendVideoCallback(this));
    }

    /**
     * Resetting offset first makes the request start from the first page.
     */
    public void search(final String keyword) {
        offset = 0;
        requestSearchVideo(keyword);
    }

    /**
     * 获取视频检索结果
     * @param keyword 关键字
     */
    synchronized public void requestSearchVideo(final String keyword) {
        Logger.info(TAG, "----->requestSearchVideo");
        if (!isHidden()) {
        }
        // Stored so later requests reading keyword reuse the latest search term.
        this.keyword = keyword;
        final SearchVideoParams params = new SearchVideoParams(getParamsContext());
        params.keyword = keyword;
        params.offset = offset;
        params.limit = pageSize;
        params.user_id = App.getInstance().getSession().getUserId();
        new NetworkRequester().fetchPost(params, ResultVideoGroup.class, new SearchVideoCallback(this));
    }

    /**
     * Empties the shown list and hides the no-result view; offset and keyword are left as they
     * are.
     */
    public void clearResults(){
        //清理视频搜索结果
        videos.clear();
        adapter.notifyDataSetChanged();
        mNoResultView.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.info(TAG, "----->onAttach");
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info(TAG, "----->onCreateView");
        View view = inflater.inflate(R.layout.fragment_search_video_result, container, false);
        ButterKnife.bind(this, view);
        // 设置搜索关键字
        keyword = getArguments().getString("search_keyword", "");
        Logger.error(TAG, "----->mKeyword: " + keyword);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "----->onDestroy");
        // Clears the view fields that the view binder set.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a non-empty keyword, taken from the search_keyword argument which defaults to
        // empty, starts the delayed first load.
        if (!TextUtils.isEmpty(keyword)) {
            // The 200 ms timer emits once on the main thread and hands that tick to the
            // delayed-load action.
            Observable.timer(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new VideoResultDelayedLoadAction(this));
        }
    }
}
