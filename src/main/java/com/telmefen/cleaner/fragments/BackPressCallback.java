package com.telmefen.cleaner.fragments;

import androidx.activity.k_2;

public final class BackPressCallback extends k_2 {
    /**
     * Built with true, and its a() is empty, so every back press it receives has no effect.
     */
    public BackPressCallback() {
        super(true);
    }

    // Back presses are consumed and ignored while scanning.
    @Override
    public final void a() {
    }
}
