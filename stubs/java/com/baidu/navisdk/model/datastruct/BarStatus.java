// Stand-in for the navigation SDK's bottom bar positions (the SDK is not served).
package com.baidu.navisdk.model.datastruct;

public enum BarStatus {
    BOTTOM, MIDDLE, TOP;
}
