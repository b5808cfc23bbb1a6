package com.telmefen.cleaner.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x0_2;

import zc.k_2;
import zc.l_2;

/**
 * Supplies the activity's store, so the view model is shared across that activity's fragments.
 */
public final class ProgressViewModelStore extends l_2 implements yc.a_2 {
    public final Fragment fragment;

    public ProgressViewModelStore(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public final Object invoke() {
        x0_2 viewModelStore = this.fragment.requireActivity().getViewModelStore();
        k_2.e(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
