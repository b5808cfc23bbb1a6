package app.listeners;

import androidx.lifecycle.c0_2;

import callbacks.SingleArgFunction;

import lambdas.FunctionMarker;

import util.Checks;
import util.FunctionHolder;

/**
 * Equality and hash code follow the wrapped function, so two wrappers holding equal functions
 * compare equal and hash alike.
 */
public final class FunctionObserver implements c0_2, FunctionHolder {
    public final SingleArgFunction function;

    public FunctionObserver(SingleArgFunction function) {
        this.function = function;
    }

    @Override
    public final void a(Object object) {
        this.function.invoke(object);
    }

    @Override
    public final boolean equals(Object object) {
        // Only objects implementing both interfaces can be equal, and then only when their
        // function delegates are equal.
        boolean bl = object instanceof c0_2 && object instanceof FunctionHolder;
        if (bl) {
            FunctionMarker<?> delegate = ((FunctionHolder) object).getFunctionDelegate();
            bl = Checks.areEqual(this.function, delegate);
        } else {
            bl = false;
        }
        return bl;
    }

    @Override
    public final FunctionMarker<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
