/*
 * Native ad event listener that acts only on clicks: each click is logged at debug level, reported
 * to AdClickReporter and sent as a postback, and other events do nothing.
 */
package app.ads;

import android.util.Log;

import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;

import app.promo.AdClickReporter;
import app.promo.PostbackSender;

public final class NativeAdClickListener implements NativeAdEventListener {
    @Override
    public final void onAdClicked() {
        Log.d("blabla", "Native ad clicked");
        AdClickReporter.reportAdClick();
        PostbackSender.sendAdClickPostback();
    }

    @Override
    public final void onLeftApplication() {

    }

    @Override
    public final void onReturnedToApplication() {

    }

    @Override
    public final void onImpression( ImpressionData impressionData) {

    }
}
