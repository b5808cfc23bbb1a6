/*
 * WorkManager job that starts the quick-access service, but only on Android 12 (API 31, S) or
 * newer; on older versions it does nothing.
 */
package com.telmefen.cleaner.services;

import android.content.Context;
import android.os.Build;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.notification.QuickAccessNotifications;

public final class ForegroundStarterWorker extends Worker {
    public ForegroundStarterWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Context applicationContext = getApplicationContext();
            QuickAccessNotifications.startQuickAccessService(applicationContext);
        }
        // Success is returned on every version, including when no start was attempted, so the job
        // is never retried.
        return ListenableWorker.Result.success();
    }
}
