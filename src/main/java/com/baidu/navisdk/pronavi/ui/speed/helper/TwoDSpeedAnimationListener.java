package com.baidu.navisdk.pronavi.ui.speed.helper;

/** Listener of the 2D pulse. */
public final class TwoDSpeedAnimationListener extends SpeedAnimationListener {
}
