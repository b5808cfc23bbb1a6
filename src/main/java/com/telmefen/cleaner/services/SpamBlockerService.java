/*
 * Notification listener that, while the spam blocker setting is on, cancels clearable, non-ongoing
 * notifications from apps not on the exclusion list and keeps them in pendingNotifications. In-app
 * clients bind with a non-listener intent to get the local binder, fetch the service, and set
 * listener to receive the list after each change. When the listener connects with nothing captured
 * yet, the notifications already showing are copied in as a starting set.
 */
package com.telmefen.cleaner.services;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.telmefen.cleaner.app.AppCleanerState;
import com.telmefen.cleaner.app.CleanApp;

import java.util.ArrayList;

public final class SpamBlockerService extends NotificationListenerService {
    public PendingListener listener;
    public final LocalBinder binder = new LocalBinder();
    public final ArrayList<StatusBarNotification> pendingNotifications = new ArrayList<>();

    /**
     * Returned to in-process binders; getService hands back this service instance directly.
     */
    public final class LocalBinder extends Binder {
        public LocalBinder() {
        }

        public SpamBlockerService getService() {
            return SpamBlockerService.this;
        }
    }

    public interface PendingListener {
        void onNotificationsUpdated(ArrayList<StatusBarNotification> list);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // The system binds as a notification listener; any other caller gets the local binder
        return SERVICE_INTERFACE.equals(intent.getAction()) ? super.onBind(intent) : this.binder;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        // The setting defaults to off, so nothing is cancelled until it has been stored as true;
        // ongoing or non-clearable notifications are never touched.
        if (CleanApp.AppProvider.getPrefs().getBoolean("spam_blocker_enabled", false) && !sbn.isOngoing() && sbn.isClearable()) {
            AppCleanerState prefs = CleanApp.AppProvider.getPrefs();
            String packageName = sbn.getPackageName();
            if (prefs.isAppExcluded(packageName)) {
                return;
            }
            // If cancelling is refused, the notification is still recorded.
            try {
                cancelNotification(sbn.getKey());
            } catch (SecurityException ignored) {

            }
            ArrayList<StatusBarNotification> pending = this.pendingNotifications;
            pending.add(sbn);
            PendingListener pendingListener = this.listener;
            if (pendingListener != null) {
                // The listener receives the live list itself, not a copy, so later additions show
                // up in it too.
                pendingListener.onNotificationsUpdated(pending);
            }
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
    }

    @Override
    public final void onListenerConnected() {
        super.onListenerConnected();
        StatusBarNotification[] activeNotifications;
        // A SecurityException or a null result is treated as no active notifications.
        try {
            activeNotifications = getActiveNotifications();
            if (activeNotifications == null) {
                activeNotifications = new StatusBarNotification[0];
            }
        } catch (SecurityException ignored) {
            activeNotifications = new StatusBarNotification[0];
        }
        ArrayList<StatusBarNotification> pending = this.pendingNotifications;
        // Active notifications are copied only when nothing has been captured yet, so reconnecting
        // after captures does not append them again.
        if (pending.isEmpty() && activeNotifications.length != 0) {
            kotlin.collections.CollectionsKt.addAll(pending, activeNotifications);
            PendingListener pendingListener = this.listener;
            if (pendingListener != null) {
                pendingListener.onNotificationsUpdated(pending);
            }
        }
    }
}
