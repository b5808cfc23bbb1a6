/*
 * Runs when a shown consent form is dismissed and starts loading the next form, unless a form load
 * is already running.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentRequestCallback implements ConsentForm.OnConsentFormDismissedListener {

    public ConsentRequestCallback(ConsentState owner, Activity activity) {

        this.owner = owner;
        this.activity = activity;
    }

    public final ConsentState owner;
    public final Activity activity;

    /**
     * formError is not read, so a dismissal with or without an error takes the same path.
     */
    public final void onConsentFormDismissed(FormError formError) {
        ConsentState owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // Only one form load at a time; ConsentFormListener on success or
        // ConsentFormLoadFailureListener kind 0 on failure clears the flag.
        if (!owner.isLoading) {
            owner.isLoading = true;
            // shouldShow is false, so the reloaded form is not shown by its load listener and no
            // further dismissal callback is attached.
            ConsentFormListener formListener = new ConsentFormListener(owner, false, activity);
            ConsentFormLoadFailureListener failureListener = new ConsentFormLoadFailureListener(owner, 0);
            UserMessagingPlatform.loadConsentForm(activity, formListener, failureListener);
        }
    }

}
