/*
 * Handles the reply to a getRegionName request made by RegionLoader.fetchRegions. The fragment's
 * loading indicator is hidden. On an ok status the caller's regionList is replaced with
 * response.datas, the adapter redrawn and the full response forwarded to the loader's listener.
 * Failures only show an error on the given activity.
 */
package com.briroto.share.ui.settings.editProfile;

import android.app.Activity;
import android.text.TextUtils;

import com.briroto.share.base.BaseFragment;
import com.briroto.share.network.request.ErrorMessages;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.network.gsonbean.result.RegionResult;
import com.briroto.share.ui.settings.editProfile.list.RegionAdapter;

import java.util.List;

class RegionLoadCallback implements ResponseCallback<RegionResult> {

    final RegionLoader loader;
    final BaseFragment fragment;
    /**
     * Raw List shared with the caller, so clearing and refilling it here changes the adapter's
     * data in place.
     */
    final List regionList;
    final RegionAdapter adapter;
    final Activity activity;

    RegionLoadCallback(RegionLoader loader, BaseFragment fragment, List regionList, RegionAdapter adapter, Activity activity) {
        this.loader = loader;
        this.fragment = fragment;
        this.regionList = regionList;
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onError(int errorId) {
        ErrorMessages.getInstance().showError(errorId, activity);
        fragment.hideLoading();
    }

    @Override
    public void onSuccess(RegionResult response) {
        fragment.hideLoading();
        if (!TextUtils.isEmpty(response.mStatus) && response.mStatus.equalsIgnoreCase("ok")) {
            regionList.clear();
            regionList.addAll(response.datas);
            adapter.notifyDataSetChanged();
            // The listener is notified after the adapter redraw and must be set beforehand, or a
            // NullPointerException is thrown.
            if (loader.listener == null) {
                throw new NullPointerException("mResponse==null");
            }
            loader.listener.onResult(response);
        } else {
            ErrorMessages.getInstance().showError(response.mErrorCode, activity);
        }
    }
}
