/*
 * Store with a single observable boolean flag whose holder FlagInit builds lazily; every getFlag
 * call returns that same holder, so writers and observers share it.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import kotlin.LazyKt;

public final class FlagModel extends com.baidu.navisdk.pageframe.store.data.BaseStore {
    @org.jetbrains.annotations.NotNull
    private final kotlin.Lazy flagLazy = LazyKt.lazy(FlagInit.INSTANCE);
    
    public FlagModel() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.baidu.navisdk.framework.lifecycle.ObservableData<java.lang.Boolean> getFlag() {
        return (ObservableData) flagLazy.getValue();
    }
}
