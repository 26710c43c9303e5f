/*
 * Shows paged teacher search results in a recycler that has pull-to-refresh and load-more. The
 * activity creates it with a starting keyword in its arguments; onCreateView binds the views and
 * wires the recycler, and onViewCreated schedules a first search 200 ms later if that keyword is
 * not empty. search resets offset to 0 and asks for one page of PAGE_SIZE teachers. The request
 * callbacks and the refresh and scroll listeners are separate classes built with this fragment and
 * can reach its teachers, offset and keyword fields. clearResults empties the shared list so that
 * the adapter shows nothing.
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
import com.briroto.share.model.TeacherInfo;
import com.briroto.share.network.gsonbean.params.RecommendTeacherParams;
import com.briroto.share.network.gsonbean.params.SearchTeacherParams;
import com.briroto.share.network.gsonbean.result.ResultTeacherGroup;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.listener.EndlessScrollListener;
import com.briroto.share.ui.search.adapter.TeacherResultAdapter;
import com.briroto.share.utils.Logger;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SearchTeacherResultFragment extends BaseFragment {

    static final String TAG = SearchTeacherResultFragment.class.getSimpleName();
    /**
     * Sent as the limit of both the search request and the recommendation request.
     */
    private final int PAGE_SIZE = 30;

    Context context;
    @Bind(R.id.search_recycler_view) RecyclerView mTeacherSearchRecyclerView;
    @Bind(R.id.search_no_result) View mNoResultView;
    @Bind(R.id.refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.no_data) View mNoDataView;
    TeacherResultAdapter adapter;
    /**
     * Offset sent with the next search request; search sets it to 0, and because it is
     * package-private, the listener and callback classes built with this fragment can also change
     * it.
     */
    int offset = 0;
    String keyword = "";
    /**
     * Shared by reference with the adapter, so changing this list and then notifying the adapter
     * updates the rows.
     */
    ArrayList<TeacherInfo> teachers = new ArrayList<>();

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SearchTeacherRefreshListener(this);
    EndlessScrollListener scrollListener = new SearchTeacherLoadMoreListener(this);

    public SearchTeacherResultFragment() {
        // Required empty public constructor
    }

    public static SearchTeacherResultFragment newInstance(String keyword) {
        SearchTeacherResultFragment fragment = new SearchTeacherResultFragment();
        Bundle args = new Bundle();
        // The keyword travels in the arguments Bundle, which the framework keeps when it recreates
        // the fragment, and onCreateView reads it back.
        args.putString("search_keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecycler() {
        mTeacherSearchRecyclerView.setHasFixedSize(true);
        mTeacherSearchRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mTeacherSearchRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));

        adapter = new TeacherResultAdapter(context, teachers);
        adapter.setClickListener(new SearchTeacherItemClickListener(this));
        mTeacherSearchRecyclerView.setAdapter(adapter);
        mTeacherSearchRecyclerView.addOnScrollListener(scrollListener);

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * Always asks for the first page (offset 0) of recommended teachers for the current user,
     * whatever the offset field holds.
     */
    final synchronized void requestRecommendTeachers() {
        Logger.info(TAG, "----->requestRecommendTeacher");
        RecommendTeacherParams params = new RecommendTeacherParams(getTagName());
        params.offset = 0;
        params.limit = PAGE_SIZE;
        params.user_id = App.getInstance().getSession().getUserId();
        new NetworkRequester<ResultTeacherGroup>().fetchPost(params, ResultTeacherGroup.class, new SearchTeacherRecommendCallback(this));
    }

    public void search(String keyword) {
        offset = 0;
        requestSearchTeachers(keyword);
    }

    /**
     * Stores the keyword so that later page loads and refreshes can reuse it; the current offset
     * field picks which page is requested.
     */
    public synchronized void requestSearchTeachers(String keywords) {
        Logger.info(TAG, "----->requestSearchTeacher");
        if (!isHidden()) {}
        keyword = keywords;
        SearchTeacherParams params = new SearchTeacherParams(getTagName());
        params.keyword = keywords;
        params.offset = offset;
        params.limit = PAGE_SIZE;
        params.user_id = App.getInstance().getSession().getUserId();
        new NetworkRequester<ResultTeacherGroup>().fetchPost(params, ResultTeacherGroup.class, new SearchTeacherSearchCallback(this));
    }

    /**
     * adapter is created in setupRecycler, so this must not run before onCreateView.
     */
    public void clearResults() {
        teachers.clear();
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
        View rootView = inflater.inflate(R.layout.fragment_search_result, container, false);
        ButterKnife.bind(this, rootView);

        // A missing keyword becomes an empty string, so onViewCreated skips the delayed search.
        keyword = getArguments().getString("search_keyword", "");
        Logger.error(TAG, "----->mKeyword: " + keyword);

        setupRecycler();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "----->onDestroy");
        // Releases the bound view fields when the fragment is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a starting keyword nothing is requested, and the list stays empty until the
        // activity calls search.
        if (!TextUtils.isEmpty(keyword)) {
            // start the search for the initial keyword after a short delay on the main thread
            Observable.timer(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new SearchTeacherDelayedLoadAction(this));
        }
    }
}
