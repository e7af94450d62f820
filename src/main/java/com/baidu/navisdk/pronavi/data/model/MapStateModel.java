/*
 * Tracks how the multi-map view is shown. It keeps an integer mode, a lazily created observable
 * MultiMapTypeState (type, current state, previous state and visible) and a separate observable
 * visibility flag. updateCurrentTypeState is the only method that creates the MultiMapTypeState.
 * updateCurrentState does nothing until that creation has happened, so it must come after at least
 * one type update. Both methods change the published object in place and then set it again to
 * notify observers. The query helpers read the current value and treat an absent one as INVALID.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.pronavi.logic.service.mutilmap.enums.MultiMapState;
import com.baidu.navisdk.pronavi.logic.service.mutilmap.enums.MultiMapType;
import com.baidu.navisdk.util.common.NavLogModule;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MapStateModel extends BaseStore {
    private static final String TAG = ("RG" + "MultiMapStateM");
    /**
     * This starts at 0, and only the values 2 and 3 count as multi-map in isMultiMapMode.
     */
    private int multiMapMode;
    private final Lazy typeStateLiveDataLazy = LazyKt.lazy(MultiMapTypeStateFactory.INSTANCE);
    private final Lazy visibleLiveDataLazy = LazyKt.lazy(MapVisibleLiveDataFactory.INSTANCE);

    public static final class MultiMapTypeState {
        private MultiMapType type = MultiMapType.INVALID;
        private MultiMapState state = MultiMapState.INVALID;
        private MultiMapState lastState = MultiMapState.INVALID;
        /**
         * This defaults to true, and only updateCurrentState changes it. It is left out of
         * toString.
         */
        private boolean visible = true;

        public final MultiMapType getType() {
            return this.type;
        }

        public final void setType(MultiMapType multiMapType) {
            Intrinsics.checkParameterIsNotNull(multiMapType, "<set-?>");
            this.type = multiMapType;
        }

        public final MultiMapState getState() {
            return this.state;
        }

        public final void setState(MultiMapState multiMapState) {
            Intrinsics.checkParameterIsNotNull(multiMapState, "<set-?>");
            this.state = multiMapState;
        }

        public final MultiMapState getLastState() {
            return this.lastState;
        }

        public final void setLastState(MultiMapState multiMapState) {
            Intrinsics.checkParameterIsNotNull(multiMapState, "<set-?>");
            this.lastState = multiMapState;
        }

        public final boolean isVisible() {
            return this.visible;
        }

        public final void setVisible(boolean visible) {
            this.visible = visible;
        }

        @Override
        public String toString() {
            return "MultiMapTypeState(type=" + this.type + ", state=" + this.state + ", lastState=" + this.lastState + ")";
        }
    }

    static final class MultiMapTypeStateFactory extends Lambda<ObservableData<MultiMapTypeState>> implements Function0<ObservableData<MultiMapTypeState>> {

        public static final MultiMapTypeStateFactory INSTANCE = new MultiMapTypeStateFactory();

        MultiMapTypeStateFactory() {
            super(0);
        }

        @Override
        public final ObservableData<MultiMapTypeState> invoke() {
            return new ObservableData<>();
        }
    }

    static final class MapVisibleLiveDataFactory extends Lambda<ObservableData<Boolean>> implements Function0<ObservableData<Boolean>> {

        public static final MapVisibleLiveDataFactory INSTANCE = new MapVisibleLiveDataFactory();

        MapVisibleLiveDataFactory() {
            super(0);
        }

        @Override
        public final ObservableData<Boolean> invoke() {
            return new ObservableData<>();
        }
    }

    public final ObservableData<Boolean> getVisibleLiveData() {
        return (ObservableData) this.visibleLiveDataLazy.getValue();
    }

    public final boolean isMultiMapMode() {
        int mode = this.multiMapMode;
        // For example, mode 2 or 3 returns true, while 0 (the default), 1 or any other value
        // returns false.
        if (mode == 2 || mode == 3) {
            return true;
        }
        return false;
    }

    public final void setMapMode(int mode) {
        this.multiMapMode = mode;
    }

    public final MultiMapState lastState() {
        MultiMapState lastState;
        MultiMapTypeState multiMapTypeState = getTypeStateLiveData().getValue();
        // This returns INVALID when no MultiMapTypeState has been published yet.
        return (multiMapTypeState == null || (lastState = multiMapTypeState.getLastState()) == null) ? MultiMapState.INVALID : lastState;
    }

    public final ObservableData<MultiMapTypeState> getTypeStateLiveData() {
        return (ObservableData) this.typeStateLiveDataLazy.getValue();
    }

    public final boolean isD2OrInvalid() {
        MultiMapState state;
        MultiMapTypeState multiMapTypeState = getTypeStateLiveData().getValue();
        // With no published value the state counts as INVALID, so this method returns true before
        // any state is set.
        if (multiMapTypeState == null || (state = multiMapTypeState.getState()) == null) {
            state = MultiMapState.INVALID;
        }
        if (state == MultiMapState.D2 || state == MultiMapState.INVALID) {
            return true;
        }
        return false;
    }

    public final boolean isD3OrSplit() {
        MultiMapState state;
        MultiMapTypeState multiMapTypeState = getTypeStateLiveData().getValue();
        // Using the same INVALID fallback, this method returns false before any state is set.
        if (multiMapTypeState == null || (state = multiMapTypeState.getState()) == null) {
            state = MultiMapState.INVALID;
        }
        if (state == MultiMapState.D3 || state == MultiMapState.SPLIT) {
            return true;
        }
        return false;
    }

    public final boolean isD3() {
        MultiMapState state;
        MultiMapTypeState multiMapTypeState = getTypeStateLiveData().getValue();
        if (multiMapTypeState == null || (state = multiMapTypeState.getState()) == null) {
            state = MultiMapState.INVALID;
        }
        // This is false before any state is published, because the fallback is INVALID.
        return state == MultiMapState.D3;
    }

    public final boolean isSplit() {
        MultiMapState state;
        MultiMapTypeState multiMapTypeState = getTypeStateLiveData().getValue();
        if (multiMapTypeState == null || (state = multiMapTypeState.getState()) == null) {
            state = MultiMapState.INVALID;
        }
        // This is false before any state is published, because the fallback is INVALID.
        return state == MultiMapState.SPLIT;
    }

    public final void setVisible(boolean visible) {
        // An unset value is read as false. Because of that, setVisible(false) on a fresh model
        // publishes nothing and leaves the value null, while setVisible(true) publishes true.
        Boolean bool = getVisibleLiveData().getValue();
        if (bool == null) {
            bool = Boolean.FALSE;
        }
        if (visible != bool.booleanValue()) {
            getVisibleLiveData().setValue(Boolean.valueOf(visible));
        }
    }

    // Kotlin default-argument bridge: visible defaults to true when bit 2 of mask is set.
    public static void updateCurrentState$default(MapStateModel model, MultiMapState state, boolean visible, int mask, Object obj) {
        if ((mask & 2) != 0) {
            visible = true;
        }
        // The state always passes through unchanged; only the visible flag is ever defaulted.
        model.updateCurrentState(state, visible);
    }

    public final void updateCurrentState(MultiMapState multiMapState, boolean visible) {
        Intrinsics.checkParameterIsNotNull(multiMapState, "state");
        MultiMapTypeState multiMapTypeState = getTypeStateLiveData().getValue();
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isLoggable()) {
            navLogModule.e(TAG, "updateCurrentState: " + multiMapTypeState + ", " + multiMapState);
        }
        // This is a no-op when no type state exists yet or the state is unchanged. In that case a
        // change to visible alone is dropped as well.
        if (multiMapTypeState != null && multiMapTypeState.getState() != multiMapState) {
            // For example, going from D2 to D3 with visible=false leaves lastState=D2, state=D3
            // and visible=false.
            multiMapTypeState.setLastState(multiMapTypeState.getState());
            multiMapTypeState.setState(multiMapState);
            multiMapTypeState.setVisible(visible);
            // The same instance is set again, so observers see it changed in place instead of
            // receiving a new object.
            getTypeStateLiveData().setValue(multiMapTypeState);
        }
    }

    public final void updateCurrentTypeState(MultiMapType multiMapType, MultiMapState multiMapState) {
        Intrinsics.checkParameterIsNotNull(multiMapType, "type");
        Intrinsics.checkParameterIsNotNull(multiMapState, "state");
        MultiMapTypeState multiMapTypeState = getTypeStateLiveData().getValue();
        if (multiMapTypeState == null) {
            // The fresh object starts with type INVALID, state INVALID and visible true.
            multiMapTypeState = new MultiMapTypeState();
        }
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isLoggable()) {
            navLogModule.e(TAG, "updateCurrentTypeState: " + multiMapTypeState + ", " + multiMapType + " && " + multiMapState);
        }
        // When both the type and the state already match, nothing is changed or published.
        if (multiMapType != multiMapTypeState.getType() || multiMapState != multiMapTypeState.getState()) {
            // A change of type resets the history. For example, moving from type A in D2 to type B
            // in D3 gives lastState INVALID, while moving from type A in D2 to type A in D3 gives
            // lastState D2. The visible field is not touched on this path.
            if (multiMapType != multiMapTypeState.getType()) {
                multiMapTypeState.setLastState(MultiMapState.INVALID);
            } else {
                multiMapTypeState.setLastState(multiMapTypeState.getState());
            }
            multiMapTypeState.setType(multiMapType);
            multiMapTypeState.setState(multiMapState);
            getTypeStateLiveData().setValue(multiMapTypeState);
        }
    }

    public final boolean isCurrentType(MultiMapType multiMapType) {
        Intrinsics.checkParameterIsNotNull(multiMapType, "destType");
        MultiMapTypeState multiMapTypeState = getTypeStateLiveData().getValue();
        // Before any value is published this compares null with a non-null type, so it returns
        // false.
        return (multiMapTypeState != null ? multiMapTypeState.getType() : null) == multiMapType;
    }
}
