// Stand-in for the navigation SDK's worker task (the SDK is not served).
package com.baidu.navisdk.util.worker;

public abstract class WorkerTask<K, V> {
    private final String name;
    protected final K param;

    public WorkerTask(String name, K param) {
        this.name = name;
        this.param = param;
    }

    public String getName() { return name; }

    protected abstract V execute();
}
