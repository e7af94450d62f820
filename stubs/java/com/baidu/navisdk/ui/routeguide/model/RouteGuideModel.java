// Stand-in for the navigation SDK's guidance route model (the SDK is not served).
package com.baidu.navisdk.ui.routeguide.model;

/** The guidance route model carries the road state. */
public class RouteGuideModel extends RoadInfo {
}
