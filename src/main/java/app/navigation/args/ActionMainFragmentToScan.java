/*
 * Describes the move from the main screen to the scan screen as a NavDirections value. The
 * function string is its only argument, stored under the Bundle key "function". Two instances are
 * equal exactly when their function strings are.
 */
package app.navigation.args;

import android.os.Bundle;

import com.powertools.fast.cleaner.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionMainFragmentToScan implements NavDirections {

    public final int actionId;

    public final String function;

    public ActionMainFragmentToScan(String function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
        // Fixed for the class; every instance takes the same action.
        this.actionId = R.id.action_mainFragment_to_scanFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle per call, so the caller may change it without touching this object.
        Bundle result = new Bundle();
        result.putString("function", this.function);
        return result;
    }

    public ActionMainFragmentToScan() {
        // An empty function keeps the non-null rule the one-argument constructor checks.
        this("");
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ActionMainFragmentToScan) {
                if (!Intrinsics.areEqual(this.function, ((ActionMainFragmentToScan) object).function)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the one field equals compares; an empty function hashes to 0.
        return this.function.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActionMainFragmentToScanFragment(function=");
        return stringBuilder.append(this.function).append(')').toString();
    }
}
