/*
 * Holds one observable full-view flag for a page store. The holder is created lazily on first
 * access and starts at false. updateFullViewState writes into it, and observers read it through
 * getFullViewState.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.util.common.NavLogModule;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class FullViewStateStore extends BaseStore {

    private final Lazy fullViewStateLiveData = LazyKt.lazy(FullViewStateInitializer.INSTANCE);

    public final void updateFullViewState(boolean state) {
        NavLogModule logModule = NavLogModule.PRO_NAV;
        // Logs only when the module's debug logging is enabled, and uses the error level under a
        // fixed tag.
        if (logModule.isDebugEnabled()) {
            logModule.e("RGNaviStateM", "updateFullViewState: " + state);
        }
        getFullViewState().setValue(Boolean.valueOf(state));
    }

    public final ObservableData<Boolean> getFullViewState() {
        return (ObservableData) this.fullViewStateLiveData.getValue();
    }
}
