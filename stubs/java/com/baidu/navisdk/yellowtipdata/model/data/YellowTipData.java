// Stand-in for the navigation SDK's yellow tip data, used as a type only (the SDK is not served).
package com.baidu.navisdk.yellowtipdata.model.data;

public class YellowTipData {
}
