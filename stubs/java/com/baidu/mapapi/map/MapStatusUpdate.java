// Stand-in for the Baidu map SDK's map status change (the map renderer is not rebuilt).
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
