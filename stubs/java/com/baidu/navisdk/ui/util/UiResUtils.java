// Stand-in for the navigation SDK's resource helpers (the SDK is not served).
package com.baidu.navisdk.ui.util;

import com.baidu.navisdk.util.jar.JarUtils;

public class UiResUtils {
    public static String getString(int id) { return JarUtils.getResources().getString(id); }

    public static int getDimension(int id) { return (int) JarUtils.getResources().getDimension(id); }

    public static int getColor(int id) { return JarUtils.getResources().getColor(id); }
}
