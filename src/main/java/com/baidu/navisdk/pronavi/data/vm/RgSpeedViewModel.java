/*
 * Turns speed updates from the page's SpeedViewModel into a display model for the speed view. init
 * wires two sources. SpeedInfo emissions feed updateSpeed, which rewrites one reused
 * SpeedViewShowModel and pushes it into a MediatorLiveData. The Guide3DModel panel state is bound
 * into an ObservableEventBus under the key "3DGuidePanel" and mapped to true whenever it is not 2;
 * getOverSpeedState exposes that bus. Subclasses reach both holders through the protected getters.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.baidu.navisdk.embed.R;
import com.baidu.navisdk.framework.lifecycle.ObservableEventBus;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.data.SpeedInfo;
import com.baidu.navisdk.pronavi.data.model.SpeedViewModel;
import com.baidu.navisdk.pronavi.data.vm.routeguide.Guide3DModel;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;
import com.baidu.navisdk.pronavi.util.RgDisplayUtil;
import com.baidu.navisdk.util.common.NavLogModule;
import com.baidu.navisdk.util.jar.JarUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class RgSpeedViewModel extends BaseViewModel {

    private static final String TAG = "RGSpeedViewVM";

    private final MediatorLiveData<SpeedViewShowModel> speedLiveData = new MediatorLiveData<>();
    /**
     * One instance is mutated on every update and re-published, so observers always receive the
     * same object; the unit is "km/h" because mask bit 1 is set.
     */
    private final SpeedViewShowModel speedShowModel = new SpeedViewShowModel(null, 1, null);
    /**
     * Created lazily by SpeedLifecycleFactory on the first getSpeedLifecycle call, whether from
     * init, getOverSpeedState or a subclass.
     */
    private final Lazy speedLifecycle = LazyKt.lazy(SpeedLifecycleFactory.INSTANCE);

    /**
     * 允许子类使用
     */
    protected final MediatorLiveData<SpeedViewShowModel> getMutableSpeed() {
        return this.speedLiveData;
    }

    /**
     * 允许子类使用
     */
    protected final ObservableEventBus getSpeedLifecycle() {
        return (ObservableEventBus) this.speedLifecycle.getValue();
    }

    private static final void onSpeedUpdate(RgSpeedViewModel viewModel, SpeedInfo it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.updateSpeed(it);
    }

    /**
     * 3DGuidePanel 的状态不为 2 时返回 true
     */
    private static final Boolean isNotTwo(Integer num) {
        // A null state also counts as not 2, so an unknown panel state yields true.
        return num == null || num.intValue() != 2;
    }

    public final LiveData<SpeedViewShowModel> getSpeedData() {
        return this.speedLiveData;
    }

    public final LiveData<Boolean> getOverSpeedState() {
        return this.getSpeedLifecycle();
    }

    private final void observeSpeedSources() {
        ProNaviBasePage commonPage = RgSpeedViewModel.this.getPage();
        if (commonPage != null) {
            SpeedViewModel mediator = commonPage.getModel(SpeedViewModel.class);
            if (mediator != null) {
                RgSpeedViewModel speedViewModel = this;
                // Each call creates a new lambda, and MediatorLiveData throws when the same source
                // is added again with a different observer, so this must run once per instance.
                getMutableSpeed().addSource(mediator.getSpeedModelData(), it -> onSpeedUpdate(speedViewModel, it));
            }
            Guide3DModel guide3Model = commonPage.getViewModel(Guide3DModel.class);
            if (guide3Model != null) {
                // Each Integer panel state is mapped to a Boolean through isNotTwo before it
                // enters the bus.
                getSpeedLifecycle().bindSource("3DGuidePanel", guide3Model.getPanelState(), num -> isNotTwo(num));
            }
        }
    }

    /**
     * 初始化 Observer 哦！
     */
    @Override
    public void init() {
        this.observeSpeedSources();
    }

    public void updateSpeed(SpeedInfo speedInfo) {

        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isEnabled()) {
            navLog.log(TAG, "handleSpeed: " + speedInfo);
        }
        // Null updates are logged and then ignored, leaving the last published model in place.
        if (speedInfo == null) {
            return;
        }
        // An invalid speed shows "--", but the raw speed is still stored in speed below.
        speedShowModel.setSpeedContent(speedInfo.isSpeedValid() ? String.valueOf(speedInfo.getSpeed())  : "--");
        speedShowModel.setSpeed(speedInfo.getSpeed());
        speedShowModel.setSpeedLimit(speedInfo.getSpeedLimit());
        // Over-speed needs a positive limit. With interval speed active, the interval speed is
        // compared; otherwise the current speed counts only when valid. Example: limit 60,
        // interval off, valid speed 72 gives true; a limit of 0 or -1 always gives false.
        speedShowModel.setOverSpeed(speedInfo.getSpeedLimit() > 0 && (speedInfo.isIntervalSpeed() ? speedInfo.getIntervalSpeed() > speedInfo.getSpeedLimit() : speedInfo.isSpeedValid() && speedInfo.getSpeed() > speedInfo.getSpeedLimit()));
        // This can only be true when over-speed is already true, and it uses the same
        // interval-or-current choice against getSuperOverSpeedLimit. Example: limit 60, super
        // limit 80, speed 72 gives over-speed but not super over-speed.
        speedShowModel.setSuperOverSpeed(speedShowModel.isOverSpeed() && (speedInfo.isIntervalSpeed() ? speedInfo.getIntervalSpeed() > speedInfo.getSuperOverSpeedLimit() : speedInfo.isSpeedValid() && speedInfo.getSpeed() > speedInfo.getSuperOverSpeedLimit()));
        // Text size is re-read on every update, so a change to or from in-car display mode takes
        // effect at the next speed update.
        speedShowModel.setSpeedTextSize(RgDisplayUtil.INSTANCE.isICarMode() ? JarUtils.getResources().getDimensionPixelSize(R.dimen.nsdk_rg_icar_speed_text_size) : JarUtils.getResources().getDimensionPixelSize(R.dimen.nsdk_rg_new_speed_text_size));
        updateLiveData(this.speedLiveData, speedShowModel);

    }

    /**
     * Mutable display state for the speed view; speedUnit is fixed at construction, and
     * updateSpeed rewrites the other fields.
     */
    public static final class SpeedViewShowModel {
        private final String speedUnit;
        private boolean isOverSpeed;
        private boolean isSuperOverSpeed;
        private String speedContent;
        private int speedTextSize;
        private int speed;
        private int speedLimit;

        public final void setSpeed(int speed) {
            this.speed = speed;
        }

        public final int getSpeed() {
            return this.speed;
        }

        public final void setSpeedLimit(int speedLimit) {
            this.speedLimit = speedLimit;
        }

        public final int getSpeedLimit() {
            return this.speedLimit;
        }

        /**
         * reset leaves isSuperOverSpeed and speedTextSize untouched.
         */
        public final void reset() {
            this.speedContent = "0";
            this.isOverSpeed = false;
            this.speed = 0;
            this.speedLimit = -1;
        }

        public SpeedViewShowModel(String speedUnit) {
            Intrinsics.checkNotNullParameter(speedUnit, "speedUnit");
            this.speedUnit = speedUnit;
            this.speedContent = "0";
            // reset is called after these defaults and assigns speedContent and speedLimit the
            // same values again.
            this.speedTextSize = JarUtils.getResources().getDimensionPixelSize(R.dimen.nsdk_rg_new_speed_text_size);
            this.speedLimit = -1;
            this.reset();
        }

        public SpeedViewShowModel(String speedUnit, int mask, DefaultConstructorMarker marker) {
            // Mask bit 1 replaces the passed unit with "km/h"; the no-arg constructor sets that
            // bit, so passing null there never reaches the non-null check.
            this((mask & 1) != 0 ? "km/h" : speedUnit);
        }

        public SpeedViewShowModel() {
            this(null, 1, null);
        }

        public final void setOverSpeed(boolean isOverSpeed) {
            this.isOverSpeed = isOverSpeed;
        }

        public final void setSpeedContent(String speedContent) {
            Intrinsics.checkNotNullParameter(speedContent, "<set-?>");
            this.speedContent = speedContent;
        }

        public final void setSuperOverSpeed(boolean isSuperOverSpeed) {
            this.isSuperOverSpeed = isSuperOverSpeed;
        }

        public final void setSpeedTextSize(int speedTextSize) {
            this.speedTextSize = speedTextSize;
        }

        public final String getSpeedUnit() {
            return speedUnit;
        }

        public final String getSpeedContent() {
            return speedContent;
        }

        public final boolean isOverSpeed() {
            return isOverSpeed;
        }

        public final boolean isSuperOverSpeed() {
            return isSuperOverSpeed;
        }

        public final int getSpeedTextSize() {
            return speedTextSize;
        }

        public String toString() {
            return "RGSpeedViewShowModel{" +
                    "speedUnit:" + this.speedUnit + "," +
                    "speedContent:" + this.speedContent + "," +
                    "isOverSpeed:" + this.isOverSpeed + "," +
                    "isSuperOverSpeed:" + this.isSuperOverSpeed + "}";
        }
    }
}
