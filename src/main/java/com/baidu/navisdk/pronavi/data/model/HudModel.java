/*
 * Exposes a lazily created observable of HudData together with an AtomicBoolean "updating" flag.
 * This class itself never reads or changes the flag. HudData pairs a boolean with an optional
 * Bundle and gives value-style equality and hashing. Both of its fields are mutable, so publishing
 * a changed HudData needs a new setValue call on the observable.
 */
package com.baidu.navisdk.pronavi.data.model;

import android.os.Bundle;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HudModel extends BaseStore {

    private final Lazy hudLiveDataLazy = LazyKt.lazy(HudLiveDataFactory.INSTANCE);
    /**
     * getUpdating hands out this same instance rather than a copy, so callers can compareAndSet on
     * one flag they all share.
     */
    private final AtomicBoolean updating = new AtomicBoolean(false);

    public final ObservableData<HudData> getHudLiveData() {
        return (ObservableData) this.hudLiveDataLazy.getValue();
    }

    public final AtomicBoolean getUpdating() {
        return this.updating;
    }


    public static final class HudData {
        private Bundle data;
        private boolean update;

        public final Bundle getData() {
            return this.data;
        }

        public final boolean getUpdate() {
            return this.update;
        }

        public HudData(boolean update, Bundle data) {
            this.update = update;
            this.data = data;
        }

        // Kotlin default-argument constructor: bits in mask select the default values.
        public HudData(boolean update, Bundle data, int mask, DefaultConstructorMarker marker) {
            // Each set bit in mask replaces one argument with its default. For example, mask 3
            // sets both bits, so the result is false with a null Bundle whatever was passed. Mask
            // 1 keeps the given Bundle but forces update to false.
            this((mask & 1) != 0 ? false : update, (mask & 2) != 0 ? null : data);
        }

        public final void setData(Bundle data) {
            this.data = data;
        }

        public final void setUpdate(boolean update) {
            this.update = update;
        }

        public HudData() {
            // With mask 3, both defaults apply, so the no-argument HudData is update=false with no
            // Bundle.
            this(false, (Bundle) null, 3, (DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof HudData) {
                HudData hudData = (HudData) obj;
                // Intrinsics.areEqual is a null-safe equals, so two HudData objects that both have
                // a null Bundle and the same flag compare equal.
                if (this.update != hudData.update || !Intrinsics.areEqual(this.data, hudData.data)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A true flag hashes as 1 and false as 0, and that number is then scaled by 31. For
            // example, update=true with a null Bundle gives 31, and false with null gives 0.
            int updateHash = this.update ? 1 : 0;
            int result = updateHash * 31;
            Bundle bundle = this.data;
            return result + (bundle != null ? bundle.hashCode() : 0);
        }

        @Override
        public String toString() {
            // The label says isUpdate even though the accessor is getUpdate.
            return "HudData(isUpdate=" + this.update + ", data=" + this.data + ")";
        }


    }

    static final class HudLiveDataFactory extends Lambda<ObservableData<HudData>> implements Function0<ObservableData<HudData>> {

        public static final HudLiveDataFactory INSTANCE = new HudLiveDataFactory();

        HudLiveDataFactory() {
            super(0);
        }

        @Override
        public final ObservableData<HudData> invoke() {
            return new ObservableData<>();
        }
    }
}
