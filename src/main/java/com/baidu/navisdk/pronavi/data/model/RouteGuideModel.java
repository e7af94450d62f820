/*
 * Turns guidance Bundles into presentation state: a single GuideStyleSet that update methods
 * change in place and a GuideState of boolean flags, each republished through BaseStore.setData
 * into its own observable. The exit-main-road value lives in a separate observable and is mirrored
 * into the EXIT_MAIN_ROAD style. Turn icon names are resolved through a map filled by
 * initTurnIconMap, so guide updates run before it get icon id 0. Several methods change styles or
 * flags without publishing, so the next post (or refreshGuideStyles) carries those changes. Flag
 * setters publish only when a value actually changes and post is true.
 */
package com.baidu.navisdk.pronavi.data.model;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.baidu.navisdk.comapi.routeguide.RouteGuideParams;
import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.pronavi.data.guide.GuideState;
import com.baidu.navisdk.pronavi.data.guide.GuideStyle;
import com.baidu.navisdk.pronavi.data.guide.GuideStyleSet;
import com.baidu.navisdk.ui.routeguide.model.FastWayExitModel;
import com.baidu.navisdk.util.common.NavLogModule;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 转向提示类
 */
public final class RouteGuideModel extends BaseStore {

    /**
     * The one style set every update mutates; the same instance is handed to guideStylesData on
     * each post, so observers see later in-place edits too.
     */
    private final GuideStyleSet guideStyles = new GuideStyleSet();
    private final ObservableData<GuideStyleSet> guideStylesData = new ObservableData<>();

    /**
     * Created with LazyThreadSafetyMode.NONE, so the first access takes no lock and concurrent
     * first access from several threads is not guarded; the same holds for the two lazies below.
     */
    private final Lazy exitMainRoadDataLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, IntLiveDataFactory.INSTANCE);

    private final ObservableData<Integer> getExitMainRoadData() {
        return (ObservableData) exitMainRoadDataLazy.getValue();
    }

    private final Lazy fastWayExitModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, FastWayExitModelFactory.INSTANCE);

    private final FastWayExitModel getFastWayExitModel() {
        return (FastWayExitModel) fastWayExitModelLazy.getValue();
    }

    private final ObservableData<FastWayExitModel> fastWayExitData = new ObservableData<>();

    private final Lazy guideStateLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, GuideStateFactory.INSTANCE);

    public final GuideState getGuideState() {
        return (GuideState) guideStateLazy.getValue();
    }

    /**
     * guideStateData is this same object, exposed through getGuideStateData under the narrower
     * LiveData type.
     */
    private final ObservableData<GuideState> guideStateLiveData = new ObservableData<>();
    private final LiveData<GuideState> guideStateData = guideStateLiveData;

    /**
     * Unlike the lazies above, this uses the default synchronized lazy mode.
     */
    private final Lazy guidePanelModeDataLazy = LazyKt.lazy(PanelModeLiveDataFactory.INSTANCE);

    public final ObservableData<Integer> getGuidePanelModeData() {
        return (ObservableData) guidePanelModeDataLazy.getValue();
    }

    /**
     * Null until initTurnIconMap runs; getTurnIconRes returns 0 while it is null.
     */
    private HashMap<String, Integer> iconResMap;

    public RouteGuideModel() {
        // lazy view of the exit-main-road data; the result is not kept
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ObservableData<Integer>>() {
            @Override
            public final ObservableData<Integer> invoke() {
                return getExitMainRoadData();
            }
        });
    }

    /**
     * Delegates to resetGuide, so nothing is published.
     */
    public final void reset() {
        resetGuide();
    }

    /**
     * Republishes the current style set unchanged, which pushes out edits made by methods that do
     * not post.
     */
    public final void refreshGuideStyles() {
        postGuideStyles();
    }

    private final void postGuideState() {
        setData(guideStateLiveData, getGuideState());
    }

    private final void postGuideStyles() {
        setData(guideStylesData, guideStyles);
    }

    /**
     * Clears styles, then the exit-main-road value, then the state flags, without posting any of
     * them. Because styles are reset first, the later call only writes the observable when its
     * stored value was non-zero.
     */
    public final void resetGuide() {
        guideStyles.reset();
        updateIsShowExitMainRoadGuide(0);
        getGuideState().reset();
    }

    public final void updateFirstGuideData(final Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        if (NavLogModule.PRO_NAV.isLoggable()) {
            NavLogModule.PRO_NAV.logE("RGRouteGuideM", "updateFirstGuideData: " + bundle);
        }
        // A missing resid reads as 0, so the update then depends only on the match state.
        int resid = bundle.getInt("resid", 0);
        int matchMode = bundle.getInt("match_mode", 0);
        // The match mode is stored before isMatched is read, so the check below reflects this
        // bundle's mode. The first-guide update is not posted here.
        guideStyles.setMatchMode(matchMode);
        if (resid > 0 || guideStyles.isMatched()) {
            guideStyles.getGuideInfo().updateFirstGuide(bundle, new Function1<String, Integer>() {
                @Override
                public final Integer invoke(String in) {
                    return getTurnIconRes(in);
                }
            });
        }
    }

    public final void updateHighwayEntryData(Bundle bundle) {
        if (NavLogModule.PRO_NAV.isLoggable()) {
            NavLogModule.PRO_NAV.logE("RGRouteGuideM", "updateHighwayEntryData: " + bundle);
        }
        // Changes highway entry info without posting styles.
        guideStyles.getHighwayInfo().updateEntry(bundle);
    }

    public final void updateGuideStateData(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Updates guide state info with icon lookup; nothing is posted here.
        guideStyles.getGuideInfo().updateState(bundle, new Function1<String, Integer>() {
            @Override
            public final Integer invoke(String in) {
                return getTurnIconRes(in);
            }
        });
    }

    public final void updateIsShowExitMainRoadGuide(int isShowExitMainRoad) {
        // A never-set value counts as 0. Example: stored null, call with 1 sets 1 and adds
        // EXIT_MAIN_ROAD; a second call with 1 returns early; a first call with 0 changes nothing.
        int currentData = getExitMainRoadData().getValue() != null ? getExitMainRoadData().getValue() : 0;
        if (NavLogModule.PRO_NAV.isLoggable()) {
            NavLogModule.PRO_NAV.logE("RGRouteGuideM", "updateIsShowExitMainRoadGuide:" + currentData + " -> " +
                    isShowExitMainRoad + ", ");
        }
        // Returning early leaves the style set untouched whenever the value is unchanged.
        if (isShowExitMainRoad != currentData) {
            getExitMainRoadData().setValue(isShowExitMainRoad);
        } else {
            return;
        }

        // Only the zero/non-zero distinction matters for the style; the contains checks avoid
        // redundant add or remove, and the caller is responsible for posting.
        if (isShowExitMainRoad == 0) { // 不需要展示
            if (guideStyles.contains(GuideStyle.EXIT_MAIN_ROAD)) {
                guideStyles.remove(GuideStyle.EXIT_MAIN_ROAD);
            }
        } else {
            if(!guideStyles.contains(GuideStyle.EXIT_MAIN_ROAD)) {
                guideStyles.add(GuideStyle.EXIT_MAIN_ROAD);
            }
        }
    }

    public final void setIsYawing(boolean isYawing, boolean post) {
        if (NavLogModule.PRO_NAV.isLoggable()) {
            NavLogModule.PRO_NAV.logE("RGRouteGuideM", "setIsYawing = " + isYawing);
        }
        // Writes and posts only on an actual change; post false lets a caller batch several flag
        // changes into one later post.
        if (getGuideState().isYawing() != isYawing) {
            getGuideState().setYawing(isYawing);
            if (post) {
                postGuideState();
            }
        }
    }

    /**
     * Calls setIsYawing with post forced to true when bit value 2 of mask is set, otherwise with
     * the given post; marker is ignored.
     */
    public static void setIsYawing$default(RouteGuideModel model, boolean isYawing, boolean post, int mask, Object marker) {
        model.setIsYawing(isYawing, (mask & 2) != 0 ? true : post);
    }

    public final void setIsPreYawing(boolean isPreYawing, boolean post) {
        if (NavLogModule.PRO_NAV.isLoggable()) {
            NavLogModule.PRO_NAV.logE("RGRouteGuideM", "setIsPreYawing = " + isPreYawing + ", " + post);
        }
        if (getGuideState().isPreYawing() != isPreYawing) {
            getGuideState().setPreYawing(isPreYawing);
            if (post) {
                postGuideState();
            }
        }
    }

    /**
     * Calls setIsPreYawing with post set to true when bit value 2 of mask is set, else the passed
     * post; marker is unused.
     */
    public static void setIsPreYawing$default(RouteGuideModel model, boolean isPreYawing, boolean post, int mask, Object marker) {
        model.setIsPreYawing(isPreYawing, (mask & 2) != 0 ? true : post);
    }

    public final void updateHighwayGuideData(int type, Bundle bundle) {
        if (NavLogModule.PRO_NAV.isLoggable()) {
            NavLogModule.PRO_NAV.logE("RGRouteGuideM", "updateHighwayGuideData: " + bundle + ", " + type);
        }
        // Clears the guiding flag without posting the state, so state observers learn of it only
        // on a later state post.
        setIsGuiding(false, false);
        // Only types 4146 and 4147 refresh the highway guide; any other type resets highway info
        // and drops the HIGHWAY style.
        if (type == 4146 || type == 4147) {
            guideStyles.getHighwayInfo().updateGuide(bundle);
            if (guideStyles.getHighwayInfo().hasGuide()) {
                guideStyles.add(GuideStyle.HIGHWAY);
                // Showing a highway guide forces the exit-main-road value to 0, which removes
                // EXIT_MAIN_ROAD if it was set.
                updateIsShowExitMainRoadGuide(0);
            } else {
                guideStyles.remove(GuideStyle.HIGHWAY);
            }
        } else {
            guideStyles.getHighwayInfo().reset();
            guideStyles.remove(GuideStyle.HIGHWAY);
        }
        // Styles are posted on every branch.
        postGuideStyles();
    }

    public final void exitHighway(boolean post) {
        guideStyles.getHighwayInfo().reset();
        guideStyles.remove(GuideStyle.HIGHWAY);
        if (post) {
            postGuideStyles();
        }
    }

    public final void updateNormalGuideData(Bundle bundle) {
        if (NavLogModule.PRO_NAV.isLoggable()) {
            NavLogModule.PRO_NAV.logE("RGRouteGuideM", "updateNormalGuideData: " + bundle);
        }
        // A null bundle is logged and then ignored without touching any state.
        if (bundle == null) {
            return;
        }
        setIsGuiding(false, false);
        // iconResMap is passed as is and may still be null if initTurnIconMap has not run.
        guideStyles.updateGuide(bundle, iconResMap);
        guideStyles.getGuideInfo().updateNormalGuide(bundle, new Function1<String, Integer>() {
            @Override
            public final Integer invoke(String in) {
                return getTurnIconRes(in);
            }
        });
        // A missing broad_type reads as 0 and clears the exit-main-road style.
        int isShowExitMainRoad = bundle.getInt("broad_type", 0);
        updateIsShowExitMainRoadGuide(isShowExitMainRoad);
        // Without cur_road_name the highway road name is cleared to null.
        if (bundle.containsKey("cur_road_name")) {
            String curRoadName = bundle.getString("cur_road_name");
            guideStyles.getHighwayInfo().setRoadName(curRoadName);
        } else {
            guideStyles.getHighwayInfo().setRoadName(null);
        }
        postGuideStyles();
    }

    public final void setIsCalcRouteFail(boolean isCalcRouteFail, boolean post) {
        if (NavLogModule.PRO_NAV.isLoggable()) {
            NavLogModule.PRO_NAV.logE("RGRouteGuideM", "setIsCalcRouteFail = " + isCalcRouteFail);
        }
        if (getGuideState().isCalcRouteFail() != isCalcRouteFail) {
            getGuideState().setCalcRouteFail(isCalcRouteFail);
            if (post) {
                postGuideState();
            }
        }
    }

    /**
     * Calls setIsCalcRouteFail with post true when bit value 2 of mask is set, else the given
     * post; marker is not used.
     */
    public static void setIsCalcRouteFail$default(RouteGuideModel model, boolean isCalcRouteFail, boolean post, int mask, Object marker) {
        model.setIsCalcRouteFail(isCalcRouteFail, (mask & 2) != 0 ? true : post);
    }

    public final void setIsFakeYawing(boolean isFakeYawing, boolean post) {
        if (NavLogModule.PRO_NAV.isLoggable()) {
            NavLogModule.PRO_NAV.logE("RGRouteGuideM", "setIsFakeYawing = " + isFakeYawing + ", " + post);
        }
        if (getGuideState().isFakeYawing() != isFakeYawing) {
            getGuideState().setFakeYawing(isFakeYawing);
            if (post) {
                postGuideState();
            }
        }
    }

    /**
     * Calls setIsFakeYawing with post true when bit value 2 of mask is set, else the given post;
     * marker is not used.
     */
    public static void setIsFakeYawing$default(RouteGuideModel model, boolean isFakeYawing, boolean post, int mask, Object marker) {
        model.setIsFakeYawing(isFakeYawing, (mask & 2) != 0 ? true : post);
    }

    public final void updateFastWayExitModel(Bundle bundle) {
        if (NavLogModule.PRO_NAV.isLoggable()) {
            NavLogModule.PRO_NAV.logE("RGRouteGuideM", "updateFastWayExitModel: " + bundle);
        }
        // Updates the lazily created model in place, then posts that same instance.
        getFastWayExitModel().update(bundle);
        setData(fastWayExitData, getFastWayExitModel());
    }

    public final void resetFastWayExitModel(boolean post) {
        if (NavLogModule.PRO_NAV.isLoggable()) {
            NavLogModule.PRO_NAV.logE("RGRouteGuideM", "resetFastWayExitModel: ");
        }
        // Resets in place; observers see it only when post is true or on the next update.
        getFastWayExitModel().reset();
        if (post) {
            setData(fastWayExitData, getFastWayExitModel());
        }
    }

    /**
     * A value of 1 resets the guide and adds HIDE_GUIDE without posting; any other value removes
     * HIDE_GUIDE and posts.
     */
    public final void setHideGuide(int isHide) {
        if (isHide == 1) {
            resetGuide();
            guideStyles.add(GuideStyle.HIDE_GUIDE);
        } else {
            guideStyles.remove(GuideStyle.HIDE_GUIDE);
            postGuideStyles();
        }
    }

    public final void updateGuidePanelMode(int mode) {
        if (NavLogModule.PRO_NAV.isLoggable()) {
            NavLogModule.PRO_NAV.logE("RGRouteGuideM", "updateGuidePanelMode: " + mode);
        }
        // A never-set mode counts as 1. Example: first call with 1 leaves the data unset; a call
        // with 2 stores 2; repeating 2 writes nothing.
        int oldMode = getGuidePanelModeData().getValue() != null ? getGuidePanelModeData().getValue() : 1;
        if (oldMode != mode) {
            getGuidePanelModeData().setValue(mode);
        }
    }

    public final void handleVdrStateChange(int loc, final String vdrCursorUrl) {
        if (NavLogModule.PRO_NAV.isLoggable()) {
            NavLogModule.PRO_NAV.logE("RGRouteGuideM", "handleVdrStateChange: " + loc + ", " + vdrCursorUrl);
        }
        // loc 4 returns before the VDR-changed mark and before any post.
        if (loc == 4) {
            return;
        }
        guideStyles.getGuideInfo().setVdrStateChanged(true);
        // loc -1 to 2 clears both VDR styles and the cursor URL, 3 selects low precision, 5
        // selects fuzzy; other values (such as 6) only set the changed mark but still post.
        switch (loc) {
            case -1:
            case 0:
            case 1:
            case 2:
                guideStyles.remove(GuideStyle.VDR_FUZZY);
                guideStyles.remove(GuideStyle.VDR_LOW_PRECISION);
                guideStyles.getVdrInfo().setVdrCursorUrl("");
                break;
            case 3:
                guideStyles.remove(GuideStyle.VDR_FUZZY);
                guideStyles.add(GuideStyle.VDR_LOW_PRECISION);
                break;
            case 5:
                // A null cursor URL is stored as an empty string.
                guideStyles.getVdrInfo().setVdrCursorUrl(vdrCursorUrl != null ? vdrCursorUrl : "");
                guideStyles.remove(GuideStyle.VDR_LOW_PRECISION);
                guideStyles.add(GuideStyle.VDR_FUZZY);
                break;
        }
        postGuideStyles();
    }

    /**
     * Same change-then-optional-post rule as the other flag setters, but without logging.
     */
    public final void setIsGuiding(boolean isGuiding, boolean post) {
        if (getGuideState().isGuiding() != isGuiding) {
            getGuideState().setGuiding(isGuiding);
            if (post) {
                postGuideState();
            }
        }
    }

    public final LiveData<GuideState> getGuideStateData() {
        return guideStateData;
    }

    public final LiveData<GuideStyleSet> getGuideStylesData() {
        return guideStylesData;
    }

    /**
     * Returns the live mutable set, not a copy; edits made through it are not posted.
     */
    public final GuideStyleSet getGuideStyles() {
        return guideStyles;
    }

    public final void initTurnIconMap(int[] gTurnIconID) {
        Intrinsics.checkNotNullParameter(gTurnIconID, "gTurnIconID");
        // gTurnIconID needs at least as many entries as gTurnIconName or the loop throws
        // ArrayIndexOutOfBoundsException; extra ids are ignored. Capacity equals the entry count
        // with load factor 1.0, so filling never rehashes. A repeated name keeps its last id, and
        // each call replaces the previous map.
        int size = RouteGuideParams.gTurnIconName.length;
        iconResMap = new HashMap<String, Integer>(size, 1.0f);
        for (int i=0; i<size; i++) {
            iconResMap.put(RouteGuideParams.gTurnIconName[i], gTurnIconID[i]);
        }
    }

    // Maps a turn icon name to its resource id, 0 when unknown
    private int getTurnIconRes(final String in) {
        int id = 0;
        if (iconResMap != null && in != null && iconResMap.containsKey(in)) {
            id = iconResMap.get(in);
        }
        if (NavLogModule.PRO_NAV.isLoggable()) {
            NavLogModule.PRO_NAV.logE("RGRouteGuideM", "getTurnIconRes() in=" + in + ", id=" + id);
        }
        return id;
    }

    public final boolean hasGuideStyle(GuideStyle guideStyle) {
        return guideStyles.contains(guideStyle);
    }

    public final void updateRoadName(Bundle result) {
        // A null result or a missing road_name clears only the highway road name; the guide info
        // keeps its previous name. Nothing is posted.
        if (result != null && result.containsKey("road_name")) {
            String roadName = result.getString("road_name");
            guideStyles.getGuideInfo().setRoadName(roadName);
            guideStyles.getHighwayInfo().setRoadName(roadName);
        } else {
            guideStyles.getHighwayInfo().setRoadName(null);
        }
    }
}
