/*
 * Registers both receivers in onCreate and unregisters them in onDestroy, so they live exactly as
 * long as the service, and the final fields ensure the same instances are removed. onStartCommand
 * puts the service in the foreground on every start. START_STICKY lets the system recreate the
 * service after killing it.
 */
package com.telmefen.cleaner.services;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import app.notification.QuickAccessNotifications;

/**
 * Keeps the quick access panel on screen as this service's foreground notification (id 11, the id
 * showForegroundNotification posts it under). While it runs it receives the battery and package
 * events: from Android 8 these implicit broadcasts reach only receivers registered at run time.
 */
public final class ForegroundQuickAccessService extends Service {
    private final BatteryEventsReceiver batteryEventsReceiver = new BatteryEventsReceiver();
    private final PackageEventsReceiver packageEventsReceiver = new PackageEventsReceiver();

    @Override
    public final void onCreate() {
        super.onCreate();
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        batteryFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        batteryFilter.addAction(Intent.ACTION_BATTERY_LOW);
        registerReceiver(batteryEventsReceiver, batteryFilter);
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        // Package broadcasts carry a package: URI as their data, and a filter without a data
        // scheme does not match intents that have data, so without this line no package event
        // would arrive.
        packageFilter.addDataScheme("package");
        registerReceiver(packageEventsReceiver, packageFilter);
    }

    @Override
    public final void onDestroy() {
        unregisterReceiver(batteryEventsReceiver);
        unregisterReceiver(packageEventsReceiver);
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not offered; the service only runs when started.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(11, QuickAccessNotifications.buildQuickAccessNotification(this));
        return START_STICKY;
    }
}
