// Stand-in for the navigation SDK's route item data, used as a type only (the SDK is not served).
package com.baidu.navisdk.model.datastruct;

public class RouteItem {
}
