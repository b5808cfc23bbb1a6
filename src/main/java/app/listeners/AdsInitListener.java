/*
 * Runs when the Mobile Ads SDK reports that initialization is complete. It asks the app-open
 * manager to load an ad for the main activity, then loads the interstitial through the activity's
 * interManager. If that manager does not exist yet, it records the pending state in interPending
 * instead.
 */
package app.listeners;

import com.telmefen.cleaner.activities.MainActivity;
import com.telmefen.cleaner.app.CleanApp;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.ads.AdController;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final MainActivity mainActivity;

    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        CleanApp.AppProvider.getAppOpenManager().loadAd(mainActivity, false);
        AdController interManager = mainActivity.interManager;
        if (interManager != null) {
            interManager.loadAd();
            // onAdsReady is signalled only while the splash screen is no longer active.
            if (!mainActivity.getHomeViewModel().isSplashActive()) {
                mainActivity.onAdsReady();
            }
            mainActivity.interPending = false;
        } else {
            // remember that ads were initialized before the manager existed
            mainActivity.interPending = true;
        }
    }

    public AdsInitListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
