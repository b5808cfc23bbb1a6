package com.telmefen.cleaner.services;

import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import junk.JunkEntry;
import observer.ScanObserver;

/**
 * Per-scan state for the observer. The entries, latch and application list are stored as given, so
 * the caller and this object share the same instances.
 */
public final class ScanTaskState extends ScanObserver.Stub {
    public final List<ApplicationInfo> applications;
    public final CleanerService service;
    public final List<JunkEntry> entries;

    public final CountDownLatch latch;
    public final CleanerService.ScanCallback callback;

    public ScanTaskState(ArrayList<JunkEntry> entries, CountDownLatch latch, CleanerService.ScanCallback callback, List<ApplicationInfo> applications, CleanerService service) {
        this.entries = entries;
        this.latch = latch;
        this.callback = callback;
        this.applications = applications;
        this.service = service;
    }
}
