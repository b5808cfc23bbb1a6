/*
 * Describes the move from the permission screen to the scan screen as a NavDirections value. The
 * function string is its only argument, stored under the Bundle key "function". Equality and
 * hashing depend on that string alone.
 */
package app.navigation.args;

import android.os.Bundle;

import com.powertools.fast.cleaner.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionPermissionToScan implements NavDirections {

    public final int actionId;

    public final String function;

    public ActionPermissionToScan(String function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
        // The id is constant for the class, so instances differ only in function.
        this.actionId = R.id.action_permissionFragment_to_scanFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // A fresh Bundle each call keeps caller edits off this object.
        Bundle result = new Bundle();
        result.putString("function", this.function);
        return result;
    }

    public ActionPermissionToScan() {
        // An empty function keeps the non-null rule the one-argument constructor enforces.
        this("");
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ActionPermissionToScan) {
                if (!Intrinsics.areEqual(this.function, ((ActionPermissionToScan) object).function)) {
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
        // Consistent with equals, which compares only this field; "a" hashes to 97.
        return this.function.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActionPermissionFragmentToScanFragment(function=");
        return stringBuilder.append(this.function).append(')').toString();
    }
}
