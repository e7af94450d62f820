/*
 * An eager singleton holding two strings that the map screen sets and requestRoute reads.
 */
package com.cytador.afcapp;

import android.content.Context;

/** Holds the start and end picked on the map screen, each as "lng,lat". */
public class NavigationHelper {
    /**
     * Created when the class loads, so getInstance always returns this one object.
     */
    private static final NavigationHelper INSTANCE = new NavigationHelper();
    private String startPosition;
    /**
     * Both stay null until set, and requestRoute skips a null position.
     */
    private String endPosition;

    public static NavigationHelper getInstance() {
        return INSTANCE;
    }

    public void setStartPosition(Context context, String lngLat) {
        // The context is not kept, and the string is stored without checking its format.
        startPosition = lngLat;
    }

    public void setEndPosition(Context context, String lngLat) {
        endPosition = lngLat;
    }

    public String getStartPosition() {
        return startPosition;
    }

    public String getEndPosition() {
        return endPosition;
    }
}
