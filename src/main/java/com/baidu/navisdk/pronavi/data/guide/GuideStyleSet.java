/*
 * Groups a set of active styles with three holders of panel data and a match mode. The styles live
 * in an EnumSet, so adding a style twice has no effect and iteration follows the enum's declared
 * order. GuideInfo fills itself from a Bundle through one shared reader that merges new keys over
 * the old values. HighwayInfo overwrites its exit fields on each update. reset empties the styles
 * and returns every holder to its start state.
 */
package com.baidu.navisdk.pronavi.data.guide;

import android.os.Bundle;

import java.util.EnumSet;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/**
 * The turn-guidance panel's styles with the data each shows: the next turn (icon, distance, road), the highway
 * entry and exit, and the VDR cursor.
 */
public final class GuideStyleSet {
    /**
     * Starts empty; no style is active until add is called.
     */
    private final EnumSet<GuideStyle> styles = EnumSet.noneOf(GuideStyle.class);
    private final GuideInfo guideInfo = new GuideInfo();
    private final HighwayInfo highwayInfo = new HighwayInfo();
    private final VdrInfo vdrInfo = new VdrInfo();
    /**
     * 0 after construction and after reset, so isMatched reads false until 1 is set.
     */
    private int matchMode;

    public boolean contains(GuideStyle style) { return styles.contains(style); }

    public void add(GuideStyle style) { styles.add(style); }

    /**
     * True only when the style was present.
     */
    public boolean remove(GuideStyle style) { return styles.remove(style); }

    public void setMatchMode(int matchMode) { this.matchMode = matchMode; }

    /** Whether the location is matched to the route. */
    public boolean isMatched() { return matchMode == 1; }

    /** The set keeps no guide data of its own: GuideInfo reads the turn from the same bundle. */
    public void updateGuide(Bundle bundle, HashMap<String, Integer> iconResMap) {
    }

    public GuideInfo getGuideInfo() { return guideInfo; }

    public HighwayInfo getHighwayInfo() { return highwayInfo; }

    public VdrInfo getVdrInfo() { return vdrInfo; }

    public void reset() {
        styles.clear();
        matchMode = 0;
        guideInfo.reset();
        highwayInfo.reset();
        // Back to "", the same start value as VdrInfo's field.
        vdrInfo.setVdrCursorUrl("");
    }

    public static final class GuideInfo {
        private int iconRes;
        private int remainDist;
        private String roadName;
        private int state;
        private boolean vdrStateChanged;

        private void read(Bundle bundle, Function1<String, Integer> iconRes) {
            // The icon name is turned into a resource id through the caller's lookup function.
            if (bundle.containsKey("icon_name")) this.iconRes = iconRes.invoke(bundle.getString("icon_name"));
            // Read after icon_name, so a bundle with both keys ends with resid's value.
            if (bundle.containsKey("resid")) this.iconRes = bundle.getInt("resid");
            // A missing key keeps the previous distance; a bundle with only road_name leaves
            // remainDist unchanged.
            remainDist = bundle.getInt("remain_dist", remainDist);
            // Overwritten only when the key is present, so a road name outlives bundles that lack
            // it.
            if (bundle.containsKey("road_name")) roadName = bundle.getString("road_name");
        }

        public void updateFirstGuide(Bundle bundle, Function1<String, Integer> iconRes) { read(bundle, iconRes); }

        public void updateNormalGuide(Bundle bundle, Function1<String, Integer> iconRes) { read(bundle, iconRes); }

        public void updateState(Bundle bundle, Function1<String, Integer> iconRes) {
            read(bundle, iconRes);
            // Same rule as remain_dist: the old state stays when the key is absent.
            state = bundle.getInt("state", state);
        }

        public int getIconRes() { return iconRes; }

        public int getRemainDist() { return remainDist; }

        public String getRoadName() { return roadName; }

        public void setRoadName(String roadName) { this.roadName = roadName; }

        public int getState() { return state; }

        public boolean isVdrStateChanged() { return vdrStateChanged; }

        public void setVdrStateChanged(boolean changed) { vdrStateChanged = changed; }

        void reset() {
            iconRes = remainDist = state = 0;
            roadName = null;
            vdrStateChanged = false;
        }
    }

    public static final class HighwayInfo {
        private String entryName;
        private String exitName;
        private int exitDist;
        private String roadName;

        /**
         * A bundle without entry_name sets entryName to null, because Bundle.getString returns
         * null for a missing key.
         */
        public void updateEntry(Bundle bundle) { entryName = bundle.getString("entry_name"); }

        public void updateGuide(Bundle bundle) {
            exitName = bundle.getString("exit_name");
            // Unlike GuideInfo, old values are not kept: a missing exit_dist becomes 0 and a
            // missing exit_name becomes null.
            exitDist = bundle.getInt("exit_dist");
        }

        /** A highway guide needs an exit to show. */
        public boolean hasGuide() { return exitName != null && !exitName.isEmpty(); }

        public String getEntryName() { return entryName; }

        public String getExitName() { return exitName; }

        public int getExitDist() { return exitDist; }

        /**
         * roadName is set only through setRoadName; no bundle update touches it.
         */
        public String getRoadName() { return roadName; }

        public void setRoadName(String roadName) { this.roadName = roadName; }

        public void reset() {
            entryName = exitName = roadName = null;
            exitDist = 0;
        }
    }

    public static final class VdrInfo {
        /**
         * Starts as "" rather than null, and GuideStyleSet.reset restores that value.
         */
        private String vdrCursorUrl = "";

        public String getVdrCursorUrl() { return vdrCursorUrl; }

        public void setVdrCursorUrl(String url) { vdrCursorUrl = url; }
    }
}
