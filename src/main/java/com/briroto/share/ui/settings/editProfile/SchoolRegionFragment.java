/*
 * Lists the regions under the current rid inside EditChildrenSchoolNameActivity and moves the
 * activity to its next page when one is tapped. On creation it either reuses the region list the
 * activity has cached, or asks RegionLoader to fetch the list. Reusing the cache clears the
 * activity's cached flag, so the next creation fetches again. After a fetch, the callback fills
 * regionList and then calls onResult here. A tap records the region's rid and name in the activity
 * before advancing the page.
 */
package com.briroto.share.ui.settings.editProfile;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briroto.share.R;
import com.briroto.share.base.BaseFragment;
import com.briroto.share.network.gsonbean.result.RegionResult;
import com.briroto.share.ui.settings.editProfile.list.RegionAdapter;
import com.briroto.share.ui.settings.editProfile.list.RegionItemListener;

import java.util.ArrayList;
import java.util.List;

public class SchoolRegionFragment extends BaseFragment implements RegionItemListener, RegionResultListener {
    private static final String TAG = SchoolRegionFragment.class.getSimpleName();


    @Bind(R.id.list)
    RecyclerView mRecycleView;

    private Activity activity;
    /**
     * Handed to the adapter and to RegionLoader, so the callback's refill shows up in this list.
     */
    private List<RegionResult.Data> regionList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read once here; every later check uses this stored activity.
        activity = getActivity();
        RegionAdapter regionAdapter = new RegionAdapter(regionList);
        RegionLoader regionLoader = new RegionLoader();
        regionLoader.setListener(this);
        if (activity instanceof EditChildrenSchoolNameActivity) {
            // The cached path wires a new adapter over regionList without a request and without
            // calling onResult.
            if (((EditChildrenSchoolNameActivity) activity).isRegionCached()) {
                regionList.clear();
                regionList.addAll(((EditChildrenSchoolNameActivity) activity).regionList);
                RegionAdapter regionsAdapter = new RegionAdapter(regionList);
                regionLoader.setupRegionList(activity, regionsAdapter, mRecycleView, this);
                ((EditChildrenSchoolNameActivity) activity).setRegionCached(false);
            } else {
                regionLoader.loadRegions(activity, TAG, ((EditChildrenSchoolNameActivity) activity).getCurrentRid(), this,
                        regionAdapter, mRecycleView, regionList, this);
            }
        }
    }

    @Override
    public void onResult(RegionResult response) {
        // The activity keeps the unfiltered response as its cache for the next creation.
        if (activity instanceof EditChildrenSchoolNameActivity) {
            ((EditChildrenSchoolNameActivity) activity).regionList.clear();
            ((EditChildrenSchoolNameActivity) activity).regionList.addAll(response.datas);
        }
        // A leading entry that matches the "empty" string is dropped only from this fragment's
        // list, not from the activity's copy.
        if (!response.datas.isEmpty() && response.datas.get(0).mRegionName.equals(getString(R.string.empty))) {
            regionList.remove(0);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The page advances by exactly one; the rid stored here is what getRegionRid later
        // supplies to SchoolFragment's school submission.
        if (activity instanceof EditChildrenSchoolNameActivity) {
            ((EditChildrenSchoolNameActivity) activity).setRegionRid(regionList.get(position).mRid);
            ((EditChildrenSchoolNameActivity) activity).selectionMap.put("region", regionList.get(position).mRegionName);
            ((EditChildrenSchoolNameActivity) activity).setCurrentPage(((EditChildrenSchoolNameActivity) activity).getCurrentPage() + 1);
        }
    }
}
