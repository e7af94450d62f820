package com.baidu.navisdk.util.common;

/** Shared helpers of the navigation code. */
public final class CommonUtils {
    /** The key of this client's entry in cloud configuration maps. */
    public static String getConfigKey() {
        return "default";
    }
}
