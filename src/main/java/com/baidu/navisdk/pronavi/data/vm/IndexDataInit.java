/*
 * Lazy initializer singleton for ViewStateViewModel's index; each invoke creates a new
 * MutableLiveData holding 0, separate from BottomBarViewModel's own index holder.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IndexDataInit extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {
    public static final IndexDataInit INSTANCE = new IndexDataInit();

    IndexDataInit() {
        super(0);
    }

    @Override
    public final MutableLiveData<Integer> invoke() {
        return new MutableLiveData<>(0);
    }
}
