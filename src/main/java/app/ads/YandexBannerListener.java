/*
 * Listens to Yandex banner events: load failures are reported to AppMetrica with their error code
 * and message, clicks are logged and reported, and other events do nothing.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.HashMap;

import app.promo.AdClickReporter;
import app.promo.PostbackSender;

public final class YandexBannerListener implements BannerAdEventListener {
    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailedToLoad( AdRequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        HashMap<String, Object> params = new HashMap<>();
        params.put("error_code", error.getCode());
        String description = error.getDescription();
        Intrinsics.checkNotNullExpressionValue(description, "error.description");
        params.put("error_msg", description);
        // Reported under the event name admob_failed_load_banner with two params, error_code and
        // error_msg.
        YandexMetrica.reportEvent("admob_failed_load_banner", params);
    }

    @Override
    public final void onAdClicked() {
        Log.d("blabla", "ya Banner ad clicked");
        // Each click is counted by AdClickReporter and sent as a postback.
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
    public final void onImpression(ImpressionData impressionData) {
    }
}
