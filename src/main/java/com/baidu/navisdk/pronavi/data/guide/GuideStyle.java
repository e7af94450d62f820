package com.baidu.navisdk.pronavi.data.guide;

/** Styles the turn-guidance panel can take on at once. */
public enum GuideStyle {
    EXIT_MAIN_ROAD, HIGHWAY, HIDE_GUIDE, VDR_FUZZY, VDR_LOW_PRECISION
}
