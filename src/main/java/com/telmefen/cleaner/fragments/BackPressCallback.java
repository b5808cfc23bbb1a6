package com.telmefen.cleaner.fragments;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * Built with true, and its handleOnBackPressed() is empty, so every back press it receives has no effect.
     */
    public BackPressCallback() {
        super(true);
    }

    // Back presses are consumed and ignored while scanning.
    @Override
    public final void handleOnBackPressed() {
    }
}
