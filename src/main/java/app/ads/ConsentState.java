package app.ads;

import com.google.android.gms.internal.consent_sdk.zzk;

public final class ConsentState {

    /**
     * Set while a consent form load runs; blocks a second load.
     */
    public boolean isLoading;
    public zzk consentForm;

    public boolean consentRequired;

}
