// Stand-in for the navigation SDK's speech reply (the SDK is not served).
package com.baidu.navisdk.model.asr;

public class AsrModel {
    /** 2 is a negative reply. */
    public int replyType;
}
