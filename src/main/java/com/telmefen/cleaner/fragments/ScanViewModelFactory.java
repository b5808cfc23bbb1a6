package com.telmefen.cleaner.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.v0_2;

import zc.k_2;
import zc.l_2;

/**
 * Hands back the activity's default factory, keeping creation in the same scope as the store.
 */
public final class ScanViewModelFactory extends l_2 implements yc.a_2 {
    public final Fragment fragment;

    public ScanViewModelFactory(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public final Object invoke() {
        v0_2.b_2 defaultViewModelProviderFactory = this.fragment.requireActivity().E();
        k_2.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
