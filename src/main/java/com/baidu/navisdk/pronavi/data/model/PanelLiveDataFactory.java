/*
 * Creates a fresh, empty ObservableMediator of PanelState on each invoke. VoicePacketStore passes
 * INSTANCE to LazyKt.lazy for its panel data, so only the first getPanelData call triggers it.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableMediator;
import com.baidu.navisdk.pronavi.jmode.panel.PanelState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PanelLiveDataFactory extends Lambda<ObservableMediator<PanelState>> implements Function0<ObservableMediator<PanelState>> {
    public static final PanelLiveDataFactory INSTANCE = new PanelLiveDataFactory();

    PanelLiveDataFactory() {
        super(0);
    }

    public final ObservableMediator<PanelState> invoke() {
        return new ObservableMediator<>();
    }
}
