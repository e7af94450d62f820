/*
 * Turns the page's BlueToothTipModel store into LiveData for views. A tip state becomes a
 * BlueToothTipShowM, the store's yellow tip is relayed as is, and a POI-state Boolean can re-emit
 * the current yellow tip. Nothing flows until observeSources wires the store streams into the
 * lazily created mediators, and MediatorLiveData only listens to its sources while it has active
 * observers. Three further lazies hand out the store's tipEnabled, tipShowing and tipType streams
 * unchanged through getFirstFlag, getSecondFlag and getType. Every write uses setValue except the
 * POI re-emit, which posts to the main thread.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.ui.PageContext;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.data.model.BlueToothTipModel;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;
import com.baidu.navisdk.util.common.NavLogModule;
import com.baidu.navisdk.yellowtipdata.model.data.YellowTipData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlueToothTipViewModel extends BaseViewModel {

    private final Lazy<MediatorLiveData<BlueToothTipShowM>> blueToothTipData = LazyKt.lazy(BlueToothTipInit.INSTANCE);
    private final Lazy<MediatorLiveData<YellowTipData>> yellowTipData = LazyKt.lazy(YellowTipInit.INSTANCE);
    private final Lazy<MediatorLiveData<Boolean>> poiStateData = LazyKt.lazy(PoiStateInit.INSTANCE);
    private final Lazy firstFlagData;
    private final Lazy secondFlagData;
    private final Lazy typeData;

    /**
     * Each local factory walks from page to store and returns null if either is missing. Kotlin's
     * lazy caches whatever invoke returns, null included. So reading getFirstFlag, getSecondFlag
     * or getType before the page holds a BlueToothTipModel pins null for this instance.
     */
    public BlueToothTipViewModel() {
        final class FirstFlagSourceInit extends Lambda<ObservableData<Boolean>> implements Function0<ObservableData<Boolean>> {
            @Override
            public final ObservableData<Boolean> invoke() {
                PageContext pageContext = getPageFrame(BlueToothTipViewModel.this);
                if (pageContext != null) {
                    BlueToothTipModel store = pageContext.getStore(BlueToothTipModel.class);
                    if (store != null) {
                        return store.getTipEnabled();
                    }
                }
                return null;
            }

            FirstFlagSourceInit() {
                super(0);
            }
        }
        firstFlagData = LazyKt.lazy(new FirstFlagSourceInit());
        final class SecondFlagSourceInit extends Lambda<ObservableData<Boolean>> implements Function0<ObservableData<Boolean>> {
            @Override
            public final ObservableData<Boolean> invoke() {
                PageContext pageContext = getPageFrame(BlueToothTipViewModel.this);
                if (pageContext != null) {
                    BlueToothTipModel store = pageContext.getStore(BlueToothTipModel.class);
                    if (store != null) {
                        return store.getTipShowing();
                    }
                }
                return null;
            }

            SecondFlagSourceInit() {
                super(0);
            }
        }
        secondFlagData = LazyKt.lazy(new SecondFlagSourceInit());
        final class TypeSourceInit extends Lambda<ObservableData<Integer>> implements Function0<ObservableData<Integer>> {
            @Override
            public final ObservableData<Integer> invoke() {
                PageContext pageContext = getPageFrame(BlueToothTipViewModel.this);
                if (pageContext != null) {
                    BlueToothTipModel store = pageContext.getStore(BlueToothTipModel.class);
                    if (store != null) {
                        return store.getTipType();
                    }
                }
                return null;
            }

            TypeSourceInit() {
                super(0);
            }
        }
        typeData = LazyKt.lazy(new TypeSourceInit());
    }

    /**
     * Static bridge that lets the constructor's local factory classes reach getPage for the outer
     * instance; the result may be null, which every caller checks.
     */
    public static final ProNaviBasePage getPageFrame(BlueToothTipViewModel blueToothTipViewModel) {
        return blueToothTipViewModel.getPage();
    }

    private final MediatorLiveData<BlueToothTipShowM> getBlueToothTipData() {
        return (MediatorLiveData) this.blueToothTipData.getValue();
    }

    private final MediatorLiveData<Boolean> getPoiStateData() {
        return (MediatorLiveData) this.poiStateData.getValue();
    }

    private final MediatorLiveData<YellowTipData> getYellowTipData() {
        return (MediatorLiveData) this.yellowTipData.getValue();
    }

    /**
     * Call at most once per instance. Each call makes new lambdas, and MediatorLiveData.addSource
     * throws IllegalArgumentException when an already added source is registered again with a
     * different observer.
     */
    @Override
    public void observeSources() {
        super.observeSources();
        // With no page or no store, the tip-state and yellow-tip links are skipped silently; only
        // the POI-state link at the end is added unconditionally.
        final ProNaviBasePage pNaviBasePage = getPage();
        final BlueToothTipModel store = pNaviBasePage != null ? pNaviBasePage.getStore(BlueToothTipModel.class) : null;
        if (store != null) {
            final ObservableData<BlueToothTipModel.TipState> tipState = store.getTipState();
            if (tipState != null) {
                // Each tip state is converted by handleBlueToothTip into the BlueToothTipShowM the
                // view reads, rather than stored directly.
                getBlueToothTipData().addSource(tipState, state -> onBlueToothTipChanged(this, state));
            }
        }
        final ProNaviBasePage yellowTipPage = getPage();
        final BlueToothTipModel yellowTipStore = yellowTipPage != null ? yellowTipPage.getStore(BlueToothTipModel.class) : null;
        if (yellowTipStore != null) {
            final ObservableData<YellowTipData> yellowTip = yellowTipStore.getYellowTip();
            if (yellowTip != null) {
                // Yellow tips are copied straight through, so a null from the store clears the
                // value just as resetYellowTip does.
                getYellowTipData().addSource(yellowTip, tip -> onYellowTipChanged(this, tip));
            }
        }
        // The POI-state Boolean feeds the same yellow-tip mediator; it never changes the tip, it
        // only re-emits it.
        getYellowTipData().addSource(getPoiStateData(), isShow -> onPoiStateChanged(this, isShow));
    }

    /**
     * Typed as LiveData so views observe it without a setter.
     */
    public final LiveData<BlueToothTipShowM> getBlueToothTip() {
        return getBlueToothTipData();
    }

    public final ObservableData<Integer> getType() {
        return (ObservableData) this.typeData.getValue();
    }

    public final LiveData<YellowTipData> getYellowTip() {
        return getYellowTipData();
    }

    public final ObservableData<Boolean> getSecondFlag() {
        return (ObservableData) this.secondFlagData.getValue();
    }

    public final ObservableData<Boolean> getFirstFlag() {
        return (ObservableData) this.firstFlagData.getValue();
    }

    /**
     * Clears the yellow tip synchronously; a later POI-state true then finds null and re-emits
     * nothing.
     */
    public final void resetYellowTip() {
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isLogEnabled()) {
            navLogModule.log("RGCommonVM", "resetYellowTipData");
        }
        getYellowTipData().setValue(null);
    }

    private static final void onBlueToothTipChanged(BlueToothTipViewModel blueToothTipViewModel, BlueToothTipModel.TipState tipState) {
        Intrinsics.checkNotNullParameter(blueToothTipViewModel, "this$0");
        blueToothTipViewModel.handleBlueToothTip(tipState);
    }

    private static final void onYellowTipChanged(BlueToothTipViewModel blueToothTipViewModel, YellowTipData yellowTipData2) {
        Intrinsics.checkNotNullParameter(blueToothTipViewModel, "this$0");
        blueToothTipViewModel.getYellowTipData().setValue(yellowTipData2);
    }

    /**
     * Runs for every POI-state value: false does nothing, and true re-posts the current yellow tip
     * so observers receive it again. postValue defers delivery to the main thread, and several
     * posts made before it runs collapse into one.
     */
    private static final void onPoiStateChanged(BlueToothTipViewModel blueToothTipViewModel, Boolean m) {
        Intrinsics.checkNotNullParameter(blueToothTipViewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(m, "m");
        if (m.booleanValue()) {
            NavLogModule navLogModule = NavLogModule.PRO_NAV;
            if (navLogModule.isLogEnabled()) {
                navLogModule.log("RGCommonVM", "手车互联操作型面板隐藏，检查是否需要显示poi状态黄条面板");
            }
            YellowTipData value = blueToothTipViewModel.getYellowTipData().getValue();
            if (value != null) {
                blueToothTipViewModel.getYellowTipData().postValue(value);
            }
        }
    }

    /**
     * Reuses and mutates the object already held, then sets it again. LiveData dispatches on every
     * setValue even with the same instance, so observers still fire. For example, with no value
     * yet, a state with show true and type 1 starts from (false, 0, null) and ends as show true,
     * type 1 with the fixed tip text.
     */
    private final void handleBlueToothTip(BlueToothTipModel.TipState tipState) {
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isLogEnabled()) {
            navLogModule.log("RGCommonVM", "handleBlueToothTip: " + tipState);
        }
        BlueToothTipShowM value = getBlueToothTipData().getValue();
        if (value == null) {
            value = new BlueToothTipShowM(false, 0, null);
        }
        // A null state only hides the tip; type and text keep their previous values.
        if (tipState == null) {
            value.setShow(false);
        } else {
            value.setShow(tipState.isShowTip());
            value.setType(tipState.getType());
            if (value.isShow()) {
                // Text is written only for shown type-1 tips; other updates leave whatever text
                // the reused object already holds.
                if (value.getType() == 1) {
                    value.setShowTip("途径隧道，建议开启蓝牙体验增强定位");
                }
            }
        }
        getBlueToothTipData().setValue(value);
    }

    /**
     * Main-thread only, as setValue requires; each call triggers onPoiStateChanged once the
     * yellow-tip mediator is observed.
     */
    public final void setPoiState(boolean isShow) {
        getPoiStateData().setValue(Boolean.valueOf(isShow));
    }

    /**
     * Mutable view state for the Bluetooth tip. handleBlueToothTip edits one shared instance in
     * place, so an observer that keeps a reference sees later changes.
     */
    public static final class BlueToothTipShowM {
        private boolean show;
        private String showTip;
        private int type;

        /**
         * Parameter order is show, type, showTip, which differs from the field declaration order.
         */
        public BlueToothTipShowM(boolean show, int type, String showTip) {
            this.show = show;
            this.type = type;
            this.showTip = showTip;
        }

        public final String getShowTip() {
            return this.showTip;
        }

        public final int getType() {
            return this.type;
        }

        public final boolean isShow() {
            return this.show;
        }

        public final void setShow(boolean show) {
            this.show = show;
        }

        public final void setShowTip(String showTip) {
            this.showTip = showTip;
        }

        public final void setType(int type) {
            this.type = type;
        }

        /**
         * Value equality over show, type and showTip, with showTip compared null-safely.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BlueToothTipShowM)) {
                return false;
            }
            BlueToothTipShowM blueToothTipShowM = (BlueToothTipShowM) obj;
            if (this.show != blueToothTipShowM.show || this.type != blueToothTipShowM.type || !Intrinsics.areEqual(this.showTip, blueToothTipShowM.showTip)) {
                return false;
            }
            return true;
        }

        /**
         * Uses the usual 31-multiplier scheme, and the hash changes whenever a setter runs. For
         * example, show true, type 1 and showTip null give (1*31+1)*31 + 0 = 992.
         */
        @Override
        public int hashCode() {
            int showHash = this.show ? 1 : 0;
            int hash = (showHash * 31 + this.type) * 31;
            return hash + (this.showTip == null ? 0 : this.showTip.hashCode());
        }

        @Override
        public String toString() {
            return "BlueToothTipShowM(isShow=" + this.show + ", type=" + this.type + ", showTip=" + this.showTip + ")";
        }
    }
}
