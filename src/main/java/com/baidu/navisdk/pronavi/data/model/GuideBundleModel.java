/*
 * Store holding one observable Bundle value whose holder is created on the first getBundleData
 * call through the default synchronized Kotlin lazy; repeated calls return that same holder.
 */
package com.baidu.navisdk.pronavi.data.model;

import android.os.Bundle;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GuideBundleModel extends BaseStore {

    private final Lazy bundleDataLazy;

    public final ObservableData<Bundle> getBundleData() {
        return (ObservableData)bundleDataLazy.getValue();
    }

    public GuideBundleModel() {
        this.bundleDataLazy = LazyKt.lazy(BundleLiveDataFactory.INSTANCE);
    }
}
