/*
 * Handles the reply to the select fragment's teacher label request: a successful non-empty list
 * replaces the fragment's tags and refreshes the tag adapter, while errors and non-ok replies only
 * show a network error toast.
 */
package com.briroto.share.ui.search;

import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.ResultCommonStrList;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

import java.util.ArrayList;

class SearchTeacherLabelCallback implements ResponseCallback<ResultCommonStrList> {
    final SearchTeacherSelectFragment fragment;

    SearchTeacherLabelCallback(SearchTeacherSelectFragment target) {
        fragment = target;
    }

    @Override public void onError(int code) {
        Logger.error(SearchTeacherSelectFragment.TAG, "----->onError requestTeacherLabel: " + code);
        ToastUtils.showToast(fragment.context, R.string.network_error);
    }

    @Override public void onSuccess(ResultCommonStrList response) {
        Logger.info(SearchTeacherSelectFragment.TAG, "----->onResponse requestTeacherLabel ");
        // The status must equal ok ignoring case, so OK and Ok also count as success; a null
        // response goes to the error toast.
        if (response!=null && "ok".equalsIgnoreCase(response.status)) {
            ArrayList<String> labelList = response.strList;
            if (labelList != null && labelList.size() > 0) {
                Logger.info(SearchTeacherSelectFragment.TAG, "----->labelList size: " + labelList.size());
                // Clearing before adding replaces the shown tags rather than appending a page to
                // them.
                fragment.tags.clear();
                fragment.tags.addAll(labelList);
                fragment.tagAdapter.notifyDataSetChanged();
            } else { //解析 list 为空
                Logger.info(SearchTeacherSelectFragment.TAG, "----->data size 0");
                // An empty reply wipes the tags only when offset is 0; for any later offset the
                // tags already shown are kept.
                if (fragment.offset == 0) {
                    fragment.tags.clear();
                    fragment.tagAdapter.notifyDataSetChanged();
                }
            }
        } else {
            Logger.error(SearchTeacherSelectFragment.TAG, "----->requestTeacherLabel response null");
            ToastUtils.showToast(fragment.context, R.string.network_error);
        }
    }
}
