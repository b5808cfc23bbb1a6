package app.promo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: an ApplicationInfo model loads that app's icon (AppIconLoaderFactory).
 */
@GlideModule
public final class AppIconGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.prepend(ApplicationInfo.class, Drawable.class, new AppIconLoaderFactory(context));
    }
}
