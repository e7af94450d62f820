package com.baidu.navisdk.pronavi.ui.speed.helper;

/** Listener of the over-speed pulse. */
public final class SpeedAnimationHelper$OverSpeedListener extends SpeedAnimationListener {
}
