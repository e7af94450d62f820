/*
 * Holds the explain info and explain mode observables for a page store. Each is created lazily
 * through its factory singleton on the first getter call, then reused for the store's lifetime.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.entity.pb.TransCloudExplainInfo;
import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ExplainStore extends BaseStore {
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first reads still share one
     * instance.
     */
    private final Lazy<ObservableData<TransCloudExplainInfo>> explainInfoLazy = LazyKt.lazy(ExplainInfoLiveDataFactory.INSTANCE);
    private final Lazy<androidx.lifecycle.MediatorLiveData<Integer>> explainModeLazy = LazyKt.lazy(ExplainModeLiveDataFactory.INSTANCE);

    public final ObservableData<TransCloudExplainInfo> getExplainInfo() {
        return (ObservableData) this.explainInfoLazy.getValue();
    }

    public final androidx.lifecycle.MediatorLiveData<Integer> getExplainModeLive() {
        return (androidx.lifecycle.MediatorLiveData) this.explainModeLazy.getValue();
    }
}
