/*
 * Gives ScanFragment's MainViewModel lazy the activity's ViewModelStore rather than the fragment's
 * own, so the view model outlives this fragment. It is read when the lazy first resolves, and that
 * needs an attached activity.
 */
package com.telmefen.cleaner.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HandlerViewModelStore extends Lambda implements Function0 {
    public final Fragment fragment;

    public HandlerViewModelStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
