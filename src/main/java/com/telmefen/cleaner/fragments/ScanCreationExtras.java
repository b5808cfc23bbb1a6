/*
 * Returns the hosting activity's default view-model creation extras for ScanFragment's
 * JunkViewModel lazy, paired with ScanViewModelStore and ScanViewModelFactory. requireActivity
 * throws when the fragment is detached.
 */
package com.telmefen.cleaner.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanCreationExtras extends Lambda implements Function0 {
    public final Fragment fragment;

    public ScanCreationExtras(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
