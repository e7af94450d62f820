/*
 * Value object describing content to cycle through on screen: a list of texts, the interval
 * between cycles in milliseconds and a color resource. copy and copy$default produce modified
 * copies. equals and hashCode cover all three fields, so instances with equal lists, interval and
 * color are interchangeable, for example as map keys.
 */
package com.baidu.navisdk.pronavi.data;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RoadNameSuffixData {

    /**
     * 循环展示的内容列表
     */
    private ArrayList<? extends CharSequence> loopContentList;

    /**
     * 展示循环动画间隔，毫秒
     */
    private long animInterval;

    /**
     * 展示文本颜色
     */
    private int colorRes;

    public RoadNameSuffixData(ArrayList<? extends CharSequence> loopContentList, long animInterval, int colorRes) {
        this.loopContentList = loopContentList;
        this.animInterval = animInterval;
        this.colorRes = colorRes;
    }

    public final long getAnimInterval() {
        return this.animInterval;
    }

    public final int getColorRes() {
        return this.colorRes;
    }

    public final ArrayList<? extends CharSequence> getLoopContentList() {
        return this.loopContentList;
    }

    /**
     * Each set bit in mask keeps the current value for one argument: bit 1 the list, bit 2 the
     * interval and bit 4 the color. For example, mask 5 keeps the list and color and takes only
     * the new interval. The last parameter is not read.
     */
    public static RoadNameSuffixData copy$default(RoadNameSuffixData roadNameSuffixData, ArrayList arrayList, long animInterval, int colorRes, int mask, Object obj) {
        if ((mask & 1) != 0) {
            arrayList = roadNameSuffixData.loopContentList;
        }
        if ((mask & 2) != 0) {
            animInterval = roadNameSuffixData.animInterval;
        }
        if ((mask & 4) != 0) {
            colorRes = roadNameSuffixData.colorRes;
        }
        return roadNameSuffixData.copy(arrayList, animInterval, colorRes);
    }

    public final RoadNameSuffixData copy(ArrayList<? extends CharSequence> arrayList, long animInterval, int colorRes) {
        return new RoadNameSuffixData(arrayList, animInterval, colorRes);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoadNameSuffixData)) {
            return false;
        }
        RoadNameSuffixData roadNameSuffixData = (RoadNameSuffixData) obj;
        // Lists are compared with null-aware equality, so two null lists are equal, and ArrayList
        // equality checks elements in order.
        if (!Intrinsics.areEqual(this.loopContentList, roadNameSuffixData.loopContentList)) {
            return false;
        }
        if (this.animInterval != roadNameSuffixData.animInterval) {
            return false;
        }
        return this.colorRes == roadNameSuffixData.colorRes;
    }

    public int hashCode() {
        ArrayList<? extends CharSequence> arrayList = this.loopContentList;
        // Combines the fields with multiplier 31 in declaration order, with a null list counting
        // as 0, matching the fields that equals compares.
        return ((((arrayList == null ? 0 : arrayList.hashCode()) * 31) + Long.hashCode(this.animInterval)) * 31) + this.colorRes;
    }

    public String toString() {
        return "RGRoadNameSuffixData(loopContentList=" + this.loopContentList + ", animInterval=" + this.animInterval + ", colorRes=" + this.colorRes + ")";
    }
}
