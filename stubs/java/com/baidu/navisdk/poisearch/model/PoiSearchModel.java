// Stand-in for the navigation SDK's POI search state (the SDK is not served).
package com.baidu.navisdk.poisearch.model;

public class PoiSearchModel {
    private static final PoiSearchModel INSTANCE = new PoiSearchModel();
    private boolean searching;

    public static PoiSearchModel getInstance() { return INSTANCE; }

    public boolean isSearching() { return searching; }
}
