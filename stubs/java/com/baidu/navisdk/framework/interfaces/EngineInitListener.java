// Stand-in for the navigation SDK's engine-init listener (the SDK is not served).
package com.baidu.navisdk.framework.interfaces;

public interface EngineInitListener {
    void initSuccess(boolean first);

    void initStart();

    void initFailed(int code);
}
