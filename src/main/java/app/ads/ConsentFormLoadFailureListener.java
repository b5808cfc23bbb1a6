/*
 * Reacts to a consent form that failed to load. The FormError is ignored, and kind is stored but
 * never read here.
 */
package app.ads;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

/**
 * Consent form load failure listener; kind 0 is the only kind the app creates.
 */
public final class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final int kind;
    public final Object source;

    public ConsentFormLoadFailureListener(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public final void onConsentFormLoadFailure(FormError error) {
        // source must be a ConsentState. Any other object fails the cast with a
        // ClassCastException.
        ConsentState owner = (ConsentState) this.source;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Clears the flag so a later ConsentRequestCallback can load again.
        owner.isLoading = false;
    }
}
