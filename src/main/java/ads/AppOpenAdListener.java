package ads;

/**
 * App-open ad events from an AppOpenManager.
 */
public interface AppOpenAdListener {
    /** A load asked to show on load has ended with an ad ready. */
    void onAppOpenAdReady();
    /** The ad is shown. */
    void cancelSplashTask();
    /** The ad was dismissed. */
    void onAdClosed();
    /** The load failed. */
    void onAppOpenAdFailed();
}
