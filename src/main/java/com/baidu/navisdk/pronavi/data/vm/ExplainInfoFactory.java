/*
 * Creates the empty MediatorLiveData that ExplainInfoViewModel builds lazily, once, to carry
 * YawTransPanelInfo parsed from the raw explain info in the store.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.MediatorLiveData;

import com.baidu.navisdk.pronavi.data.YawTransPanels.YawTransPanelInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExplainInfoFactory extends Lambda<MediatorLiveData<YawTransPanelInfo>> implements Function0<MediatorLiveData<YawTransPanelInfo>> {
    public static final ExplainInfoFactory INSTANCE = new ExplainInfoFactory();

    ExplainInfoFactory() {
        super(0);
    }

    @Override
    public final MediatorLiveData<YawTransPanelInfo> invoke() {
        return new MediatorLiveData<>();
    }
}
