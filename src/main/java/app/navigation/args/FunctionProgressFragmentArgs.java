/*
 * Holds the function and title arguments for the function progress screen and rebuilds them from a
 * navigation Bundle. fromBundle turns a missing key into an empty string but throws
 * IllegalArgumentException for a key present with a null value.
 * ActionAppScanResultToFunctionProgress and ActionJunkResultToFunctionProgress write these same
 * keys. FunctionProgressFinishedCoroutine reads the title from an instance of this class and
 * forwards it.
 */
package app.navigation.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionProgressFragmentArgs implements NavArgs {

    public final String function;

    public final String title;

    public FunctionProgressFragmentArgs(String function, String title) {
        Intrinsics.checkNotNullParameter(function, "function");
        Intrinsics.checkNotNullParameter(title, "title");
        this.function = function;
        this.title = title;
    }

    public static final FunctionProgressFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so the Bundle can unparcel its contents with it.
        bundle.setClassLoader(FunctionProgressFragmentArgs.class.getClassLoader());
        // containsKey tells a missing key, which gives "", from one stored as null, which
        // getString returns as null and the check below rejects.
        String function = bundle.containsKey("function") ? bundle.getString("function") : "";
        // function is validated before title, so with both keys null the exception names function.
        if (function != null) {
            String title = "";
            // Without the key title stays ""; an empty Bundle yields ("", "").
            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
                if (title == null) {
                    throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                }
            }
            return new FunctionProgressFragmentArgs(function, title);
        }
        throw new IllegalArgumentException("Argument \"function\" is marked as non-null but was passed a null value.");
    }

    public FunctionProgressFragmentArgs() {
        // Equals the result of fromBundle on an empty Bundle.
        this("", "");
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof FunctionProgressFragmentArgs) {
                FunctionProgressFragmentArgs other = (FunctionProgressFragmentArgs) object;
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
        int result = this.function.hashCode() * 31;
        // Computes function*31 + title in wrapping int arithmetic; "a" and "" give 3007.
        return this.title.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("FunctionProgressFragmentArgs(function=");
        stringBuilder.append(this.function);
        stringBuilder.append(", title=");
        return stringBuilder.append(this.title).append(')').toString();
    }
}
