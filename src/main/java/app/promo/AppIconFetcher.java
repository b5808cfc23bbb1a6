/*
 * Supplies Glide with an installed app's icon. AppIconLoader creates one fetcher per
 * ApplicationInfo, and loadData answers within the same call through the callback.
 */
package app.promo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Glide data fetcher that turns an ApplicationInfo into that app's icon using the PackageManager.
 * The icon is read from the installed package, so cleanup() and cancel() have nothing to release or
 * stop.
 */
public final class AppIconFetcher implements DataFetcher<Drawable> {

    public final ApplicationInfo applicationInfo;

    public final Context context;

    public AppIconFetcher(Context context, ApplicationInfo applicationInfo) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(applicationInfo, "mModel");

        this.applicationInfo = applicationInfo;
        this.context = context;
    }

    @Override
    public final void cleanup() {

    }

    @Override
    public final void cancel() {

    }

    @Override
    public final Class<Drawable> getDataClass() {
        return Drawable.class;
    }

    @Override
    public final DataSource getDataSource() {
        // LOCAL marks the icon as read from the device, not from a network or from Glide's own
        // caches.
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority,
                        DataFetcher.DataCallback<? super Drawable> callback) {
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // The icon is handed to the callback within this same call; onLoadFailed is never called.
        Drawable icon = this.context.getPackageManager()
                .getApplicationIcon(this.applicationInfo);

        Intrinsics.checkNotNullExpressionValue(icon, "mContext.getPackageManag…etApplicationIcon(mModel)");

        callback.onDataReady(icon);
    }
}
