/*
 * On any package broadcast, whatever its action, shows the JunkCleaner feature notification with
 * id 1003; a null context skips it.
 */
package com.telmefen.cleaner.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notification.ReminderNotifications;

import model.Feature;

public final class PackageEventsReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String currentAction = intent.getAction();
        if (context != null) {
            ReminderNotifications.showFunctionNotification(Feature.JunkCleaner, context, 1003);
        }
    }
}
