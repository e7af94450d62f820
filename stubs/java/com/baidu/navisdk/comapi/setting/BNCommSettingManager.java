// Stand-in for the navigation SDK's user settings, kept in memory (the SDK is not served).
package com.baidu.navisdk.comapi.setting;

public class BNCommSettingManager {
    private static final BNCommSettingManager INSTANCE = new BNCommSettingManager();
    private int voiceMode;
    private int isShowMapSwitch = 1;
    private int mapMode = 1;
    private boolean showLaneLine = true;

    public static BNCommSettingManager getInstance() { return INSTANCE; }

    public int getVoiceMode() { return voiceMode; }

    public void setVoiceMode(int mode) { voiceMode = mode; }

    public int getIsShowMapSwitch() { return isShowMapSwitch; }

    public void setIsShowMapSwitch(int show) { isShowMapSwitch = show; }

    public int getMapMode() { return mapMode; }

    public void setMapMode(int mode) { mapMode = mode; }

    public boolean isShowLaneLine() { return showLaneLine; }

    public void setShowLaneLine(boolean show) { showLaneLine = show; }
}
