// Stand-in for the navigation SDK's guidance state (the SDK is not served).
package com.baidu.navisdk.module.pronavi;

public class ProNaviState {
    public static int currentState;
}
