/*
 * Loads and shows AdMob app-open ads and tells MainActivity about each step through
 * AppOpenAdListener. loadAd requests an ad unless one is already in flight or held.
 * showAdIfAvailable shows a held ad in a resumed activity, or else starts a load that will
 * announce readiness. The shown ad is dropped on dismissal, so the next loadAd fetches a new one.
 * Clicks are passed to AdClickReporter and PostbackSender.
 */
package app.ads;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telmefen.cleaner.activities.MainActivity;
import com.yandex.metrica.YandexMetrica;

import ads.AppOpenAdListener;
import app.promo.AdClickReporter;
import app.promo.PostbackSender;

/**
 * The AdMob counterpart of AppOpenAdManager: holds at most one AppOpenAd. isLoading marks a
 * request in flight, isShowing a shown ad until it is dismissed, and showWhenLoaded that
 * onAppOpenAdReady should follow the load.
 */
public final class AdMobAppOpenManager implements AppOpenManager {
    public final String adUnitId;
    public AppOpenAdListener listener;
    public AppOpenAd appOpenAd;
    public boolean isLoading;
    public boolean isShowing;
    public boolean showWhenLoaded;

    public AdMobAppOpenManager(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public final boolean isShowingOrPending() {
        // True while an ad is on screen, or while a load runs that will announce readiness when it
        // finishes. && binds tighter than ||.
        return this.isShowing || this.showWhenLoaded && this.isLoading;
    }

    @Override
    public final boolean isAdAvailable() {
        // A held ad that is already on screen does not count as available.
        return this.appOpenAd != null && !this.isShowing;
    }

    @Override
    public final void setListener(MainActivity listener) {
        this.listener = listener;
    }

    @Override
    public final void loadAd(Context context, boolean showOnLoad) {
        // A call without showOnLoad (AdsInitListener's, onAdClosed's) neither shows a held ad nor
        // drops the show that a load in flight was asked for: one ad per start.
        this.showWhenLoaded = showOnLoad || this.isLoading && this.showWhenLoaded;
        if (this.isLoading) {
            return;
        }
        if (isAdAvailable()) {
            if (showOnLoad && this.listener != null) {
                this.listener.onAppOpenAdReady();
            }
            return;
        }
        this.isLoading = true;
        AppOpenAd.load(context, this.adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                isLoading = false;
                appOpenAd = ad;
                if (showWhenLoaded && listener != null) {
                    listener.onAppOpenAdReady();
                }
                // The flag is cleared after every load, so a later background load does not
                // announce readiness.
                showWhenLoaded = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                isLoading = false;
                showWhenLoaded = false;
                if (listener != null) {
                    listener.onAppOpenAdFailed();
                }
            }
        });
    }

    @Override
    public final void showAdIfAvailable(AppCompatActivity activity) {
        // An activity below RESUMED is ignored, and no load is started for it either.
        if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
            return;
        }
        YandexMetrica.reportEvent("admb_aopen_try");
        if (!isAdAvailable()) {
            // Nothing is shown by this call. Loading with showOnLoad makes the listener hear
            // onAppOpenAdReady once an ad is in hand.
            loadAd(activity, true);
            return;
        }
        this.isShowing = true;
        this.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                YandexMetrica.reportEvent("admb_aopen_show");
                if (listener != null) {
                    listener.cancelSplashTask();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // appOpenAd is cleared only here. From show until close, isShowing alone keeps
                // isAdAvailable false.
                appOpenAd = null;
                isShowing = false;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdClicked() {
                AdClickReporter.reportAdClick();
                PostbackSender.sendAdClickPostback();
            }
        });
        this.appOpenAd.show(activity);
    }
}
