/*
 * Function0 singleton given to LazyKt.lazy for the panel display state. The MediatorLiveData it
 * builds holds no value until bindView sets HOLDING and adds sources.
 */
package com.baidu.navisdk.pronavi.jmode.panel;

import androidx.lifecycle.MediatorLiveData;

import com.baidu.navisdk.pronavi.jmode.asr.AsrDisplayState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AsrStateLiveDataFactory extends Lambda<MediatorLiveData<AsrDisplayState>> implements Function0<MediatorLiveData<AsrDisplayState>> {
    public static final AsrStateLiveDataFactory INSTANCE = new AsrStateLiveDataFactory();

    AsrStateLiveDataFactory() {
        super(0);
    }

    @Override
    public final MediatorLiveData<AsrDisplayState> invoke() {
        return new MediatorLiveData();
    }
}
