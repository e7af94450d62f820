/*
 * Reads the user's map mode and exposes an integer observable taken from the page. getModeLiveData
 * resolves the observable lazily on first call from the page's GuideStatusModel. If the page, the
 * model or its data is missing, it falls back to a new ObservableData. getUserMapMode reads the
 * stored map mode from BNCommSettingManager and overrides it with 1 when the page's MapStateModel
 * reports 3D or split state.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.comapi.setting.BNCommSettingManager;
import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.data.model.GuideStatusModel;
import com.baidu.navisdk.pronavi.data.model.MapStateModel;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;
import com.baidu.navisdk.util.common.NavLogModule;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 用于获取用户设置（地图模式等）
 */
public final class RgSettingsViewModel extends BaseViewModel {

    private static final String TAG = "RGSettingsVM:";

    private final Lazy modeLiveData;

    public final ObservableData<Integer> getModeLiveData() {
        return (ObservableData<Integer>) modeLiveData.getValue();
    }

    public RgSettingsViewModel() {
        // Lazy caches the first result, so if the page is not attached at first access, the
        // fallback instance is kept for this view model's lifetime.
        modeLiveData = LazyKt.lazy(new ModeDataFactory());
    }

    /**
     * 从页面的 GuideStatusModel 取数据，取不到时新建一个
     */
    private final class ModeDataFactory extends Lambda<ObservableData<Integer>> implements Function0<ObservableData<Integer>> {

        ModeDataFactory() {
            super(0);
        }

        @Override
        public ObservableData<Integer> invoke() {
            ProNaviBasePage commonPage;
            ObservableData<Integer> c3;
            commonPage = RgSettingsViewModel.this.getPage();
            if (commonPage != null) {
                GuideStatusModel model = commonPage.getModel(GuideStatusModel.class);
                if (model != null) {
                    c3 = model.getPrimaryIntData();
                    if (c3 == null) {
                        c3 = new ObservableData<>();
                    }
                    return c3;
                }
            }
            // Reached when there is no page or no GuideStatusModel; callers then get a standalone
            // instance that is not tied to the page model.
            c3 = new ObservableData<>();
            return c3;
        }
    }

    /**
     * 获取用户设置的地图模式
     */
    public final int getUserMapMode() {
        int mapModel = BNCommSettingManager.getInstance().getMapMode();

        MapStateModel stateModel;
        ProNaviBasePage commonPage = RgSettingsViewModel.this.getPage();
        // Example: a stored mode of 2 with the page in 3D or split state yields 1; with no page or
        // no MapStateModel, the stored mode is returned unchanged.
        boolean d3IsActivity = commonPage != null && (stateModel = commonPage.getModel(MapStateModel.class)) != null
                && stateModel.isD3OrSplit();

        // 满足该状态时固定使用模式 1
        int mapUserMode = d3IsActivity ? 1 : mapModel;
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isEnabled()) {
            navLog.log(TAG, "getUserSettingMapModel: mapUserMode = " + mapUserMode);
        }
        return mapUserMode;
    }
}
