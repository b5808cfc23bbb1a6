package com.telmefen.cleaner.services;

import android.content.pm.IPackageDataObserver;

import java.util.concurrent.CountDownLatch;

/**
 * Holds a latch the caller supplies and counts it down once per finished cache removal.
 */
public final class LatchHolder extends IPackageDataObserver.Stub {
    public final CountDownLatch latch;

    public LatchHolder(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void onRemoveCompleted(String packageName, boolean succeeded) {
        this.latch.countDown();
    }
}
