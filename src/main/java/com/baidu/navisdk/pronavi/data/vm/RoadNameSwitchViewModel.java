/*
 * Keeps two independent pieces of road-name switch state. One is a plain boolean set and read
 * through its accessors; the other is an observable boolean created on the first getLiveData call
 * with an initial value of false. Nothing here ties them together, so writing one does not update
 * the other.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pronavi.base.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RoadNameSwitchViewModel extends BaseViewModel {
    private boolean showRoadName;
    private final Lazy liveData = LazyKt.lazy(BooleanLiveDataFactory.instance);

    static final class BooleanLiveDataFactory extends Lambda<ObservableData<Boolean>> implements Function0<ObservableData<Boolean>> {
        /**
         * One stateless factory is shared by all instances, but each view model's lazy calls it
         * once, so every instance still gets its own ObservableData.
         */
        public static final BooleanLiveDataFactory instance = new BooleanLiveDataFactory();

        @Override
        public final ObservableData<Boolean> invoke() {
            return new ObservableData<>(Boolean.FALSE);
        }

        BooleanLiveDataFactory() {
            super(0);
        }
    }

    public final void setShowRoadName(boolean showRoadName) {
        this.showRoadName = showRoadName;
    }

    public final boolean isShowRoadName() {
        return this.showRoadName;
    }

    public final ObservableData<Boolean> getLiveData() {
        return (ObservableData) this.liveData.getValue();
    }
}
