/*
 * Describes one navigation move, from the app scan result screen to the function progress screen,
 * as a NavDirections value. The navigation controller reads getActionId for the action to run and
 * getArguments for the Bundle handed to the destination. The two strings, function and title,
 * travel in that Bundle under keys of the same names. Instances compare and hash by those two
 * strings alone.
 */
package app.navigation.args;

import android.os.Bundle;

import com.powertools.fast.cleaner.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionAppScanResultToFunctionProgress implements NavDirections {

    public final int actionId;

    public final String function;

    public final String title;

    public ActionAppScanResultToFunctionProgress(String function, String title) {
        Intrinsics.checkNotNullParameter(function, "function");
        Intrinsics.checkNotNullParameter(title, "title");
        this.function = function;
        this.title = title;
        // The action id is fixed for the class rather than passed in, so every instance takes the
        // same action and only the two strings differ.
        this.actionId = R.id.action_appScanResultFragment_to_functionProgressFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so changes a caller makes to it do not reach this
        // object's fields.
        Bundle result = new Bundle();
        result.putString("function", this.function);
        result.putString("title", this.title);
        return result;
    }

    public ActionAppScanResultToFunctionProgress() {
        // Both strings default to empty, the same fallback FunctionProgressFragmentArgs.fromBundle
        // uses when a key is missing.
        this("", "");
    }

    @Override
    public final boolean equals(Object object) {
        // actionId is left out of the comparison because it is the same constant for every
        // instance.
        if (this != object) {
            if (object instanceof ActionAppScanResultToFunctionProgress) {
                ActionAppScanResultToFunctionProgress other = (ActionAppScanResultToFunctionProgress) object;
                if (!Intrinsics.areEqual(this.function, other.function) || !Intrinsics.areEqual(this.title, other.title)) {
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
        // Combines the two hashes as function*31 + title in int arithmetic that wraps on overflow;
        // function "a" (97) and title "b" (98) give 97*31+98 = 3105.
        int result = this.function.hashCode() * 31;
        return this.title.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActionAppScanResultFragmentToFunctionProgressFragment(function=");
        stringBuilder.append(this.function);
        stringBuilder.append(", title=");
        return stringBuilder.append(this.title).append(')').toString();
    }
}
