/*
 * Shows the video search start page: a four-column grid of label tags, a list of hot keywords and
 * the recent keyword history, with each adapter given the host activity's KeywordSelectListener.
 * Labels and hot keywords are requested from the server when the view is created. History is a
 * KeywordHistory created with 5 and persisted through a SerializableListStore, and insertKeyword
 * updates memory, storage and the shown list together.
 */
package com.briroto.share.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briroto.share.R;
import com.briroto.share.base.BaseFragment;
import com.briroto.share.custom.divider.DividerItemDecoration;
import com.briroto.share.network.gsonbean.params.SearchVideoKeysParams;
import com.briroto.share.network.gsonbean.params.SearchVideoLabelsParams;
import com.briroto.share.network.gsonbean.result.ResultCommonStrList;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.search.adapter.SearchHotTagAdapter;
import com.briroto.share.ui.search.adapter.SearchKeywordAdapter;
import com.briroto.share.utils.KeywordHistory;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.SerializableListStore;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoSelectFragment extends BaseFragment {
    static final String TAG = SearchVideoSelectFragment.class.getSimpleName();
    Context context;

    @Bind(R.id.search_tag_list)
    RecyclerView mTagRecyclerView;
    @Bind(R.id.search_tag_keyword_list)
    RecyclerView mHotRecyclerView;
    @Bind(R.id.key_history_list)
    RecyclerView mHistoryRecyclerView;
    @Bind(R.id.key_history_title)
    View mSearchHistoryView;

    private final int pageSize = 20;
    /**
     * Offset sent with both the label and the hot keyword requests.
     */
    int offset = 0;
    /**
     * Handed to tagAdapter as its data list.
     */
    ArrayList<String> tags = new ArrayList<>();
    SearchHotTagAdapter tagAdapter;
    ArrayList<String> hotKeywords = new ArrayList<>();
    SearchKeywordAdapter hotAdapter;
    private ArrayList<String> historyKeywords = new ArrayList<>();
    private SearchKeywordAdapter historyAdapter;

    /**
     * The host activity cast in onAttach; it stays null if the host does not implement the
     * interface.
     */
    private KeywordSelectListener keywordListener;

    private KeywordHistory keywordHistory;
    private SerializableListStore historyStore;

    private void setupViews() {
        historyStore = new SerializableListStore(context, "search_keyword_sp");
        // History is saved under the key search_video_keyword in the store named
        // search_keyword_sp, both here and in insertKeyword.
        List<String> savedKeywords = historyStore.loadList("search_video_keyword");
        keywordHistory = new KeywordHistory(5, savedKeywords);
        // The displayed list is a fresh copy of the history in reversed order, and the title is
        // shown only when it has entries.
        historyKeywords = new ArrayList<>(keywordHistory.toReversedList());
        if (historyKeywords.size() > 0) {
            mSearchHistoryView.setVisibility(View.VISIBLE);
        } else {
            mSearchHistoryView.setVisibility(View.GONE);
        }
        // 设置标签
        mTagRecyclerView.setHasFixedSize(true);
        // Tags are laid out four per row.
        mTagRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        tagAdapter=new SearchHotTagAdapter(context, tags);
        // All three adapters report picks to the same listener, which may be null.
        tagAdapter.setFilterListener(keywordListener);
        mTagRecyclerView.setAdapter(tagAdapter);
        // 设置热门搜索
        mHotRecyclerView.setHasFixedSize(true);
        mHotRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mHotRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        hotAdapter=new SearchKeywordAdapter(context, hotKeywords);
        hotAdapter.setFilterListener(keywordListener);
        mHotRecyclerView.setAdapter(hotAdapter);
        // 设置历史记录
        mHistoryRecyclerView.setHasFixedSize(true);
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mHistoryRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        historyAdapter=new SearchKeywordAdapter(context, historyKeywords);
        historyAdapter.setFilterListener(keywordListener);
        mHistoryRecyclerView.setAdapter(historyAdapter);
    }

    private void requestVideoLabels() {
        Logger.info(TAG, "----->requestVideoLabel");
        SearchVideoLabelsParams params=new SearchVideoLabelsParams(getParamsContext());
        params.offset = offset;
        // Asks for 12 labels and, below, 5 hot keywords, both with user_id 0 rather than the
        // session user.
        params.limit = 12;
        params.user_id= 0;
        new NetworkRequester().fetchPost(params, ResultCommonStrList.class, new VideoLabelCallback(this));
    }

    private void requestVideoKeywords() {
        Logger.info(TAG, "----->requestVideoKeywords");
        SearchVideoKeysParams params=new SearchVideoKeysParams(getParamsContext());
        params.return_type = 1;
        params.offset = offset;
        params.limit = 5;
        params.user_id= 0;
        new NetworkRequester().fetchPost(params, ResultCommonStrList.class, new VideoKeywordsCallback(this));
    }

    /**
     * 保存搜索记录
     * @param keyword 关键字
     */
    public void insertKeyword(final String keyword) {
        // Requires setupViews to have run, since keywordHistory and historyStore are created
        // there.
        Logger.info(TAG, "----->insertKeyword: " + keyword);
        keywordHistory.add(keyword);
        // Storage receives the history in its own order; only the displayed copy is reversed.
        historyStore.saveList("search_video_keyword", keywordHistory.toList());
        historyKeywords = new ArrayList<>(keywordHistory.toReversedList());
        // A new list is built and passed to the adapter instead of changing the old one in place.
        historyAdapter.setKeywords(historyKeywords);
        if (historyKeywords.size() > 0) {
            mSearchHistoryView.setVisibility(View.VISIBLE);
        } else {
            mSearchHistoryView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.info(TAG, "----->onAttach");
        this.context = context;
        try {
            // A host that does not implement KeywordSelectListener throws ClassCastException here,
            // which is caught and printed.
            keywordListener = (KeywordSelectListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info(TAG, "----->onCreateView");
        View view = inflater.inflate(R.layout.fragment_search_video_select, container, false);
        ButterKnife.bind(this, view);
        // setupViews runs first so the adapters and history exist before the label and keyword
        // requests go out.
        setupViews();
        requestVideoLabels();
        requestVideoKeywords();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "----->onDestroy");
        ButterKnife.unbind(this);
    }
}
