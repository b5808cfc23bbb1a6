/*
 * Glide factory for the ApplicationInfo-to-Drawable loader; once registered, it lets Glide turn an
 * ApplicationInfo model into an app icon through AppIconLoader and AppIconFetcher.
 */
package app.promo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each build() call creates a new AppIconLoader sharing this Context. multiFactory is only
 * null-checked.
 */
public final class AppIconLoaderFactory implements ModelLoaderFactory<ApplicationInfo, Drawable> {
    public final Context context;

    /**
     * A null context is not rejected here; it fails later, when AppIconLoader's constructor checks
     * it during build.
     */
    public AppIconLoaderFactory(Context context) {
        this.context = context;
    }

    @Override
    public final ModelLoader<ApplicationInfo, Drawable> build(MultiModelLoaderFactory multiFactory) {
        Intrinsics.checkNotNullParameter(multiFactory, "multiFactory");
        return new AppIconLoader(context);
    }

    /**
     * There is nothing to release, because the factory keeps no resources beyond the Context it
     * was given.
     */
    @Override
    public final void teardown() {
    }
}
