package com.baidu.navisdk.pronavi.ui.speed.helper;

/** Listener of the 3D panel. */
public final class SpeedAnimationHelper$AnimationListener extends SpeedAnimationListener {
}
