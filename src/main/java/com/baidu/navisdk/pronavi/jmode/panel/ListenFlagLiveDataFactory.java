/*
 * Function0 singleton given to LazyKt.lazy. It builds a MutableLiveData starting at false, so the
 * listen flag never reads null before its first write.
 */
package com.baidu.navisdk.pronavi.jmode.panel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ListenFlagLiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final ListenFlagLiveDataFactory INSTANCE = new ListenFlagLiveDataFactory();

    ListenFlagLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        return new MutableLiveData(Boolean.FALSE);
    }
}
