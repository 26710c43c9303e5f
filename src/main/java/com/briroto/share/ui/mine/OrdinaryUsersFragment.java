/*
 * Inflates fragment_ordinary_users and binds mOpenMemberView to it with ButterKnife. A tap on that
 * view opens payment details for the hosting activity through ActivitySkipUtils.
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
 * Member part of the mine tab for a user who has not paid: one entry to buy a membership.
 */
public class OrdinaryUsersFragment extends BaseFragment {

    static final String TAG = OrdinaryUsersFragment.class.getSimpleName();

    @Bind(R.id.btn_ordinary_users_open)
    View mOpenMemberView;

    @OnClick(R.id.btn_ordinary_users_open)
    void onClick() {
        Logger.info(TAG, "----->onClick open payment details");
        ActivitySkipUtils.getInstance().openPaymentDetails(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ordinary_users, container, false);
        // Binding comes after inflating, since the bound id lives in this layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding when the view goes clears mOpenMemberView, so the fragment does not keep the
        // old view.
        ButterKnife.unbind(this);
    }
}
