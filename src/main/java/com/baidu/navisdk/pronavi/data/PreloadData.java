/*
 * Holds preload values for an activity hash, screen orientation, vehicle type, scene type and
 * navigation mode, each starting at a fixed default and exposed only through toString.
 */
package com.baidu.navisdk.pronavi.data;

public final class PreloadData {

    /**
     * 关联的activity哈希值
     */
    private int activityHashcode = -1;

    /**
     * 当前屏幕的方向
     */
    private int orientation = -99;

    /**
     * 车辆信息
     */
    private int vehicleType = -1;

    /**
     * 导航进入场景类型
     */
    private int sceneType = -1;

    private int naviMode = 2;

    @Override
    public String toString() {
        return "RGPreloadData(activityHashcode=" + this.activityHashcode + ", orientation=" + this.orientation + ", vehicleType=" + this.vehicleType + ", sceneType=" + this.sceneType + ", naviMode=" + this.naviMode + ")";
    }
}
