/*
 * Hands itself out through LocalBinder. A bound client sets listener before running either
 * AsyncTask, because both tasks report only to whatever listener holds when onPostExecute runs on
 * the main thread. Each task makes one PackageManager call per app and waits for at most 10
 * seconds on a CountDownLatch sized to the number of calls.
 */
package com.telmefen.cleaner.services;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import model.JunkEntry;

/**
 * Bound service that measures and clears the caches of the installed apps. ScanTask reports every
 * app with a cache as a JunkEntry (path = package name) through listener.onAppsLoaded; CleanTask
 * clears the caches of the given entries and calls listener.onCleanFailed when that did not finish.
 */
public final class CleanerService extends Service {
    /**
     * Read on the main thread in onPostExecute; while it is null, the results of finished tasks
     * are dropped.
     */
    public ScanListener listener;
    public final LocalBinder binder = new LocalBinder();

    public interface ScanListener {
        void onAppsLoaded(List<JunkEntry> list);

        void onCleanFailed();
    }

    public final class LocalBinder extends Binder {
        public CleanerService getService() {
            return CleanerService.this;
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    public final class ScanTask extends AsyncTask<Void, Void, ArrayList<JunkEntry>> {
        @Override
        protected final ArrayList<JunkEntry> doInBackground(Void... voids) {
            PackageManager packageManager = getPackageManager();
            List<ApplicationInfo> applications = packageManager.getInstalledApplications(0);
            ArrayList<JunkEntry> entries = new ArrayList<>();
            // One count per installed app, and a refused call counts itself down in the catch. For
            // example, 120 apps that are all refused bring the latch to 0 without any wait.
            CountDownLatch latch = new CountDownLatch(applications.size());
            ScanTaskState observer = new ScanTaskState(entries, latch, CleanerService.this.listener, applications, CleanerService.this);
            for (ApplicationInfo info : applications) {
                // From API 26 the platform refuses this call; the app then counts as having no cache.
                try {
                    packageManager.getPackageSizeInfo(info.packageName, observer);
                } catch (UnsupportedOperationException | SecurityException e) {
                    latch.countDown();
                }
            }
            try {
                // The await result is ignored, so a timeout is not an error; whatever entries
                // holds by then is returned.
                latch.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            // entries was handed to the observer, which may still be called after a timeout, so
            // the copy is taken under the list's lock and the caller gets a list no late callback
            // can change.
            synchronized (entries) {
                return new ArrayList<>(entries);
            }
        }

        @Override
        protected final void onPostExecute(ArrayList<JunkEntry> entries) {
            ScanListener scanListener = CleanerService.this.listener;
            if (scanListener != null) {
                scanListener.onAppsLoaded(entries);
            }
        }
    }

    public final class CleanTask extends AsyncTask<Void, Void, Boolean> {
        public final ArrayList<JunkEntry> entries;

        public CleanTask(ArrayList<JunkEntry> entries) {
            this.entries = entries;
        }

        @Override
        protected final Boolean doInBackground(Void... voids) {
            PackageManager packageManager = getPackageManager();
            // With an empty list the latch starts at 0, await returns true at once and no failure
            // is reported.
            CountDownLatch latch = new CountDownLatch(this.entries.size());
            LatchHolder observer = new LatchHolder(latch);
            try {
                for (JunkEntry entry : this.entries) {
                    packageManager.deleteApplicationCacheFiles(entry.path, observer);
                }
                // True only if every cache deletion counted down within 10 seconds; a timeout
                // gives false.
                return latch.await(10, TimeUnit.SECONDS);
            } catch (SecurityException | UnsupportedOperationException | InterruptedException e) {
                // Any refused call or an interruption ends the whole batch as a failure, and
                // deletions already started are not waited for.
                return false;
            }
        }

        @Override
        protected final void onPostExecute(Boolean cleaned) {
            ScanListener scanListener = CleanerService.this.listener;
            // Only failures are reported; a successful clean calls nothing on the listener.
            if (!cleaned && scanListener != null) {
                scanListener.onCleanFailed();
            }
        }
    }
}
