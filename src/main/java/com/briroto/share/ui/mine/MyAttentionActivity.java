/*
 * Lists the followed teachers in a RecyclerView over teacherList, a list that TeacherAdapter
 * shares with MyAttentionCallback. Loading goes by offset: loadPage sends the current offset and
 * pageSize, and the callback fills the list and moves offset forward by the rows it got. The
 * scroll listener asks for the next page, and pull to refresh sets offset back to 0 so the next
 * response replaces the rows.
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
import com.briroto.share.model.TeacherInfo;
import com.briroto.share.ui.mine.adapter.TeacherAdapter;
import com.briroto.share.network.gsonbean.params.MyAttentionParameter;
import com.briroto.share.network.gsonbean.result.ResultTeacherGroup;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.utils.Logger;

import java.util.ArrayList;

/**
 * The teachers the user follows, page by page, with pull to refresh; a row can be unfollowed and followed again, and a tap opens the teacher.
 */
public class MyAttentionActivity extends BaseActivity {

    static final String TAG = MyAttentionActivity.class.getSimpleName();

    Context context;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    View noDataView;
    TeacherAdapter adapter;
    /**
     * The adapter and the callback both use this object, so it must be changed in place; a new
     * list would not reach the adapter.
     */
    ArrayList<TeacherInfo> teacherList = new ArrayList<>();
    /**
     * Rows loaded so far, sent as the start of the next page; after two full pages of 10 it is 20.
     */
    int offset = 0;
    int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention);
        context = this;
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_my_attention);
        recyclerView = (RecyclerView) findViewById(R.id.rv_my_attention);
        noDataView = findViewById(R.id.tv_my_attention_no_data);
        adapter = new TeacherAdapter(this, teacherList, TAG);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new MyAttentionLoadMoreListener(this));
        swipeRefreshLayout.setOnRefreshListener(new MyAttentionRefreshListener(this));
        // The spinner is shown by hand for the first load, since setRefreshing does not call the
        // refresh listener.
        swipeRefreshLayout.setRefreshing(true);
        loadPage();
    }

    /**
     * Asks for the page at the current offset; MyAttentionCallback shows it and advances the offset.
     */
    void loadPage() {
        Logger.info(TAG, "----->loadPage offset: " + offset);
        MyAttentionParameter params = new MyAttentionParameter(TAG);
        params.userId = App.getInstance().getSession().getUserId();
        params.limit = pageSize;
        params.offset = offset;
        new NetworkRequester<ResultTeacherGroup>().fetchPost(params, ResultTeacherGroup.class, new MyAttentionCallback(this));
    }
}
