/*
 * Hands the fragment's argument bundle to a navigation-args reader when it is asked for, and
 * throws rather than returning null.
 */
package com.telmefen.cleaner.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(){
        Fragment owner = this.fragment;
        Bundle arguments = owner.getArguments();
        // A fragment created without arguments fails here, on the first read of its navigation
        // args, with the fragment's toString in the message.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + owner + " has null arguments");
        } else {
            return arguments;
        }
    }
}
