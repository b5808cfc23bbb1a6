package app.ui;

import android.widget.FrameLayout;

import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

/**
 * View binding for item_yandex_native, the native ad row of the done screen.
 */
public final class ItemYandexNativeBinding {
    public final FrameLayout root;

    public final FrameLayout cardBg;

    public final NativeBannerView nativeBanner;

    public ItemYandexNativeBinding(FrameLayout root, FrameLayout cardBg, NativeBannerView nativeBanner) {
        this.root = root;
        this.cardBg = cardBg;
        this.nativeBanner = nativeBanner;
    }
}
