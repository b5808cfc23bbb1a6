package com.telmefen.cleaner.fragments;

import androidx.fragment.app.Fragment;

import zc.l_2;

/**
 * Uses the activity's default extras, matching the activity-scoped store.
 */
public final class ScanCreationExtras extends l_2 implements yc.a_2 {
    public final Fragment fragment;

    public ScanCreationExtras(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
