package com.baidu.navisdk.pronavi.ui.speed.helper;

/** Listener of the super-over-speed blink. */
public final class SpeedAnimationHelper$SuperOverSpeedListener extends SpeedAnimationListener {
}
