/*
 * Function0 singleton given to LazyKt.lazy. It starts the only-action flag at false, so
 * refreshPanel skips ONLY_ACTION until something sets it true.
 */
package com.baidu.navisdk.pronavi.jmode.panel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OnlyActionLiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final OnlyActionLiveDataFactory INSTANCE = new OnlyActionLiveDataFactory();

    OnlyActionLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        return new MutableLiveData(Boolean.FALSE);
    }
}
