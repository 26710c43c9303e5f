/*
 * Loads the region list under a parent region id and wires it into a RecyclerView. loadRegions
 * sets up the list first. fetchRegions then builds a getRegionName ProvinceParams with the session
 * user id, shows loading and posts it. RegionLoadCallback later fills the shared list and calls
 * the listener. setupRegionList only wires an adapter for data already at hand, without a request.
 */
package com.briroto.share.ui.settings.editProfile;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.briroto.share.App;
import com.briroto.share.base.BaseFragment;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.network.gsonbean.params.ProvinceParams;
import com.briroto.share.network.gsonbean.result.RegionResult;
import com.briroto.share.ui.settings.editProfile.list.RegionAdapter;
import com.briroto.share.ui.settings.editProfile.list.RegionItemListener;

import java.util.List;

public class RegionLoader {

    public RegionResultListener listener;

    /**
     * rid is sent unchanged as mRid; the user id is read from the current session at call time,
     * not stored.
     */
    public ProvinceParams buildRegionParams(String tag, String action, int rid) {
        ProvinceParams params = new ProvinceParams(tag, action);
        params.mUserId = App.getInstance().getSession().getUserId();
        params.mRid = rid;
        return params;
    }

    public void setupRegionList(Activity activity, RegionAdapter regionAdapter,
                                RecyclerView recyclerView, RegionItemListener listener) {


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        regionAdapter.setItemClickListener(listener);
        recyclerView.setAdapter(regionAdapter);

    }

    public void loadRegions(Activity activity, String tag, int rid, final BaseFragment baseFragment,
                            RegionAdapter regionAdapter, RecyclerView recyclerView, List<RegionResult.Data> regionList,
                            RegionItemListener listener) {
        // Same wiring as setupRegionList, done before the request so the adapter is attached when
        // the callback notifies it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        regionAdapter.setItemClickListener(listener);
        recyclerView.setAdapter(regionAdapter);
        fetchRegions(activity, tag, rid, baseFragment, regionList, regionAdapter);
    }


    public void fetchRegions(Activity activity, String tag, int rid, BaseFragment baseFragment,
                             List<RegionResult.Data> regionList, RegionAdapter regionAdapter) {
        ProvinceParams params = buildRegionParams(tag, "getRegionName", rid);
        // Loading is shown here and hidden by RegionLoadCallback on both success and error.
        baseFragment.showLoading();
        new NetworkRequester<RegionResult>().fetchPost(params, RegionResult.class,
                new RegionLoadCallback(this, baseFragment, regionList, regionAdapter, activity));
    }


    public void setListener(RegionResultListener listener) {
        this.listener = listener;
    }



}
