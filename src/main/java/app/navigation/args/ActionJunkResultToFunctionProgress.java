/*
 * Describes the move from the junk result screen to the function progress screen as a
 * NavDirections value carrying function and title strings. Its Bundle keys are the ones
 * FunctionProgressFragmentArgs.fromBundle reads. Equality and hashing cover both strings and
 * ignore the action id.
 */
package app.navigation.args;

import android.os.Bundle;

import com.powertools.fast.cleaner.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionJunkResultToFunctionProgress implements NavDirections {

    public final int actionId;

    public final String function;

    public final String title;

    public ActionJunkResultToFunctionProgress(String function, String title) {
        Intrinsics.checkNotNullParameter(function, "function");
        Intrinsics.checkNotNullParameter(title, "title");
        this.function = function;
        this.title = title;
        // The action id comes from the generated resource class and is the same for every
        // instance.
        this.actionId = R.id.action_junkResultFragment_to_functionProgressFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // Both keys are always written, so the reader on the other side finds them present; its
        // null check can only fail if a null got in, which the constructor rejects.
        Bundle result = new Bundle();
        result.putString("function", this.function);
        result.putString("title", this.title);
        return result;
    }

    public ActionJunkResultToFunctionProgress() {
        // Empty strings keep the non-null rule the two-argument constructor enforces.
        this("", "");
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ActionJunkResultToFunctionProgress) {
                ActionJunkResultToFunctionProgress other = (ActionJunkResultToFunctionProgress) object;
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
        // Function "a" and title "" give 97*31+0 = 3007; the factor 31 makes swapped values hash
        // apart, since "b" and "a" give 3135 against 3105 for "a" and "b".
        int result = this.function.hashCode() * 31;
        return this.title.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActionJunkResultFragmentToFunctionProgressFragment(function=");
        stringBuilder.append(this.function);
        stringBuilder.append(", title=");
        return stringBuilder.append(this.title).append(')').toString();
    }
}
