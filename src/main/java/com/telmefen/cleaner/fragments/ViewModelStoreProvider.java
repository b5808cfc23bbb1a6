/*
 * Returns the hosting activity's ViewModelStore, not the fragment's, so a view model created
 * through it lives as long as the activity.
 */
package com.telmefen.cleaner.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(){
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        // Throws with the expression text if the store is null; otherwise the store is returned
        // unchanged.
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
