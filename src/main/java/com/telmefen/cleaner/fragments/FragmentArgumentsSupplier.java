/*
 * Supplies the owning fragment's arguments bundle when invoked and throws IllegalStateException if
 * the fragment has none. ScanFragment passes it to NavArgsLazy, which parses the bundle into
 * PermissionFragmentArgs on first access.
 */
package com.telmefen.cleaner.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsSupplier extends Lambda implements Function0 {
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
