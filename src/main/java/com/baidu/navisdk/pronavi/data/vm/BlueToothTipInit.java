/*
 * Supplies the factory that LazyKt.lazy in BlueToothTipViewModel uses to create its tip-state
 * MediatorLiveData. The shared singleton takes no arguments and builds a new, empty instance on
 * each invoke.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.MediatorLiveData;
import com.baidu.navisdk.pronavi.data.vm.BlueToothTipViewModel.BlueToothTipShowM;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BlueToothTipInit extends Lambda<MediatorLiveData<BlueToothTipShowM>> implements Function0<MediatorLiveData<BlueToothTipShowM>> {
    public static final BlueToothTipInit INSTANCE = new BlueToothTipInit();

    BlueToothTipInit() {
        super(0);
    }

    @Override
    public final MediatorLiveData<BlueToothTipShowM> invoke() {
        return new MediatorLiveData<>();
    }
}
