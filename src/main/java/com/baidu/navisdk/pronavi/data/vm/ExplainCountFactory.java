/*
 * Creates the empty MediatorLiveData that ExplainInfoViewModel builds lazily, once, to mirror the
 * explain count from ExplainStore.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExplainCountFactory extends Lambda<MediatorLiveData<Integer>> implements Function0<MediatorLiveData<Integer>> {
    public static final ExplainCountFactory INSTANCE = new ExplainCountFactory();

    ExplainCountFactory() {
        super(0);
    }

    @Override
    public final MediatorLiveData<Integer> invoke() {
        return new MediatorLiveData<>();
    }
}
