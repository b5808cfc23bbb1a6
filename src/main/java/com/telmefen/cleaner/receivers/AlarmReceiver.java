/*
 * On any alarm broadcast, sets up the next daily reminder and then shows the forced reminder
 * notification right away.
 */
package com.telmefen.cleaner.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notification.ReminderNotifications;

public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ReminderNotifications.scheduleDailyReminder(context);
        ReminderNotifications.showForcedNotification(context);
    }
}
