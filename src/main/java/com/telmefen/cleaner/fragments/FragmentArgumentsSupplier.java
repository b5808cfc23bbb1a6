package com.telmefen.cleaner.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import zc.l_2;

/**
 * Returns the fragment's current arguments on every call. A fragment created without arguments
 * fails here with IllegalStateException.
 */
public final class FragmentArgumentsSupplier extends l_2 implements yc.a_2 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Fragment owner = this.fragment;
        Bundle arguments = owner.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + owner + " has null arguments");
    }

    public FragmentArgumentsSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
