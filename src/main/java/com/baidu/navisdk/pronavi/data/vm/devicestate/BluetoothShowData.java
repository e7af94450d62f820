/*
 * Value holder describing how a Bluetooth indicator is shown: a connection flag, signal text and
 * its color, an integer icon and an optional icon URL. equals and hashCode cover all five fields,
 * so instances with the same content compare equal and hash alike. Because the fields are mutable,
 * changing one after storing the object in a hash-based collection changes its hash.
 */
package com.baidu.navisdk.pronavi.data.vm.devicestate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothShowData {

    private boolean connected;
    private String signalText;
    private int signalTextColor = 0;
    private int icon = 0;
    private String iconUrl = null;

    public BluetoothShowData(boolean connected,
                             String signalText,
                             int signalTextColor,
                             int icon,
                             String iconUrl) {
        // signalText must be non-null; iconUrl may be null, and equals and hashCode handle that
        // case.
        Intrinsics.checkNotNullParameter(signalText, "signalText");

        this.connected = connected;
        this.signalText = signalText;
        this.signalTextColor = signalTextColor;
        this.icon = icon;
        this.iconUrl = iconUrl;
    }

    public BluetoothShowData(boolean connected,
                             String signalText,
                             int signalTextColor,
                             int icon,
                             String iconUrl,
                             int mask,
                             DefaultConstructorMarker marker) {
        // Mask bit 8 replaces icon with 0, and bit 0x10 replaces iconUrl with null; connected,
        // signalText and color are always taken as passed. Example: mask 0x18 with icon 5 and a
        // URL yields icon 0 and a null URL.
        this(connected, signalText, signalTextColor,
                (mask & 8) != 0 ? 0 : icon, (mask & 0x10) != 0 ? null : iconUrl);
    }

    public final void setConnected(boolean check) {
        this.connected = check;
    }

    public final void setSignalText(String signal) {
        Intrinsics.checkNotNullParameter(signal, "<set-?>");
        this.signalText = signal;
    }

    public final String getSignalText() {
        return signalText;
    }

    public final int getSignalTextColor() {
        return signalTextColor;
    }

    public final boolean isConnected() {
        return connected;
    }

    public final void setSignalTextColor(int signalTextColor) {
        this.signalTextColor = signalTextColor;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final int getIcon() {
        return icon;
    }

    public final void setIconUrl(String url) {
        iconUrl = url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BluetoothShowData)) {
            return false;
        } else {
            BluetoothShowData that = (BluetoothShowData)other;
            // Fields are compared in declaration order, and the first difference returns false.
            if (this.connected != that.connected) {
                return false;
            } else if (!Intrinsics.areEqual(this.signalText, that.signalText)) {
                return false;
            } else if (this.signalTextColor != that.signalTextColor) {
                return false;
            } else if (this.icon != that.icon) {
                return false;
            } else if (!Intrinsics.areEqual(this.iconUrl, that.iconUrl)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // The connected flag seeds the result as 1 or 0, then each field is folded in with
        // multiplier 31 in the same order as equals; a null iconUrl adds 0.
        int result = this.connected ? 1 : 0;
        result = (((result * 31 + this.signalText.hashCode()) * 31 + this.signalTextColor) * 31 + this.icon) * 31;
        String url = this.iconUrl;
        result = result + (url == null ? 0 : url.hashCode());
        return result;
    }

    public String toString() {
        return "RGBluetoothShowData(isShowBluetooth=" + this.connected + ", signalText=" + this.signalText + ", signalTextColor=" + this.signalTextColor + ", icon=" + this.icon + ", iconUrl=" + this.iconUrl + ')';
    }
}
