package com.baidu.navisdk.logicframe;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/** What a frame and its funcs share: the app context, tips to the user and lifecycle logging. */
public class FrameContext {
    private Context appContext;

    public FrameContext(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }

    public void showTip(String tip) {
        if (appContext != null) Toast.makeText(appContext, tip, Toast.LENGTH_SHORT).show();
    }

    /** Tips meant for developers only go to the log. */
    public void showDebugTip(String tip) {
        Log.d("FrameContext", tip);
    }

    public void logLifecycle(String tag, String category, String stage) {
        Log.d(tag, category + "::" + stage);
    }

    public void release() {
        appContext = null;
    }
}
