/*
 * Puts one banner ad into the view with id adBanner, from Yandex Mobile Ads by default or from
 * AdMob when the prefs enable it. Subclasses call loadBannerAd. The AdMob banner takes its size
 * from the lazily computed adSizeLazy. Clicks go to the two listener fields. AdMob paid events
 * come back to onPaidEvent, which reports the revenue to AppMetrica and then to PostbackSender.
 */
package app.ads;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telmefen.cleaner.app.AppUtilsKt;
import com.telmefen.cleaner.app.CleanApp;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.yandex.metrica.AdRevenue;
import com.yandex.metrica.AdType;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.ads.banner.BannerAdView;

import app.promo.PostbackSender;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdBannerActivity extends AppCompatActivity implements OnPaidEventListener {

    public FrameLayout bannerContainer;
    /**
     * Adaptive AdMob banner size, computed on the first getValue and then kept, so a later change
     * in container width or orientation doesn't resize it. The first read must come after
     * bannerContainer is set, as in loadBannerAd, or the getWidth call throws a
     * NullPointerException.
     */
    public final Lazy adSizeLazy;
    /**
     * One listener instance per network, reused for every banner this activity creates.
     */
    public final BannerAdListener admobListener = new BannerAdListener();
    public final YandexBannerListener yandexListener = new YandexBannerListener();

    public AdBannerActivity() {
        adSizeLazy = kotlin.LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density  = outMetrics.density;

                // getWidth is in pixels and stays 0 until the container has been laid out.
                float adWidthPixels = bannerContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // Pixels to dp, truncated: 1080 px at density 2.75 gives 392.7, so adWidth is 392.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize =
                        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(AdBannerActivity.this, adWidth);
                Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc…nnerAdSize(this, adWidth)");
                return adSize;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        CleanApp.AppProvider.getPrefs();
    }

    public final void loadBannerAd() {

        // The container is looked up once and cached; if the layout has no adBanner view, the
        // not-null check throws.
        if (bannerContainer == null ) {
            View bannerView = findViewById(com.powertools.fast.cleaner.R.id.adBanner);
            Intrinsics.checkNotNullExpressionValue(bannerView, "findViewById(R.id.adBanner)");

            bannerContainer = (FrameLayout) bannerView;
        }

        CleanApp.AppProvider.getPrefs();
        CleanApp.AppProvider.getPrefs();

        bannerContainer.setVisibility(View.VISIBLE);

        // A container that already holds a child counts as having its banner, so repeated calls
        // add at most one banner and only make it visible again.
        if (bannerContainer.getChildCount() != 0) {
            return;
        }

        if (!CleanApp.AppProvider.getPrefs().isAdmobEnabled()) {
            BannerAdView yaBanner = new BannerAdView(this);
            yaBanner.setAdUnitId(getString(com.powertools.fast.cleaner.R.string.yandex_banner_id));

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Screen width in dp, rounded rather than truncated: 1080 / 2.75 = 392.73 gives 393.
            final int width = kotlin.math.MathKt.roundToInt((float) displayMetrics.widthPixels / displayMetrics.density);
            yaBanner.setAdSize(com.yandex.mobile.ads.banner.AdSize.stickySize(width));

            yaBanner.setBannerAdEventListener(yandexListener);

            final ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

            bannerContainer.addView(yaBanner, params);

            com.yandex.mobile.ads.common.AdRequest adRequestYa = new com.yandex.mobile.ads.common.AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequestYa, "YandexAdRequestBuilder().build()");
            yaBanner.loadAd(adRequestYa);
        } else {
            final AdView adView = new AdView(this);
            adView.setAdListener(admobListener);

            bannerContainer.addView(adView);

            if (adView.getAdUnitId() == null || adView.getAdUnitId().length() == 0) {
                adView.setAdUnitId(getString(com.powertools.fast.cleaner.R.string.admob_banner_id));
            }
            // The AdView needs both a unit id and a size before loadAd; the size comes from
            // adSizeLazy and is computed on the first AdMob banner.
            adView.setAdSize((AdSize) adSizeLazy.getValue());

            AdRequest.Builder adRequest = new AdRequest.Builder();

            // Consent defaults to given; only an explicit false adds the AdMob npa=1 extra, which
            // asks for non-personalized ads.
            if (!CleanApp.AppProvider.getPrefs().getBoolean("ads_consent_given", true)) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                adRequest.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }
            // Only AdMob banners deliver paid events to onPaidEvent; the Yandex branch registers
            // no revenue listener.
            adView.setOnPaidEventListener(this);
            adView.loadAd(adRequest.build());
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        Intrinsics.checkNotNullParameter(adValue, "adValue");
        // The value is in micros of the currency: 1,500,000 micros is 1.5 units.
        long priceMicros = adValue.getValueMicros();
        // Currency.getInstance throws IllegalArgumentException for a code that is not a known ISO
        // 4217 currency code.
        java.util.Currency currency = java.util.Currency.getInstance(adValue.getCurrencyCode());
        String precisionType = AppUtilsKt.accuracyName(adValue.getPrecisionType());

        String adUnitId = getString(com.powertools.fast.cleaner.R.string.admob_banner_id);
        Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(R.string.admob_banner_id)");
        String adNetwork = "admob";
        AdType type = AdType.BANNER;

        AdRevenue revenue = AdRevenue.newBuilder(priceMicros, currency)
                .withAdNetwork(adNetwork)
                .withAdType(type)
                .withAdUnitId(adUnitId)
                .withAdUnitName("banner_main")
                .withPrecision(precisionType)
                .build();
        Intrinsics.checkNotNullExpressionValue(revenue, "newBuilder(priceMicros, …oad)\n            .build()");

        // Revenue goes to AppMetrica first, then the same micros go to PostbackSender.
        YandexMetrica.reportAdRevenue(revenue);
        PostbackSender.sendUnsentPrice(priceMicros);
    }
}
