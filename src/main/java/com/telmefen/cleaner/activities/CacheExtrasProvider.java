/*
 * Supplies the activity's default CreationExtras to MainActivity's JunkViewModel lazy; each invoke
 * reads them from the activity again.
 */
package com.telmefen.cleaner.activities;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CacheExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CacheExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
