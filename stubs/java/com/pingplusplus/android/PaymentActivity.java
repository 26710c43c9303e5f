/*
 * Stand-in for the Ping++ payment screen (the SDK is not served by any registry). The app starts
 * it for result with a charge; it pays nothing and answers RESULT_OK with pay_result "fail"
 * (unpaid). Only a test's own call to setNextResult makes it answer another result once.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";
    private static String nextResult;

    /** For tests: the pay_result of the next payment ("success", "fail" or "cancel"). */
    public static void setNextResult(String result) {
        nextResult = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The EXTRA_CHARGE this screen was started with is never read, while Ping++ pays that
        // charge.
        String result = nextResult == null ? "fail" : nextResult;
        nextResult = null;
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("error_msg", "fail".equals(result) ? "unpaid" : "");
        data.putExtra("extra_msg", "");
        setResult(RESULT_OK, data);
        finish();
    }
}
