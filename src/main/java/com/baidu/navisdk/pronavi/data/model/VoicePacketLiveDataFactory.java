/*
 * Creates a new, empty ObservableMediator for VoicePacketMode on each invoke. VoicePacketStore
 * passes INSTANCE to LazyKt.lazy, so its voice packet data is built once, on the first
 * getVoicePacketData call.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableMediator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VoicePacketLiveDataFactory extends Lambda<ObservableMediator<VoicePacketStore.VoicePacketMode>> implements Function0<ObservableMediator<VoicePacketStore.VoicePacketMode>> {
    public static final VoicePacketLiveDataFactory INSTANCE = new VoicePacketLiveDataFactory();

    VoicePacketLiveDataFactory() {
        super(0);
    }

    public final ObservableMediator<VoicePacketStore.VoicePacketMode> invoke() {
        return new ObservableMediator<>();
    }
}
