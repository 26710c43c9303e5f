/*
 * Keeps an ordered list of activities so the app can close all of them at once or find the most
 * recently added one. Screens call pushActivity to add themselves and removeActivity to drop
 * themselves. The list keeps push order, so the last element is the top. Every method that touches
 * the list is synchronized on the shared instance.
 */
package com.briroto.share.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Activity管理类，可结束全部Activity
 *
 */
public class ActivityStack {

    /**
     * Created lazily by the first getInstance call and shared from then on.
     */
    private static ActivityStack instance;
    private final String TAG = getClass().getSimpleName();
    private ArrayList<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * Appends without checking for duplicates, so pushing the same activity twice stores it twice.
     */
    public synchronized void pushActivity(Activity activity) {
        activities.add(activity);
        Logger.info(TAG, "add class name: " + activity.getClass().getName() + ", size: " + activities.size());
    }

    /**
     * Empties the list and finishes each activity that is not already finishing. Removal goes
     * through the iterator so that the walk does not throw ConcurrentModificationException.
     */
    public synchronized void finishAllActivities() {
        if (activities != null) {
            Logger.info(TAG, "activityList.size(): " + activities.size());

            Iterator<Activity> iterator = activities.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                // An activity that is already finishing is only dropped from the list, not
                // finished a second time.
                if (activity.isFinishing()) {
                    iterator.remove();
                    Logger.info(TAG, "activity: " + activity);
                    continue;
                }
                iterator.remove();
                activity.finish();
                Logger.info(TAG, "the activity is close: " + activity);
            }
        }
    }

    /**
     * Scans from the end, matches by reference and removes only the first match found. If an
     * activity was pushed twice, one copy stays in the list.
     */
    public synchronized void removeActivity(Activity activity) {
        if (activities != null && activities.size() > 0) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (null == activities.get(i)) {
                    continue;
                }
                if (activities.get(i) == activity) {
                    activities.remove(i); // 关闭的activity删除;
                    Logger.info(TAG, "remove class name: " + activity.getClass().getName() + ", size: " + activities.size());
                    return;
                }
            }
        }
    }

    /**
     * Returns the last pushed activity, or null when the list is empty.
     */
    public synchronized Activity getTopActivity() {
        if (activities != null && activities.size() > 0) {
            return activities.get(activities.size() - 1);
        }
        return null;
    }

}
