/*
 * Inflates fragment_paid_member and binds mMemberStatusView to it with ButterKnife. A tap on that
 * view opens the membership status screen for the hosting activity through ActivitySkipUtils.
 */
package com.briroto.share.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.share.R;
import com.briroto.share.base.BaseFragment;
import com.briroto.share.utils.ActivitySkipUtils;
import com.briroto.share.utils.Logger;

/**
 * Member part of the mine tab for a paying member: one entry to the membership state.
 */
public class PaidMemberFragment extends BaseFragment {

    static final String TAG = PaidMemberFragment.class.getSimpleName();

    @Bind(R.id.btn_paid_member_status)
    View mMemberStatusView;

    @OnClick(R.id.btn_paid_member_status)
    void onClick() {
        Logger.info(TAG, "----->onClick open membership status");
        ActivitySkipUtils.getInstance().openMembershipStatus(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paid_member, container, false);
        // Binding comes after inflating, since the bound id lives in this layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding when the view goes clears mMemberStatusView, so the fragment does not keep the
        // old view.
        ButterKnife.unbind(this);
    }
}
