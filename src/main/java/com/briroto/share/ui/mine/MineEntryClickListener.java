/*
 * One listener serves all six entries of MineFragment. It switches on the clicked view's id and
 * asks ActivitySkipUtils to open the matching screen from the fragment's activity. Settings goes
 * through the generic openActivity with SettingActivity, and an id outside the list does nothing.
 */
package com.briroto.share.ui.mine;

import android.view.View;

import com.briroto.share.R;
import com.briroto.share.ui.settings.SettingActivity;
import com.briroto.share.utils.ActivitySkipUtils;

/**
 * Opens the screen behind each entry of the mine tab.
 */
class MineEntryClickListener implements View.OnClickListener {

    final MineFragment fragment;

    MineEntryClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivitySkipUtils skip = ActivitySkipUtils.getInstance();
        switch (view.getId()) {
            case R.id.tv_mine_collection:
                // getActivity is read at click time, so it is null if the fragment has been
                // detached.
                skip.openMyCollection(fragment.getActivity());
                break;
            case R.id.tv_mine_attention:
                skip.openMyAttention(fragment.getActivity());
                break;
            case R.id.tv_mine_watch_record:
                skip.openWatchRecord(fragment.getActivity());
                break;
            case R.id.tv_mine_bill:
                skip.openBillPage(fragment.getActivity());
                break;
            case R.id.tv_mine_customer_service:
                skip.openCustomerService(fragment.getActivity());
                break;
            case R.id.tv_mine_setting:
                skip.openActivity(fragment.getActivity(), SettingActivity.class);
                break;
            default:
                break;
        }
    }
}
