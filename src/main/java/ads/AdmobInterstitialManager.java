/*
 * Wraps one AdMob interstitial for an activity and reports load, show and dismiss events to the
 * AdCallback. loadAd fills interstitialAd, showAd takes the ad out and sets isShowing, and
 * dismissal clears isShowing and starts the next load, so at most one ad is held at any moment.
 * isLoading and interstitialAd together decide whether a new request may start.
 */
package ads;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.powertools.fast.cleaner.R;
import com.yandex.metrica.YandexMetrica;

import app.ads.AdCallback;
import app.ads.AdController;
import app.promo.AdClickReporter;
import app.promo.PostbackSender;

/**
 * The AdMob counterpart of InterstitialAdManager: keeps at most one interstitial; showAd without a
 * loaded ad calls onAdShown at once and starts a load.
 */
public final class AdmobInterstitialManager implements AdController {
    public final AppCompatActivity activity;
    public final AdCallback callback;
    /**
     * Holds a loaded ad that has not been shown yet. It is null while a load runs, after a failed
     * load, and from the moment showAd takes it.
     */
    public InterstitialAd interstitialAd;
    public boolean isLoading;
    public boolean isShowing;

    public AdmobInterstitialManager(AppCompatActivity activity, AdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final boolean isShowing() {
        return this.isShowing;
    }

    @Override
    public final void loadAd() {
        // Keeps at most one request in flight and none while an ad is held. A call in either state
        // returns with no callback at all.
        if (this.isLoading || this.interstitialAd != null) {
            return;
        }
        this.isLoading = true;
        // The unit id comes from the admob_inter_id string resource. The callbacks below run
        // later, not inside this call.
        InterstitialAd.load(activity, activity.getString(R.string.admob_inter_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        isLoading = false;
                        interstitialAd = ad;
                        callback.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // interstitialAd stays null after a failure, so the next loadAd or empty
                        // showAd may request again. Nothing here retries on its own.
                        isLoading = false;
                        callback.onAdFailed();
                    }
                });
    }

    @Override
    public final void showAd(String interType) {
        InterstitialAd ad = this.interstitialAd;
        if (ad == null) {
            this.isShowing = false;
            this.callback.onAdShown();
            loadAd();
            return;
        }
        this.isShowing = true;
        // Clearing the field before showing makes a second showAd during this one take the no-ad
        // branch instead of reusing this ad. It also lets the loadAd guard pass when the dismissal
        // reloads.
        this.interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                callback.onAdShown();
                YandexMetrica.reportEvent("admb_inter_show");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                isShowing = false;
                callback.onAdDismissed();
                // The reload waits for dismissal, so a new ad is never fetched while this one is
                // still on screen.
                loadAd();
            }

            @Override
            public void onAdClicked() {
                AdClickReporter.reportAdClick();
                PostbackSender.sendAdClickPostback();
            }
        });
        ad.show(activity);
    }
}
