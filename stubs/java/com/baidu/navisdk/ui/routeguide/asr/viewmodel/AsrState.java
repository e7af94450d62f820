// Stand-in for the navigation SDK's voice-assistant states (the SDK is not served).
package com.baidu.navisdk.ui.routeguide.asr.viewmodel;

public enum AsrState {
    INVALID, START, LISTEN, RELISTEN, RECOGNIZE, PLAY, MUTIPLY_PLAY, REJECT, FINISH, STOP, CANCEL, CANCEL_ALL;
}
