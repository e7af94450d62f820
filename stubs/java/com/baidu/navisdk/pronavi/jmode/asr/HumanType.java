// Stand-in for the navigation SDK's voice persona types (the SDK is not served).
package com.baidu.navisdk.pronavi.jmode.asr;

public enum HumanType {
    NORMAL, DIGITAL;
}
