/*
 * Describes the move from the scan screen to the app scan result screen as a NavDirections value.
 * The function string is its only argument, stored under the Bundle key "function". Instances are
 * equal exactly when their function strings are.
 */
package app.navigation.args;

import android.os.Bundle;

import com.powertools.fast.cleaner.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionScanToAppScanResult implements NavDirections {

    public final int actionId;

    public final String function;

    public ActionScanToAppScanResult(String function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
        // Constant for the class; only the function string differs between instances.
        this.actionId = R.id.action_scanFragment_to_appScanResultFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle per call, so whoever receives it may change it freely.
        Bundle result = new Bundle();
        result.putString("function", this.function);
        return result;
    }

    public ActionScanToAppScanResult() {
        // An empty function keeps the non-null rule the one-argument constructor checks.
        this("");
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ActionScanToAppScanResult) {
                if (!Intrinsics.areEqual(this.function, ((ActionScanToAppScanResult) object).function)) {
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
        // Uses only the field equals compares; an empty function gives 0.
        return this.function.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActionScanFragmentToAppScanResultFragment(function=");
        return stringBuilder.append(this.function).append(')').toString();
    }
}
