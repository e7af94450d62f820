// Stand-in for the navigation SDK's early-stop task (the SDK is not served).
package com.baidu.navisdk.framework.interfaces;

public interface LifecycleTask {
    void onEarlyStop();
}
