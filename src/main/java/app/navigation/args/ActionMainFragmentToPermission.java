/*
 * Describes the move from the main screen to the permission screen as a NavDirections value. It
 * carries just the function string under the key "function", which
 * PermissionFragmentArgs.fromBundle reads. Instances are equal when their function strings are.
 */
package app.navigation.args;

import android.os.Bundle;

import com.powertools.fast.cleaner.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionMainFragmentToPermission implements NavDirections {

    public final int actionId;

    public final String function;

    public ActionMainFragmentToPermission(String function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
        // The id is constant for the class; only the function string varies.
        this.actionId = R.id.action_mainFragment_to_permissionFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // A fresh Bundle each call, holding the single key PermissionFragmentArgs.fromBundle looks
        // up.
        result.putString("function", this.function);
        return result;
    }

    public ActionMainFragmentToPermission() {
        // Uses an empty string, the same default PermissionFragmentArgs gives when the key is
        // missing.
        this("");
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ActionMainFragmentToPermission) {
                if (!Intrinsics.areEqual(this.function, ((ActionMainFragmentToPermission) object).function)) {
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
        // Uses the string's own hash, so "a" gives 97, matching equals on that one field.
        return this.function.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActionMainFragmentToPermissionFragment(function=");
        return stringBuilder.append(this.function).append(')').toString();
    }
}
