package com.telmefen.cleaner.services;

import android.content.Context;
import android.content.Intent;

import notification.AppBroadcastReceiver;
import app.notification.ReminderNotifications;

import com.telmefen.cleaner.app.AppCleanerState;
import com.telmefen.cleaner.app.CleanApp;

import feature.Feature;

public final class BatteryEventsReceiver extends AppBroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String currentAction = intent.getAction();
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        int temperature = intent.getIntExtra("temperature", -1);
        int voltage = intent.getIntExtra("voltage", -1);
        int status = intent.getIntExtra("status", -1);
        int plugged = intent.getIntExtra("plugged", -1);
        CleanApp cleanApp = CleanApp.app;
        AppCleanerState prefs = CleanApp.AppSettings.getPrefs();
        Feature feature = Feature.BatterySaver;
        // Only sets a schedule when BatterySaver has none yet; an existing schedule is left as it
        // is, and 0L is the value passed.
        if (!prefs.isScheduled(feature)) {
            CleanApp.AppSettings.getPrefs().schedule(AppCleanerState.keyOf(feature), 0L);
        }
        // A null context skips only the notification; the prefs update above still runs.
        if (context != null) {
            ReminderNotifications.showFunctionNotification(feature, context, 1002);
        }
    }
}
