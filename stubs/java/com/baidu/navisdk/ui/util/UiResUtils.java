// Stand-in for the navigation SDK's resource helpers (the SDK is not served).
package com.baidu.navisdk.ui.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.navisdk.util.jar.JarUtils;

public class UiResUtils {
    public static String getString(int id) { return JarUtils.getResources().getString(id); }

    public static int getDimension(int id) { return (int) JarUtils.getResources().getDimension(id); }

    public static int getDimensionPixelSize(int id) { return JarUtils.getResources().getDimensionPixelSize(id); }

    public static int getColor(int id) { return JarUtils.getResources().getColor(id); }

    public static Drawable getDrawable(int id) { return JarUtils.getResources().getDrawable(id); }

    public static View inflate(Context context, int layout) { return LayoutInflater.from(context).inflate(layout, null); }
}
