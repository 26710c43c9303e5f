/*
 * Handles the reply to a region request for ChooseFragment. Loading is hidden first. On an "ok"
 * status regionList is replaced with response.datas and the adapter redrawn; otherwise mErrorCode
 * is shown. Errors go to the activity passed in, which is a separate reference from the fragment's
 * own activity field checked below.
 */
package com.briroto.share.ui.settings.editProfile;

import android.app.Activity;
import android.text.TextUtils;

import com.briroto.share.base.BaseFragment;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.network.gsonbean.result.RegionResult;

class ChooseRegionCallback implements ResponseCallback<RegionResult> {

    final ChooseFragment chooseFragment;
    final BaseFragment baseFragment;
    final Activity activity;

    ChooseRegionCallback(ChooseFragment chooseFragment, BaseFragment baseFragment, Activity activity) {
        this.chooseFragment = chooseFragment;
        this.baseFragment = baseFragment;
        this.activity = activity;
    }

    @Override
    public void onError(int errorId) {
        baseFragment.hideLoading();
        ErrorMessages.getInstance().showError(errorId, activity);
    }

    @Override
    public void onSuccess(RegionResult response) {
        baseFragment.hideLoading();
        if (!TextUtils.isEmpty(response.mStatus) && response.mStatus.equalsIgnoreCase("ok")) {
            chooseFragment.regionList.clear();
            chooseFragment.regionList.addAll(response.datas);
            chooseFragment.regionAdapter.notifyDataSetChanged();
            // Only EditChildrenSchoolNameActivity keeps a chooseRegionList copy. It is refilled
            // from the fragment's list after that list was replaced, so both hold the same
            // entries.
            if (chooseFragment.activity instanceof EditChildrenSchoolNameActivity) {
                ((EditChildrenSchoolNameActivity) chooseFragment.activity).chooseRegionList.clear();
                ((EditChildrenSchoolNameActivity) chooseFragment.activity).chooseRegionList.addAll(chooseFragment.regionList);
            }
        } else {
            ErrorMessages.getInstance().showError(response.mErrorCode, activity);
        }
    }
}
