// Stand-in for Yandex Mobile Ads' NativeAdLoader: loadAd reports a loaded NativeAd on the main looper.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                // Every request gets a new empty ad, whatever the configuration; the real loader
                // can report onAdFailedToLoad.
                listener.onAdLoaded(new NativeAd());
            }
        });
    }
}
