/*
 * Exposes two observable values for the view state: its own index, a MutableLiveData starting at
 * 0, and the BottomBarViewModel status holder, reached through the page. Both are created lazily.
 * The status is the very holder BottomBarViewModel returns, not a copy, so sets made there show up
 * here. The first status read needs the page and its BottomBarViewModel in place, otherwise
 * GuideVmProvider throws.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.MutableLiveData;
import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.model.datastruct.BarStatus;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewStateViewModel extends BaseViewModel {
    /**
     * Cached after the first successful read, so later status reads skip the page lookup.
     */
    private final Lazy guideStateData;
    private final Lazy guideVmLazy = LazyKt.lazy((Function0<? extends BottomBarViewModel>) new GuideVmProvider());
    /**
     * Independent of BottomBarViewModel's index; nothing in this class writes it, so callers set
     * it through getIndexObservable.
     */
    private final Lazy indexData = LazyKt.lazy(IndexDataInit.INSTANCE);

    private final class StatusSourceInit extends Lambda<ObservableData<BarStatus>> implements Function0<ObservableData<BarStatus>> {
        StatusSourceInit() {
            super(0);
        }

        @Override
        public final ObservableData<BarStatus> invoke() {
            return ViewStateViewModel.getGuideVmOf(ViewStateViewModel.this).getStatusLiveData();
        }
    }

    public ViewStateViewModel() {
        this.guideStateData = LazyKt.lazy(new StatusSourceInit());
    }

    public static final BottomBarViewModel getGuideVmOf(ViewStateViewModel vm) {
        return vm.getGuideVm();
    }

    public static final ProNaviBasePage getBottomBarOf(ViewStateViewModel vm) {
        return vm.getPageContext();
    }

    private final BottomBarViewModel getGuideVm() {
        return (BottomBarViewModel) this.guideVmLazy.getValue();
    }

    private final MutableLiveData<Integer> getIndexLiveData() {
        return (MutableLiveData) this.indexData.getValue();
    }

    private final ObservableData<BarStatus> getGuideStateData() {
        return (ObservableData) this.guideStateData.getValue();
    }

    /**
     * Returns the mutable holder itself, so callers can both observe and set it.
     */
    public final MutableLiveData<Integer> getIndexObservable() {
        return getIndexLiveData();
    }

    public final ObservableData<BarStatus> getGuideStateLiveData() {
        return getGuideStateData();
    }

    private final class GuideVmProvider extends Lambda<BottomBarViewModel> implements Function0<BottomBarViewModel> {
        GuideVmProvider() {
            super(0);
        }

        @Override
        public final BottomBarViewModel invoke() {
            ProNaviBasePage pageContext = ViewStateViewModel.getBottomBarOf(ViewStateViewModel.this);
            BottomBarViewModel bottomBarViewModel;
            if (pageContext != null) {
                bottomBarViewModel = pageContext.getViewModel(BottomBarViewModel.class);
            } else {
                bottomBarViewModel = null;
            }
            // Null from either lookup throws here; Kotlin's lazy stores nothing on failure, so a
            // later call retries the lookup.
            Intrinsics.checkNotNull(bottomBarViewModel);
            return bottomBarViewModel;
        }
    }
}
