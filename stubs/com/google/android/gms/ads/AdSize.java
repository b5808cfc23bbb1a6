// Stand-in for AdMob's AdSize: an anchored adaptive banner size (width in dp, height 50 dp).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;
    public final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is always 50 here; AdMob's adaptive size picks it per device.
        return new AdSize(width, 50);
    }
}
