/*
 * Background job run by WorkManager that shows the forced reminder notification using the
 * application context.
 */
package com.telmefen.cleaner.services;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.notification.ReminderNotifications;

public final class ForceNotificationSenderWorker extends Worker {
    public ForceNotificationSenderWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    /**
     * Always reports success, so WorkManager does not retry this job even if the notification
     * could not be shown.
     */
    @Override
    public final ListenableWorker.Result doWork() {
        Context applicationContext = getApplicationContext();
        ReminderNotifications.showForcedNotification(applicationContext);
        return ListenableWorker.Result.success();
    }
}
