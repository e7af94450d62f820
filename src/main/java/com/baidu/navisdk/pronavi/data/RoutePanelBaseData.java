/*
 * Base holder for the text, voice text, display type, icon and base map type of a route panel;
 * RoutePanelSwitchRouteData extends it and fills it from a Bundle. String fields start empty and
 * their setters reject null, so the string getters never return null.
 */
package com.baidu.navisdk.pronavi.data;

import kotlin.jvm.internal.Intrinsics;

public class RoutePanelBaseData {

    /**
     * ui下发文字
     */
    private String uiText = "";

    /**
     * ui下发播报文字
     */
    private String uiVoiceText = "";

    /**
     * ui展示类型
     */
    private int uiEntype = -1;

    /**
     * ui实用icon
     */
    private int uiIconId;

    /**
     * ui实用icon连接
     */
    private String uiIconUrl = "";

    /**
     * Stays 0 until set; the switch-route parser copies it from the bundle key enBaseMapType, with
     * a default of 0.
     */
    private int uiBaseMapType;

    public final void setUiIconUrl(String uiIconUrl) {
        Intrinsics.checkNotNullParameter(uiIconUrl, "<set-?>");
        this.uiIconUrl = uiIconUrl;
    }

    public final void setUiText(String uiText) {
        Intrinsics.checkNotNullParameter(uiText, "<set-?>");
        this.uiText = uiText;
    }

    public final void setUiVoiceText(String uiVoiceText) {
        Intrinsics.checkNotNullParameter(uiVoiceText, "<set-?>");
        this.uiVoiceText = uiVoiceText;
    }

    public final String getUiText() {
        return this.uiText;
    }

    public final String getUiVoiceText() {
        return this.uiVoiceText;
    }

    /**
     * Not final; RoutePanelSwitchRouteData places this text after its own fields.
     */
    public String toString() {
        return "RGRoutePanelBaseData(uiText='" + this.uiText + "', uiVoiceText='" + this.uiVoiceText + "', uiEntype=" + this.uiEntype + ", uiIconId=" + this.uiIconId + ", uiIconUrl='" + this.uiIconUrl + "', uiBaseMapType=" + this.uiBaseMapType + ")";
    }

    public final int getUiBaseMapType() {
        return this.uiBaseMapType;
    }

    public final int getUiEntype() {
        return this.uiEntype;
    }

    public final String getUiIconUrl() {
        return this.uiIconUrl;
    }

    public final void setUiBaseMapType(int uiBaseMapType) {
        this.uiBaseMapType = uiBaseMapType;
    }

    public final void setUiEntype(int uiEntype) {
        this.uiEntype = uiEntype;
    }
}
