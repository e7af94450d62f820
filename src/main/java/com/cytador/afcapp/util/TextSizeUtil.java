package com.cytador.afcapp.util;

import android.content.Context;

public class TextSizeUtil {
    public static float getTextSize(Context context) {
        int size_type = PrefsHelper.getInstance(context).getInt("TextSize", 1);
        if (size_type == 1) {
            return 18.0f;
        }
        if (size_type != 2) {
            return 16.0f;
        }
        return 20.0f;
    }
}
