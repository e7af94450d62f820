// Stand-in for the navigation SDK's route data, used as a type only (the SDK is not served).
package com.baidu.navisdk.model.datastruct;

public class RouteInfo {
}
