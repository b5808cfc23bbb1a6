package com.telmefen.cleaner.services;

import java.util.concurrent.CountDownLatch;

import observer.CompletionObserver;

/**
 * Holds a latch the caller supplies; nothing in this class counts it down.
 */
public final class LatchHolder extends CompletionObserver.Stub {
    public final CountDownLatch latch;

    public LatchHolder(CountDownLatch latch) {
        this.latch = latch;
    }
}
