/*
 * AdMob banner listener that forwards each click to AdClickReporter; other events keep
 * AdListener's defaults.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

import app.promo.AdClickReporter;

public final class BannerAdListener extends AdListener {
    @Override
    public final void onAdClicked() {
        AdClickReporter.reportAdClick();
    }
}
