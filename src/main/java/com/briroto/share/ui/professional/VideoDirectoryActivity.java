/*
 * Shows a teacher's series and units as an expandable list and opens a unit's videos on tap. The
 * teacher id arrives as an intent extra; without it, the screen shows an error and closes before
 * binding. After binding, the adapter and child click listener are attached and the directory is
 * requested for the session user and teacher. The reply goes to SerialGroupCallback. toSerialData
 * turns a reply list into series with no null entries.
 */
package com.briroto.share.ui.professional;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.model.SerialInfo;
import com.briroto.share.model.UnitInfo;
import com.briroto.share.network.gsonbean.params.TeacherDirectoryParams;
import com.briroto.share.network.gsonbean.result.ResultSerialGroup;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.professional.serial.SerialExpandableAdapter;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * A teacher's video directory: each series is a group and its units are the children. Tapping a
 * unit opens the videos of that directory.
 */
public class VideoDirectoryActivity extends BaseActivity implements ExpandableListView.OnChildClickListener {

    static final String TAG = VideoDirectoryActivity.class.getSimpleName();

    /**
     * The activity itself, passed to the adapter and used to open the directory detail.
     */
    Context context;

    private int teacherId;

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.directory_list) ExpandableListView mDirectoryListView;
    @Bind(R.id.no_data) View mNoDataView;

    SerialExpandableAdapter adapter;

    List<SerialInfo> serialData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_directory);

        context = this;

        // getIntExtra returns -1 when the extra is absent, so -1 means no teacher.
        teacherId = getIntent().getIntExtra("teacher_id", -1);
        if (teacherId == -1) {
            ErrorMessages.getInstance().showError(1026, this);
            // Returning here skips binding and the request, so nothing else runs for a screen
            // without a teacher.
            finish();
            return;
        }

        ButterKnife.bind(this);
        initToolbar();

        adapter = new SerialExpandableAdapter(context, serialData);
        mDirectoryListView.setAdapter(adapter);
        mDirectoryListView.setOnChildClickListener(this);

        requestSerialDirectory();
    }

    private void initToolbar() {
        // The toolbar must become the action bar before getSupportActionBar can return it for the
        // up arrow and title.
        setSupportActionBar(mToolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.teacher_video_directory);
        }
    }

    private void requestSerialDirectory() {
        Logger.info(TAG, "----->requestSerialDirectory");
        TeacherDirectoryParams params = new TeacherDirectoryParams(getRequestTag());
        params.user_id = App.getInstance().getSession().getUserId();
        params.teacher_id = teacherId;
        // The callback holds this activity. The request carries the activity's request tag.
        new NetworkRequester<ResultSerialGroup>().fetchPost(params, ResultSerialGroup.class, new SerialGroupCallback(this));
    }

    /**
     * The series of a reply without null entries; null when the reply has no list.
     */
    final List<SerialInfo> toSerialData(List<SerialInfo> data) {
        // A missing list stays null rather than becoming empty.
        if (data == null) {
            return null;
        }
        // A new list is built, so [a, null, b] gives [a, b], and an empty input gives an empty
        // list.
        List<SerialInfo> serials = new ArrayList<>();
        for (SerialInfo serial : data) {
            if (serial != null) {
                serials.add(serial);
            }
        }
        return serials;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The adapter's children are cast to UnitInfo. The unit's directoryId, together with the
        // teacher id, opens the directory detail.
        UnitInfo unit = (UnitInfo) adapter.getChild(groupPosition, childPosition);
        Logger.info(TAG, "----->onChildClick directory: " + unit.directoryId);
        ActivitySkipUtils.getInstance().openDirectoryDetail(context, teacherId, unit.directoryId);
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            // The up arrow, enabled in initToolbar, closes this screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
