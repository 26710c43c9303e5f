/*
 * Fills SearchVideoSelectFragment's recommended tag list from a string-list reply. A non-empty
 * "ok" reply replaces tags and refreshes tagAdapter. An empty "ok" reply clears them only when the
 * fragment's offset is 0. An error, a null reply or one whose status is not "ok" logs and shows a
 * toast.
 */
package com.briroto.share.ui.search;

import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.ResultCommonStrList;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 视频tab 推荐热门标签
 */
class VideoLabelCallback implements ResponseCallback<ResultCommonStrList> {

    final SearchVideoSelectFragment fragment;

    VideoLabelCallback(SearchVideoSelectFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onError(int errCode) {
        Logger.error(fragment.TAG, "----->onError requestVideoLabel: " + errCode);
        ToastUtils.showToast(fragment.context, R.string.upload_error_tips);
    }

    @Override
    public void onSuccess(ResultCommonStrList response) {
        Logger.info(fragment.TAG, "----->onResponse requestVideoLabel ");
        // "ok" is matched ignoring case; a null response counts as a failure rather than being
        // dereferenced.
        if (response != null && "ok".equalsIgnoreCase(response.status)) {
            ArrayList<String> data = response.strList;
            if (data != null && data.size() > 0) {
                Logger.info(fragment.TAG, "----->labelList size: " + data.size());
                // Replace rather than merge, so a repeated request does not duplicate the previous
                // tags.
                fragment.tags.clear();
                fragment.tags.addAll(data);
                fragment.tagAdapter.notifyDataSetChanged();
            } else {
                Logger.info(fragment.TAG, "----->data size 0");
                // At offset 0 an empty reply clears the tags so nothing stale shows; above 0 the
                // current tags stay in place.
                if (fragment.offset == 0) {
                    fragment.tags.clear();
                    fragment.tagAdapter.notifyDataSetChanged();
                }
            }
        } else {
            Logger.error(fragment.TAG, "----->requestVideoLabel response null");
            ToastUtils.showToast(fragment.context, R.string.upload_error_tips);
        }
    }
}
