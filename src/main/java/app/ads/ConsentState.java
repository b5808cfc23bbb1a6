package app.ads;

import com.google.android.ump.ConsentInformation;

public final class ConsentState {

    /**
     * Set while a consent form load runs; blocks a second load.
     */
    public boolean isLoading;
    public ConsentInformation consentInformation;

    /**
     * Set once the consent info update has been requested; it is requested once per process.
     */
    public boolean requested;

}
