// Stand-in for the navigation SDK's fast-way exit data (the SDK is not served).
package com.baidu.navisdk.ui.routeguide.model;

import android.os.Bundle;

public class FastWayExitModel {
    private String exitName;
    private int distance;

    public void update(Bundle bundle) {
        exitName = bundle.getString("exit_name");
        distance = bundle.getInt("distance");
    }

    public void reset() {
        exitName = null;
        distance = 0;
    }
}
