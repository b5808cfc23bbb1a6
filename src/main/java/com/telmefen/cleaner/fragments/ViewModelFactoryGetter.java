/*
 * Returns the hosting activity's default ViewModelProvider factory when invoked, so view models
 * created through it are built the way the activity's own ones are. requireActivity makes it throw
 * if the fragment is detached.
 */
package com.telmefen.cleaner.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;
    
    public ViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultFactory;
    }
}
