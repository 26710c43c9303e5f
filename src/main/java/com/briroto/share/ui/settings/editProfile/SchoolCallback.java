/*
 * Handles the reply to a school-list request in the profile editor. Either way it first hides
 * baseFragment's loading indicator. It then shows an error through ErrorMessages, or swaps the
 * fetched schools into schoolFragment's list and redraws its adapter.
 */
package com.briroto.share.ui.settings.editProfile;

import android.text.TextUtils;

import com.briroto.share.base.BaseFragment;
import com.briroto.share.network.gsonbean.result.RPSchoolResult;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;

class SchoolCallback implements ResponseCallback<RPSchoolResult> {

    final SchoolFragment schoolFragment;
    final BaseFragment baseFragment;

    SchoolCallback(SchoolFragment schoolFragment, BaseFragment baseFragment) {
        this.schoolFragment = schoolFragment;
        this.baseFragment = baseFragment;
    }

    @Override
    public void onError(int errorCode) {
        baseFragment.hideLoading();
        ErrorMessages.getInstance().showError(errorCode, schoolFragment.getActivity());
    }

    @Override
    public void onSuccess(RPSchoolResult response) {
        baseFragment.hideLoading();
        // A blank status, or any value other than "ok" compared ignoring case, counts as failure
        // and shows the server's own error code. The current list is then left unchanged.
        if (TextUtils.isEmpty(response.mStatus) || !response.mStatus.equalsIgnoreCase("ok")) {
            ErrorMessages.getInstance().showError(response.mErrorCode,
                    schoolFragment.getActivity());
        }else{
            // Clear then addAll replaces the shown schools instead of appending to them.
            schoolFragment.schoolList.clear();
            schoolFragment.schoolList.addAll(response.datas);
            schoolFragment.schoolAdapter.notifyDataSetChanged();
        }
    }
}
