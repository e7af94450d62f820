/*
 * Supplies a fresh, empty ObservableData for TransCloudExplainInfo on every invoke. ExplainStore
 * passes the shared INSTANCE to LazyKt.lazy, so the holder is built only on first access.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.entity.pb.TransCloudExplainInfo;
import com.baidu.navisdk.framework.lifecycle.ObservableData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExplainInfoLiveDataFactory extends Lambda<ObservableData<TransCloudExplainInfo>> implements Function0<ObservableData<TransCloudExplainInfo>> {
    public static final ExplainInfoLiveDataFactory INSTANCE = new ExplainInfoLiveDataFactory();

    ExplainInfoLiveDataFactory() {
        super(0);
    }

    /**
     * Builds a new holder on each call; reuse comes from the Lazy that wraps this factory.
     */
    public final ObservableData<TransCloudExplainInfo> invoke() {
        return new ObservableData();
    }
}
