package com.briroto.share.utils;

import android.util.Log;

public class Logger {

    private static String TAG = "LogXmc";
    /**
     * A message is logged only when its priority is at least this level. VERBOSE lets every
     * message through.
     */
    private static int level = Log.VERBOSE;
    private static boolean enabled = true;


    /**
     * Returns the first stack frame outside native code, Thread and Logger, i.e. the code that
     * called the logger, as "[thread-id File:line method()]". Returns null if there is no such
     * frame.
     */
    private static String getCallerLocation() {
        String callerInfo = null;
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (elements != null) {
            for (StackTraceElement element : elements) {
                // Thread frames come from getStackTrace itself and Logger frames are its own, so
                // both are skipped to reach the caller.
                if (!element.isNativeMethod() && !(element.getClassName().equals(Thread.class.getName())) && !(element.getClassName().equals(Logger.class.getName()))) {
                    callerInfo = "[" + Thread.currentThread().getName() + "-" + Thread.currentThread().getId() + " "
                            + element.getFileName() + ":" + element.getLineNumber() + " "
                            + element.getMethodName() + "()]";
                    break;
                }
            }
        }
        return callerInfo;
    }

    /**
     * Set log level
     * @param level      {@link Log}
     */
    public static void setLevel(int level) {
        // Example: Log.WARN drops debug and info messages but keeps warn and error.
        Logger.level = level;
    }

    /**
     * Send a DEBUG log message
     * @param msg
     */
    public static void debug(Object msg) {
        debug(TAG, msg);
    }

    /**
     * Send a DEBUG log message
     * @param tag          Used to identify the source of a log message and Generally the activity or other related instance name is used
     * @param msg
     */
    public static void debug(String tag, Object msg) {
        // Both checks must pass, so setEnabled(false) silences every level.
        if (enabled && level <= Log.DEBUG) {
            String message = buildMessage(msg);
            Log.d(tag, message);
        }

    }

    /**
     * Set whether it displays log
     * @param enabled
     */
    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    /**
     * Send an ERROR log message
     * @param msg
     */
    public static void error(Object msg) {
        error(TAG, msg);
    }

    /**
     * Send an INFO log message
     * @param tag          Used to identify the source of a log message and Generally the activity or other related instance name is used
     * @param msg
     */
    public static void info(String tag, Object msg) {
        if (enabled && level <= Log.INFO) {
            String message = buildMessage(msg);
            Log.i(tag, message);
        }
    }

    /**
     * A null message gives an empty string and skips the stack walk. Without a caller location the
     * bare text is used.
     */
    private static String buildMessage(Object msg) {
        String message = "";
        if (msg != null) {
            String callerInfo = getCallerLocation();
            if (callerInfo == null) {
                message = msg.toString();
            } else {
                message = callerInfo + " : " + msg;
            }
        }
        return message;
    }

    /**
     * Send a WARN log message
     * @param tag          Used to identify the source of a log message and Generally the activity or other related instance name is used
     * @param msg
     */
    public static void warn(String tag, Object msg) {
        if (enabled && level <= Log.WARN) {
            String message = buildMessage(msg);
            Log.w(tag, message);
        }

    }

    /**
     * Send an ERROR log message
     * @param tag          Used to identify the source of a log message and Generally the activity or other related instance name is used
     * @param msg
     */
    public static void error(String tag, Object msg) {
        if (enabled && level <= Log.ERROR) {
            String message = buildMessage(msg);
            Log.e(tag, message);
        }

    }

}
