/*
 * Describes the move from the function done screen back to the scan screen as a NavDirections
 * value. Only the function string is carried, under the Bundle key "function". Instances are equal
 * when their function strings are equal.
 */
package app.navigation.args;

import android.os.Bundle;

import com.powertools.fast.cleaner.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionFunctionDoneToScan implements NavDirections {

    public final int actionId;

    public final String function;

    public ActionFunctionDoneToScan(String function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
        // The action id is constant for the class, so only the function string varies between
        // instances.
        this.actionId = R.id.action_functionDoneFragment_to_scanFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // A fresh Bundle per call keeps a caller's edits away from this object.
        Bundle result = new Bundle();
        result.putString("function", this.function);
        return result;
    }

    public ActionFunctionDoneToScan() {
        // Defaults the function to an empty string, the same fallback the args readers in this
        // package use when the key is absent.
        this("");
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ActionFunctionDoneToScan) {
                if (!Intrinsics.areEqual(this.function, ((ActionFunctionDoneToScan) object).function)) {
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
        // Equal objects share a function string, so hashing it alone keeps equals and hashCode
        // consistent.
        return this.function.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActionFunctionDoneFragmentToScanFragment(function=");
        return stringBuilder.append(this.function).append(')').toString();
    }
}
