/*
 * Lists the user's payment records in a RecyclerView backed by billList, fetched pageSize rows at
 * a time. offset counts the rows already loaded. BillPageCallback advances it by each page's size,
 * BillPageRefreshListener resets it to 0 so the next reply replaces the list, and
 * BillPageLoadMoreListener asks for the page after the current rows. The refresh spinner is shown
 * before each request, and the callback turns it off.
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
import com.briroto.share.model.BillInfo;
import com.briroto.share.ui.mine.adapter.BillAdapter;
import com.briroto.share.network.gsonbean.params.PaymentRecordParams;
import com.briroto.share.network.gsonbean.result.PaymentRecordResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.utils.Logger;

import java.util.ArrayList;

/**
 * The user's payment bills, newest first, page by page, with pull to refresh.
 */
public class BillPageActivity extends BaseActivity {

    static final String TAG = BillPageActivity.class.getSimpleName();

    Context context;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    View noDataView;
    BillAdapter adapter;
    /**
     * The same list object is handed to the adapter and filled in place by BillPageCallback.
     */
    ArrayList<BillInfo> billList = new ArrayList<>();
    /**
     * Number of rows loaded so far and the offset of the next request; 0 means the next reply
     * starts the list afresh.
     */
    int offset = 0;
    int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_page);
        context = this;
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_bill_page);
        recyclerView = (RecyclerView) findViewById(R.id.rv_bill_page);
        noDataView = findViewById(R.id.tv_bill_page_no_data);
        adapter = new BillAdapter(this, billList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new BillPageLoadMoreListener(this));
        swipeRefreshLayout.setOnRefreshListener(new BillPageRefreshListener(this));
        // The spinner shows during the first load, and BillPageCallback turns it off when the
        // reply comes.
        swipeRefreshLayout.setRefreshing(true);
        loadPage();
    }

    /**
     * Asks for the page at the current offset; BillPageCallback shows it and advances the offset.
     */
    void loadPage() {
        Logger.info(TAG, "----->loadPage offset: " + offset);
        PaymentRecordParams params = new PaymentRecordParams(TAG);
        params.userId = App.getInstance().getSession().getUserId();
        params.limit = pageSize;
        params.offset = offset;
        new NetworkRequester<PaymentRecordResult>().fetchPost(params, PaymentRecordResult.class, new BillPageCallback(this));
    }
}
