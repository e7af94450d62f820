/*
 * Turns cloud-delivered explanation info into panel data shown around a yaw. parseExplainInfo
 * first asks the route planner whether it is yawing and, if so, returns a fixed success panel
 * built from string resources. Otherwise it scans the dynamic info list for the first type-1 entry
 * that carries a panel. It decodes that panel's GBK byte fields and optional voice parts, fills
 * absent numeric fields with defaults and wraps the result in a YawTransPanelInfo.
 * YawTransPanelData and YawTransPanelInfo have no setters and compare field by field.
 */
package com.baidu.navisdk.pronavi.data;

import com.baidu.entity.pb.TransCloudExplainInfo;
import com.baidu.entity.pb.TransDynamicInfo;
import com.baidu.entity.pb.TransPanel;
import com.baidu.entity.pb.TransVoiceInfo;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.embed.R;
import com.baidu.navisdk.ui.util.UiResUtils;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class YawTransPanels {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null when no type-1 entry carries a panel, including for an empty list; type-1
         * entries without a panel are skipped. Any exception, including the failed argument check,
         * leaves unchanged through sneakyThrow.
         */
        public final YawTransPanelInfo parseExplainInfo(TransCloudExplainInfo transCloudExplainInfo) {
            try {
                Intrinsics.checkNotNullParameter(transCloudExplainInfo, "transCloudExplainInfo");
                // The yaw check runs before the list is read, so while yawing the input contents
                // are ignored. The result has display type 1, duration 10 and all other ints 0.
                if (BNRoutePlaner.getInstance().isYawing()) {
                    // Content and display text are the same resource string, and the subcontent is
                    // empty.
                    String content = UiResUtils.getString(R.string.nsdk_route_result_yawing_success);
                    Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.nsdk_…te_result_yawing_success)");
                    String displayContent = UiResUtils.getString(R.string.nsdk_route_result_yawing_success);
                    Intrinsics.checkNotNullExpressionValue(displayContent, "getString(R.string.nsdk_…te_result_yawing_success)");
                    return new YawTransPanelInfo(1, new YawTransPanelData(content, "", displayContent, 10, 0, 0, 0, 0));
                }
                Iterable dynamicInfoList = transCloudExplainInfo.getDynamicInfoList();
                Intrinsics.checkNotNullExpressionValue(dynamicInfoList, "transCloudExplainInfo.dynamicInfoList");
                Iterator it = dynamicInfoList.iterator();
                while (it.hasNext()) {
                    TransDynamicInfo transDynamicInfo = (TransDynamicInfo) it.next();
                    // Only type 1 is handled, so the type passed on below is always 1.
                    if (transDynamicInfo.getType() == 1) {
                        int type = transDynamicInfo.getType();
                        TransPanel panel = transDynamicInfo.getPanel();
                        // Voice info is read before the panel check but is used only when a panel
                        // exists.
                        TransVoiceInfo voiceInfo = transDynamicInfo.getVoiceInfo();
                        if (panel != null) {
                            Intrinsics.checkNotNullExpressionValue(panel, "yawTransPanelData");
                            String displayContent = "";
                            String panelContent;
                            if (panel.hasContent()) {
                                // An absent field becomes an empty string; a present one is
                                // decoded from GBK bytes.
                                panelContent = panel.getContent().toString("GBK");
                            } else {
                                panelContent = "";
                            }
                            String panelSubContent;
                            if (panel.hasSubContent()) {
                                panelSubContent = panel.getSubContent().toString("GBK");
                            } else {
                                panelSubContent = "";
                            }
                            // The display text is the voice begin part followed by the end part,
                            // with a missing part counting as empty, so begin "A" with no end
                            // gives "A". Without voice info the display text stays empty.
                            if (voiceInfo != null) {
                                Intrinsics.checkNotNullExpressionValue(voiceInfo, "voiceInfo");
                                String contentBeg;
                                if (voiceInfo.hasContentBeg()) {
                                    contentBeg = voiceInfo.getContentBeg().toString("GBK");
                                } else {
                                    contentBeg = "";
                                }
                                if (voiceInfo.hasContentEnd()) {
                                    displayContent = voiceInfo.getContentEnd().toString("GBK");
                                }
                                displayContent = contentBeg + displayContent;
                            }
                            // Missing numeric panel fields fall back to 10 for the duration and 0
                            // for the rest, the same values as the yaw-success panel.
                            int displayDuration = panel.hasDisplayDuration() ? panel.getDisplayDuration() : 10;
                            int pattern = panel.hasPattern() ? panel.getPattern() : 0;
                            int iconId = panel.hasIconId() ? panel.getIconId() : 0;
                            int isDefaultChoose = panel.hasIsDefaultChoose() ? panel.getIsDefaultChoose() : 0;
                            int baseMapType = panel.hasBaseMapType() ? panel.getBaseMapType() : 0;
                            Intrinsics.checkNotNullExpressionValue(panelContent, "panelContent");
                            Intrinsics.checkNotNullExpressionValue(panelSubContent, "panelSubContent");
                            return new YawTransPanelInfo(type, new YawTransPanelData(panelContent, panelSubContent, displayContent, displayDuration, pattern, iconId, isDefaultChoose, baseMapType));
                        }
                    }
                }
                return null;
            } catch (Throwable throwable) {
                // Rethrows the original throwable without wrapping, so callers see the real
                // exception type.
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Rethrows any throwable, checked ones included, without declaring it.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            // T is erased, so this cast checks nothing and the original throwable is thrown as is.
            // The method never returns normally; its RuntimeException return type only lets
            // callers write throw before the call.
            throw (T) throwable;
        }
    }

    /**
     * Content, subcontent, display text and five int settings for one panel; the constructor
     * checks keep all three strings non-null.
     */
    public static final class YawTransPanelData {

        /**
         * 面板名称
         */
        private String panelContent;

        /**
         * 面板副展示信息
         */
        private String panelSubContent;

        /**
         * 播报文字
         */
        private String panelDisplayContent;

        /**
         * 面板展示时间
         */
        private int panelDisplayDuration;

        /**
         * 面板样式
         */
        private int panelPattern;

        /**
         * 面板icon
         */
        private int panelIconId;

        private int panelIsDefaultChoose;

        private int panelBaseMapType;


        public YawTransPanelData(String panelContent, String panelSubContent, String panelDisplayContent, int panelDisplayDuration, int panelPattern, int panelIconId, int panelIsDefaultChoose, int panelBaseMapType) {
            Intrinsics.checkNotNullParameter(panelContent, "panelContent");
            Intrinsics.checkNotNullParameter(panelSubContent, "panelSubContent");
            Intrinsics.checkNotNullParameter(panelDisplayContent, "panelDisplayContent");
            this.panelContent = panelContent;
            this.panelSubContent = panelSubContent;
            this.panelDisplayContent = panelDisplayContent;
            this.panelDisplayDuration = panelDisplayDuration;
            this.panelPattern = panelPattern;
            this.panelIconId = panelIconId;
            this.panelIsDefaultChoose = panelIsDefaultChoose;
            this.panelBaseMapType = panelBaseMapType;
        }

        public final int getPanelBaseMapType() {
            return this.panelBaseMapType;
        }

        public final String getPanelContent() {
            return this.panelContent;
        }

        public final String getPanelDisplayContent() {
            return this.panelDisplayContent;
        }

        public final int getPanelDisplayDuration() {
            return this.panelDisplayDuration;
        }

        public final String getPanelSubContent() {
            return this.panelSubContent;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof YawTransPanelData)) {
                return false;
            }
            YawTransPanelData yawTransPanelData = (YawTransPanelData) obj;
            // All eight fields must match, and strings compare by content through areEqual.
            if (!Intrinsics.areEqual(this.panelContent, yawTransPanelData.panelContent) || !Intrinsics.areEqual(this.panelSubContent, yawTransPanelData.panelSubContent) || !Intrinsics.areEqual(this.panelDisplayContent, yawTransPanelData.panelDisplayContent) || this.panelDisplayDuration != yawTransPanelData.panelDisplayDuration || this.panelPattern != yawTransPanelData.panelPattern || this.panelIconId != yawTransPanelData.panelIconId || this.panelIsDefaultChoose != yawTransPanelData.panelIsDefaultChoose || this.panelBaseMapType != yawTransPanelData.panelBaseMapType) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Folds the eight fields in declaration order with multiplier 31. The strings can be
            // hashed directly because the constructor rejects null.
            return (((((((((((((this.panelContent.hashCode() * 31) + this.panelSubContent.hashCode()) * 31) + this.panelDisplayContent.hashCode()) * 31) + this.panelDisplayDuration) * 31) + this.panelPattern) * 31) + this.panelIconId) * 31) + this.panelIsDefaultChoose) * 31) + this.panelBaseMapType;
        }

        public String toString() {
            return "YawTransPanelData(panelContent=" + this.panelContent + ", panelSubContent=" + this.panelSubContent + ", panelDisplayContent=" + this.panelDisplayContent + ", panelDisplayDuration=" + this.panelDisplayDuration + ", panelPattern=" + this.panelPattern + ", panelIconId=" + this.panelIconId + ", panelIsDefaultChoose=" + this.panelIsDefaultChoose + ", panelBaseMapType=" + this.panelBaseMapType + ")";
        }
    }

    /**
     * Pairs a display type with its non-null panel data. Equality and hash use both, with the
     * panel data compared through its own equals.
     */
    public static final class YawTransPanelInfo {
        private int panelDisplayType;
        private YawTransPanelData yawTransPanelData;

        public YawTransPanelInfo(int panelDisplayType, YawTransPanelData yawTransPanelData) {
            Intrinsics.checkNotNullParameter(yawTransPanelData, "yawTransPanelData");
            this.panelDisplayType = panelDisplayType;
            this.yawTransPanelData = yawTransPanelData;
        }

        public final int getPanelDisplayType() {
            return this.panelDisplayType;
        }

        public final YawTransPanelData getYawTransPanelData() {
            return this.yawTransPanelData;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof YawTransPanelInfo)) {
                return false;
            }
            YawTransPanelInfo yawTransPanelInfo = (YawTransPanelInfo) obj;
            if (this.panelDisplayType != yawTransPanelInfo.panelDisplayType || !Intrinsics.areEqual(this.yawTransPanelData, yawTransPanelInfo.yawTransPanelData)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return (this.panelDisplayType * 31) + this.yawTransPanelData.hashCode();
        }

        public String toString() {
            return "YawTransPanelInfo(panelDisplayType=" + this.panelDisplayType + ", yawTransPanelData=" + this.yawTransPanelData + ")";
        }
    }
}
