/*
 * Function0 singleton given to LazyKt.lazy. It builds a MutableLiveData already holding false, so
 * the active flag reads false rather than null before any update.
 */
package com.baidu.navisdk.pronavi.jmode.panel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActiveLiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final ActiveLiveDataFactory INSTANCE = new ActiveLiveDataFactory();

    ActiveLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        return new MutableLiveData(Boolean.FALSE);
    }
}
