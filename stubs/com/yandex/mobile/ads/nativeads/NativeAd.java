// Stand-in for Yandex Mobile Ads' NativeAd: a loaded native ad with no content; its listener stays reachable for a test to fire Yandex's events.
package com.yandex.mobile.ads.nativeads;

public class NativeAd {
    private NativeAdEventListener listener;

    public void setNativeAdEventListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    public NativeAdEventListener getNativeAdEventListener() {
        return listener;
    }
}
