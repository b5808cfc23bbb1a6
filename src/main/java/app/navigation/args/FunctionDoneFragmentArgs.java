/*
 * Holds the function and title arguments for the function done screen and rebuilds them from a
 * navigation Bundle. fromBundle treats a missing key as an empty string but rejects a key that is
 * present with a null value. So a successful read always yields two non-null strings.
 * ActionFunctionProgressToFunctionDone and ActionMainFragmentToFunctionDone write the same two
 * keys.
 */
package app.navigation.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionDoneFragmentArgs implements NavArgs {

    public final String function;

    public final String title;

    public FunctionDoneFragmentArgs(String function, String title) {
        Intrinsics.checkNotNullParameter(function, "function");
        Intrinsics.checkNotNullParameter(title, "title");
        this.function = function;
        this.title = title;
    }

    public static final FunctionDoneFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so the Bundle can unparcel its contents with it.
        bundle.setClassLoader(FunctionDoneFragmentArgs.class.getClassLoader());
        // A missing key yields "", whereas a key present with a null value yields null and is
        // rejected below; an empty Bundle therefore gives function "" and title "".
        String function = bundle.containsKey("function") ? bundle.getString("function") : "";
        // function is checked first: since the title branch sits inside this check, a Bundle
        // holding null for both keys makes the exception name function.
        if (function != null) {
            String title = "";
            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
                if (title == null) {
                    throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                }
            }
            return new FunctionDoneFragmentArgs(function, title);
        }
        throw new IllegalArgumentException("Argument \"function\" is marked as non-null but was passed a null value.");
    }

    public FunctionDoneFragmentArgs() {
        // Gives the same result as fromBundle on an empty Bundle.
        this("", "");
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof FunctionDoneFragmentArgs) {
                FunctionDoneFragmentArgs other = (FunctionDoneFragmentArgs) object;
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
        // Computes function*31 + title with int wrap-around; function "a" and title "b" give
        // 97*31+98 = 3105.
        int result = this.function.hashCode() * 31;
        return this.title.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("FunctionDoneFragmentArgs(function=");
        stringBuilder.append(this.function);
        stringBuilder.append(", title=");
        return stringBuilder.append(this.title).append(')').toString();
    }
}
