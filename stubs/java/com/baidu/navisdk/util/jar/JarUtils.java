// Stand-in for the navigation SDK's resource holder (the SDK is not served).
package com.baidu.navisdk.util.jar;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.Resources;

public class JarUtils {
    private static Context context;

    public static void init(Context c) { context = c.getApplicationContext(); }

    /** The resources of the app the SDK runs in. */
    public static Resources getResources() {
        if (context == null) context = ActivityThread.currentApplication();
        return context.getResources();
    }
}
