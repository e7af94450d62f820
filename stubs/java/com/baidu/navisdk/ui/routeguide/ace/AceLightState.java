// Stand-in for the navigation SDK's ACE traffic-light state (the SDK is not served).
package com.baidu.navisdk.ui.routeguide.ace;

public class AceLightState {
    private boolean enabled;
    private boolean suppressed;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isSuppressed() { return suppressed; }
}
