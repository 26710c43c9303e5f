/*
 * Merges one page of payment records into BillPageActivity's list and turns the refresh spinner
 * off. With offset 0 the list is cleared first. Each non-null page is appended and the offset
 * grows by its size, so pages of 10, 10 and 4 rows leave offset at 24.
 */
package com.briroto.share.ui.mine;

import android.view.View;

import com.briroto.share.R;
import com.briroto.share.network.gsonbean.result.PaymentRecordResult;
import com.briroto.share.network.request.ResponseCallback;
import com.briroto.share.utils.ToastUtils;

/**
 * Shows one page of the list: the first page replaces the rows, later pages are appended, and the
 * empty view shows when there are no rows at all.
 */
class BillPageCallback implements ResponseCallback<PaymentRecordResult> {

    final BillPageActivity activity;

    BillPageCallback(BillPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        activity.swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showToast(activity.context, R.string.common_network_unavaliable);
    }

    @Override
    public void onSuccess(PaymentRecordResult result) {
        if (activity.isFinishing()) {
            return;
        }
        activity.swipeRefreshLayout.setRefreshing(false);
        // A missing reply or any status other than "ok" keeps the rows and offset as they were, so
        // the same page can be asked for again.
        if (result == null || result.status == null || !result.status.equalsIgnoreCase("ok")) {
            ToastUtils.showToast(activity.context, R.string.common_server_error);
            return;
        }
        if (activity.offset == 0) {
            activity.billList.clear();
        }
        if (result.data != null) {
            activity.billList.addAll(result.data);
            activity.offset += result.data.size();
        }
        activity.noDataView.setVisibility(activity.billList.isEmpty() ? View.VISIBLE : View.GONE);
        activity.adapter.notifyDataSetChanged();
    }
}
