// Stand-in for the navigation SDK's parking data, used as a type only (the SDK is not served).
package com.baidu.navisdk.model.datastruct.destrec;

public class ParkingInfo {
}
