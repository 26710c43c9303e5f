/*
 * Shows teacher search suggestions: a four-column grid of tags, a list of hot keywords and the
 * user's recent searches. onAttach takes the hosting activity as the KeywordSelectListener, and
 * each adapter gets it as its filter listener. onCreateView binds the views, loads the saved
 * history and builds the adapters, and only then sends the two network requests, whose callbacks
 * can update the shared tags and hotKeywords lists. The activity calls insertKeyword on each
 * search; it adds the keyword to the history, saves the history and refreshes the history list.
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

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseFragment;
import com.briroto.share.custom.divider.DividerItemDecoration;
import com.briroto.share.network.gsonbean.params.SearchTeacherKeysParams;
import com.briroto.share.network.gsonbean.params.SearchTeacherLabelsParams;
import com.briroto.share.network.gsonbean.result.ResultCommonStrList;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.search.adapter.SearchHotTagAdapter;
import com.briroto.share.ui.search.adapter.SearchKeywordAdapter;
import com.briroto.share.utils.KeywordHistory;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.SerializableListStore;

import java.util.ArrayList;
import java.util.List;

public class SearchTeacherSelectFragment extends BaseFragment {

    static final String TAG = SearchTeacherSelectFragment.class.getSimpleName();

    private final int pageSize = 20;
    /**
     * Sent as the offset of both suggestion requests; nothing in this class changes it from 0.
     */
    int offset = 0;

    /**
     * Package-private and shared by reference with tagAdapter, so the request callbacks can update
     * it in place.
     */
    ArrayList<String> tags = new ArrayList<>();
    ArrayList<String> hotKeywords = new ArrayList<>();
    /**
     * A reversed copy of the history that is replaced with a new list on every insert and passed
     * to the adapter through setKeywords.
     */
    private ArrayList<String> historyKeywords = new ArrayList<>();
    Context context;
    @Bind(R.id.label_recycler_view) RecyclerView mTagRecyclerView;
    @Bind(R.id.hot_recycler_view) RecyclerView mHotRecyclerView;
    @Bind(R.id.layout_teacher_search_history) View mSearchHistoryView;
    @Bind(R.id.recycler_view_history) RecyclerView mHistoryRecyclerView;
    SearchHotTagAdapter tagAdapter;
    SearchKeywordAdapter hotAdapter;
    private SearchKeywordAdapter historyAdapter;
    /**
     * The hosting activity, set in onAttach; it stays null if the host does not implement
     * KeywordSelectListener, and the adapters then get null.
     */
    private KeywordSelectListener listener;

    private KeywordHistory keywordHistory;
    /**
     * Store named search_keyword_sp; the teacher history is kept under the key
     * search_teacher_keyword.
     */
    private SerializableListStore prefs;


    public SearchTeacherSelectFragment() {
        // Required empty public constructor
    }

    private void setupLists() {
        prefs = new SerializableListStore(context, "search_keyword_sp");
        List<String> searchKeywords = prefs.loadList("search_teacher_keyword");
        // The history is rebuilt from the saved list each time the view is created.
        keywordHistory = new KeywordHistory(5, searchKeywords);
        historyKeywords = new ArrayList<>(keywordHistory.toReversedList());
        // The whole history section is hidden when nothing is saved, so no empty header shows.
        if (historyKeywords.size() > 0) {
            mSearchHistoryView.setVisibility(View.VISIBLE);
        } else {
            mSearchHistoryView.setVisibility(View.GONE);
        }

        // Label recycler
        mTagRecyclerView.setHasFixedSize(true);
        mTagRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        tagAdapter = new SearchHotTagAdapter(context, tags);
        // onAttach runs before onCreateView, so listener is already set when the adapters are
        // built.
        tagAdapter.setFilterListener(listener);
        mTagRecyclerView.setAdapter(tagAdapter);

        // Hot keywords recycler
        mHotRecyclerView.setHasFixedSize(true);
        mHotRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mHotRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        hotAdapter = new SearchKeywordAdapter(context, hotKeywords);
        hotAdapter.setFilterListener(listener);
        mHotRecyclerView.setAdapter(hotAdapter);

        // History recycler
        mHistoryRecyclerView.setHasFixedSize(true);
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mHistoryRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        historyAdapter = new SearchKeywordAdapter(context, historyKeywords);
        historyAdapter.setFilterListener(listener);
        mHistoryRecyclerView.setAdapter(historyAdapter);
    }

    private void requestTags() {
        Logger.info(TAG, "----->requestTeacherLabel");
        SearchTeacherLabelsParams params = new SearchTeacherLabelsParams(getTagName());
        params.offset = offset;
        params.limit = 12;
        params.user_id = App.getInstance().getSession().getUserId();
        new NetworkRequester<ResultCommonStrList>().fetchPost(params, ResultCommonStrList.class, new SearchTeacherLabelCallback(this));
    }

    private void requestHotKeywords() {
        Logger.info(TAG, "----->requestTeacherKeywords");
        SearchTeacherKeysParams params = new SearchTeacherKeysParams(getTagName());
        params.return_type = 1;
        params.offset = offset;
        params.limit = 5;
        params.user_id = App.getInstance().getSession().getUserId();
        new NetworkRequester<ResultCommonStrList>().fetchPost(params, ResultCommonStrList.class, new TeacherKeywordsCallback(this));
    }

    public void insertKeyword(String keyword) {
        Logger.info(TAG, "----->insertKeyword: " + keyword);
        // The order keeps screen and storage in step: the keyword is added to the history, the
        // whole list is saved, and then the reversed copy is rebuilt for the adapter.
        keywordHistory.add(keyword);
        prefs.saveList("search_teacher_keyword", keywordHistory.toList());
        historyKeywords = new ArrayList<String>(keywordHistory.toReversedList());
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
            // A host that is not a KeywordSelectListener makes this cast throw ClassCastException;
            // the exception is printed and listener stays null.
            listener = (KeywordSelectListener)context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info(TAG, "----->onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_search_select, container, false);
        ButterKnife.bind(this, rootView);
        setupLists();
        requestTags();
        requestHotKeywords();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "----->onDestroy");
        // Releases the bound view fields when the fragment is destroyed.
        ButterKnife.unbind(this);
    }
}
