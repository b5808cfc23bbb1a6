/*
 * Supplies the hosting activity's default ViewModel creation extras whenever it is invoked. It
 * calls requireActivity, so it throws if the fragment is not attached at that moment.
 */
package com.telmefen.cleaner.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final Fragment fragment;
    
    public CreationExtrasGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
