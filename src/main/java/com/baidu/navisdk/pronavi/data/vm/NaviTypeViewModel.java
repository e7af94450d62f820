/*
 * Holds four LiveData values for a navigation page: an Integer type plus visible, flag and tip
 * Booleans, each created lazily on first access through a singleton factory. Setters write
 * synchronously with setValue, so callers must be on the main thread, as LiveData requires. Only
 * updateType filters its input; the other setters pass every value through. Getters return the
 * MediatorLiveData itself, so observers can also add sources to it.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.MediatorLiveData;
import com.baidu.navisdk.module.pronavi.ProNaviState;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class NaviTypeViewModel extends BaseViewModel {

    private final Lazy<MediatorLiveData<Integer>> typeData = LazyKt.lazy(TypeInit.INSTANCE);
    private final Lazy<MediatorLiveData<Boolean>> visibleData = LazyKt.lazy(VisibleInit.INSTANCE);
    private final Lazy<MediatorLiveData<Boolean>> tipData;
    private final Lazy<MediatorLiveData<Boolean>> flagData;

    public NaviTypeViewModel() {
        // This lazy value is created but never kept or read.
        LazyKt.lazy(UnusedBoolInit.INSTANCE);
        tipData = LazyKt.lazy(TipInit.INSTANCE);
        flagData = LazyKt.lazy(FlagInit.INSTANCE);
    }

    private final MediatorLiveData<Integer> getTypeData() {
        return (MediatorLiveData) this.typeData.getValue();
    }

    private final MediatorLiveData<Boolean> getVisibleData() {
        return (MediatorLiveData) this.visibleData.getValue();
    }

    private final MediatorLiveData<Boolean> getFlagData() {
        return (MediatorLiveData) this.flagData.getValue();
    }

    private final MediatorLiveData<Boolean> getTipData() {
        return (MediatorLiveData) this.tipData.getValue();
    }

    /**
     * Drops the value when no page is attached, the page is destroyed, or
     * ProNaviState.currentState equals 2. For example, updateType(3) with a live page and state 1
     * sets type to 3, while the same call during state 2 leaves the old type in place.
     */
    public final void updateType(int type) {
        ProNaviBasePage pNaviBasePage = this.getPage();
        boolean pageAlive = false;
        if (pNaviBasePage != null && !pNaviBasePage.isDestroyed()) {
            pageAlive = true;
        }
        if (!pageAlive) {
            return;
        }
        if (ProNaviState.currentState == 2) {
            return;
        }
        getTypeData().setValue(Integer.valueOf(type));
    }

    public final void setFlag(boolean flag) {
        getFlagData().setValue(Boolean.valueOf(flag));
    }

    public final void setTip(boolean flag) {
        getTipData().setValue(Boolean.valueOf(flag));
    }

    public final MediatorLiveData<Boolean> getVisible() {
        return getVisibleData();
    }

    public final MediatorLiveData<Boolean> getFlag() {
        return getFlagData();
    }

    public final MediatorLiveData<Integer> getType() {
        return getTypeData();
    }

    public final MediatorLiveData<Boolean> getTip() {
        return getTipData();
    }

    public final void setVisible(boolean visible) {
        getVisibleData().setValue(Boolean.valueOf(visible));
    }
}
