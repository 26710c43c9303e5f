/*
 * Displays the number passed in through the fragment arguments and, on the confirm tap, asks the
 * host activity to send the change. newInstance stores the number under "phone", onCreateView
 * formats it into the label, and the tap calls ChangeMobilePhoneActivity.bindPhoneNumber.
 */
package com.briroto.share.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.share.R;
import com.briroto.share.base.BaseFragment;

/**
 * Second step of the phone change: shows the verified new number and confirms the change.
 */
public class BindingMobilePhoneFragment extends BaseFragment {

    @Bind(R.id.tv_bind_phone_number)
    TextView mTvPhoneNumber;

    /**
     * The fragment must be made here: onCreateView reads "phone" from getArguments, which is null
     * for a fragment made any other way.
     */
    static BindingMobilePhoneFragment newInstance(String phone) {
        BindingMobilePhoneFragment fragment = new BindingMobilePhoneFragment();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_binding_mobile_phone, container, false);
        ButterKnife.bind(this, v);
        mTvPhoneNumber.setText(getString(R.string.phone_bind_new_number, getArguments().getString("phone")));
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The cast means this fragment works only inside ChangeMobilePhoneActivity.
     */
    @OnClick(R.id.btn_bind_phone_confirm)
    void onClick(View view) {
        ((ChangeMobilePhoneActivity) getActivity()).bindPhoneNumber();
    }
}
