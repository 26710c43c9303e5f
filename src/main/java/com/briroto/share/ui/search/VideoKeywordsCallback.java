/*
 * Fills SearchVideoSelectFragment's hot keyword list from a string-list reply. A non-empty "ok"
 * reply replaces hotKeywords and refreshes hotAdapter. An empty "ok" reply clears them only when
 * the fragment's offset is 0. An error, a null reply or one whose status is not "ok" logs and
 * shows a toast.
 */
package com.briroto.share.ui.search;

import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.ResultCommonStrList;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 视频tab 查询热门关键词
 */
class VideoKeywordsCallback implements ResponseCallback<ResultCommonStrList> {

    final SearchVideoSelectFragment fragment;

    VideoKeywordsCallback(SearchVideoSelectFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onError(int errCode) {
        Logger.error(fragment.TAG, "----->onError requestVideoKeywords: " + errCode);
        ToastUtils.showToast(fragment.context, R.string.upload_error_tips);
    }

    @Override
    public void onSuccess(ResultCommonStrList response) {
        Logger.info(fragment.TAG, "----->onResponse requestVideoKeywords ");
        // "ok" is matched ignoring case; a null response counts as a failure rather than being
        // dereferenced.
        if (response != null && "ok".equalsIgnoreCase(response.status)) {
            ArrayList<String> data = response.strList;
            if (data != null && data.size() > 0) {
                Logger.info(fragment.TAG, "----->keywordList size: " + data.size());
                // Replace rather than merge, so a repeated request does not duplicate the previous
                // keywords.
                fragment.hotKeywords.clear();
                fragment.hotKeywords.addAll(data);
                fragment.hotAdapter.notifyDataSetChanged();
            } else {
                Logger.info(fragment.TAG, "----->data size 0");
                // At offset 0 an empty reply clears the list so nothing stale shows; above 0 the
                // current keywords stay in place.
                if (fragment.offset == 0) {
                    fragment.hotKeywords.clear();
                    fragment.hotAdapter.notifyDataSetChanged();
                }
            }
        } else {
            Logger.error(fragment.TAG, "----->requestVideoKeywords response null");
            ToastUtils.showToast(fragment.context, R.string.upload_error_tips);
        }
    }
}
