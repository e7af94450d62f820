// Stand-in for the navigation SDK's virtual-human service (the SDK is not served).
package com.baidu.navisdk.pronavi.logic.service.asr;

/** The virtual-human avatar service (a renderer, not rebuilt): it keeps the avatar picked and whether it runs. */
public class RGVirtualHumanService {
    private String selected;
    private boolean started;

    public void select(String id) { selected = id; }

    public void start() { started = true; }

    public String getSelected() { return selected; }

    public boolean isStarted() { return started; }
}
