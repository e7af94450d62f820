// Stand-in for the navigation SDK's speech recognizer (a device, not rebuilt): it keeps the current reply (the SDK is not served).
package com.baidu.navisdk.asr;

import com.baidu.navisdk.model.asr.AsrModel;

public class AsrManager {
    private static final AsrManager INSTANCE = new AsrManager();
    private AsrModel currentModel;
    private boolean running;

    public static AsrManager getInstance() { return INSTANCE; }

    public AsrModel getCurrentModel() { return currentModel; }

    public boolean isRunning() { return running; }

    public void setRunning(boolean running) { this.running = running; }
}
