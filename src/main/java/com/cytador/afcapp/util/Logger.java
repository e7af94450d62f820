/*
 * Thin wrappers over android.util.Log at info, debug and verbose levels. String.valueOf turns a
 * null message into the text null.
 */
package com.cytador.afcapp.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "afcapp";

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
