// Stand-in for the navigation SDK's voice-assistant event (the SDK is not served).
package com.baidu.navisdk.ui.routeguide.asr.viewmodel;

public class AsrEvent {
    private final AsrState state;

    public AsrEvent(AsrState state) { this.state = state; }

    public AsrState getState() { return state; }
}
