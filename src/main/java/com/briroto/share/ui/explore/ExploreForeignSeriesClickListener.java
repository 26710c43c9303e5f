/*
 * Opens TeacherSeriesVideoActivity for one foreign series item. The item's teacherId and
 * serialName are passed as the extras teacher_id and serial_name, and each item gets its own
 * listener holding its Foreign entry.
 */
package com.briroto.share.ui.explore;

import android.content.Intent;
import android.view.View;

import com.briroto.share.network.gsonbean.result.Foreign;

class ExploreForeignSeriesClickListener implements android.view.View.OnClickListener {

    final ExploreFragment exploreFragment;
    final Foreign foreignInfo;

    ExploreForeignSeriesClickListener(ExploreFragment fragment, Foreign foreign) {
        exploreFragment = fragment;
        foreignInfo = foreign;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(exploreFragment.context, TeacherSeriesVideoActivity.class);
        intent.putExtra("teacher_id", foreignInfo.teacherId);
        intent.putExtra("serial_name", foreignInfo.serialName);
        exploreFragment.startActivity(intent);
    }
}
