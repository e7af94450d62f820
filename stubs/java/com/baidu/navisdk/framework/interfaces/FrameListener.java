// Stand-in for the navigation SDK's frame listener (the SDK is not served).
package com.baidu.navisdk.framework.interfaces;

public interface FrameListener {
    void onPostReallyStart();
}
