/*
 * Handles a page of teacher search results: an ok reply appends the page, advances offset and
 * keeps endless scrolling active, while an empty first page shows the no-result view and falls
 * back to recommendations. Every path ends with the refresh spinner stopped.
 */
package com.briroto.share.ui.search;

import android.view.View;

import com.briroto.share.R;
import com.briroto.share.model.TeacherInfo;
import com.briroto.share.network.gsonbean.result.ResultTeacherGroup;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

import java.util.ArrayList;

class SearchTeacherSearchCallback implements ResponseCallback<ResultTeacherGroup> {
    final SearchTeacherResultFragment fragment;

    SearchTeacherSearchCallback(SearchTeacherResultFragment target) {
        fragment = target;
    }

    @Override public void onError(int code) {
        Logger.error(SearchTeacherResultFragment.TAG, "----->onError requestSearchTeacher: " + code);
        fragment.mSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.showToast(fragment.context, R.string.network_error);
    }

    @Override public void onSuccess(ResultTeacherGroup response) {
        Logger.info(SearchTeacherResultFragment.TAG, "----->onResponse requestSearchTeacher");
        // The no-data view is hidden up front; only the recommendation reply may show it again.
        fragment.mNoDataView.setVisibility(View.GONE);
        if (response!=null && "ok".equalsIgnoreCase(response.status)) {
            fragment.mNoResultView.setVisibility(View.GONE);
            ArrayList<TeacherInfo> teacherList = response.data;
            if (teacherList != null && teacherList.size() > 0) {
                Logger.info(SearchTeacherResultFragment.TAG, "----->teacherList size: " + teacherList.size());
                // Removing before adding keeps exactly one registration of the scroll listener,
                // since RecyclerView would otherwise hold it twice after repeated pages.
                fragment.mTeacherSearchRecyclerView.removeOnScrollListener(fragment.scrollListener);
                fragment.mTeacherSearchRecyclerView.addOnScrollListener(fragment.scrollListener);
                // Offset 0 means a fresh search, so earlier results are dropped; later pages
                // append.
                if (fragment.offset == 0) {
                    fragment.teachers.clear();
                }
                fragment.teachers.addAll(teacherList);
                // The step is fixed at 30 whatever the page length: pages start at 0, 30, 60 and
                // so on.
                fragment.offset+=30;
                fragment.adapter.notifyDataSetChanged();
            } else { //解析 list 为空
                Logger.info(SearchTeacherResultFragment.TAG, "----->data size 0");
                // An empty later page changes nothing, leaving the list and the scroll listener as
                // they are.
                if (fragment.offset == 0) {
                    fragment.teachers.clear();
                    fragment.adapter.notifyDataSetChanged();
                    fragment.mNoResultView.setVisibility(View.VISIBLE);
                    // Detaching the scroll listener stops load-more requests while recommendations
                    // fill the list.
                    fragment.mTeacherSearchRecyclerView.removeOnScrollListener(fragment.scrollListener);
                    fragment.requestRecommendTeachers();
                }
            }
        } else {
            Logger.error(SearchTeacherResultFragment.TAG, "----->requestSearchTeacher response null");
            ToastUtils.showToast(fragment.context, R.string.network_error);
        }
        fragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
