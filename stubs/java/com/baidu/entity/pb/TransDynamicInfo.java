// Stand-in for the navigation SDK's route-explanation message of the SDK's protocol (the SDK is not served).
package com.baidu.entity.pb;

public class TransDynamicInfo {
    private Integer type;
    private TransPanel panel;
    private TransVoiceInfo voiceInfo;

    public int getType() { return type; }

    public TransDynamicInfo setType(Integer v) { type = v; return this; }

    public TransPanel getPanel() { return panel; }

    public TransDynamicInfo setPanel(TransPanel v) { panel = v; return this; }

    public TransVoiceInfo getVoiceInfo() { return voiceInfo; }
}
