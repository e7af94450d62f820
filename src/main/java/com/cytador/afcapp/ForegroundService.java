package com.cytador.afcapp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Keeps the process in the foreground while the map screen is open. */
public class ForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
