/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: every onChanged value is passed to
 * the function. equals and hashCode both go by the wrapped function, so two adapters around the
 * same function count as the same observer.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object object) {
        this.function.invoke(object);
    }

    @Override
    public final boolean equals(Object object) {
        // Another object matches only if it is both an Observer and a FunctionAdapter whose
        // delegate equals this function.
        boolean equal = object instanceof Observer && object instanceof FunctionAdapter;
        if (equal) {
            Function<?> delegate = ((FunctionAdapter) object).getFunctionDelegate();
            equal = Intrinsics.areEqual(this.function, delegate);
        } else {
            equal = false;
        }
        return equal;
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
