package com.baidu.navisdk.pronavi.ui.speed.helper;

/** Listener of the basic over-speed pulse. */
public final class BasicSpeedAnimationHelper$OverSpeedListener extends SpeedAnimationListener {
}
