/*
 * Adapts a Kotlin one-argument function into a LiveData Observer and forwards each delivered value
 * to that function. Equality and the hash code both come from the wrapped function, so two
 * adapters around the same function instance count as the same observer.
 */
package com.telmefen.cleaner.fragments;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;
    
    public FunctionObserver(Function1 function) {
        this.function = function;
    }
    
    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
    
    @Override
    public final boolean equals(Object other) {
        // A match is possible only with another observer that also exposes a function delegate. A
        // plain Observer never equals this one.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            Function<?> otherDelegate = ((FunctionAdapter) other).getFunctionDelegate();
            return Intrinsics.areEqual(function, otherDelegate);
        }
        
        return false;
    }
    
    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }
    
    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
