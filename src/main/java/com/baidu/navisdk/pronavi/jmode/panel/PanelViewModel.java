/*
 * Derives one panel display state from three inputs: the page's ASR events, a notification flag
 * and an only-action flag. bindView must run first. It seeds HOLDING and adds all three inputs as
 * MediatorLiveData sources, and any change re-runs refreshPanel, which picks a state by fixed
 * priority. A separate lifecycle-bound observer turns each ASR event into the active flag. The
 * virtual human calls go to a page service when the feature switch allows.
 */
package com.baidu.navisdk.pronavi.jmode.panel;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.baidu.navisdk.FeatureSwitch;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.data.model.AsrDataModel;
import com.baidu.navisdk.pronavi.jmode.asr.AsrDisplayState;
import com.baidu.navisdk.pronavi.logic.service.asr.RGVirtualHumanService;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;
import com.baidu.navisdk.ui.routeguide.asr.viewmodel.AsrEvent;
import com.baidu.navisdk.ui.routeguide.asr.viewmodel.AsrState;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class PanelViewModel extends BaseViewModel {

    private final Lazy<MediatorLiveData<AsrDisplayState>> asrStateData
            = LazyKt.lazy(AsrStateLiveDataFactory.INSTANCE);

    private final Lazy<MutableLiveData<Boolean>> notificationData
            = LazyKt.lazy(NotificationLiveDataFactory.INSTANCE);

    private final Lazy<MutableLiveData<Boolean>> listenFlagData
            = LazyKt.lazy(ListenFlagLiveDataFactory.INSTANCE);

    private final Lazy<MutableLiveData<Boolean>> onlyActionData
            = LazyKt.lazy(OnlyActionLiveDataFactory.INSTANCE);

    private final Lazy<MutableLiveData<Boolean>> activeData
            = LazyKt.lazy(ActiveLiveDataFactory.INSTANCE);

    /**
     * Writes only on change. For example, LISTEN then RECOGNIZE both map to true, so observers are
     * notified once.
     */
    private void setActiveFlag(boolean flag) {
        if (!Intrinsics.areEqual((Object) flag, (Object) getActiveFlag().getValue())) {
            getActiveFlag().setValue(flag);
        }
    }

    private MediatorLiveData<AsrDisplayState> getAsrStateData() {
        return asrStateData.getValue();
    }

    private MutableLiveData<Boolean> getOnlyActionFlag() {
        return onlyActionData.getValue();
    }

    private boolean isMainThread() {
        return Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper());
    }

    // False only while the current ASR state is one of the inactive states
    private boolean isIdleState() {
        // Reads the latest event from the page's AsrDataModel. checkNotNull throws when there is
        // no page or model, so this relies on bindView. A missing event or state returns true.
        ProNaviBasePage page = getPage();

        AsrDataModel dataModel = page != null ? page.getModel(AsrDataModel.class) : null;

        Intrinsics.checkNotNull(dataModel);
        LiveData<AsrEvent> data = dataModel.getAsrEventData();

        AsrEvent event = data != null ? data.getValue() : null;
        AsrState state = event != null ? event.getState() : null;

        if (state == null) return true;

        switch (state) {
            case INVALID:
            case STOP:
            case CANCEL:
            case FINISH:
            case CANCEL_ALL:
                return false;
        }
        return true;
    }

    /**
     * Priority worked out: LISTEN with the notification flag true yields IN_ASR. STOP with the
     * notification flag true yields SHOW_NOTIFICATION. STOP with both flags false yields HOLDING.
     * setValue needs the main thread, which the mediator callbacks run on.
     */
    private void refreshPanel() {
        if (isIdleState()) {
            getAsrStateData().setValue(AsrDisplayState.IN_ASR);
            return;
        }
        if (Intrinsics.areEqual(getNotificationFlag().getValue(), Boolean.TRUE)) {
            getAsrStateData().setValue(AsrDisplayState.SHOW_NOTIFICATION);
            return;
        }
        if (Intrinsics.areEqual(getOnlyActionFlag().getValue(), Boolean.TRUE)) {
            getAsrStateData().setValue(AsrDisplayState.ONLY_ACTION);
            return;
        }
        getAsrStateData().setValue(AsrDisplayState.HOLDING);

    }

    /**
     * Splits states the same way isIdleState does: those five states turn the active flag off, and
     * every other state turns it on.
     */
    private static void onAsrStateChanged(PanelViewModel viewModel, AsrEvent event) {
        switch (event.getState()) {
            case INVALID:
            case STOP:
            case CANCEL:
            case FINISH:
            case CANCEL_ALL:
                viewModel.setActiveFlag(false);
                break;
            default:
                viewModel.setActiveFlag(true);
                break;
        }
    }


    @Override
    public void bindView(ProNaviBasePage page) {
        super.bindView(page);
        // Seeds HOLDING so the display state has a value before any source fires.
        getAsrStateData().setValue(AsrDisplayState.HOLDING);

        MediatorLiveData<AsrDisplayState> asrState = getAsrStateData();
        ProNaviBasePage currentView = getPage();
        AsrDataModel currentModel = currentView != null ?
                currentView.getModel(AsrDataModel.class) : null;

        // Each callback ignores its value, because refreshPanel re-reads every input itself. A
        // second bindView call re-adds these sources with new lambdas, which MediatorLiveData
        // rejects with IllegalArgumentException.
        asrState.addSource(Objects.requireNonNull(currentModel).getAsrEventData(),
                event -> onAsrStateSourceChanged(PanelViewModel.this, event));
        getAsrStateData().addSource(getNotificationFlag(),
                flag -> onNotificationChanged(PanelViewModel.this, flag));
        getAsrStateData().addSource(getOnlyActionFlag(),
                flag -> onOnlyActionChanged(PanelViewModel.this, flag));

        // Without a lifecycle owner the sources stay attached, but the active flag is never fed
        // and stays at its last value.
        if (getPage() == null
                || Objects.requireNonNull(getPage()).getLifecycleOwner() == null) {
            return;
        }

        AsrDataModel asrDataModel = getPage() != null ?
                (getPage()).getModel(AsrDataModel.class) : null;

        LiveData<AsrEvent> asrState2 = asrDataModel != null ?
                asrDataModel.getAsrEventData() : null;
        if (asrState2 == null) return;

        // This observer feeds only the active flag, and it stops when the owner is destroyed.
        asrState2.observe(
                Objects.requireNonNull(Objects.requireNonNull(getPage()).getLifecycleOwner()),
                event -> onAsrStateChanged(PanelViewModel.this, event));
    }

    public void release() {

    }

    public MutableLiveData<Boolean> getListenFlag() {
        return listenFlagData.getValue();
    }

    public MutableLiveData<Boolean> getNotificationFlag() {
        return notificationData.getValue();
    }

    /**
     * Typed as LiveData, so callers can observe the derived state but cannot set it.
     */
    public LiveData<AsrDisplayState> getAsrStateSource() {
        return getAsrStateData();
    }

    public MutableLiveData<Boolean> getActiveFlag() {
        return activeData.getValue();
    }

    /**
     * Uses setValue, so it must be called on the main thread, unlike setOnlyAction.
     */
    public void setNotification(boolean flag) {
        getNotificationFlag().setValue(flag);
    }

    private static void onAsrStateSourceChanged(PanelViewModel viewModel, AsrEvent currentState) {
        viewModel.refreshPanel();
    }


    private static void onNotificationChanged(PanelViewModel viewModel, Boolean flag) {
        viewModel.refreshPanel();
    }

    private static void onOnlyActionChanged(PanelViewModel viewModel, Boolean flag) {
        viewModel.refreshPanel();
    }

    /**
     * Does nothing when the feature is off or the page has no service by that name. The lookup
     * result is cast, so another type under that name throws ClassCastException.
     */
    public void selectVirtualHuman(String id) {
        if (!FeatureSwitch.isVirtualHumanEnabled()) {
            return;
        }
        ProNaviBasePage page = getPage();
        RGVirtualHumanService virtualHumanService = (RGVirtualHumanService)
                (page != null ? page.getService("RGVirtualHumanService") : null);
        if (virtualHumanService != null) {
            virtualHumanService.select(id);
        }
    }

    /**
     * Off the main thread, postValue defers the write, so a getValue right after may still return
     * the old flag.
     */
    public void setOnlyAction(boolean flag) {
        if (isMainThread()) {
            getOnlyActionFlag().setValue(flag);
        } else {
            getOnlyActionFlag().postValue(flag);
        }
    }

    /**
     * Has the same guards as selectVirtualHuman.
     */
    public void startVirtualHuman() {
        if (!FeatureSwitch.isVirtualHumanEnabled()) {
            return;
        }
        ProNaviBasePage page = getPage();
        RGVirtualHumanService virtualHumanService = (RGVirtualHumanService)
                (page != null ? page.getService("RGVirtualHumanService") : null);
        if (virtualHumanService != null) {
            virtualHumanService.start();
        }
    }


}
