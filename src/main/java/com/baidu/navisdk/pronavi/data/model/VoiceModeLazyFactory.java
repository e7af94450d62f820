/*
 * Creates an ObservableData seeded with the voice mode read from BNCommSettingManager at the
 * moment of the call.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.comapi.setting.BNCommSettingManager;
import com.baidu.navisdk.framework.lifecycle.ObservableData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VoiceModeLazyFactory extends Lambda<ObservableData<Integer>> implements Function0<ObservableData<Integer>> {
    public static final VoiceModeLazyFactory INSTANCE = new VoiceModeLazyFactory();

    VoiceModeLazyFactory() {
        super(0);
    }

    public final ObservableData<Integer> invoke() {
        // VoiceModeStore invokes this through a Lazy, so the setting is read only on the first
        // getVoiceMode call.
        return new ObservableData<>(Integer.valueOf(BNCommSettingManager.getInstance().getVoiceMode()));
    }
}
