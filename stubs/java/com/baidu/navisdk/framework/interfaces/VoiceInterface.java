// Stand-in for the navigation SDK's voice-packet service (downloads are not rebuilt): it keeps the current
// voice and the packets marked downloaded.
package com.baidu.navisdk.framework.interfaces;

import java.util.HashSet;
import java.util.Set;

public class VoiceInterface {
    private final Set<String> downloaded = new HashSet<>();
    private final Set<String> downloading = new HashSet<>();
    private String currentVoice = "putonghua99";

    public String getCurrentVoice() { return currentVoice; }

    public boolean isTaskDownloadFinish(String id) { return downloaded.contains(id); }

    public void downloadVoice(String id, int type, String source) { downloading.add(id); }

    public void downloadVoice(String id) { downloading.add(id); }

    public boolean isDownloading(String id) { return downloading.contains(id); }

    public void switchVoice(String id) { currentVoice = id; }
}
