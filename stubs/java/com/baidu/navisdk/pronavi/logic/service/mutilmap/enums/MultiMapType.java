// Stand-in for the navigation SDK's map types (the SDK is not served).
package com.baidu.navisdk.pronavi.logic.service.mutilmap.enums;

public enum MultiMapType {
    INVALID, MAIN, SUB;
}
