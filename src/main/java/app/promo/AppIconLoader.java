/*
 * Links Glide to app icons. AppIconLoaderFactory creates this loader, and for each request it
 * casts the model to ApplicationInfo and gives Glide a key plus a fetcher that reads the icon.
 */
package app.promo;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * Model loader for ApplicationInfo. Every load pairs an ObjectKey built from the model with an
 * AppIconFetcher for that same model.
 */
public final class AppIconLoader implements ModelLoader {

    public final Context context;

    public AppIconLoader(Context context) {

        Intrinsics.checkNotNullParameter(context, "mContext");

        this.context = context;
    }

    @Override
    public final boolean handles(Object model) {

        // The cast throws ClassCastException for any model that is not an ApplicationInfo; every
        // ApplicationInfo is accepted.
        Intrinsics.checkNotNullParameter((ApplicationInfo) model, "applicationInfo");
        return true;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height,
                                    Options options) {
        ApplicationInfo applicationInfo = (ApplicationInfo) model;

        Intrinsics.checkNotNullParameter(applicationInfo, "model");
        Intrinsics.checkNotNullParameter(options, "options");

        // Width, height and options are ignored. Glide's caches match two requests only when
        // ApplicationInfo's equals and hashCode treat the two objects as equal.
        return new ModelLoader.LoadData<>(
                new ObjectKey(applicationInfo),
                new AppIconFetcher(this.context, applicationInfo)
        );
    }
}
