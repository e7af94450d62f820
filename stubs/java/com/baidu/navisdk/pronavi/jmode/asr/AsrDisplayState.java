// Stand-in for the navigation SDK's voice-assistant panel display states (the SDK is not served).
package com.baidu.navisdk.pronavi.jmode.asr;

public enum AsrDisplayState {
    IN_ASR, SHOW_NOTIFICATION, ONLY_ACTION, HOLDING;
}
