/*
 * Lists the regions for one step of the school choice and records the pick in the host.
 * onViewCreated sets up a list over regionList and, only under EditChildrenSchoolNameActivity,
 * requests the regions under the host's current rid; ChooseRegionCallback takes the reply. A tap
 * reads the region at that position, puts its name in the host's selectionMap under this page's
 * key, gives its rid to the host as the next rid and advances the host's page by one.
 */
package com.briroto.share.ui.settings.editProfile;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseFragment;
import com.briroto.share.network.gsonbean.params.ProvinceParams;
import com.briroto.share.network.gsonbean.result.RegionResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.settings.editProfile.list.RegionAdapter;
import com.briroto.share.ui.settings.editProfile.list.RegionItemListener;
import com.briroto.share.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * A province or city page of the child's school choice: lists the regions under the page's rid.
 * A tap keeps the name under the page's key ("province" or "city") and moves on.
 */
public class ChooseFragment extends BaseFragment implements RegionItemListener {
    private static final String TAG = ChooseFragment.class.getSimpleName();

    Activity activity;
    /**
     * Empty at construction; it is handed to the adapter, and onItemClick indexes it by the tapped
     * position.
     */
    List<RegionResult.Data> regionList = new ArrayList<>();
    RegionAdapter regionAdapter;

    /**
     * The key must come from here, since onItemClick reads it back from the arguments.
     */
    static ChooseFragment newInstance(String key) {
        ChooseFragment fragment = new ChooseFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity = getActivity();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        regionAdapter = new RegionAdapter(regionList);
        regionAdapter.setItemClickListener(this);
        recyclerView.setAdapter(regionAdapter);
        // Under any other host no request goes out.
        if (activity instanceof EditChildrenSchoolNameActivity) {
            loadRegions(((EditChildrenSchoolNameActivity) activity).getCurrentRid());
        }
    }

    private void loadRegions(int rid) {
        ProvinceParams params = new ProvinceParams(TAG, "getRegionName");
        params.mUserId = App.getInstance().getSession().getUserId();
        params.mRid = rid;
        Logger.info(TAG, "----->getRegionName rid " + rid);
        // The loading view shows before the request is posted; ChooseRegionCallback receives this
        // fragment and the host.
        showLoading();
        new NetworkRequester<RegionResult>().fetchPost(params, RegionResult.class,
                new ChooseRegionCallback(this, this, activity));
    }

    @Override
    public void onItemClick(int position) {
        // Taps under any other host do nothing.
        if (activity instanceof EditChildrenSchoolNameActivity) {
            EditChildrenSchoolNameActivity host = (EditChildrenSchoolNameActivity) activity;
            RegionResult.Data region = regionList.get(position);
            host.selectionMap.put(getArguments().getString("key"), region.mRegionName);
            host.setNextRid(region.mRid);
            // For example, on page 1 with key "province", tapping position 0 stores that region's
            // name under "province", makes its mRid the next rid and moves the host to page 2.
            host.setCurrentPage(host.getCurrentPage() + 1);
        }
    }
}
