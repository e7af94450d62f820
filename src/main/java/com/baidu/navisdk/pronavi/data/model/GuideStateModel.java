/*
 * Holds the guide state as an observable ENTER or EXIT value, along with a plain
 * RoadNameHighwayData reference that no one observes. The observable is created on first access.
 * setState rejects null and pushes its value into that observable, and this is the only
 * notification path. setGuideData only stores the reference, so observers of the state learn
 * nothing when the guide data changes.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.pronavi.data.RoadNameHighwayData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuideStateModel extends BaseStore {

    public enum GuideState {
        ENTER,
        EXIT,
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to getStateLiveData still
     * share a single ObservableData.
     */
    private final Lazy stateLiveDataLazy = LazyKt.lazy(GuideStateLiveDataFactory.INSTANCE);
    private RoadNameHighwayData guideData;

    public final ObservableData<GuideState> getStateLiveData() {
        return (ObservableData) this.stateLiveDataLazy.getValue();
    }

    public final RoadNameHighwayData getGuideData() {
        return this.guideData;
    }

    public final void setGuideData(RoadNameHighwayData roadNameHighwayData) {
        this.guideData = roadNameHighwayData;
    }

    public final void setState(GuideState guideState) {
        // A null state throws here before anything is published.
        Intrinsics.checkParameterIsNotNull(guideState, "state");
        getStateLiveData().setValue(guideState);
    }

    /**
     * This is a stateless singleton factory, and each invoke returns a new, empty ObservableData
     * that holds no initial value.
     */
    static final class GuideStateLiveDataFactory extends Lambda<ObservableData<GuideState>> implements Function0<ObservableData<GuideState>> {

        public static final GuideStateLiveDataFactory INSTANCE = new GuideStateLiveDataFactory();

        GuideStateLiveDataFactory() {
            super(0);
        }

        @Override
        public final ObservableData<GuideState> invoke() {
            return new ObservableData<>();
        }
    }
}
