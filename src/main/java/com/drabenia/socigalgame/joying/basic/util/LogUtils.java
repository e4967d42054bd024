package com.drabenia.socigalgame.joying.basic.util;

import android.util.Log;

/** Log wrapper: log and debug at debug level, error at error level. */
public class LogUtils {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
