/*
 * Keeps VDR guidance state for a page store: a mutable road-info holder, a VdrData snapshot, and
 * an observable that republishes that snapshot. Each of the three is built lazily by its factory
 * singleton on first access. Road info is written in place by setRoadInfo and reset by clear, and
 * neither call notifies anyone. VDR state and type go through updateVdrData, which mutates the
 * single shared VdrData and posts it to the observable only when a field differs.
 */
package com.baidu.navisdk.pronavi.data.model;

import android.graphics.drawable.Drawable;
import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VdrGuideStore extends BaseStore {
    /**
     * One StartMiddleLowData per store. setRoadInfo and clear change its fields rather than
     * replacing it, so a reference obtained from getRoadData sees later edits.
     */
    private final Lazy<StartMiddleLowData> roadData = LazyKt.lazy(RoadInfoFactory.INSTANCE);
    /**
     * Starts with vdrState -1 and vdrType 0. updateVdrData compares incoming values against this
     * instance and writes them into it.
     */
    private final Lazy<VdrData> vdrData = LazyKt.lazy(VdrDataFactory.INSTANCE);
    /**
     * Its factory builds it without an initial value; updateVdrData is the only code here that
     * sets it.
     */
    private final Lazy<ObservableData<VdrData>> vdrLiveData = LazyKt.lazy(VdrLiveDataFactory.INSTANCE);

    /**
     * Overwrites all three fields in place, nulls included, and publishes nothing, so readers have
     * to query getRoadData.
     */
    public final void setRoadInfo(String currentRoad, String nextRoad, Drawable turnDrawable) {
        getRoadData().setRoadName(currentRoad);
        getRoadData().setNextRoadName(nextRoad);
        getRoadData().setNextTurnDrawable(turnDrawable);
    }

    /**
     * Resets the three road fields to null on the same holder. VdrData and its observable are left
     * untouched.
     */
    public final void clear() {
        getRoadData().setRoadName((String) null);
        getRoadData().setNextRoadName((String) null);
        getRoadData().setNextTurnDrawable((Drawable) null);
    }

    public final VdrData getVdrData() {
        return this.vdrData.getValue();
    }

    public final ObservableData<VdrData> getVdrLiveData() {
        return (ObservableData) this.vdrLiveData.getValue();
    }

    public final StartMiddleLowData getRoadData() {
        return this.roadData.getValue();
    }

    // Publishes the data only when state or type has changed
    public final void updateVdrData(int vdrState, int vdrType) {
        // Each field is compared with the stored instance before it is written. Example: the store
        // holds state -1 and type 0. A call with (2, 0) updates the state, leaves the type, and
        // publishes once. Repeating (2, 0) publishes nothing.
        boolean needSetValue = vdrState != getVdrData().getVdrState();
        if (needSetValue) {
            getVdrData().setVdrState(vdrState);
        }
        // This check is separate from the state check, so a change to the type alone still
        // publishes even when the state check left needSetValue false.
        if (vdrType != getVdrData().getVdrType()) {
            needSetValue = true;
            getVdrData().setVdrType(vdrType);
        }
        if (needSetValue) {
            // Observers receive the same mutable VdrData object on every publish, not a copy, so a
            // kept reference reflects later updates.
            getVdrLiveData().setValue(getVdrData());
        }
    }

    /**
     * Mutable pair of VDR state and type. equals and hashCode are value-based over both fields.
     */
    public static final class VdrData {
        private int vdrState;
        private int vdrType;

        public VdrData() {
            // The no-argument form goes through the masked constructor with mask 3, giving
            // vdrState -1 and vdrType 0.
            this(0, 0, 3, (DefaultConstructorMarker) null);
        }

        public final int getVdrState() {
            return this.vdrState;
        }

        public final int getVdrType() {
            return this.vdrType;
        }

        public final void setVdrState(int vdrState) {
            this.vdrState = vdrState;
        }

        public final void setVdrType(int vdrType) {
            this.vdrType = vdrType;
        }

        public VdrData(int vdrState, int vdrType) {
            this.vdrState = vdrState;
            this.vdrType = vdrType;
        }

        // Each set bit in mask selects the default value for that argument
        public VdrData(int vdrState, int vdrType, int mask, DefaultConstructorMarker marker) {
            // Bit 1 picks -1 for vdrState and bit 2 picks 0 for vdrType. For example, mask 1 with
            // (5, 7) yields state -1 and type 7.
            this((mask & 1) != 0 ? -1 : vdrState, (mask & 2) != 0 ? 0 : vdrType);
        }

        public String toString() {
            return "RGVdrData(vdrState=" + this.vdrState + ", vdrType=" + this.vdrType + ')';
        }

        public int hashCode() {
            // Example: state 2 and type 1 give 2*31+1 = 63. Int overflow simply wraps.
            return (this.vdrState * 31) + this.vdrType;
        }

        /**
         * Equal only to another VdrData with the same state and type. Because the fields are
         * mutable, an instance's hash changes after its setters run.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VdrData)) {
                return false;
            }
            VdrData vdrData = (VdrData) other;
            if (this.vdrState != vdrData.vdrState) {
                return false;
            }
            if (this.vdrType != vdrData.vdrType) {
                return false;
            }
            return true;
        }
    }

    /**
     * Mutable holder for the current road name, the next road name and the next turn drawable; any
     * of them may be null.
     */
    public static final class StartMiddleLowData {
        private String nextRoadName;
        private Drawable nextTurnDrawable;
        private String roadName;

        public StartMiddleLowData() {
            // Mask 7 makes every field default to null.
            this((String) null, (String) null, (Drawable) null, 7, (DefaultConstructorMarker) null);
        }

        public final String getNextRoadName() {
            return this.nextRoadName;
        }

        public final void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public final String getRoadName() {
            return this.roadName;
        }

        public final void setNextRoadName(String nextRoadName) {
            this.nextRoadName = nextRoadName;
        }

        public final Drawable getNextTurnDrawable() {
            return this.nextTurnDrawable;
        }

        public final void setNextTurnDrawable(Drawable drawable) {
            this.nextTurnDrawable = drawable;
        }

        public StartMiddleLowData(String roadName, String nextRoadName, Drawable nextTurnDrawable) {
            this.roadName = roadName;
            this.nextRoadName = nextRoadName;
            this.nextTurnDrawable = nextTurnDrawable;
        }

        // Each set bit in mask selects the default value for that argument
        public StartMiddleLowData(String roadName, String nextRoadName, Drawable nextTurnDrawable, int mask, DefaultConstructorMarker marker) {
            // Every default is null, so the mask only matters when a non-null argument is passed.
            // For example, mask 2 with ("A", "B", d) keeps "A" and d but sets nextRoadName to
            // null.
            this((mask & 1) != 0 ? null : roadName, (mask & 2) != 0 ? null : nextRoadName, (mask & 4) != 0 ? null : nextTurnDrawable);
        }

        public String toString() {
            return "VDRStartMiddleLowData(roadName=" + this.roadName + ", nextRoadName=" + this.nextRoadName + ", nextTurnDrawable=" + this.nextTurnDrawable + ')';
        }

        public int hashCode() {
            // Combines the fields as ((roadHash*31)+nextHash)*31+drawableHash, with each null
            // field counting as 0.
            int drawableHash = 0;
            String road = this.roadName;
            int result = (road != null ? road.hashCode() : 0) * 31;
            String nextRoad = this.nextRoadName;
            int result2 = (result + (nextRoad != null ? nextRoad.hashCode() : 0)) * 31;
            Drawable drawable = this.nextTurnDrawable;
            if (drawable != null) {
                drawableHash = drawable.hashCode();
            }
            return result2 + drawableHash;
        }

        /**
         * Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals. So the
         * names compare by string content and the drawable by its own equals method.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StartMiddleLowData)) {
                return false;
            }
            StartMiddleLowData startMiddleLowData = (StartMiddleLowData) other;
            if (!Intrinsics.areEqual((Object) this.roadName, (Object) startMiddleLowData.roadName)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.nextRoadName, (Object) startMiddleLowData.nextRoadName)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.nextTurnDrawable, (Object) startMiddleLowData.nextTurnDrawable)) {
                return false;
            }
            return true;
        }
    }
}
