/*
 * Fans a connectivity-change broadcast out to every listener in the static list; registrants add
 * and remove themselves on that list directly.
 */
package com.cytador.afcapp.utils.netchange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** Tells every listener when connectivity changes. */
public class NetBroadcastReceiver extends BroadcastReceiver {
    /**
     * Static, so a listener stays referenced until it removes itself.
     */
    public static final List<NetChangeListener> listeners = new ArrayList<>();

    public interface NetChangeListener {
        void onNetChange();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) return;
        // Iterates over a copy, so a listener may remove itself during its call.
        for (NetChangeListener listener : new ArrayList<>(listeners)) {
            listener.onNetChange();
        }
    }
}
