package app.main;

import android.content.Context;

import com.telmefen.cleaner.app.CleanApp;
import com.yandex.mobile.ads.common.InitializationListener;

/**
 * Yandex Mobile Ads init listener: once the SDK is ready, loads the native ad that PromoAdapter
 * shows.
 */
public final class AdsInitListener implements InitializationListener {
    public final Context context;

    public AdsInitListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onInitializationCompleted() {
        ((CleanApp) context.getApplicationContext()).getYandexNativeManager().loadNativeAd();
    }
}
