/*
 * Describes the move from the function progress screen to the function done screen as a
 * NavDirections value carrying function and title strings. FunctionProgressFinishedCoroutine
 * builds one from the current feature's name and the progress screen's title argument. It
 * navigates with it only while the progress screen is the current destination.
 * FunctionDoneFragmentArgs.fromBundle reads the same two keys.
 */
package app.navigation.args;

import android.os.Bundle;

import com.powertools.fast.cleaner.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionFunctionProgressToFunctionDone implements NavDirections {

    public final int actionId;

    public final String function;

    public final String title;

    public ActionFunctionProgressToFunctionDone(String function, String title) {
        Intrinsics.checkNotNullParameter(function, "function");
        Intrinsics.checkNotNullParameter(title, "title");
        this.function = function;
        this.title = title;
        // The id is constant for the class, so two instances differ only in their strings.
        this.actionId = R.id.action_functionProgressFragment_to_functionDoneFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // These keys must match the ones FunctionDoneFragmentArgs.fromBundle reads; under any
        // other key the reader would fall back to empty strings.
        Bundle result = new Bundle();
        result.putString("function", this.function);
        result.putString("title", this.title);
        return result;
    }

    public ActionFunctionProgressToFunctionDone() {
        this("", "");
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ActionFunctionProgressToFunctionDone) {
                ActionFunctionProgressToFunctionDone other = (ActionFunctionProgressToFunctionDone) object;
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
        // Computes function*31 + title with int wrap-around; two empty strings give 0*31+0 = 0,
        // the hash of an instance made with no arguments.
        int result = this.function.hashCode() * 31;
        return this.title.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActionFunctionProgressFragmentToFunctionDoneFragment(function=");
        stringBuilder.append(this.function);
        stringBuilder.append(", title=");
        return stringBuilder.append(this.title).append(')').toString();
    }
}
