/*
 * Reads the app's display metrics once into a shared instance and uses them for dp-to-pixel
 * conversion and screen size.
 */
package com.briroto.share.utils;

import android.util.DisplayMetrics;

import com.briroto.share.App;

/**
 * 设备屏幕信息
 *
 */
public class ScreenMetrics {

    private static ScreenMetrics instance = null;
    private DisplayMetrics displayMetrics = null;

    private ScreenMetrics() {
        displayMetrics = App.getAppContext().getResources().getDisplayMetrics();
    }

    public static synchronized ScreenMetrics getInstance() {
        if (instance == null) {
            instance = new ScreenMetrics();
        }
        return instance;
    }

    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    public int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * 获取屏幕宽度
     * @return
     */
    public int getScreenWidth() {
        // Width and height are in pixels as reported by the metrics object held since
        // construction.
        return displayMetrics.widthPixels;
    }

    /**
     * 获取屏幕长度
     * @return
     */
    public int getScreenHeight() {
        return displayMetrics.heightPixels;
    }
}
