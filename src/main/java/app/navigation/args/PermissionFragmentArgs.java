/*
 * Holds the single function argument for the permission screen and rebuilds it from a navigation
 * Bundle. A missing "function" key gives an empty string. A key present with a null value throws
 * IllegalArgumentException, so a successful read always yields a non-null string.
 * ActionMainFragmentToPermission writes this key.
 */
package app.navigation.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionFragmentArgs implements NavArgs {

    public final String function;

    public PermissionFragmentArgs(String function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    public static final PermissionFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before the read so the Bundle can unparcel its contents with it.
        bundle.setClassLoader(PermissionFragmentArgs.class.getClassLoader());
        // A missing key gives "" but a stored null comes back as null, which the next check
        // rejects.
        String function = bundle.containsKey("function") ? bundle.getString("function") : "";
        if (function != null) {
            return new PermissionFragmentArgs(function);
        }
        throw new IllegalArgumentException("Argument \"function\" is marked as non-null but was passed a null value.");
    }

    public PermissionFragmentArgs() {
        // Matches fromBundle on an empty Bundle.
        this("");
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof PermissionFragmentArgs) {
                if (!Intrinsics.areEqual(this.function, ((PermissionFragmentArgs) object).function)) {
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
        // Only the field equals compares goes into the hash; "" gives 0.
        return this.function.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("PermissionFragmentArgs(function=");
        return stringBuilder.append(this.function).append(')').toString();
    }
}
