package com.baidu.navisdk.pronavi.ui.speed.helper;

/** Listener of the basic panel. */
public final class BasicSpeedAnimationHelper$AnimationListener extends SpeedAnimationListener {
}
