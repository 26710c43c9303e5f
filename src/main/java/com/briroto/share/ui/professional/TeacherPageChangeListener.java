/*
 * Keeps the TeacherDetailActivity toolbar title in step with the pager. Page 0 shows the teacher's
 * name; any later page shows its position over the number of videos held.
 */
package com.briroto.share.ui.professional;

import android.support.v4.view.ViewPager;

class TeacherPageChangeListener implements ViewPager.OnPageChangeListener {
    final TeacherDetailActivity activity;

    TeacherPageChangeListener(TeacherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            activity.mToolbarTitle.setText(activity.teacherInfo.teacherName);
        } else {
            // At position 3 with 10 entries in videos, the title reads "3 / 10".
            activity.mToolbarTitle.setText(position + " / " + activity.videos.size());
        }
    }
}
