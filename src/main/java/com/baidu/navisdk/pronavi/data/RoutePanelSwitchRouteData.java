/*
 * Adds a switch type, a subtype and a route-update source to the route panel base data. The
 * companion's fromBundle builds instances by reading the base fields and these three ints from an
 * Android Bundle under fixed keys. Any new field therefore needs both a setter call there and a
 * matching key.
 */
package com.baidu.navisdk.pronavi.data;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoutePanelSwitchRouteData extends RoutePanelBaseData {

    public static final Companion companion = new Companion(null);

    /**
     * ui切换类型
     */
    private int uiSwitchType;

    /**
     * ui子类型
     */
    private int uiSubType;

    /**
     * 更新路线来源
     */
    private int uiUpdateRouteSource;

    public final void setUiSubType(int uiSubType) {
        this.uiSubType = uiSubType;
    }

    public final void setUiSwitchType(int uiSwitchType) {
        this.uiSwitchType = uiSwitchType;
    }

    public final void setUiUpdateRouteSource(int uiUpdateRouteSource) {
        this.uiUpdateRouteSource = uiUpdateRouteSource;
    }

    public final int getUiSubType() {
        return this.uiSubType;
    }

    public final int getUiUpdateRouteSource() {
        return this.uiUpdateRouteSource;
    }

    public String toString() {
        // This class's own fields come first, followed by the base class text after a space.
        return "RGRoutePanelSwitchRouteData(uiSwitchType=" + this.uiSwitchType + ", uiSubType=" + this.uiSubType + ", uiUpdateRouteSource=" + this.uiUpdateRouteSource + ") " + super.toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final RoutePanelSwitchRouteData fromBundle(Bundle bundle) {
            // Throws on a null bundle rather than returning null, unlike
            // RoadNameHighwayData.fromBundle.
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            RoutePanelSwitchRouteData routePanelSwitchRouteData = new RoutePanelSwitchRouteData();
            // A key that is absent or mapped to null yields the empty default. The not-null check
            // then guards the value before it reaches the setter, which rejects null.
            String string = bundle.getString("usUITxt", "");
            Intrinsics.checkNotNullExpressionValue(string, "bundle.getString(\"usUITxt\", \"\")");
            routePanelSwitchRouteData.setUiText(string);
            String string2 = bundle.getString("usVoiceTxt", "");
            Intrinsics.checkNotNullExpressionValue(string2, "bundle.getString(\"usVoiceTxt\", \"\")");
            routePanelSwitchRouteData.setUiVoiceText(string2);
            // A missing enType falls back to -1, matching the base field's initial value, while
            // the other ints default to 0.
            routePanelSwitchRouteData.setUiEntype(bundle.getInt("enType", -1));
            routePanelSwitchRouteData.setUiBaseMapType(bundle.getInt("enBaseMapType", 0));
            routePanelSwitchRouteData.setUiSwitchType(bundle.getInt("enSwitchType", 0));
            String string3 = bundle.getString("usIconUrl", "");
            Intrinsics.checkNotNullExpressionValue(string3, "bundle.getString(\"usIconUrl\", \"\")");
            routePanelSwitchRouteData.setUiIconUrl(string3);
            routePanelSwitchRouteData.setUiSubType(bundle.getInt("subType", 0));
            routePanelSwitchRouteData.setUiUpdateRouteSource(bundle.getInt("enUpdateRouteSource", 0));
            return routePanelSwitchRouteData;
        }
    }
}
