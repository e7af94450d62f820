// Stand-in for the navigation SDK's park state data, used as a type only (the SDK is not served).
package com.baidu.navisdk.module.park;

public class ParkInfo {
}
