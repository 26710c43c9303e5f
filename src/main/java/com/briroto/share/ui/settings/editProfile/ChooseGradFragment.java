/*
 * Shows the grade list from the server and records a tap in the host activity. onViewCreated
 * builds the RecyclerView over gradeList and starts the POST request, whose response goes to
 * ChooseGradeCallback. onItemClick reads the tapped row from gradeList and puts its name into the
 * host's selectionMap. It also sets the host's school stage from gradeTypeOf and moves the host
 * one page on. All of this runs only when the host is EditChildrenSchoolNameActivity.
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
import com.briroto.share.network.gsonbean.params.ChooseGradParams;
import com.briroto.share.network.gsonbean.result.ChooseGradResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.settings.editProfile.list.GradeAdapter;
import com.briroto.share.ui.settings.editProfile.list.GradeItemListener;
import com.briroto.share.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of the child's school choice: the grade list. A tap keeps the grade and its school
 * stage and moves on to the province page.
 */
public class ChooseGradFragment extends BaseFragment implements GradeItemListener {
    private static final String TAG = ChooseGradFragment.class.getSimpleName();

    Activity activity;
    /**
     * onItemClick indexes this list by adapter position, so it must hold the rows in the order the
     * adapter shows them.
     */
    List<ChooseGradResult.Data> gradeList = new ArrayList<>();
    GradeAdapter gradeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity = getActivity();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        gradeAdapter = new GradeAdapter(gradeList);
        gradeAdapter.setItemClickListener(this);
        recyclerView.setAdapter(gradeAdapter);
        // The host replaces this page with a new ChooseGradFragment on each visit, so coming back
        // to the grade page fetches the list again.
        loadGrades();
    }

    private void loadGrades() {
        ChooseGradParams params = new ChooseGradParams(TAG, "getGradeList");
        // The request carries the current session's user id, so a session must exist before this
        // page opens.
        params.mUserId = App.getInstance().getSession().getUserId();
        Logger.info(TAG, "----->getGradeList");
        showLoading();
        new NetworkRequester<ChooseGradResult>().fetchPost(params, ChooseGradResult.class,
                new ChooseGradeCallback(this, this));
    }

    @Override
    public void onItemClick(int position) {
        // Hosted by any other activity, a tap does nothing.
        if (activity instanceof EditChildrenSchoolNameActivity) {
            EditChildrenSchoolNameActivity host = (EditChildrenSchoolNameActivity) activity;
            // A position past the end of gradeList throws; for example, position 0 picks the first
            // row.
            String grade = gradeList.get(position).mGradeName;
            host.selectionMap.put("grade", grade);
            host.setGradeType(EditChildrenSchoolNameActivity.gradeTypeOf(grade));
            // From PAGE_GRADE (0) this goes to page 1, the province page, which replaces this
            // fragment in the container.
            host.setCurrentPage(host.getCurrentPage() + 1);
        }
    }
}
