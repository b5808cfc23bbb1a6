/*
 * Adapts a Kotlin one-argument function into a LiveData Observer that passes each emitted value to
 * that function. ScanFragment uses it for both progress values and navigation events. Equality and
 * hash code follow the wrapped function, so two adapters around the same function compare equal as
 * observers.
 */
package com.telmefen.cleaner.fragments;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressObserver implements Observer, FunctionAdapter {
    public final Function1 action;

    public ProgressObserver(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onChanged(Object value) {
        this.action.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.action, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.action;
    }

    @Override
    public final int hashCode() {
        return this.action.hashCode();
    }
}
