/*
 * Returns the hosting activity's default ViewModelProvider.Factory on each invocation, for use as
 * the factory argument when a view model is created lazily.
 */
package com.telmefen.cleaner.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public PermissionFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        // A null factory fails right here with the expression text as the message, so callers
        // never receive null.
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
