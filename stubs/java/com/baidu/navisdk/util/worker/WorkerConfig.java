// Stand-in for the navigation SDK's worker settings (the SDK is not served).
package com.baidu.navisdk.util.worker;

public class WorkerConfig {
    public final int type;
    public final int priority;

    public WorkerConfig(int type, int priority) {
        this.type = type;
        this.priority = priority;
    }
}
