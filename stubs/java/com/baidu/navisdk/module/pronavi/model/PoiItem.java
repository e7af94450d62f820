// Stand-in for the navigation SDK's POI item data, used as a type only (the SDK is not served).
package com.baidu.navisdk.module.pronavi.model;

public class PoiItem {
}
