/*
 * Wraps the private preferences file "navi_settings" with string get and put.
 */
package com.baidu.navisdk.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The navigation code's preferences. */
public final class SharedPrefsUtils {
    private final SharedPreferences prefs;

    private SharedPrefsUtils(Context context) {
        // Using the application context keeps the wrapper from holding on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences("navi_settings", Context.MODE_PRIVATE);
    }

    public static SharedPrefsUtils getInstance(Context context) {
        // Makes a new wrapper on each call, and all of them use the same file.
        return new SharedPrefsUtils(context);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        // apply changes the in-memory value at once and writes to disk in the background.
        prefs.edit().putString(key, value).apply();
    }
}
