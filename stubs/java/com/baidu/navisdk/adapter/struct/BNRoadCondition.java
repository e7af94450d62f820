// Stand-in for the Baidu navigation SDK's guidance data holder BNRoadCondition (a navigation engine, not rebuilt).
package com.baidu.navisdk.adapter.struct;

public class BNRoadCondition {
}
