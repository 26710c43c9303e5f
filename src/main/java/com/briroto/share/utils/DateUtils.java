/*
 * Turns millisecond timestamps into display text: relative "ago" labels with Chinese unit
 * suffixes, or dates rendered from a SimpleDateFormat pattern. Both relative methods take the
 * whole-second gap between the current clock and the timestamp. They return the first unit whose
 * threshold the gap strictly exceeds, with the count truncated by integer division, and
 * getTimeAgoOrDate falls back to formatTimestamp for anything older than 30 days.
 */
package com.briroto.share.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    private static final String LOG_TAG = DateUtils.class.getSimpleName();

    private static SimpleDateFormat dateFormat = new SimpleDateFormat();


    public static String getTimeAgo(long timestamp) {
        // Dividing by 1000 truncates, so a gap of 59999 ms is 59 s. A timestamp in the future
        // makes the gap negative, which falls through every branch to the just-now label.
        long timeGap = (System.currentTimeMillis() - timestamp) / 1000;
        Log.e(LOG_TAG, "getDescriptionTimeFromTimestamp_timeGap: " + timeGap);
        // Thresholds are strict: a gap of exactly 3600 s is not over an hour, so it returns 60
        // with the minutes suffix, while 7200 s returns 2 with the hours suffix.
        if (timeGap > 31536000) {
            // 1年前 = 365 * 24 * 60 * 60
            return (timeGap / 31536000L) + "年前";
        } else if (timeGap > 2592000L) {
            // 1个月前 = 30 * 24 * 60 * 60
            return (timeGap / 2592000L) + "个月前";
        } else if (timeGap > 86400L) {
            // 1天前 = 24 * 60 * 60
            return (timeGap / 86400L) + "天前";
        } else if (timeGap > 3600L) {
            // 1小时前 = 60 * 60
            return (timeGap / 3600L) + "小时前";
        } else if (timeGap > 60L) {
            // 1分钟前 = 60
            return (timeGap / 60L) + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * 将时间戳转换成日期
     */
    public static String formatTimestamp(String dateFormat, Long timestamp) {
        // A fresh formatter per call, using the default locale and time zone; a null timestamp
        // fails when it is unboxed for new Date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        return simpleDateFormat.format(new Date(timestamp));
    }


    /**
     * 将时间转换成日期
     */
    public static String formatDate(Date date, String dateFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        return simpleDateFormat.format(date);
    }


    public static String getTimeAgoOrDate(long timestamp) {
        long timeGap = (System.currentTimeMillis() - timestamp) / 1000;
        // Example: a gap of 40 days (3456000 s) exceeds 30 days and returns the date and minute
        // instead of a count, while 29 days returns 29 with the days suffix. There is no years or
        // months tier here.
        if (timeGap > 2592000) {
            return formatTimestamp("yyyy-MM-dd HH:mm", timestamp);
        } else if (timeGap > 86400) {
            // 1天前 = 24 * 60 * 60
            return (timeGap / 86400L) + "天前";
        } else if (timeGap > 3600) {
            // 1小时前 = 60 * 60
            return (timeGap / 3600L) + "小时前";
        } else if (timeGap > 60) {
            // 1分钟前 = 60
            return (timeGap / 60L) + "分钟前";
        } else {
            return "刚刚";
        }
    }
}
