/*
 * Gives process-wide access to one SharedPreferences file. getInstance must run before any getter
 * or setter, because it opens the file into the static field that every instance method reads.
 * Each write commits synchronously.
 */
package com.cytador.afcapp.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private static PrefsHelper instance;
    private static SharedPreferences preferences;

    private PrefsHelper() {
    }

    public static PrefsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsHelper();
        }
        // The file is opened only once, with the first context passed; later contexts are ignored.
        if (preferences == null) {
            preferences = context.getSharedPreferences("jinanzhifuiyunwei", Context.MODE_PRIVATE);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public String getString(String key) {
        // Missing keys read as "" rather than null.
        return preferences.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void putLong(String key, Long value) {
        // A null Long throws NullPointerException when unboxed.
        preferences.edit().putLong(key, value.longValue()).commit();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
