package com.briroto.share.ui.settings;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.network.gsonbean.params.GetNFParams;
import com.briroto.share.network.gsonbean.result.GetNFMesResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.settings.helper.SwipeDeleteCallback;
import com.briroto.share.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's notifications. Pull to refresh reloads them, scrolling to the end loads the next
 * page; a tap marks one read and opens it; a swipe deletes it.
 */
public class APPNotificationActivity extends BaseActivity implements ItemClickListener, DeleteEmptyListener {
    private static final String TAG = APPNotificationActivity.class.getSimpleName();
    /** listType that shows every message type. */
    static final int TYPE_ALL = 0;
    /**
     * This is also the limit sent with each request. The next offset comes from the count shown,
     * not from page numbers.
     */
    int pageSize = 50;
    int listType = TYPE_ALL;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    View mNoDataView;
    List<GetNFMesResult.Data> messages = new ArrayList<>();
    NotificationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_notification);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.notification_swipe);
        mRecyclerView = (RecyclerView) findViewById(R.id.notification_list);
        mNoDataView = findViewById(R.id.notification_no_data);

        adapter = new NotificationAdapter(messages, this);
        adapter.setItemListener(this);
        adapter.setDeleteListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        new ItemTouchHelper(new SwipeDeleteCallback(adapter)).attachToRecyclerView(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(new NotificationRefreshListener(this));
        mRecyclerView.addOnScrollListener(new NotificationLoadMoreListener(this));

        // The first load at creation uses the all-types filter and replaces the list.
        loadNotifications(this, listType, mSwipeRefreshLayout, false);
    }

    /**
     * Loads the first page of messages of the given type (TYPE_ALL for every type), or with more
     * the page after the messages shown; the spinner shows meanwhile.
     */
    static void loadNotifications(APPNotificationActivity activity, int type, SwipeRefreshLayout swipe,
                                  boolean more) {
        GetNFParams params = new GetNFParams(TAG, "getUserMessage");
        params.mUserId = App.getInstance().getSession().getUserId();
        params.mLimit = activity.pageSize;
        // The next page starts after what is listed. With 50 shown the offset is 50, and a fresh
        // load starts at 0.
        params.mOffset = more ? activity.messages.size() : 0;
        Logger.info(TAG, "----->getUserMessage type " + type + " offset " + params.mOffset);
        // The spinner goes on before the request, and NotificationListCallback turns it off on
        // success and on error.
        swipe.setRefreshing(true);
        new NetworkRequester<GetNFMesResult>().fetchPost(params, GetNFMesResult.class,
                new NotificationListCallback(activity, type, swipe, more));
    }

    /**
     * Replaces the list with the reply's messages of the given type, or with more appends them.
     */
    void showNotifications(List<GetNFMesResult.Data> data, int type, boolean more) {
        // A fresh load empties the list even when the reply carries no data. A null reply then
        // leaves the no-data view showing.
        if (!more) {
            messages.clear();
        }
        if (data != null) {
            for (GetNFMesResult.Data message : data) {
                // The type filter runs here on the reply, and TYPE_ALL keeps every message.
                if (type == TYPE_ALL || message.mMessageType == type) {
                    messages.add(message);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty view follows the list after every load, including an appended page that adds
        // nothing.
        mNoDataView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The message is read on the server by now: drop its dot and show it.
     */
    @Override
    public void onItemClick(int position, String title, View unreadView) {
        // The position must index messages. Only the local copy is marked read, and nothing is
        // sent from here.
        GetNFMesResult.Data message = messages.get(position);
        message.mIsRead = 1;
        unreadView.setVisibility(View.GONE);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message.mMesContent)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void onEmpty() {
        // This only shows the view. A later showNotifications with messages hides it again.
        mNoDataView.setVisibility(View.VISIBLE);
    }
}
