// Stand-in for the navigation SDK's map states (the SDK is not served).
package com.baidu.navisdk.pronavi.logic.service.mutilmap.enums;

public enum MultiMapState {
    INVALID, D2, D3, SPLIT;
}
