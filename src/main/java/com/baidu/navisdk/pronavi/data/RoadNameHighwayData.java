/*
 * Holds highway road name data: a display duration in seconds, a road name, a broadcast text and a
 * list of display texts. The companion builds instances either from an Android Bundle or as a
 * fixed sample. isNotEmpty tells whether there is anything to show, and toSuffixData turns the
 * display texts and duration into a RoadNameSuffixData for looped display.
 */
package com.baidu.navisdk.pronavi.data;

import android.os.Bundle;

import com.baidu.navisdk.util.common.NavLogModule;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class RoadNameHighwayData {

    public static final Companion Companion = new Companion(null);

    /**
     * 播放时长长
     */
    private int showTime;

    /**
     * 道路名称
     */
    private String roadName;

    /**
     * 高速播报文本
     */
    private String playText;

    /**
     * 高速展示文本
     */
    private ArrayList<String> showTextArr;

    public final void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public final String getRoadName() {
        return this.roadName;
    }

    public final ArrayList<String> getShowTextArr() {
        return this.showTextArr;
    }

    /**
     * 道路名称或展示文本任一不为空时返回true
     */
    public final boolean isNotEmpty() {
        // A name made only of whitespace counts as empty. For example, roadName "  " with
        // showTextArr ["a"] gives true, while "  " with a null or empty list gives false.
        String name = this.roadName;
        if (name == null || StringsKt.isBlank(name)) {
            Collection<String> textArr = this.showTextArr;
            if (textArr == null || textArr.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public String toString() {
        return "RGRoadNameHighwayData(showTime=" + this.showTime + ", roadName=" + this.roadName + ", playText=" + this.playText + ", showTextArr=" + this.showTextArr + ")";
    }

    public final String getPlayText() {
        return this.playText;
    }

    public final void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public final void setPlayText(String playText) {
        this.playText = playText;
    }

    public final RoadNameSuffixData toSuffixData(int colorRes) {
        // Converts seconds to milliseconds for the animation interval, so showTime 3 gives 3000.
        // The list reference is passed as is, so later changes to showTextArr also show up in the
        // suffix data.
        return new RoadNameSuffixData(this.showTextArr, this.showTime * 1000, colorRes);
    }

    public final void setShowTextArr(ArrayList<String> arrayList) {
        this.showTextArr = arrayList;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null only for a null bundle. Missing keys fall back to 0 or empty strings, and
         * showTextArr stays null when the bundle has no "showText" array.
         */
        public final RoadNameHighwayData fromBundle(Bundle bundle) {
            NavLogModule logModule = NavLogModule.PRO_NAV;
            // The log string is built only when logging is on for this module.
            if (logModule.isEnabled()) {
                logModule.log("RGRoadNameHighwayData", "createFromBundle--> bundle:" + bundle);
            }
            if (bundle == null) {
                return null;
            }
            RoadNameHighwayData roadNameHighwayData = new RoadNameHighwayData();
            roadNameHighwayData.setShowTime(bundle.getInt("showTime", 0));
            roadNameHighwayData.setRoadName(bundle.getString("roadName", ""));
            roadNameHighwayData.setPlayText(bundle.getString("playText", ""));
            String[] stringArray = bundle.getStringArray("showText");
            if (stringArray != null) {
                // Presizes the list to the array length before copying all entries in order.
                roadNameHighwayData.setShowTextArr(new ArrayList<>(stringArray.length));
                ArrayList<String> showTextArr = roadNameHighwayData.getShowTextArr();
                if (showTextArr != null) {
                    CollectionsKt.addAll(showTextArr, stringArray);
                }
            }
            return roadNameHighwayData;
        }

        public final RoadNameHighwayData createSample() {
            RoadNameHighwayData roadNameHighwayData = new RoadNameHighwayData();
            // Sample values: three seconds of display, a fixed name and broadcast text, and two
            // display texts.
            roadNameHighwayData.setShowTime(3);
            roadNameHighwayData.setRoadName("测试高速");
            roadNameHighwayData.setPlayText("您已进入测试高速,广东智慧高速为您提供智能出行服务");
            roadNameHighwayData.setShowTextArr(CollectionsKt.arrayListOf("智慧高速", "交通集团"));
            return roadNameHighwayData;
        }
    }
}
