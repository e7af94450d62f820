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

    public int getIsShowMapSwitch() { return isShowMapSwitch; }

    public int getMapMode() { return mapMode; }

    public boolean isShowLaneLine() { return showLaneLine; }
}
