/*
 * Supplies the hosting activity's default view-model creation extras on each invocation; the
 * fragment must be attached, since requireActivity throws otherwise.
 */
package com.telmefen.cleaner.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public PermissionExtrasProvider(Fragment fragment){
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(){
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
