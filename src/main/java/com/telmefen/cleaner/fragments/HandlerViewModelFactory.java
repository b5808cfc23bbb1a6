/*
 * Returns the hosting activity's default ViewModelProvider.Factory, checked non-null, for
 * ScanFragment's MainViewModel lazy. The store also comes from the activity, so the fragment
 * shares one MainViewModel instance with any other screen of that activity that asks for the same
 * class.
 */
package com.telmefen.cleaner.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HandlerViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public HandlerViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
