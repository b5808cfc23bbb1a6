package app.promo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import s3.n_2;
import s3.o_2;
import s3.r_2;

import zc.k_2;

/**
 * Each b() call creates a new AppIconLoader sharing this Context. multiFactory is only
 * null-checked.
 */
public final class AppIconLoaderFactory implements o_2<ApplicationInfo, Drawable> {
    public final Context context;

    public AppIconLoaderFactory(Context context) {
        this.context = context;
    }

    @Override
    public final n_2<ApplicationInfo, Drawable> b(r_2 multiFactory) {
        k_2.f(multiFactory, "multiFactory");
        return new AppIconLoader(context);
    }
}
