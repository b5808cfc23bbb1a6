package com.telmefen.cleaner.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.notification.QuickAccessNotifications;

/**
 * Keeps the quick access panel on screen as this service's foreground notification (id 11, the id
 * showForegroundNotification posts it under).
 */
public final class ForegroundQuickAccessService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(11, QuickAccessNotifications.buildQuickAccessNotification(this));
        return START_STICKY;
    }
}
