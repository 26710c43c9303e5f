/*
 * Collects a report type and a description and posts them. onCreate finds the radio group and the
 * text field by id and makes this activity the submit button's listener. onClick checks the text,
 * reads the checked button's label as the type, shows the loading view and sends the request,
 * whose reply goes to ReportCallback. Both static helpers hide the loading view of the activity
 * they are given.
 */
package com.briroto.share.ui.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.network.gsonbean.params.ReportParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

/**
 * Sends a report of a resource: a type picked from the list and a description.
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = ReportActivity.class.getSimpleName();

    /**
     * Holds this activity, set in onCreate.
     */
    ReportActivity activity;
    RadioGroup mReportType;
    EditText mReportContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_report);
        mReportType = (RadioGroup) findViewById(R.id.report_type_group);
        mReportContent = (EditText) findViewById(R.id.report_content);
        findViewById(R.id.report_submit).setOnClickListener(this);
    }

    static void hideLoading(ReportActivity activity) {
        activity.hideLoading();
    }

    /**
     * Does the same as hideLoading(ReportActivity).
     */
    static void dismissLoading(ReportActivity activity) {
        activity.hideLoading();
    }

    @Override
    public void onClick(View v) {
        // Text made only of whitespace counts as empty once trimmed.
        String content = mReportContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, R.string.report_content_empty);
            return;
        }
        // The type sent is the label text of the checked button, not its id, and a button must be
        // checked for this lookup to find a view.
        RadioButton type = (RadioButton) findViewById(mReportType.getCheckedRadioButtonId());
        ReportParams params = new ReportParams(TAG, "addReport");
        params.mUserId = App.getInstance().getSession().getUserId();
        params.mReportType = type.getText().toString();
        params.mReportContent = content;
        Logger.info(TAG, "----->addReport");
        // The loading view shows only after the check passes, so an empty description never leaves
        // it up.
        showLoading();
        new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class, new ReportCallback(this));
    }
}
