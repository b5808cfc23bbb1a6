package app.promo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import zc.k_2;

/**
 * Glide data fetcher that turns an ApplicationInfo into that app's icon using the PackageManager.
 * The icon is read from the installed package, so b() and cancel() have nothing to release or
 * stop.
 */
public final class AppIconFetcher implements com.bumptech.glide.load.data.d_2<Drawable> {

    public final ApplicationInfo applicationInfo;

    public final Context context;

    public AppIconFetcher(Context context, ApplicationInfo applicationInfo) {

        k_2.f(context, "context");
        k_2.f(applicationInfo, "mModel");

        this.applicationInfo = applicationInfo;
        this.context = context;
    }

    @Override
    public final void b() {

    }

    @Override
    public final void cancel() {

    }

    @Override
    public final Class<Drawable> a() {
        return Drawable.class;
    }

    @Override
    public final m3.a_2 d() {
        // Marks the data source as LOCAL because the icon comes from the device, not the network.
        return m3.a_2.LOCAL;
    }

    @Override
    public final void e(com.bumptech.glide.k_2 priority,
                        com.bumptech.glide.load.data.d_2.a_2<? super Drawable> callback) {
        k_2.f(priority, "priority");
        k_2.f(callback, "callback");

        Drawable icon = this.context.getPackageManager()
                .getApplicationIcon(this.applicationInfo);

        k_2.e(icon, "mContext.getPackageManag…etApplicationIcon(mModel)");

        // The icon is handed over on the calling thread within this same call.
        callback.f(icon);
    }
}
