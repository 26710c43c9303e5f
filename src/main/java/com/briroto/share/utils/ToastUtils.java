/*
 * Thin static wrappers that pass a context plus a string resource or text to CustomToast;
 * showLongToast adds Toast.LENGTH_LONG.
 */
package com.briroto.share.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, int resId) {
        CustomToast.showToast(context, resId);
    }

    public static void showToast(Context context, String msg) {
        CustomToast.showToast(context, msg);
    }

    public static void showLongToast(Context context, int resId) {
        CustomToast.showToast(context, resId, Toast.LENGTH_LONG);
    }
}
