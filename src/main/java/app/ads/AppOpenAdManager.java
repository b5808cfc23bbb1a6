/*
 * Manages a Yandex interstitial that serves as an app-open ad. loadAd fetches it,
 * showAdIfAvailable shows it from a resumed activity, and the event listener turns SDK events into
 * AppOpenAdListener calls and analytics events. All paths share the three flags: a load holds
 * isLoading until onAdLoaded or onAdFailedToLoad, and a show holds isShowRequested until
 * destroyAd. When no ad is ready, showAdIfAvailable starts a load with show-on-load, and the
 * listener must call again once it gets onAppOpenAdReady.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.telmefen.cleaner.activities.MainActivity;
import com.telmefen.cleaner.app.CleanApp;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import ads.AppOpenAdListener;
import app.promo.AdClickReporter;
import app.promo.PostbackSender;

/**
 * Holds at most one Yandex InterstitialAd. isLoading marks a request in flight, isShowRequested a
 * show() until destroyAd, and showWhenLoaded that onAppOpenAdReady should follow the load.
 */
public final class AppOpenAdManager implements AppOpenManager {

    public final String adUnitId;
    public AppOpenAdListener listener;
    public InterstitialAd interstitialAd;
    public boolean isLoading;
    public boolean isShowRequested;
    public boolean showWhenLoaded;
    public final InterstitialAdEventListener eventListener;



    public AppOpenAdManager(String adUnitId) {
        this.adUnitId = adUnitId;
        // One listener instance serves every InterstitialAd this manager creates.
        this.eventListener = new InterstitialAdEventListener() {

            @Override
            public final void onAdDismissed() {
                // Destroying first makes isAdAvailable false and clears isShowRequested, so when
                // onAdClosed runs there is no ad and the next loadAd fetches a new one.
                AppOpenAdManager.this.destroyAd();
                AppOpenAdListener currentListener = AppOpenAdManager.this.listener;
                if (currentListener != null) {
                    currentListener.onAdClosed();
                }
            }

            @Override
            public final void onAdFailedToLoad( AdRequestError error) {
                Intrinsics.checkNotNullParameter(error, "p0");
                // Failure clears the ad, isLoading and isShowRequested; showWhenLoaded is left as
                // it was.
                AppOpenAdManager.this.destroyAd();
                AppOpenAdManager.this.isLoading = false;
                AppOpenAdManager.this.isShowRequested = false;
                AppOpenAdListener currentListener = AppOpenAdManager.this.listener;
                if (currentListener != null) {
                    currentListener.onAppOpenAdFailed();
                }

            }

            @Override
            public final void onAdLoaded() {
                AppOpenAdManager.this.isLoading = false;
                // onAppOpenAdReady is sent only when show-on-load was asked; the flag is consumed so a
                // later load stays silent.
                if (AppOpenAdManager.this.showWhenLoaded) {
                    AppOpenAdListener currentListener = AppOpenAdManager.this.listener;
                    if (currentListener != null) {
                        currentListener.onAppOpenAdReady();
                    }

                    AppOpenAdManager.this.showWhenLoaded = false;
                }

            }


            @Override
            public final void onAdShown() {
                // The event name follows the AdMob pref at show time: ynd_aopen_show normally,
                // admb_aopen_show when the pref is on.
                String prefix = "ynd_";
                boolean admobEnabled = CleanApp.AppProvider.getPrefs().isAdmobEnabled();
                if (admobEnabled) {
                    prefix = "admb_";
                }
                String eventName = prefix + "aopen_show";
                YandexMetrica.reportEvent(eventName);
                AppOpenAdListener currentListener = AppOpenAdManager.this.listener;
                if (currentListener != null) {
                    // cancelSplashTask is sent once the ad is on screen.
                    currentListener.cancelSplashTask();
                }

            }

            @Override
            public void onAdClicked() {
                Log.d("blabla", "onAdClicked ya app open");
                // Each click is logged, reported to AdClickReporter and sent as a postback.
                AdClickReporter.reportAdClick();
                PostbackSender.sendAdClickPostback();
            }

            @Override
            public void onImpression( ImpressionData impressionData) {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

        };


    }

    /**
     * Example: after a failed load showWhenLoaded may still be true, but isLoading is false, so
     * only isShowRequested decides the result.
     */
    @Override
    public final boolean isShowingOrPending() {
        // && binds tighter than ||: pending means a show was requested, or a load is running that
        // should end in onAppOpenAdReady.
        return this.isShowRequested || this.showWhenLoaded && this.isLoading;
    }

    /**
     * Example: a load started by showAdIfAvailable has isLoading and showWhenLoaded both true, and
     * loadAd(context, false) keeps showWhenLoaded true and returns. With isLoading false, the same
     * call sets showWhenLoaded to false.
     */
    @Override
    public final void loadAd(Context context, boolean showOnLoad) {
        Intrinsics.checkNotNullParameter(context, "context");
        // showOnLoad is recorded even when the call returns early below; a call without it keeps
        // the show that a load in flight was asked for.
        this.showWhenLoaded = showOnLoad || this.isLoading && this.showWhenLoaded;
        CleanApp.AppProvider.getPrefs();
        if (this.isLoading) {
            // While a load is in flight nothing new starts, and the ad is not ready until
            // onAdLoaded.
            return;
        }

        // isLoading is false here, so an ad object counts as loaded.
        if (this.isAdAvailable()) {
            // An ad already loaded and not shown is reported ready at once, whatever showOnLoad
            // is, and nothing new is requested.
            AppOpenAdListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onAppOpenAdReady();
            }
        } else {
            // Any stale ad object is destroyed before the new request is made.
            this.destroyAd();
            // isLoading is set before the request, so another loadAd during it returns early.
            this.isLoading = true;

            InterstitialAd ad = new InterstitialAd(context);
            ad.setAdUnitId(this.adUnitId);
            ad.setInterstitialAdEventListener (eventListener);
            this.interstitialAd = ad;

            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");

            InterstitialAd currentAd = this.interstitialAd;
            if (currentAd != null) {
                currentAd.loadAd(adRequest);
            }
        }
    }

    @Override
    public final void showAdIfAvailable(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // RESUMED is the highest lifecycle state, so only a resumed activity passes; otherwise the
        // call does nothing, not even the try event.
        boolean isResumed = activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0;
        if (isResumed) {
            String prefix = "ynd_";
            boolean admobEnabled = CleanApp.AppProvider.getPrefs().isAdmobEnabled();
            if (admobEnabled) {
                prefix = "admb_";
            }
            // Reported on every attempt from a resumed activity, whether or not an ad is ready.
            String eventName = prefix +"aopen_try";
            YandexMetrica.reportEvent(eventName);
            CleanApp.AppProvider.getPrefs();

            if (this.isAdAvailable()) {
                // Set before show, so isAdAvailable turns false and isShowingOrPending turns true
                // until onAdDismissed calls destroyAd.
                this.isShowRequested = true;
                this.interstitialAd.show();
            } else {
                this.isShowRequested = false;
                // With no ad ready, load with show-on-load; the listener gets onAppOpenAdReady and must
                // call again to show.
                this.loadAd(activity, true);
            }
        }
    }

    /**
     * The new listener replaces the old one; callbacks read the field when an event arrives, so a
     * listener set later still gets the events of a load in flight.
     */
    @Override
    public final void setListener( MainActivity listener) {
        this.listener = listener;
    }

    @Override
    public final boolean isAdAvailable() {
        // Available means an ad object exists, no show has been requested and no load is running;
        // the SDK itself is not asked whether the ad has loaded.
        boolean available = false;
        if (this.interstitialAd != null && !this.isShowRequested && !this.isLoading) {
            available = true;
        }

        return available;
    }


    /**
     * Clears a pending show-on-load, so the running load finishes without sending
     * onAppOpenAdReady.
     */
    public final void cancelShowOnLoad() {
        this.showWhenLoaded = false;
    }

    /**
     * isLoading and showWhenLoaded are left alone; the callers that end a load clear isLoading
     * themselves.
     */
    public final void destroyAd() {
        this.isShowRequested = false;
        InterstitialAd currentAd = this.interstitialAd;
        if (currentAd != null) {
            currentAd.destroy();
        }

        this.interstitialAd = null;
    }
}
