// Stand-in for the navigation SDK's worker queue (the SDK is not served).
package com.baidu.navisdk.util.worker;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Runs submitted tasks on the main thread after their delay; a cancelled task that has not run does not run. */
public class WorkerCenter {
    private static final WorkerCenter INSTANCE = new WorkerCenter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<WorkerTask<?, ?>, Runnable> pending = new HashMap<>();

    public static WorkerCenter getInstance() { return INSTANCE; }

    public synchronized void submitDelayed(WorkerTask<?, ?> task, WorkerConfig config, long delayMillis) {
        Runnable run = () -> {
            synchronized (this) {
                pending.remove(task);
            }
            task.execute();
        };
        pending.put(task, run);
        handler.postDelayed(run, delayMillis);
    }

    public synchronized boolean cancelTask(WorkerTask<?, ?> task, boolean interrupt) {
        Runnable run = pending.remove(task);
        if (run != null) handler.removeCallbacks(run);
        return run != null;
    }
}
