package app.ads;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzd;

/**
 * Loads a fresh consent form without showing it.
 */
public final class ConsentRequestCallback implements b7.b_2.a_2 {

    public ConsentRequestCallback(ConsentState owner, Activity activity) {

        this.owner = owner;
        this.activity = activity;
    }

    public final ConsentState owner;
    public final Activity activity;

    public final void a() {
        ConsentState owner = this.owner;
        zc.Intrinsics.f(owner, "this$0");
        zc.Intrinsics.f(activity, "$activity");
        // Only one form load at a time; ConsentFormListener on success or CallbackAdapter kind 0
        // on failure clears the flag.
        if (!owner.isLoading) {
            owner.isLoading = true;
            ConsentFormListener formListener = new ConsentFormListener(owner, false, activity);
            CallbackAdapter failureListener = new CallbackAdapter(owner, 0);
            zzd.zza(activity).zzc().zza(formListener, failureListener);
        }
    }

}
