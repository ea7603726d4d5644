/*
 * Registers one ConnectionReceiver for connectivity changes on first start and unregisters it when
 * the service is destroyed.
 */
package com.zalletra.receiver;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

/**
 * Keeps the network-change receiver registered while the app runs (connectivity broadcasts reach
 * only receivers registered at run time).
 */
public class TimeService extends Service {

    private ConnectionReceiver receiver;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand runs on every startService call, so the null check keeps the receiver
        // from being registered twice.
        if (receiver == null) {
            receiver = new ConnectionReceiver();
            registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // Asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
