package com.briroto.share.ui.search;

import android.view.View;

import com.briroto.share.R;
import com.briroto.share.model.TeacherInfo;
import com.briroto.share.network.gsonbean.result.ResultTeacherGroup;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Handles the recommended teacher reply: on an ok status it replaces the fragment's teachers with
 * the returned ones, or empties them, then shows the no-data view only when nothing is left to
 * list.
 */
class SearchTeacherRecommendCallback implements ResponseCallback<ResultTeacherGroup> {
    final SearchTeacherResultFragment fragment;

    SearchTeacherRecommendCallback(SearchTeacherResultFragment target) {
        fragment = target;
    }

    @Override public void onError(int code) {
        Logger.error(SearchTeacherResultFragment.TAG, "----->onError requestRecommendTeacher: " + code);
        ToastUtils.showToast(fragment.context, R.string.network_error);
    }

    @Override public void onSuccess(ResultTeacherGroup response) {
        Logger.info(SearchTeacherResultFragment.TAG, "----->onResponse requestRecommendTeacher");
        // Any status other than ok, compared ignoring case, and a null response both end in a
        // network error toast with the list untouched.
        if (response!=null && "ok".equalsIgnoreCase(response.status)) {
            ArrayList<TeacherInfo> teacherList = response.data;
            if (teacherList != null && teacherList.size() > 0) {
                Logger.info(SearchTeacherResultFragment.TAG, "----->teacherList size: " + teacherList.size());
                fragment.teachers.clear();
                fragment.teachers.addAll(teacherList);
                fragment.adapter.notifyDataSetChanged();
            } else { //解析 list 为空
                Logger.info(SearchTeacherResultFragment.TAG, "----->data size 0");
                // Unlike the label callback, an empty reply here always clears, whatever the
                // offset is.
                fragment.teachers.clear();
                fragment.adapter.notifyDataSetChanged();
            }
            // Checked after either branch: for example 3 returned teachers hide mNoDataView, while
            // an empty or null list shows it.
            if (fragment.teachers.size() <= 0) {
                fragment.mNoDataView.setVisibility(View.VISIBLE);
            } else {
                fragment.mNoDataView.setVisibility(View.GONE);
            }
        } else {
            Logger.error(SearchTeacherResultFragment.TAG, "----->requestRecommendTeacher response null");
            ToastUtils.showToast(fragment.context, R.string.network_error);
        }
    }
}
