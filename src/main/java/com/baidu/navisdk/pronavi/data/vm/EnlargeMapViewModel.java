/*
 * Holds one flag telling whether the enlarged junction map is on screen. The setter logs each new
 * value when the PRO_NAV log module is enabled. Setter and getter both go through the same lock,
 * so a value written on one thread is seen by a reader on another.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.util.common.NavLogModule;

/**
 * 记录当前界面是否展示放大地图
 */
public final class EnlargeMapViewModel extends BaseViewModel {
    // 是否展示放大地图
    private boolean showEnlargeRoadMap;

    private final Object lock = new Object();

    /**
     * 设置当前是否展示放大路口
     *
     * @param flag         变更为的新值
     */
    public final void setShowEnlargeRoadMap(boolean flag) {
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isEnabled()) {
            navLogModule.log("RGEnlargeMapVM", "setIsShowEnlargeRoadMap: " + flag);
        }
        synchronized (lock) {
            showEnlargeRoadMap = flag;
        }
    }

    /**
     * 当前界面是否显示放大地图
     */
    public final boolean isShowEnlargeRoadMap() {
        boolean z;
        synchronized (lock) {
            z = showEnlargeRoadMap;
        }
        return z;
    }
}
