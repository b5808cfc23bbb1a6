/*
 * Adapts a ResultNavigator to the LiveData Observer interface: each onChanged value is passed
 * straight to the function, and the function's result is discarded.
 */
package com.telmefen.cleaner.fragments;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverAdapter(ResultNavigator function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value){
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other){
        boolean same;

        // Equality and hashCode both defer to the wrapped function, so two adapters around the
        // same ResultNavigator instance are equal and hash alike.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            same = Intrinsics.areEqual(this.function, ((FunctionAdapter)other).getFunctionDelegate());
        } else {
            same = false;
        }

        return same;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
