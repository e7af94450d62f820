/*
 * Builds the state of the current-road-name bar from several page stores and decides whether the
 * bar shows. Once observeData has run, each source is hooked into the showRoadNameLiveData event
 * bus. Their callbacks turn tunnel, highway, green-light, road-name-info and plain road-name
 * updates into items, or into the name held by a per-instance RoadNameLogic. The bus then derives
 * visibility from RoadNameLogic's current display state through computeShowRoadName, plus a
 * notify-panel condition. The user-setting flag and the panel flag are plain fields read by those
 * conditions, so their changes only take effect after a refresh or recompute.
 */
package com.baidu.navisdk.pronavi.data.vm;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.MutableLiveData;

import com.baidu.navisdk.embed.R;
import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.framework.lifecycle.ObservableEventBus;
import com.baidu.navisdk.module.cloudconfig.CloudConfigManager;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.pageframe.ui.PageContext;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.data.RoadNameHighwayData;
import com.baidu.navisdk.pronavi.data.RoadNameSuffixData;
import com.baidu.navisdk.pronavi.data.model.GuideStateModel;
import com.baidu.navisdk.pronavi.data.model.RouteGuideAceModel;
import com.baidu.navisdk.pronavi.data.model.RoadNameModel;
import com.baidu.navisdk.pronavi.data.vm.roadname.RoadNameInfo;
import com.baidu.navisdk.pronavi.data.vm.roadname.TunnelInfo;
import com.baidu.navisdk.pronavi.logic.roadname.RoadNameLogic;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;
import com.baidu.navisdk.ui.util.UiResUtils;
import com.baidu.navisdk.util.common.CommonUtils;
import com.baidu.navisdk.util.common.NavLogModule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RoadNameViewModel extends BaseViewModel {

    /**
     * One RoadNameLogic per view model, built on first use; every update method and the visibility
     * condition share this instance.
     */
    private final Lazy roadNameLogic = LazyKt.lazy(RoadNameLogicFactory.instance);
    /**
     * Resolves to the road-lane data of the page's RoadNameModel, so the first getIndexData call
     * goes through dataModel and carries its precondition.
     */
    private final Lazy indexLiveData = LazyKt.lazy(new Function0<ObservableData<Integer>>() {
        @Override
        public final ObservableData<Integer> invoke() {
            return getDataModel().getRoadLane();
        }
    });
    private final ObservableEventBus showRoadNameLiveData = new ObservableEventBus("isShowRoadName");
    /**
     * Holds the latest user choice from RoadNameModel's showRoadName source and stays true until
     * that source delivers a value.
     */
    private boolean showRoadNameSetting = true;
    /**
     * Throws NullPointerException on first access if the page or its RoadNameModel store is
     * missing; once resolved, the store is cached for later calls.
     */
    private final Lazy dataModel = LazyKt.lazy(new Function0<RoadNameModel>() {
        @Override
        public final RoadNameModel invoke() {
            PageContext pageContext = getPage();
            Objects.requireNonNull(pageContext);
            BaseStore store = pageContext.getStore(RoadNameModel.class);
            Objects.requireNonNull(store);
            return (RoadNameModel) store;
        }
    });
    /**
     * Starts false, so the notify-panel condition reports true until setPanelHidden(true) is
     * called.
     */
    private boolean panelHidden;

    /**
     * Stateless factory shared by all instances; each lazy calls it once, so separate view models
     * get separate RoadNameLogic objects.
     */
    static final class RoadNameLogicFactory extends Lambda<RoadNameLogic> implements Function0<RoadNameLogic> {
        public static final RoadNameLogicFactory instance = new RoadNameLogicFactory();

        @Override
        public final RoadNameLogic invoke() {
            return new RoadNameLogic();
        }

        RoadNameLogicFactory() {
            super(0);
        }
    }

    @Override
    public void observeData() {
        // Without a page no source is registered. Each store and source is null-checked on its
        // own, so a missing one skips only its own registration; RoadNameModel is looked up again
        // for each of its four sources.
        ProNaviBasePage page = getPage();
        if (page != null) {
            RouteGuideAceModel subRoadNameModel = page.getStore(RouteGuideAceModel.class);
            if (subRoadNameModel != null) {
                MutableLiveData<ArrayList<CharSequence>> subRoadNameList = subRoadNameModel.getSubRoadNameList();
                if (subRoadNameList != null) {
                    this.showRoadNameLiveData.addSource(subRoadNameList, list -> applySubRoadNames(this, list));
                }
            }
            RoadNameModel roadNameModel = page.getStore(RoadNameModel.class);
            if (roadNameModel != null) {
                ObservableData<TunnelInfo> tunnelState = roadNameModel.getTunnelState();
                if (tunnelState != null) {
                    this.showRoadNameLiveData.addSource(tunnelState, tunnelData -> applyTunnelData(this, tunnelData));
                }
            }
            RoadNameModel roadNameModel2 = page.getStore(RoadNameModel.class);
            if (roadNameModel2 != null) {
                ObservableData<String> curRoadName = roadNameModel2.getCurRoadName();
                if (curRoadName != null) {
                    this.showRoadNameLiveData.addSource(curRoadName, roadName -> applyRoadNameText(this, roadName));
                }
            }
            RoadNameModel roadNameModel3 = page.getStore(RoadNameModel.class);
            if (roadNameModel3 != null) {
                ObservableData<RoadNameInfo> roadNameInfo = roadNameModel3.getRoadNameInfo();
                if (roadNameInfo != null) {
                    this.showRoadNameLiveData.addSource(roadNameInfo, info -> applyRoadNameInfo(this, info));
                }
            }
            GuideStateModel guideStateModel = page.getStore(GuideStateModel.class);
            if (guideStateModel != null) {
                // The guide data is read from the model each time the state fires, not captured
                // when the source is registered.
                this.showRoadNameLiveData.addSource(guideStateModel.getStateLiveData(), state -> applyHighwayState(this, guideStateModel, state));
            }
            RoadNameModel roadNameModel4 = page.getStore(RoadNameModel.class);
            if (roadNameModel4 != null) {
                ObservableData<Boolean> showRoadName = roadNameModel4.getShowRoadName();
                if (showRoadName != null) {
                    this.showRoadNameLiveData.addSource(showRoadName, result -> applyUserSetting(this, result));
                }
            }
            // The sources above all feed RoadNameLogic; this condition maps RoadNameLogic's
            // current display state to a show flag through computeShowRoadName.
            this.showRoadNameLiveData.addLiveDataCondition("curShowData", getRoadNameLogic().getCurShowData(), false, state -> computeShowRoadName(this, state));
            // This condition has no source of its own, so setPanelHidden asks the bus to recompute
            // whenever the flag changes.
            this.showRoadNameLiveData.addCondition("showNotifyPanel", () -> isNotifyPanelShown(this));
        }
    }

    private final RoadNameLogic getRoadNameLogic() {
        return (RoadNameLogic) this.roadNameLogic.getValue();
    }

    private final RoadNameModel getDataModel() {
        return (RoadNameModel) this.dataModel.getValue();
    }

    /**
     * Returns the name last stored in RoadNameLogic; setRoadNameText is the path in this view
     * model that sets it.
     */
    public final String getRoadName() {
        return getRoadNameLogic().getRoadName();
    }

    public final ObservableData<Integer> getIndexData() {
        return (ObservableData) this.indexLiveData.getValue();
    }

    public final MutableLiveData<RoadNameLogic.RoadNameState> getRoadNameState() {
        return getRoadNameLogic().getCurShowData();
    }

    public final ObservableEventBus getShowRoadNameData() {
        return this.showRoadNameLiveData;
    }

    private static final void applySubRoadNames(RoadNameViewModel viewModel, ArrayList<CharSequence> subRoadNameList) {
        viewModel.updateGreenSubText(subRoadNameList);
    }

    private static final void applyTunnelData(RoadNameViewModel viewModel, TunnelInfo tunnelData) {
        viewModel.updateTunnelState(tunnelData);
    }

    private static final void applyRoadNameText(RoadNameViewModel viewModel, String roadName) {
        viewModel.setRoadNameText(roadName);
    }

    private static final void applyRoadNameInfo(RoadNameViewModel viewModel, RoadNameInfo info) {
        viewModel.showRoadNameInfo(info);
    }

    private static final void applyHighwayState(RoadNameViewModel viewModel, GuideStateModel model, GuideStateModel.GuideState state) {
        viewModel.updateHighwayState(state, model.getGuideData());
    }

    private static final void applyUserSetting(RoadNameViewModel viewModel, Boolean result) {
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isEnabled()) {
            navLogModule.log("RGCurRoadNameVM", "isShowRoadName4UserSetting: " + result);
        }
        viewModel.showRoadNameSetting = result.booleanValue();
        // Refreshes only when a display state already exists, so a changed setting is re-evaluated
        // for what is on screen; before any state there is nothing to redo.
        if (viewModel.getRoadNameLogic().getCurShowData().getValue() != null) {
            viewModel.getRoadNameLogic().refresh();
        }
    }

    private static final Boolean computeShowRoadName(RoadNameViewModel viewModel, RoadNameLogic.RoadNameState state) {
        boolean show;
        // A null state hides the bar. Type 2 always shows and type 3 follows the user setting
        // alone. Any other type also needs the state not to be a current-road-name state with a
        // placeholder name. For example, type 1 with current road name "" and the setting true
        // gives false.
        if (state == null) {
            return Boolean.FALSE;
        }
        int type = state.getType();
        if (type != 2) {
            if (type != 3) {
                if (!viewModel.showRoadNameSetting || (state.isCurRoadName() && viewModel.isPlaceholderRoadName(state.getRoadName()))) {
                    show = false;
                } else {
                    show = true;
                }
            } else {
                show = viewModel.showRoadNameSetting;
            }
        } else {
            show = true;
        }
        return Boolean.valueOf(show);
    }

    private static final boolean isNotifyPanelShown(RoadNameViewModel viewModel) {
        return !viewModel.panelHidden;
    }

    private final void setRoadNameText(String rawText) {
        String result;
        // Null or empty text falls back to the resource string, so RoadNameLogic never receives an
        // empty name from this path.
        if (rawText != null && rawText.length() != 0) {
            result = rawText;
        } else {
            result = UiResUtils.getString(R.string.nsdk_string_rg_sg_cur_road_word);
        }
        RoadNameLogic roadNameLogic2 = getRoadNameLogic();
        roadNameLogic2.setRoadName(result);
    }

    private final boolean isPlaceholderRoadName(String result) {
        // Null, empty and the three listed fixed names count as placeholders; the comparison is
        // exact, so a name with extra spaces is not treated as a placeholder.
        if (result == null || result.length() == 0 || "无名路".equals(result) || "当前道路".equals(result) || "无数据道路".equals(result)) {
            return true;
        }
        return false;
    }

    public final void setPanelHidden(Boolean hidden) {
        // A null argument is ignored, and an unchanged value skips the recompute.
        if (hidden != null && !Boolean.valueOf(this.panelHidden).equals(hidden)) {
            this.panelHidden = hidden.booleanValue();
            this.showRoadNameLiveData.recompute();
        }
    }

    private final void showRoadNameInfo(RoadNameInfo data) {
        // Type -1 or 0 clears item 2; any other type replaces item 2 with the whole info object as
        // its content.
        if (data.getType() == -1 || data.getType() == 0) {
            getRoadNameLogic().removeItem(2);
        } else {
            getRoadNameLogic().updateItem(2, (String) null, (RoadNameSuffixData) null, false, data);
        }
    }

    private final void updateHighwayState(GuideStateModel.GuideState state, RoadNameHighwayData data) {
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isEnabled()) {
            navLogModule.log("RGCurRoadNameVM", "updateRoadNameHighwayState-->state:" + state + ", data:" + data);
        }
        // Item 5 exists only while the guide state is ENTER with non-empty highway data; any other
        // state, or missing data, removes it.
        if (state == GuideStateModel.GuideState.ENTER && data != null && data.isNotEmpty()) {
            getRoadNameLogic().updateItem(5, data.getRoadName(), data.toSuffixData(R.color.nsdk_color_road_name_highway), true, null);
        } else {
            getRoadNameLogic().removeItem(5);
        }
    }

    private final void updateTunnelState(TunnelInfo tunnelData) {
        ProNaviBasePage page = getPage();
        boolean pageMode2 = true;
        // Tunnel updates are skipped entirely in page modes 3 and 2. When the page is null neither
        // mode matches, so the tunnel item is still updated.
        if (!(page != null && page.getPageMode() == 3)) {
            ProNaviBasePage page2 = getPage();
            if (page2 == null || page2.getPageMode() != 2) {
                pageMode2 = false;
            }
            if (!pageMode2) {
                // A hidden tunnel removes item 3; a shown one rebuilds its text from the remaining
                // distance on every update.
                if (!tunnelData.isShow()) {
                    getRoadNameLogic().removeItem(3);
                } else {
                    getRoadNameLogic().updateItem(3, (String) null, (RoadNameSuffixData) null, false, buildTunnelText(tunnelData.getRemainDistance()));
                }
            }
        }
    }

    private final SpannableStringBuilder buildTunnelText(int tunnelDistance) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        // At or below the threshold the result is one phrase in the tunnel colour. Above it, the
        // result is a label in the plain road-name colour followed by a distance in the tunnel
        // colour. Every span uses the 17dp size.
        int tunnelShowDistance = 100;
        // The cloud value replaces the default of 100 only when it is positive; zero or a negative
        // value keeps 100.
        if (CloudConfigManager.getInstance().commonConfig.tunnelExitTipDistance > 0) {
            tunnelShowDistance = CloudConfigManager.getInstance().commonConfig.tunnelExitTipDistance;
        }
        String text1 = "即将出隧道";
        if (tunnelDistance <= tunnelShowDistance) {
            SpannableString span = new SpannableString(text1);
            span.setSpan(new AbsoluteSizeSpan(UiResUtils.getDimension(R.dimen.navi_dimens_17dp)), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(UiResUtils.getColor(R.color.nsdk_color_road_name_tunnel)), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanBuilder.append(span);
            return spanBuilder;
        } else if (tunnelDistance >= 1000) {
            String text2 = "距隧道出口";
            SpannableString span2 = new SpannableString(text2);
            span2.setSpan(new AbsoluteSizeSpan(UiResUtils.getDimension(R.dimen.navi_dimens_17dp)), 0, span2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span2.setSpan(new ForegroundColorSpan(UiResUtils.getColor(R.color.bnav_cur_roadname_text_color)), 0, span2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanBuilder.append(span2);
            String text3 = tunnelDistance + "米";
            String distanceString;
            int kilometerInt = tunnelDistance / 1000;
            // remainder rounded to whole hundreds of meters
            int remain = Math.round(tunnelDistance % 1000 / 100.0F) * 100;
            // Rounding can reach a full kilometre: 1960 gives 1 and round(9.6)*100 = 1000, which
            // becomes 2 with no decimal. By contrast, 1230 gives 1 and 200, printed as 1.2.
            if (remain == 1000) {
                remain = 0;
                kilometerInt++;
            }
            if (remain > 0) {
                distanceString = kilometerInt + "." + (remain / 100) + "公里";
            } else {
                distanceString = kilometerInt + "公里";
            }
            SpannableString span3 = new SpannableString(distanceString);
            span3.setSpan(new AbsoluteSizeSpan(UiResUtils.getDimension(R.dimen.navi_dimens_17dp)), 0, span3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span3.setSpan(new ForegroundColorSpan(UiResUtils.getColor(R.color.nsdk_color_road_name_tunnel)), 0, span3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanBuilder.append(span3);
            return spanBuilder;
        } else {
            String text4 = "距隧道出口";
            SpannableString span4 = new SpannableString(text4);
            span4.setSpan(new AbsoluteSizeSpan(UiResUtils.getDimension(R.dimen.navi_dimens_17dp)), 0, span4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span4.setSpan(new ForegroundColorSpan(UiResUtils.getColor(R.color.bnav_cur_roadname_text_color)), 0, span4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanBuilder.append(span4);
            String distanceString;
            // Below 1000, exact multiples of 50 print as they are and any other value rounds up to
            // the next 50. So 730 becomes 750 metres, while 980 rounds to 1000 and is shown as 1
            // kilometre.
            if (tunnelDistance % 50 == 0) {
                distanceString = tunnelDistance + "米";
            } else {
                int formatEstimation = ((tunnelDistance / 50) + 1) * 50;
                if (formatEstimation == 1000) {
                    distanceString = "1公里";
                } else {
                    distanceString = formatEstimation + "米";
                }
            }
            SpannableString span5 = new SpannableString(distanceString);
            span5.setSpan(new AbsoluteSizeSpan(UiResUtils.getDimension(R.dimen.navi_dimens_17dp)), 0, span5.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span5.setSpan(new ForegroundColorSpan(UiResUtils.getColor(R.color.nsdk_color_road_name_tunnel)), 0, span5.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanBuilder.append(span5);
            return spanBuilder;
        }
    }

    private final void updateGreenSubText(ArrayList<CharSequence> textList) {
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isEnabled()) {
            navLogModule.log("RGCurRoadNameVM", "upDateGreenSubText: textList = " + textList);
        }
        int size = textList.size();
        int duration = 3;
        // An empty list removes item 4; otherwise each text is shortened and the whole list
        // becomes item 4's suffix.
        if (size > 0) {
            ArrayList<CharSequence> subTextList = new ArrayList<>();
            Iterator<CharSequence> iterator = textList.iterator();
            while (iterator.hasNext()) {
                CharSequence text = iterator.next();
                // A text over four characters keeps its first three plus "...", so five characters
                // become three plus the ellipsis; texts of four characters or fewer pass
                // unchanged.
                if (text.length() > 4) {
                    subTextList.add(text.subSequence(0, 3).toString() + "...");
                } else {
                    subTextList.add(text);
                }
            }
            // The duration defaults to 3 unless the green-light config map has an entry for the
            // current config key; the value is multiplied by 1000 below, so 3 becomes 3000.
            CloudConfigManager.GreenLightConfig item = CloudConfigManager.getInstance().greenLightConfigMap.get(CommonUtils.getConfigKey());
            if (item != null) {
                duration = item.showDuration;
            }
            RoadNameSuffixData suffixData = new RoadNameSuffixData(subTextList, duration * 1000, R.color.bnav_rg_road_name_greed_light);
            // the last argument of updateItem is left at its default value
            RoadNameLogic.updateItem$default(getRoadNameLogic(), 4, getRoadNameLogic().getRoadName(), suffixData, true, null, 16, null);
            return;
        }
        getRoadNameLogic().removeItem(4);
    }
}
