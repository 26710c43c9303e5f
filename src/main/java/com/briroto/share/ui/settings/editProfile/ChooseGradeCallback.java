/*
 * Handles the server's reply to a grade-list request for ChooseGradFragment. Both outcomes hide
 * the loading indicator first. On success the fragment's grade list is refilled and its adapter
 * redrawn; on failure the error for the returned code is shown. When the fragment sits in
 * EditChildrenSchoolNameActivity, the activity's own gradeList is overwritten with the same
 * entries so it keeps a copy.
 */
package com.briroto.share.ui.settings.editProfile;

import android.text.TextUtils;

import com.briroto.share.base.BaseFragment;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.network.gsonbean.result.ChooseGradResult;

class ChooseGradeCallback implements ResponseCallback<ChooseGradResult> {

    final ChooseGradFragment chooseGradeFragment;
    final BaseFragment baseFragment;


    ChooseGradeCallback(ChooseGradFragment chooseGradeFragment, BaseFragment baseFragment) {
        this.chooseGradeFragment = chooseGradeFragment;
        this.baseFragment = baseFragment;
    }

    @Override
    public void onError(int errorId) {
        baseFragment.hideLoading();
        ErrorMessages.getInstance().showError(errorId, chooseGradeFragment.activity);
    }

    @Override
    public void onSuccess(ChooseGradResult response) {
        baseFragment.hideLoading();
        // Success needs a non-empty status equal to "ok" ignoring case, so "OK" also passes. A
        // null or empty status falls to the error branch with mErrorCode.
        if (!TextUtils.isEmpty(response.mStatus) && response.mStatus.equalsIgnoreCase("ok")) {
            // Clearing before addAll makes a repeated load replace the rows rather than append to
            // them.
            chooseGradeFragment.gradeList.clear();
            chooseGradeFragment.gradeList.addAll(response.data);
            chooseGradeFragment.gradeAdapter.notifyDataSetChanged();
            if (chooseGradeFragment.activity instanceof EditChildrenSchoolNameActivity) {
                ((EditChildrenSchoolNameActivity) chooseGradeFragment.activity).gradeList.clear();
                ((EditChildrenSchoolNameActivity) chooseGradeFragment.activity).gradeList.addAll(chooseGradeFragment.gradeList);
            }
        } else {
            ErrorMessages.getInstance().showError(response.mErrorCode, chooseGradeFragment.activity);
        }
    }
}
