package com.telmefen.cleaner.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notification.ReminderNotifications;

import com.telmefen.cleaner.app.AppCleanerState;
import com.telmefen.cleaner.app.CleanApp;

import model.Feature;

public final class BatteryEventsReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        AppCleanerState prefs = CleanApp.AppProvider.getPrefs();
        Feature feature = Feature.BatterySaver;
        // Marks BatterySaver as due (last run 0) when it is not due yet; a due one is left as it is.
        if (!prefs.isRequired(feature)) {
            CleanApp.AppProvider.getPrefs().putLong(AppCleanerState.keyOf(feature), 0L);
        }
        // A null context skips only the notification; the prefs update above still runs.
        if (context != null) {
            ReminderNotifications.showFunctionNotification(feature, context, 1002);
        }
    }
}
