/*
 * Customer service screen. The submit button calls submit, which trims the feedback text and phone
 * number, refuses empty text, and posts both with the session's user id through NetworkRequester.
 * FeedbackCallback then thanks the user and closes the screen, or shows the error.
 */
package com.briroto.share.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.network.gsonbean.params.FeedbackParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

/**
 * Customer service: the user writes feedback and, if they like, a phone number to be called back.
 */
public class CustomerServiceCenterActivity extends BaseActivity {

    static final String TAG = CustomerServiceCenterActivity.class.getSimpleName();

    /**
     * Activity context that FeedbackCallback uses for its toasts.
     */
    Context context;
    EditText mContentEdit;
    EditText mPhoneEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service_center);
        context = this;
        mContentEdit = (EditText) findViewById(R.id.et_customer_service_content);
        mPhoneEdit = (EditText) findViewById(R.id.et_customer_service_phone);
        findViewById(R.id.btn_customer_service_submit).setOnClickListener(new CustomerServiceSubmitListener(this));
    }

    /**
     * Sends the feedback; empty text is refused with a toast and nothing is sent.
     */
    void submit() {
        // Because of the trim, text of only spaces counts as empty.
        String content = mContentEdit.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtils.showToast(this, R.string.feedback_content_empty);
            return;
        }
        Logger.info(TAG, "----->submit feedback");
        FeedbackParams params = new FeedbackParams(TAG);
        params.userId = App.getInstance().getSession().getUserId();
        params.content = content;
        // The phone number is optional: a blank field is sent as an empty string and is not
        // refused.
        params.phoneNum = mPhoneEdit.getText().toString().trim();
        new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class, new FeedbackCallback(this));
    }
}
