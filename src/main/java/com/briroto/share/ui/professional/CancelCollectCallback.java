/*
 * Handles the reply to removing a TeacherDetailVideoFragment's current video from the collection.
 * On an "ok" status it sets isCollection to 0, refreshes the collect view and records 0 under the
 * video's ID in AppConfig's static map. A null reply or any other status shows a toast from one
 * string resource. A transport error shows a toast from a different one.
 */
package com.briroto.share.ui.professional;

import com.briroto.share.AppConfig;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

class CancelCollectCallback implements ResponseCallback<CommonResult> {
    final TeacherDetailVideoFragment fragment;

    CancelCollectCallback(TeacherDetailVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int error) {
        ToastUtils.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString
                (2131165267));
    }

    @Override
    public void onSuccess(CommonResult result) {
        if (result != null && result.status != null && result.status
                .equalsIgnoreCase("ok")) {
            fragment.videoInfo.isCollection = 0;
            fragment.updateCollectView();
            AppConfig.videoCollectStates.put(fragment.videoInfo.videoID, 0);
        } else {
            ToastUtils.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString
                    (2131165284));
        }
    }
}
