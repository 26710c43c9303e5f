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
 * The user's notifications. Pull to refresh reloads them; a tap marks one read and opens it; a
 * swipe deletes it.
 */
public class APPNotificationActivity extends BaseActivity implements ItemClickListener, DeleteEmptyListener {
    private static final String TAG = APPNotificationActivity.class.getSimpleName();
    /** listType that shows every message type. */
    static final int TYPE_ALL = 0;
    static final int PAGE_SIZE = 50;

    int listType = TYPE_ALL;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    View mNoDataView;
    List<GetNFMesResult.data> messages = new ArrayList<>();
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

        loadNotifications(this, listType, mSwipeRefreshLayout, true);
    }

    /**
     * Loads the first page of messages of the given type (TYPE_ALL for every type); showLoading
     * shows the loading dialog, otherwise the pull-to-refresh spinner is the only sign.
     */
    static void loadNotifications(APPNotificationActivity activity, int type, SwipeRefreshLayout swipe,
                                  boolean showLoading) {
        GetNFParams params = new GetNFParams(TAG, "getUserMessage");
        params.mUserId = App.getInstance().getSession().getUserId();
        params.mLimit = PAGE_SIZE;
        params.mOffest = 0;
        Logger.info(TAG, "----->getUserMessage type " + type);
        if (showLoading) {
            activity.showLoading();
        }
        new NetworkRequester<GetNFMesResult>().fetchPost(params, GetNFMesResult.class,
                new NotificationListCallback(activity, type, swipe));
    }

    /**
     * Replaces the list with the reply's messages of the given type.
     */
    void showNotifications(List<GetNFMesResult.data> data, int type) {
        messages.clear();
        if (data != null) {
            for (GetNFMesResult.data message : data) {
                if (type == TYPE_ALL || message.mMessageType == type) {
                    messages.add(message);
                }
            }
        }
        adapter.notifyDataSetChanged();
        mNoDataView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The message is read on the server by now: drop its dot and show it.
     */
    @Override
    public void onItemClick(int position, String currentText, View mView) {
        GetNFMesResult.data message = messages.get(position);
        message.mIsRead = 1;
        mView.setVisibility(View.GONE);
        new AlertDialog.Builder(this)
                .setTitle(currentText)
                .setMessage(message.mMesContent)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void onEmpty() {
        mNoDataView.setVisibility(View.VISIBLE);
    }
}
