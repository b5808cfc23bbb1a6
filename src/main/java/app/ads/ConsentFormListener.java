/*
 * Handles a consent form that the User Messaging Platform has loaded. It clears the owner's
 * isLoading flag. Only when built with shouldShow and given a non-null form does it show that form
 * in the stored activity. The form is shown with a ConsentRequestCallback, which loads another
 * form after dismissal.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    public ConsentFormListener(ConsentState owner, boolean shouldShow, Activity activity) {
        this.owner = owner;
        this.shouldShow = shouldShow;
        this.activity = activity;
    }

    public final ConsentState owner;
    public final boolean shouldShow;
    public final Activity activity;

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        ConsentState owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        owner.isLoading = false;
        if (shouldShow) {
            if (form != null) {
                form.show(activity, new ConsentRequestCallback(owner, activity));
            }
        }

    }
}
