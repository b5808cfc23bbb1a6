/*
 * Describes the move from the main screen to the function done screen as a NavDirections value
 * with function and title strings. The Bundle uses the keys FunctionDoneFragmentArgs.fromBundle
 * reads. So this value and ActionFunctionProgressToFunctionDone hand the done screen the same kind
 * of arguments, though their action ids differ. equals and hashCode cover the strings only.
 */
package app.navigation.args;

import android.os.Bundle;

import com.powertools.fast.cleaner.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionMainFragmentToFunctionDone implements NavDirections {

    public final int actionId;

    public final String function;

    public final String title;

    public ActionMainFragmentToFunctionDone(String function, String title) {
        Intrinsics.checkNotNullParameter(function, "function");
        Intrinsics.checkNotNullParameter(title, "title");
        this.function = function;
        this.title = title;
        // This id, not the argument values, is what separates this move from the progress-to-done
        // one.
        this.actionId = R.id.action_mainFragment_to_functionDoneFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle per call, so edits by the receiver leave this object unchanged.
        Bundle result = new Bundle();
        result.putString("function", this.function);
        result.putString("title", this.title);
        return result;
    }

    public ActionMainFragmentToFunctionDone() {
        this("", "");
    }

    @Override
    public final boolean equals(Object object) {
        // Same reference returns true at once; otherwise another class or any differing string
        // gives false. Intrinsics.areEqual also treats two nulls as equal, though the constructor
        // lets no null in.
        if (this != object) {
            if (object instanceof ActionMainFragmentToFunctionDone) {
                ActionMainFragmentToFunctionDone other = (ActionMainFragmentToFunctionDone) object;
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
        // Computes function*31 + title, wrapping on int overflow; "a" and "b" give 3105.
        int result = this.function.hashCode() * 31;
        return this.title.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActionMainFragmentToFunctionDoneFragment(function=");
        stringBuilder.append(this.function);
        stringBuilder.append(", title=");
        return stringBuilder.append(this.title).append(')').toString();
    }
}
