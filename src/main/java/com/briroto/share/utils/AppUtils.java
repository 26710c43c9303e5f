/*
 * Static helpers with no shared state. They format a second count as a clock string, show and hide
 * the soft keyboard, size a ListView to its whole content, and test whether a package is in the
 * foreground. The foreground test picks one of two ActivityManager queries depending on the
 * platform version.
 */
package com.briroto.share.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * App通用工具类
 *
 */
public class AppUtils {

    /**
     * Gives mm:ss, or hh:mm:ss once there is at least one hour, and 00:00 for negative input. For
     * example, 3725 gives h=1, m=(3725-3600)/60=2 and s=5, so "01:02:05", while 125 gives "02:05".
     * Hours are not capped, so 360000 gives "100:00:00".
     */
    public static String formatDuration(int duration) {
        String res;
        if (duration < 0) {
            res = "00:00";
        } else {
            int h = duration / 3600;
            int m = (duration - h * 3600) / 60;
            // Taking the whole value modulo 60 gives the seconds left after hours and minutes,
            // because 3600 is a multiple of 60.
            int s = duration % 60;
            String hour = ((h < 10) ? "0" + h : "" + h );
            String min = ((m < 10) ? "0" + m : "" + m );
            String sec = ((s < 10) ? "0" + s : "" + s );
            if (h > 0) {
                res = hour + ":" + min + ":" + sec;
            } else {
                res = min + ":" + sec;
            }
        }

        return res;
    }


    /**
     * Hide soft keyboard
     *
     * @param context
     * @param token   the view which has attached window token
     */
    public static void hideKeyboard(Context context, View token) {
        // Nothing happens when the service is unavailable or the view is null, since the view is
        // needed for its window token.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (token != null) {
                imm.hideSoftInputFromWindow(token.getWindowToken(), 0);
            }
        }
    }

    /**
     * Pop up soft keyboard
     *
     * @param context
     * @param focus   the first focus of screen
     */
    public static void showKeyboard(Context context, View focus) {
        // SHOW_FORCED asks the input method to show even though the user did not explicitly
        // request it.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(focus, InputMethodManager.SHOW_FORCED);
    }

    /** * 动态计算ListView的高度 */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Adds up the measured height of every item plus the dividers between them and sets that
        // as the ListView's height, so the list is laid out at full length instead of scrolling
        // itself.
        if (listAdapter != null) {
            int count = listAdapter.getCount();
            int totalHeight = 0;
            for (int i = 0; i < count; i++) {
                // No convertView is passed, so every row is freshly inflated and measured once,
                // with measure(0, 0) giving unspecified width and height specs.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                Log.e("getMeasuredHeight()", listItem.getMeasuredHeight() + "");
                listItem.getMeasuredHeightAndState();
                // 统计所有子项的总高度
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // There are count-1 dividers between count items. For example, 3 items of 100px with
            // 2px dividers give 300 + 2*2 = 304. Math.max keeps an empty adapter at 0.
            params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
            Log.e("getMeasuredHeight()", params.height + "");
            listView.setLayoutParams(params);
        }
    }


    public static boolean isAppForeground(Context context) {
        return isProcessForeground(context, context.getPackageName());
    }

    /**
     * From Lollipop onward the running-process list is consulted; older versions look at the top
     * task instead.
     */
    public static boolean isProcessForeground(Context context, String processName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return checkRunningProcesses(context, processName);
        } else {
            return checkRunningTasks(context, processName);
        }
    }

    /**
     * Looks only at the single most recent task and compares the package of its top activity with
     * processName.
     */
    private static boolean checkRunningTasks(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (taskInfo != null && !taskInfo.isEmpty()) {
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (processName.equals(componentInfo.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only the first entry of the process list. It is true when that entry's name equals
     * processName and its importance is IMPORTANCE_FOREGROUND.
     */
    private static boolean checkRunningProcesses(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }

        return processName.equals(runningAppProcesses.get(0).processName)
                && runningAppProcesses.get(0).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }


    /**
     * Removes every space before splitting, so "a, b ,c" yields a, b and c. Null or empty input
     * returns null, not an empty array. String.split drops trailing empty strings, so "a,b," gives
     * two elements.
     */
    public static String[] splitCommaSeparated(String text) {
        String[] array;

        if (!TextUtils.isEmpty(text)) {
            text = text.replace(" ", "");
            array = text.split(",");
        } else {
            array = null;
        }

        return array;
    }

}
