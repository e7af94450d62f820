// Stand-in for the navigation SDK's service-area extra data, used as a type only (the SDK is not served).
package com.baidu.navisdk.module.pronavi.model;

public class ServiceAreaExtra {
}
