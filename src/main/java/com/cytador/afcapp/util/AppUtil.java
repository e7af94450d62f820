package com.cytador.afcapp.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.widget.Toast;

import java.util.regex.Pattern;

public class AppUtil {
    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime = -FAST_CLICK_INTERVAL;

    /** True when called again within half a second of the last call that passed. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Seed of the local storage key (DesCipher). */
    public static String getKeySeed() {
        return "YOUR_KEY_SEED";
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Mainland mobile number: 11 digits starting with 1 and a network digit 3 to 9. */
    public static boolean isMobileNumber(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean isValidPhone(String phone) {
        return isMobileNumber(phone);
    }

    /** 8 to 16 characters of letters and digits, with at least one of each. */
    public static boolean isValidPassword(String password) {
        return password != null && Pattern.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,16}$", password);
    }

    public static void showTip(Context context, String msg) {
        ToastUtil.showBottomToast(context, msg);
    }

    public static void showToast(Context context, String msg) {
        ToastUtil.showBottomToast(context, msg);
    }

    public static void showErrorToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
