// Stand-in for the Baidu navigation SDK's guidance data holder BNaviLocation (a navigation engine, not rebuilt).
package com.baidu.navisdk.adapter.struct;

public class BNaviLocation {
}
