// Stand-in for the HMS scan kit (a camera device, not rebuilt): startScan starts the scan screen for result;
// the scanned HmsScan comes back to onActivityResult under RESULT.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";
    public static final String ACTION_SCAN = "com.huawei.hms.scan.SCAN";
    public static final int SUCCESS = 0;

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        Intent intent = new Intent(ACTION_SCAN).setPackage(activity.getPackageName());
        intent.putExtra("scanTypes", options == null ? 0 : options.scanTypes);
        activity.startActivityForResult(intent, requestCode);
        return SUCCESS;
    }
}
