package com.telmefen.cleaner.fragments;

import androidx.lifecycle.c0_2;

import yc.l_2;

import zc.f;
import zc.k_2;

/**
 * Wraps a one-argument function as an observer. Two wrappers of the same function are equal and
 * hash alike.
 */
public final class ProgressObserver implements c0_2, f {
    public final l_2 action;

    public ProgressObserver(l_2 action2) {
        this.action = action2;
    }

    @Override
    public final void a(Object obj) {
        this.action.invoke(obj);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof c0_2) && (other instanceof f)) {
            return k_2.a(this.action, ((f) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final mc.a_2<?> getFunctionDelegate() {
        return this.action;
    }

    @Override
    public final int hashCode() {
        return this.action.hashCode();
    }
}
