// Stand-in for the navigation SDK's lite worker queue (the SDK is not served).
package com.baidu.navisdk.util.worker.lite;

import android.os.Handler;
import android.os.Looper;

/** Runs posted tasks in order on the main thread; a cancelled task that has not run yet does not run. */
public class WorkerCenter {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(WorkerTask task, int type) { HANDLER.post(task); }

    public static void cancel(WorkerTask task) { HANDLER.removeCallbacks(task); }
}
