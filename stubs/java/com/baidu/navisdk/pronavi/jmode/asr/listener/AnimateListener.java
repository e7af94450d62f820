// Stand-in for the navigation SDK's animation listener (the SDK is not served).
package com.baidu.navisdk.pronavi.jmode.asr.listener;

public interface AnimateListener {
    void onAnimationEnd();
}
