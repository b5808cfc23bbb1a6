/*
 * Loads one Yandex native ad at a time into the nativeAd field for other code to read.
 * loadNativeAd starts a request unless one is running. On success, the load listener built in the
 * constructor stores the ad and attaches the click listener; on failure, nativeAd stays null.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.powertools.fast.cleaner.R;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;

public final class NativeAdManager {
    public final Context context;
    public final NativeAdLoader loader;
    public final NativeAdLoadListener loadListener;
    public final NativeAdClickListener clickListener;
    /**
     * Null before the first load, while a load runs and after a failure, so readers must check it.
     */
    public NativeAd nativeAd;
    public boolean isLoading;

    public final void loadNativeAd() {
        if (!this.isLoading) {
            // The previous ad is dropped as soon as a new load starts, not when the new one
            // arrives.
            this.nativeAd = null;
            if (!this.isLoading) {
                this.isLoading = true;
                this.loader.setNativeAdLoadListener(this.loadListener);
                NativeAdRequestConfiguration.Builder adRequestBuilder =
                        new NativeAdRequestConfiguration.Builder(context.getString(R.string.yandex_native_id));
                // Images are fetched along with the ad.
                adRequestBuilder.setShouldLoadImagesAutomatically(true);

                NativeAdRequestConfiguration configuration = adRequestBuilder.build();
                this.loader.loadAd(configuration);
            }
        }
    }

    public NativeAdManager(Context context) {
        super();

        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        this.loader = new NativeAdLoader(context);
        this.loadListener = new NativeAdLoadListener() {
            @Override
            public final void onAdLoaded(NativeAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");

                isLoading = false;
                // clickListener is assigned after this listener in the constructor, but it is only
                // read when a load completes, which happens after construction, so it is set by
                // then.
                ad.setNativeAdEventListener(clickListener);

                nativeAd = ad;
            }

            @Override
            public final void onAdFailedToLoad(AdRequestError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                isLoading = false;
                nativeAd = null;
            }
        };
        this.clickListener = new NativeAdClickListener();
    }
}
