/*
 * Shows a paged list of one teacher's series videos, with pull-to-refresh and scroll-to-load-more.
 * onCreate reads the teacher id and series name from the intent and builds the views, then asks
 * for the first page. loadVideos sends the current offset and pageSize to the server, and
 * TeacherSeriesCallback handles the reply. The click, refresh and load-more listeners made in
 * initViews reach this activity through its package-visible fields, so offset, videos, adapter and
 * the views are state they share with it.
 */
package com.briroto.share.ui.explore;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.custom.divider.DividerItemDecoration;
import com.briroto.share.model.VideoInfo;
import com.briroto.share.network.gsonbean.params.STeacherSeriesVideoParams;
import com.briroto.share.network.gsonbean.result.TeacherSeriesVideoResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.explore.adapter.VideoAdapter;
import com.briroto.share.utils.Logger;

import java.util.ArrayList;

/**
 * The videos of one teacher's series, opened from a foreign series on the explore tab with the
 * extras "teacher_id" and "serial_name".
 */
public class TeacherSeriesVideoActivity extends BaseActivity {

    static final String TAG = TeacherSeriesVideoActivity.class.getSimpleName();
    /**
     * Limit of each page; TeacherSeriesCallback also advances offset by it.
     */
    final int pageSize = 20;

    Context context;
    Toolbar mToolBar;
    TextView mToolbarTitle;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    View mNoDataView;

    private int teacherId;
    private String serialName;
    /**
     * Start index of the next page; 0 means the next reply replaces the list.
     */
    int offset = 0;
    /**
     * The click listener indexes this list with the tapped row's position, so its order must match
     * the rows the adapter shows.
     */
    ArrayList<VideoInfo> videos = new ArrayList<>();
    VideoAdapter adapter;

    private void initViews() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar_realtime);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.explore_video_list);
        mNoDataView = findViewById(R.id.video_no_data);

        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mToolbarTitle.setText(serialName);

        // Tells the RecyclerView that changes in its content do not change its own size, so it can
        // skip a full relayout on each data change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        adapter = new VideoAdapter(context, videos);
        adapter.setItemCallback(new TeacherSeriesItemClickListener(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new TeacherSeriesLoadMoreListener(this));
        mSwipeRefreshLayout.setOnRefreshListener(new TeacherSeriesRefreshListener(this));
    }

    /**
     * Asks for the page at offset.
     */
    final synchronized void loadVideos() {
        Logger.info(TAG, "----->loadVideos offset: " + offset);
        // Every field is read at call time, so offset must be set before the call. For example,
        // with pageSize 20 and offset 40 the request asks for items 40 to 59.
        STeacherSeriesVideoParams params = new STeacherSeriesVideoParams(getRequestTag());
        params.mLimit = pageSize;
        params.mOffset = offset;
        params.mUserId = App.getInstance().getSession().getUserId();
        params.mTeacherId = teacherId;
        params.mSerialName = serialName;

        new NetworkRequester<TeacherSeriesVideoResult>().fetchPost(params, TeacherSeriesVideoResult.class, new TeacherSeriesCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "----->onCreate");
        setContentView(R.layout.activity_explore_video_list);
        context = this;

        // If the extras are missing, the teacher id is 0 and the series name is null, and both are
        // sent in the request as they are.
        teacherId = getIntent().getIntExtra("teacher_id", 0);
        serialName = getIntent().getStringExtra("serial_name");
        Logger.info(TAG, "----->teacherId: " + teacherId + ", serialName: " + serialName);
        // This must come after the extras are read, because initViews puts serialName into the
        // toolbar title.
        initViews();

        // setRefreshing does not fire the refresh listener, so the spinner is shown here by hand
        // and the first page is loaded directly with offset 0.
        mSwipeRefreshLayout.setRefreshing(true);
        offset = 0;
        loadVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
