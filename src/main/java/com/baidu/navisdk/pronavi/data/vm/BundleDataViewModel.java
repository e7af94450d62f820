/*
 * Exposes the page's bundle stream as parsed route-switch data. On init it finds the page's
 * GuideBundleModel and, when that model and its ObservableData both exist, adds the data as a
 * source of a lazily created MediatorLiveData. Each emitted Bundle is converted with
 * RoutePanelSwitchRouteData.companion.fromBundle before it reaches observers of getBundleLiveData.
 */
package com.baidu.navisdk.pronavi.data.vm;

import android.os.Bundle;
import androidx.lifecycle.MediatorLiveData;
import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.data.RoutePanelSwitchRouteData;
import com.baidu.navisdk.pronavi.data.model.GuideBundleModel;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 将页面 GuideBundleModel 中的 Bundle 转换为 RoutePanelSwitchRouteData
 */
public final class BundleDataViewModel extends BaseViewModel {

    /**
     * Built on first access by BundleLiveDataFactory, so init and every getBundleLiveData call
     * share one mediator.
     */
    private final Lazy bundleLiveData = LazyKt.lazy(BundleLiveDataFactory.INSTANCE);

    private static final void onBundleChanged(BundleDataViewModel viewModel, Bundle it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // A null bundle sets the value to null instead of being parsed.
        viewModel.getBundleLiveData().setValue(it != null ? RoutePanelSwitchRouteData.companion.fromBundle(it) : null);
    }

    @Override
    public void init() {
        super.init();
        ProNaviBasePage commonPage = getPage();
        // With no page, model or data, no source is added and the mediator never emits.
        if (commonPage != null) {
            GuideBundleModel bundleModel;
            if ((bundleModel = commonPage.getModel(GuideBundleModel.class)) != null) {
                ObservableData<Bundle> data;
                if ((data = bundleModel.getBundleData()) != null) {
                    BundleDataViewModel ref = this;
                    this.getBundleLiveData().addSource(data, bundle -> onBundleChanged(ref, bundle));
                }
            }
        }
    }

    public final MediatorLiveData<RoutePanelSwitchRouteData> getBundleLiveData() {
        return (MediatorLiveData) this.bundleLiveData.getValue();
    }
}
