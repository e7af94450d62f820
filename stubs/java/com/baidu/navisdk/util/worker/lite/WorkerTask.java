// Stand-in for the navigation SDK's lite worker task (the SDK is not served).
package com.baidu.navisdk.util.worker.lite;

public abstract class WorkerTask implements Runnable {
    private final String name;

    public WorkerTask(String name) { this.name = name; }

    public String getName() { return name; }
}
