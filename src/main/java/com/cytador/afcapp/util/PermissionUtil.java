/*
 * Wraps runtime permission checks for an activity. requestPermissions checks and, when needed,
 * asks the user; hasPermissions only checks; allGranted reads the result array delivered after a
 * request. The answer to a request arrives later, through the activity's callback tagged with
 * requestCode.
 */
package com.cytador.afcapp.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {
    public static boolean requestPermissions(Activity activity, int requestCode, String... permissions) {
        // With no permissions nothing is requested and false is returned, while hasPermissions
        // returns true for the same empty input.
        if (permissions.length == 0) {
            return false;
        }
        boolean granted = true;
        int i = 0;
        while (true) {
            if (i >= permissions.length) {
                break;
            } else if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            } else {
                i++;
            }
        }
        if (!granted) {
            // The whole array is requested, not just the missing entries. A false return tells the
            // caller to wait for the callback.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
        return granted;
    }

    public static boolean hasPermissions(Activity activity, String... permissions) {
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return allGranted;
    }

    /**
     * An empty array passes as all granted.
     */
    public static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
