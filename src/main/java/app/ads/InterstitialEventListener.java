/*
 * Turns Yandex interstitial events into InterstitialAdManager state changes and AdCallback calls,
 * and reports shows and clicks for analytics.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import com.telmefen.cleaner.app.CleanApp;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import app.promo.AdClickReporter;
import app.promo.PostbackSender;

public final class InterstitialEventListener implements InterstitialAdEventListener {

    public final InterstitialAdManager manager;

    public InterstitialEventListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissed() {
        InterstitialAdManager owner = this.manager;
        // The shown ad is destroyed and the callback told, then a new ad is requested so one can
        // be ready for the next showAd.
        owner.destroyAd();

        owner.callback.onAdDismissed();
        owner.loadInterstitial();
    }

    @Override
    public final void onAdFailedToLoad( AdRequestError error) {
        InterstitialAdManager owner = this.manager;
        Intrinsics.checkNotNullParameter(error, "p0");
        owner.destroyAd();
        // There is no retry; with isLoading cleared, the next loadAd or showAd starts a fresh
        // request.
        owner.isLoading = false;
        owner.callback.onAdFailed();
    }

    @Override
    public final void onAdLoaded() {
        InterstitialAdManager owner = this.manager;
        owner.isLoading = false;

        owner.callback.onAdLoaded();
    }

    @Override
    public final void onAdShown() {
        InterstitialAdManager owner = this.manager;
        // The callback gets onAdShown here, and also from showAd when no ad was loaded.
        owner.callback.onAdShown();
        String prefix = "ynd_";
        boolean admobEnabled = CleanApp.AppProvider.getPrefs().isAdmobEnabled();
        if (admobEnabled) {
            prefix = "admb_";
        }
        // The event name is ynd_inter_show, or admb_inter_show when the AdMob pref is on.
        String eventName = prefix +"inter_show";
        YandexMetrica.reportEvent(eventName);
    }

    @Override
    public final void onAdClicked() {
        Log.d("blabla", "inter onAdClicked ya");
        // Clicks are counted by AdClickReporter and sent as a postback; impression and leave-app
        // events are ignored.
        AdClickReporter.reportAdClick();
        PostbackSender.sendAdClickPostback();
    }

    @Override
    public final void onImpression( ImpressionData impressionData) {

    }

    @Override
    public final void onLeftApplication() {

    }

    @Override
    public final void onReturnedToApplication() {

    }
}
