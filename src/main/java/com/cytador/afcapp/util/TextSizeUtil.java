/*
 * Maps the stored "TextSize" preference to a font size: 1 or a missing key gives 18, 2 gives 20,
 * and any other value gives 16.
 */
package com.cytador.afcapp.util;

import android.content.Context;

public class TextSizeUtil {
    public static float getTextSize(Context context) {
        int sizeType = PrefsHelper.getInstance(context).getInt("TextSize", 1);
        if (sizeType == 1) {
            return 18.0f;
        }
        if (sizeType != 2) {
            return 16.0f;
        }
        return 20.0f;
    }
}
