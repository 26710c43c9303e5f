/*
 * Handles the reply to adding a TeacherDetailVideoFragment's current video to the collection, the
 * mirror of CancelCollectCallback. On an "ok" status it sets isCollection to 1, refreshes the
 * collect view and stores 1 under the video's ID in AppConfig's static map. A null or non-"ok"
 * reply and a transport error each show a toast, using two different string resources.
 */
package com.briroto.share.ui.professional;

import com.briroto.share.AppConfig;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

class CollectCallback implements ResponseCallback<CommonResult> {
    final TeacherDetailVideoFragment fragment;

    CollectCallback(TeacherDetailVideoFragment fragment) {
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
            fragment.videoInfo.isCollection = 1;
            fragment.updateCollectView();
            AppConfig.videoCollectStates.put(fragment.videoInfo.videoID, 1);
        } else {
            ToastUtils.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString
                    (2131165284));
        }
    }
}
