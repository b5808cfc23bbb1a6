/*
 * Keeps one Yandex interstitial for an activity and drives it through AdController.
 * loadInterstitial requests an ad and showAd shows it if loaded. InterstitialEventListener passes
 * the SDK events to the AdCallback and clears isLoading. isLoading blocks a second request while
 * one runs; isShowing is set on show and cleared by destroyAd.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.telmefen.cleaner.app.CleanApp;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

public final class InterstitialAdManager implements AdController {
    public final AppCompatActivity activity;
    public final AdCallback callback;
    /**
     * Resource id, resolved to the unit id string on each load.
     */
    public final int adUnitIdRes = com.powertools.fast.cleaner.R.string.yandex_inter_id;
    public final InterstitialEventListener listener;
    public InterstitialAd interstitialAd;
    public boolean isLoading;
    public boolean isShowing;

    public InterstitialAdManager(AppCompatActivity activity, AdCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = activity;
        this.callback = callback;
        this.listener = new InterstitialEventListener(this);
    }

    @Override
    public final boolean isShowing() {
        return this.isShowing;
    }

    @Override
    public final void loadAd() {
        this.loadInterstitial();
    }

    @Override
    public final void showAd(String interType) {
        Intrinsics.checkNotNullParameter(interType, "interType");
        CleanApp.AppProvider.getPrefs();
        InterstitialAd currentAd = this.interstitialAd;
        boolean loaded;
        // isLoaded asks the SDK, so an ad that was requested but hasn't finished counts as not
        // loaded.
        if (currentAd != null) {
            loaded = currentAd.isLoaded();
        } else {
            loaded = false;
        }

        if (loaded) {
            this.isShowing = true;
            currentAd.show();
        } else {
            boolean wasLoading = this.isLoading;
            this.isShowing = false;
            // With no ad ready, the callback still gets onAdShown at once though nothing is on
            // screen, and a load starts unless one is already running.
            this.callback.onAdShown();
            if (!wasLoading) {
                this.loadInterstitial();
            }
        }
    }

    public final void destroyAd() {
        this.isShowing = false;
        InterstitialAd currentAd = this.interstitialAd;
        if (currentAd != null) {
            currentAd.destroy();
        }

        this.interstitialAd = null;
    }

    public final void loadInterstitial() {
        CleanApp.AppProvider.getPrefs();
        // A call while loading does nothing; only the listener's onAdLoaded or onAdFailedToLoad
        // clears isLoading.
        if (!this.isLoading) {
            this.isLoading = true;
            if (this.interstitialAd != null) {
                // The previous ad is destroyed, which also clears isShowing.
                this.destroyAd();
            }

            Context context = this.activity;
            InterstitialAd interstitialAd = new InterstitialAd(context);

            String adUnitId = context.getString(this.adUnitIdRes);

            interstitialAd.setAdUnitId(adUnitId);
            interstitialAd.setInterstitialAdEventListener (listener);

            this.interstitialAd = interstitialAd;

            com.yandex.mobile.ads.common.AdRequest adRequestYa = new com.yandex.mobile.ads.common.AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequestYa, "Builder().build()");

            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                ad.loadAd(adRequestYa);
            }
        }
    }
}
