/*
 * Exposes two voice-mode observables for a page store: one seeded lazily from the saved setting on
 * first access, and one created eagerly with the value -1.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class VoiceModeStore extends BaseStore {
    private final Lazy<ObservableData<Integer>> voiceModeLazy = LazyKt.lazy(VoiceModeLazyFactory.INSTANCE);
    /**
     * Created together with the store and starting at -1, independent of the lazily built
     * voiceMode holder.
     */
    private final ObservableData<Integer> voiceModeLive = new ObservableData<>(-1);

    public final ObservableData<Integer> getVoiceModeLive() {
        return this.voiceModeLive;
    }

    public final ObservableData<Integer> getVoiceMode() {
        return (ObservableData) this.voiceModeLazy.getValue();
    }
}
