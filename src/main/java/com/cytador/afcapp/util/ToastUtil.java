/*
 * Shows short toasts at the bottom or centre of the screen through the application context. It
 * does nothing for a null context or an empty message.
 */
package com.cytador.afcapp.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;

    public static void showBottomToast(Context context, String message) {
        if (context != null) {
            if (!TextUtils.isEmpty(message)) {
                // Duration 0 is Toast.LENGTH_SHORT. The toast is kept in the static field until
                // the next call replaces it.
                toast = Toast.makeText(context.getApplicationContext(), "", 0);
                toast.setText(message);
                // 80 is Gravity.BOTTOM.
                toast.setGravity(80, 0, 0);
                toast.show();
            }
        }
    }

    public static void showCenterToast(Context context, String message) {
        if (context != null) {
            if (!TextUtils.isEmpty(message)) {
                toast = Toast.makeText(context.getApplicationContext(), "", 0);
                toast.setText(message);
                // 17 is Gravity.CENTER.
                toast.setGravity(17, 0, 0);
                toast.show();
            }
        }
    }
}
