// Stand-in for the navigation SDK's voice packet (the SDK is not served).
package com.baidu.navisdk.module.newguide.settings.voice;

public class VoiceBean {
    private final String voiceId;
    private final String name;
    private final boolean jModeVoice;

    public VoiceBean(String voiceId, String name, boolean jModeVoice) {
        this.voiceId = voiceId;
        this.name = name;
        this.jModeVoice = jModeVoice;
    }

    public String getVoiceId() { return voiceId; }

    public String getName() { return name; }

    public boolean isJModeVoice() { return jModeVoice; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VoiceBean)) return false;
        VoiceBean b = (VoiceBean) o;
        return voiceId.equals(b.voiceId) && name.equals(b.name) && jModeVoice == b.jModeVoice;
    }

    @Override
    public int hashCode() { return voiceId.hashCode(); }
}
