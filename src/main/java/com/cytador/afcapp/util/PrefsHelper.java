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
        if (preferences == null) {
            preferences = context.getSharedPreferences("jinanzhifuiyunwei", 0);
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
        return preferences.getString(key, "");
    }

    public void putBoolean2(String key, boolean defaultValue) {
        preferences.edit().putBoolean(key, defaultValue).commit();
    }

    public void putInt2(String key, int defaultValue) {
        preferences.edit().putInt(key, defaultValue).commit();
    }

    public void putLong2(String key, Long defaultValue) {
        preferences.edit().putLong(key, defaultValue.longValue()).commit();
    }

    public void putString2(String key, String defaultValue) {
        preferences.edit().putString(key, defaultValue).commit();
    }
}
