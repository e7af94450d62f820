/*
 * Turns ACE traffic light data from RouteGuideAceModel into a single mutable TrafficLightModel for
 * display. bind adds the store's light state and light info as sources of the model mediator. Each
 * update mutates the same model object and sets it again, so whichever update ran last decides the
 * show flag. updateTrafficLight derives status, prefix, animation and count text from the light
 * info, while updateGreenWave can only force the light hidden. bind also registers two named
 * conditions on the action event bus: the model being shown and the 3D guide panel state.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.LiveData;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.framework.lifecycle.ObservableEventBus;
import com.baidu.navisdk.framework.lifecycle.ObservableMediator;
import com.baidu.navisdk.module.ace.TrafficLightStatus;
import com.baidu.navisdk.pageframe.ui.PageContext;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.data.model.RouteGuideAceModel;
import com.baidu.navisdk.pronavi.data.vm.routeguide.Guide3DModel;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;
import com.baidu.navisdk.ui.routeguide.ace.AceLightInfo;
import com.baidu.navisdk.ui.routeguide.ace.AceLightState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrafficLightViewModel extends BaseViewModel {

    /**
     * Mask 31 sets all five default bits, so the shared model starts hidden, with a null prefix
     * and status, an empty light number and no animation. Every update mutates this one instance,
     * and getModel returns it.
     */
    private final TrafficLightViewModel.TrafficLightModel model = new TrafficLightViewModel.TrafficLightModel(false, (String)null, (TrafficLightStatus)null, (String)null, false, 31, (DefaultConstructorMarker)null);

    private final Lazy modelLiveLazy = LazyKt.lazy(TrafficLightModelFactory.INSTANCE);

    private final Lazy actionLiveLazy = LazyKt.lazy(TrafficLight3DEventFactory.INSTANCE);

    /**
     * Predicate for the 3D guide panel condition: true only for panel state 2, and false for null
     * or any other value.
     */
    private static final Boolean isThreeDPanelOn(Integer it) {
        return it != null && it == 2;
    }

    /**
     * Predicate for the aceData condition, reading the model's current show flag.
     */
    private static final Boolean getShowFlag(TrafficLightViewModel.TrafficLightModel it) {
        return it.isShow();
    }

    /**
     * A null light state changes nothing and publishes nothing. Otherwise the light is hidden when
     * the state is disabled or suppressed, or when the route guider reports a crossroad green
     * wave, and the model is republished either way. This method never sets show back to true;
     * only updateTrafficLight does that, through isGreenWaveShown.
     */
    private final void updateGreenWave(AceLightState lightState) {
        if (lightState != null) {
            boolean isCrossRoadGreenWave = BNRouteGuider.getInstance().getIsCrossRoadGreenWave();
            if (!lightState.isEnabled() || lightState.isSuppressed() || isCrossRoadGreenWave) {
                this.model.setShow(false);
            }

            this.getModelLive().setValue(this.model);
        }
    }

    /**
     * With null info, the status is cleared, the light is hidden and the previous light number is
     * kept, then the model is republished.
     */
    private final void updateTrafficLight(AceLightInfo info) {
        TrafficLightViewModel.TrafficLightModel lightModel = this.model;
        TrafficLightStatus status;
        if (info != null) {
            status = info.getStatus();
        } else {
            status = null;
        }

        lightModel.setStatus(status);
        int statusCase;
        // Maps the status to a case number for the switch below. Null info or a null status gives
        // -1, the four listed statuses give 1 to 4, and any other status gives 0; both -1 and 0
        // fall through to the hide branch.
        if (info == null || (status = info.getStatus()) == null) {
            statusCase = -1;
        } else {
            switch (status) {
                case LIGHT_SHOW_REMAIN:
                    statusCase = 1;
                    break;
                case LIGHT_PASS:
                    statusCase = 2;
                    break;
                case LIGHT_SHOW_PASS_COUNT:
                    statusCase = 3;
                    break;
                case LIGHT_SHOW_PASS_COUNT_LABEL:
                    statusCase = 4;
                    break;
                default:
                    statusCase = 0;
            }
        }

        boolean flag;
        switch (statusCase) {
            // Cases 1 and 2 only arise with non-null info. A light count of 0 switches the model
            // to the pass-count status and the prefix used by cases 3 and 4. For example,
            // LIGHT_SHOW_REMAIN with a count of 0 ends as LIGHT_SHOW_PASS_COUNT with that prefix
            // and no animation.
            case 1:
            case 2:
                // Visibility also depends on the store's current light state, which
                // isGreenWaveShown reads.
                lightModel.setShow(this.isGreenWaveShown());
                lightModel.setPrefix("剩余绿灯");
                if (info.getLightCount() == 0) {
                    lightModel.setStatus(TrafficLightStatus.LIGHT_SHOW_PASS_COUNT);
                    lightModel.setPrefix("通过绿灯");
                }

                // Animation follows the incoming status, not the model status that may have just
                // been overridden, so LIGHT_PASS with a count of 0 still animates.
                if (info.getStatus() == TrafficLightStatus.LIGHT_PASS) {
                    flag = true;
                } else {
                    flag = false;
                }

                lightModel.setNeedAnim(flag);
                break;
            case 3:
            case 4:
                lightModel.setShow(this.isGreenWaveShown());
                lightModel.setPrefix("通过绿灯");
                // Only the label variant animates; LIGHT_SHOW_PASS_COUNT sets the same prefix but
                // no animation.
                if (info.getStatus() == TrafficLightStatus.LIGHT_SHOW_PASS_COUNT_LABEL) {
                    flag = true;
                } else {
                    flag = false;
                }

                lightModel.setNeedAnim(flag);
                break;
            default:
                lightModel.setShow(false);
        }

        if (info != null) {
            // Counts from 1 to 999 are shown as their decimal text, so 12 gives "12". A count of 0
            // or below gives an empty string.
            if (1 <= info.getLightCount() && 999 >= info.getLightCount()) {
                flag = true;
            } else {
                flag = false;
            }

            if (flag) {
                lightModel.setLightNum(String.valueOf(info.getLightCount()));
            } else if (info.getLightCount() > 999) {
                // Counts above 999 are capped for display
                lightModel.setLightNum("999");
            } else {
                lightModel.setLightNum("");
            }
        }

        // The same model object is set again even when no field changed.
        this.getModelLive().setValue(lightModel);
    }

    /**
     * Reads the current value of the store's light state rather than an event value. Returns true
     * only when that state is enabled and not suppressed, and no crossroad green wave is reported.
     * A missing page, store, LiveData or value gives false.
     */
    private final boolean isGreenWaveShown() {
        PageContext page = this.getPage();
        RouteGuideAceModel aceModel;
        LiveData lightStateData;
        AceLightState lightState;
        if (page != null && (aceModel = page.getStore(RouteGuideAceModel.class)) != null
                && (lightStateData = aceModel.getLightState()) != null) {
            lightState = (AceLightState)lightStateData.getValue();
        } else {
            lightState = null;
        }

        if (lightState != null) {
            boolean isCrossRoadGreenWave = BNRouteGuider.getInstance().getIsCrossRoadGreenWave();
            if (lightState.isEnabled() && !lightState.isSuppressed() && !isCrossRoadGreenWave) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the shared instance itself, so anyone holding it sees later mutations.
     */
    public final TrafficLightViewModel.TrafficLightModel getModel() {
        return this.model;
    }

    public final ObservableMediator<TrafficLightViewModel.TrafficLightModel> getModelLive() {
        return (ObservableMediator)this.modelLiveLazy.getValue();
    }

    public final ObservableEventBus getActionLive() {
        return (ObservableEventBus)this.actionLiveLazy.getValue();
    }

    /**
     * super.bind runs first, then the page is read through getPage rather than from the argument;
     * without a page, nothing is wired.
     */
    @Override
    public void bind(ProNaviBasePage data) {
        RouteGuideAceModel aceModel;
        super.bind(data);
        ProNaviBasePage page = this.getPage();
        if (page != null) {
            aceModel = page.getStore(RouteGuideAceModel.class);
            if (aceModel != null) {
                androidx.lifecycle.MutableLiveData<AceLightState> lightState = aceModel.getLightState();
                if (lightState != null) {
                    // Light state updates can only hide the model, while the light info updates
                    // added below recompute it fully.
                    this.getModelLive().addSource(lightState, it -> updateGreenWave(it));
                }
            }

            aceModel = page.getStore(RouteGuideAceModel.class);
            if (aceModel != null) {
                androidx.lifecycle.MutableLiveData<AceLightInfo> lightInfo = aceModel.getLightInfo();
                if (lightInfo != null) {
                    this.getModelLive().addSource(lightInfo, it -> updateTrafficLight(it));
                }
            }

            // Registers the named aceData condition, which holds while the published model has
            // show set.
            this.getActionLive().addCondition("aceData", this.getModelLive(), it -> getShowFlag(it));
            Guide3DModel guide3DModel = page.getViewModel(Guide3DModel.class);
            if (guide3DModel != null) {
                // The 3D guide panel condition is added only when the page has a Guide3DModel, and
                // its predicate accepts only panel state 2.
                this.getActionLive().addCondition("3DGuidePanel", guide3DModel.getPanelState(), it -> isThreeDPanelOn(it));
            }
        }

    }

    /**
     * Mutable display state for the traffic light: visibility, prefix text, status, light count
     * text and animation flag. equals and hashCode both cover all five fields.
     */
    public static final class TrafficLightModel {
        private boolean isShow;
        private String prefix;
        private TrafficLightStatus status;
        private String lightNum;
        private boolean isNeedAnim;

        public final void setStatus(TrafficLightStatus status) {
            this.status = status;
        }

        public final void setShow(boolean isShow) {
            this.isShow = isShow;
        }

        public final TrafficLightStatus getStatus() {
            return this.status;
        }

        public final boolean isShow() {
            return this.isShow;
        }

        public final String getLightNum() {
            return this.lightNum;
        }

        public final void setLightNum(String lightNum) {
            this.lightNum = lightNum;
        }

        public final String getPrefix() {
            return this.prefix;
        }

        public final void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public final void setNeedAnim(boolean isNeedAnim) {
            this.isNeedAnim = isNeedAnim;
        }

        public TrafficLightModel(boolean isShow, String prefix, TrafficLightStatus status, String lightNum, boolean isNeedAnim) {
            this.isShow = isShow;
            this.prefix = prefix;
            this.status = status;
            this.lightNum = lightNum;
            this.isNeedAnim = isNeedAnim;
        }

        // Each set bit in mask replaces the matching argument with its default value
        public TrafficLightModel(boolean isShow, String prefix, TrafficLightStatus status, String lightNum, boolean isNeedAnim, int mask, DefaultConstructorMarker marker) {
            // With mask 31 (binary 11111) every argument is replaced, giving false, null, null, ""
            // and false. Mask 8 alone would reset only lightNum, to "".
            this((mask & 1) != 0 ? false : isShow, (mask & 2) != 0 ? null : prefix, (mask & 4) == 0 ? status : null, (mask & 8) != 0 ? "" : lightNum, (mask & 0x10) != 0 ? false : isNeedAnim);
        }

        /**
         * Passes mask 31, so a model built this way matches the shared model's starting values.
         */
        public TrafficLightModel() {
            this(false, (String)null, (TrafficLightStatus)null, (String)null, false, 31, (DefaultConstructorMarker)null);
        }

        /**
         * Compares the five fields in order: the status by enum identity, and the strings through
         * Intrinsics.areEqual, which treats two nulls as equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof TrafficLightViewModel.TrafficLightModel)) {
                return false;
            } else {
                TrafficLightViewModel.TrafficLightModel model = (TrafficLightViewModel.TrafficLightModel)other;
                if (this.isShow != model.isShow) {
                    return false;
                } else if (!Intrinsics.areEqual(this.prefix, model.prefix)) {
                    return false;
                } else if (this.status != model.status) {
                    return false;
                } else if (!Intrinsics.areEqual(this.lightNum, model.lightNum)) {
                    return false;
                } else {
                    return this.isNeedAnim == model.isNeedAnim;
                }
            }
        }

        /**
         * Folds the fields in equals order with multiplier 31: a null prefix or status adds 0, and
         * each boolean adds 1 or 0. For example, a shown model with null prefix and status, "" as
         * light number and no animation gives 1, 31, 961, 29791, then 923521.
         */
        @Override
        public int hashCode() {
            int result = this.isShow ? 1 : 0;
            String prefix = this.prefix;
            result = result * 31 + (prefix == null ? 0 : prefix.hashCode());
            TrafficLightStatus status = this.status;
            result = result * 31 + (status != null ? status.hashCode() : 0);
            result = result * 31 + this.lightNum.hashCode();
            result = result * 31 + (this.isNeedAnim ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Model(isShow=" + this.isShow + ", prefix=" + this.prefix + ", status=" + this.status + ", lightNum=" + this.lightNum + ", isNeedAnim=" + this.isNeedAnim + ")";
        }
    }
}
