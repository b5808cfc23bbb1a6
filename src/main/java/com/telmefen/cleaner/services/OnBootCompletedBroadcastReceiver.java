/*
 * After boot, starts the quick-access service and schedules the daily reminder. Before Android 12
 * the receiver starts the service itself. The worker is enqueued on every version but only acts on
 * Android 12 or newer, so each version starts the service through exactly one of the two paths.
 */
package com.telmefen.cleaner.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.Collections;

import app.notification.QuickAccessNotifications;
import app.notification.ReminderNotifications;

public final class OnBootCompletedBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Context applicationContext = context.getApplicationContext();
            QuickAccessNotifications.startQuickAccessService(applicationContext);
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ForegroundStarterWorker.class).build();
        WorkManager workManager = WorkManager.getInstance(context);
        // REPLACE under a fixed unique name means a repeated broadcast swaps out a still-pending
        // request instead of queueing a second start.
        workManager.enqueueUniqueWork("send_notification_now", ExistingWorkPolicy.REPLACE, Collections.singletonList(request));
        ReminderNotifications.scheduleDailyReminder(context);
    }
}
