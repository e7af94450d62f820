/*
 * Keeps the latest voice-assistant event in an observable holder that observers can subscribe to.
 */
package com.baidu.navisdk.pronavi.data.model;

import androidx.lifecycle.LiveData;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.ui.routeguide.asr.viewmodel.AsrEvent;

/** The voice assistant's events. */
public final class AsrDataModel extends BaseStore {
    private final ObservableData<AsrEvent> asrEventData = new ObservableData<>();

    /**
     * Typed as LiveData, so callers of this getter can observe but not set values.
     */
    public LiveData<AsrEvent> getAsrEventData() { return asrEventData; }

    /**
     * Writes go through the store's setData rather than through the holder directly.
     */
    public void updateAsrEvent(AsrEvent event) { setData(asrEventData, event); }
}
