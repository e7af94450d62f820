// Stand-in for the navigation SDK's settings radio group (the SDK is not served).
package com.baidu.navisdk.module.vehiclemanager.widgets;

public class BNSettingNewTextRadioGroup {
    public interface CheckListener {
        void onChecked(int index);
    }
}
