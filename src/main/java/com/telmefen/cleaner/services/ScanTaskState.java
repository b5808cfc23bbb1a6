/*
 * Collects per-app cache sizes reported by the package manager into a caller-supplied list of junk
 * entries. Each stats answer is matched by package name against the scanned applications, and a
 * match with a nonzero cache adds one entry built from the app's label, cache size, package name
 * and icon. The latch is counted down once for every answer, so a thread waiting on it can tell
 * when all expected answers have arrived.
 */
package com.telmefen.cleaner.services;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import model.JunkEntry;

public final class ScanTaskState extends IPackageStatsObserver.Stub {
    public final List<ApplicationInfo> applications;
    public final CleanerService service;
    public final List<JunkEntry> entries;

    public final CountDownLatch latch;
    public final CleanerService.ScanListener callback;

    public ScanTaskState(ArrayList<JunkEntry> entries, CountDownLatch latch, CleanerService.ScanListener callback, List<ApplicationInfo> applications, CleanerService service) {
        this.entries = entries;
        this.latch = latch;
        this.callback = callback;
        this.applications = applications;
        this.service = service;
    }

    @Override
    public final void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        // Apps whose size could not be read, or whose cache is empty, are left out. Every answer
        // counts the latch down once.
        if (succeeded && stats != null && stats.cacheSize > 0) {
            PackageManager packageManager = this.service.getPackageManager();
            for (ApplicationInfo info : this.applications) {
                if (info.packageName.equals(stats.packageName)) {
                    // Answers can arrive on other threads, so appends to the shared list lock on
                    // the list itself.
                    synchronized (this.entries) {
                        this.entries.add(new JunkEntry(packageManager.getApplicationLabel(info).toString(), stats.cacheSize, info.packageName, packageManager.getApplicationIcon(info)));
                    }
                    // Only the first application with that package name is used.
                    break;
                }
            }
        }
        this.latch.countDown();
    }
}
