/*
 * Store for a tip's observable state. It holds a TipState pairing a show flag with a type, the
 * yellow-tip data, lane and type numbers, and three boolean flags. Each of these sits in an
 * ObservableData that a matching *Init singleton builds lazily on first access. Getters return the
 * same holder every time, so writers and observers meet on one object per model. Only the
 * tip-visible flag starts with a value (false); getTipTypeValue reads the type holder and unboxes
 * it for callers that want a plain int.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import kotlin.LazyKt;

public final class BlueToothTipModel extends com.baidu.navisdk.pageframe.store.data.BaseStore {
    /**
     * Every Lazy here uses LazyKt.lazy's default mode, which runs its initializer at most once
     * even under concurrent first calls and then caches the holder.
     */
    @org.jetbrains.annotations.NotNull()
    private final kotlin.Lazy tipStateLazy = LazyKt.lazy(TipStateInit.INSTANCE);
    @org.jetbrains.annotations.NotNull()
    private final kotlin.Lazy yellowTipLazy = LazyKt.lazy(YellowTipInit.INSTANCE);
    @org.jetbrains.annotations.NotNull()
    private final kotlin.Lazy tipVisibleLazy = LazyKt.lazy(VisibleInit.INSTANCE);
    @org.jetbrains.annotations.NotNull()
    private final kotlin.Lazy tipShowingLazy = LazyKt.lazy(ShowFlagInit.INSTANCE);
    @org.jetbrains.annotations.NotNull()
    private final kotlin.Lazy tipEnabledLazy = LazyKt.lazy(ShowStateInit.INSTANCE);
    @org.jetbrains.annotations.NotNull()
    private final kotlin.Lazy tipLaneLazy = LazyKt.lazy(LaneInit.INSTANCE);
    @org.jetbrains.annotations.NotNull()
    private final kotlin.Lazy tipTypeLazy = LazyKt.lazy(TypeInit.INSTANCE);

    public BlueToothTipModel() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.pronavi.data.model.BlueToothTipModel.TipState> getTipState() {
        return (ObservableData) tipStateLazy.getValue();
    }
    
    // Current tip type, 0 while no type has been set
    public final int getTipTypeValue() {
        Integer value = getTipType().getValue();
        // Unboxing loses the difference between unset and an explicit 0: both come back as 0.
        return value == null ? 0 : value.intValue();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer> getTipType() {
        return (ObservableData) tipTypeLazy.getValue();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Integer> getTipLane() {
        return (ObservableData) tipLaneLazy.getValue();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<com.baidu.navisdk.yellowtipdata.model.data.YellowTipData> getYellowTip() {
        return (ObservableData) yellowTipLazy.getValue();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> getTipEnabled() {
        return (ObservableData) tipEnabledLazy.getValue();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> getTipShowing() {
        return (ObservableData) tipShowingLazy.getValue();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> getTipVisible() {
        return (ObservableData) tipVisibleLazy.getValue();
    }
    
    /**
     * Plain value class with mutable fields; equals and hashCode compare both fields, so two
     * states with the same flag and type count as equal.
     */
    public static final class TipState {
        private boolean isShowTip;
        private int type;
        
        public TipState(boolean isShowTip, int type) {
            super();
            this.isShowTip = isShowTip;
            this.type = type;
        }
        
        public final boolean isShowTip() {
            return isShowTip;
        }
        
        /**
         * Setters change this instance in place, so its equals and hashCode results change along
         * with them.
         */
        public final void setShowTip(boolean isShowTip) {
            this.isShowTip = isShowTip;
        }
        
        public final int getType() {
            return type;
        }
        
        public final void setType(int type) {
            this.type = type;
        }
        
        @java.lang.Override()
        public boolean equals(@org.jetbrains.annotations.Nullable()
        java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TipState)) {
                return false;
            }
            TipState state = (TipState) other;
            // The flag is checked first; type is compared only when the flags match.
            if (isShowTip != state.isShowTip) {
                return false;
            }
            return type == state.type;
        }
        
        @java.lang.Override()
        public int hashCode() {
            int result = isShowTip ? 1 : 0;
            // The flag maps to 1 or 0 and is combined as flag*31+type; for example, shown with
            // type 3 gives 31+3 = 34, and hidden with type 3 gives 3.
            return result * 31 + type;
        }
        
        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public java.lang.String toString() {
            // The label in the text is RGBlueToothTipM rather than the class name.
            return "RGBlueToothTipM(isShowTip=" + isShowTip + ", type=" + type + ")";
        }
    }
    
}
