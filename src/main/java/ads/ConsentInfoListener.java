/*
 * Responds to a successful consent-info update by loading the consent form when the status is
 * REQUIRED. The owner's isLoading flag keeps it to one form load at a time. The same owner is
 * handed to the form listener and to the failure listener, and the failure listener clears the
 * flag again.
 */
package ads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.ads.ConsentFormLoadFailureListener;
import app.ads.ConsentFormListener;
import app.ads.ConsentState;

/**
 * After the consent info update, loads the consent form and shows it when consent is required.
 */
public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentState owner;
    public final Activity activity;

    public ConsentInfoListener(ConsentState owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Any other status, or a form load already under way, leaves everything unchanged.
        if (owner.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED && !owner.isLoading) {
            owner.isLoading = true;
            UserMessagingPlatform.loadConsentForm(activity, new ConsentFormListener(owner, true, activity), new ConsentFormLoadFailureListener(owner, 0));
        }
    }
}
