/*
 * Immutable holder for one bottom status entry: a display type code, a display text and an
 * optional loading callback, all fixed by the constructor and read back through getters.
 */
package com.baidu.navisdk.pronavi.data;

import com.baidu.navisdk.module.pronavi.LoadingCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BottomStatusData {

    /**
     * 展示类型
     */
    private int showType;
    private String showText = "";
    private LoadingCallback loadingCallback;


    public BottomStatusData(int showType, String showText, LoadingCallback loadingCallback) {
        // A null text is rejected with a Kotlin null-check exception before any field is set, so
        // getShowText never returns null; the callback may be null.
        Intrinsics.checkNotNullParameter(showText, "showText");
        this.showType = showType;
        this.showText = showText;
        this.loadingCallback = loadingCallback;
    }

    public final LoadingCallback getLoadingCallback() {
        return loadingCallback;
    }

    public final String getShowText() {
        return showText;
    }

    public final int getShowType() {
        return showType;
    }

    public String toString() {
        return "RGBottomStatusData(showType=" + this.showType + ", showText='" + this.showText + "', loadingCallback=" + this.loadingCallback + ")";
    }
}
