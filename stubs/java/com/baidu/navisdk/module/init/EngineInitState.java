// Stand-in for the navigation SDK's engine init state (a navigation engine, not rebuilt) (the SDK is not served).
package com.baidu.navisdk.module.init;

public class EngineInitState {
    static volatile boolean initialized;

    public static boolean isInitialized() { return initialized; }

    public static void setInitialized(boolean value) { initialized = value; }
}
