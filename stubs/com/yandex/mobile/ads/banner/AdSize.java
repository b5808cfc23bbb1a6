// Stand-in for Yandex Mobile Ads' banner AdSize: a sticky banner of the given width in dp.
package com.yandex.mobile.ads.banner;

public final class AdSize {
    public final int width;

    AdSize(int width) {
        this.width = width;
    }

    public static AdSize stickySize(int width) {
        return new AdSize(width);
    }
}
