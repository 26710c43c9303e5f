/*
 * Shows the schools of the selected district inside EditChildrenSchoolNameActivity and saves the
 * chosen school for the child. When the view is created it wires the list and posts a
 * getSchoolName request built from the activity's selections, with SchoolCallback handling the
 * reply. A tap builds an editUserAndChildren request from the activity's selection map plus the
 * tapped school, marks the activity result OK and submits it. Once the update succeeds, onResult
 * writes the same values to the session.
 */
package com.briroto.share.ui.settings.editProfile;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseFragment;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.network.gsonbean.params.EditProfileParams;
import com.briroto.share.network.gsonbean.params.GetSchoolName;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.gsonbean.result.RPSchoolResult;
import com.briroto.share.ui.settings.editProfile.list.SchoolAdapter;
import com.briroto.share.ui.settings.editProfile.list.SchoolItemListener;
import com.briroto.share.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class SchoolFragment extends BaseFragment implements SchoolItemListener, EditProfileResultListener {
    private static final String TAG = SchoolFragment.class.getSimpleName();


    @Bind(R.id.list)
    RecyclerView mRecycleView;
    /**
     * schoolList is handed to this adapter at creation, so the adapter reads that same list
     * instance.
     */
    SchoolAdapter schoolAdapter;
    List<RPSchoolResult.Data> schoolList = new ArrayList<>();

    private Activity activity;
    private EditProfileUpdater updater;
    /**
     * These five fields are filled in onItemClick so that onResult saves exactly the values that
     * were submitted.
     */
    private String province;
    private String city;
    private String district;
    private String school;
    private String grade;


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
        activity = getActivity();

        updater = new EditProfileUpdater();
        // The fragment itself receives the successful update in onResult.
        updater.setListener(this);

        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(new LinearLayoutManager(activity));
        schoolAdapter = new SchoolAdapter(schoolList);
        schoolAdapter.setItemClickListener(this);
        mRecycleView.setAdapter(schoolAdapter);
        if (activity instanceof EditChildrenSchoolNameActivity) {
            // An exception while starting the request is only logged, so the screen then shows no
            // schools.
            try {
                loadSchools(this);
            } catch (Exception e) {
                Logger.error(TAG + "error");
            }

        }
    }


    private void loadSchools(final BaseFragment baseFragment) {
        baseFragment.showLoading();
        new NetworkRequester<RPSchoolResult>().fetchPost(buildSchoolParams(), RPSchoolResult.class,
                new SchoolCallback(this, baseFragment));
    }

    private GetSchoolName buildSchoolParams() {
        GetSchoolName params = new GetSchoolName(TAG, "getSchoolName");
        if (activity instanceof EditChildrenSchoolNameActivity) {
            params.mDistrictName = ((EditChildrenSchoolNameActivity) activity).selectionMap.get("region");
            params.mUserId = App.getInstance().getSession().getUserId();
            params.mRid = ((EditChildrenSchoolNameActivity) activity).getCurrentRid();
            params.mGradeType = ((EditChildrenSchoolNameActivity) activity).getGradeType();
            // Always asks for the first page of up to 300 schools; offset 0 and limit 300 are
            // fixed.
            params.mOffset = 0;
            params.mLimit = 300;
        }


        return params;
    }

    //点击学校后要发送选择的省市区到服务器
    @Override
    public void onItemClick(int position) {
        // Outside EditChildrenSchoolNameActivity a tap does nothing.
        if (activity instanceof EditChildrenSchoolNameActivity) {
            EditProfileParams params = updater.buildParams(TAG);
            params.mUserId = App.getInstance().getSession().getUserId();
            params.mIsEditChild = 1;
            params.mChildrenId = App.getInstance().getSession().getChildrenId();

            // The rid sent is the chosen region's rid from getRegionRid, not the getCurrentRid
            // value used for the school query.
            params.mRid = ((EditChildrenSchoolNameActivity) activity).getRegionRid();
            // Each chained assignment fills the request and keeps the value in a field, so the
            // saved session data matches what was sent.
            params.mChildrenProvince = province = ((EditChildrenSchoolNameActivity) activity).selectionMap.get("province");
            params.mChildrenCity = city = ((EditChildrenSchoolNameActivity) activity).selectionMap.get("city");
            params.mChildrenDistrict = district = ((EditChildrenSchoolNameActivity) activity).selectionMap.get("region");
            params.mChildrenSchool = school = schoolList.get(position).mSchoolName;
            params.mChildrenGrade = grade = ((EditChildrenSchoolNameActivity) activity).selectionMap.get("grade");
            // The result is set before submitting; on success EditProfileSubmitCallback finishes
            // the activity, which returns RESULT_OK to its caller.
            getActivity().setResult(Activity.RESULT_OK);
            updater.submit((EditChildrenSchoolNameActivity) activity, params);
        }

    }


    @Override
    public void onResult(CommonResult result) {
        // Runs only after a successful update and saves the values captured by the latest
        // onItemClick.
        App.getInstance().getSession().saveChildSchool(province, city, district, school);
        App.getInstance().getSession().saveChildGrade(grade);
    }

}
