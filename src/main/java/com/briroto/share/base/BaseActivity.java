package com.briroto.share.base;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.briroto.share.R;
import com.briroto.share.utils.ActivityStack;

/**
 * Base of the app's screens: keeps the screen on the activity stack while it lives, tags its
 * requests with its class name and shows a loading dialog on request.
 */
public class BaseActivity extends AppCompatActivity {
    private AlertDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes, so the dialog does not outlive its window.
        hideLoading();
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Simple class name, so every instance of one screen shares the same tag.
     */
    public String getRequestTag() {
        return getClass().getSimpleName();
    }

    /**
     * Built once and reused. It is not shown once the activity is finishing.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(this).setMessage(R.string.loading).setCancelable(false).create();
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
