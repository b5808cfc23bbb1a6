package app.promo;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import s3.n_2;

import zc.k_2;

/**
 * Model loader for ApplicationInfo. Every load pairs a g4.d_2 built from the model with an
 * AppIconFetcher for that same model.
 */
public final class AppIconLoader implements n_2 {

    public final Context context;

    public AppIconLoader(Context context) {

        k_2.f(context, "mContext");

        this.context = context;
    }

    @Override
    public final boolean b(Object o) {

        // Accepts every model. A non-ApplicationInfo model fails the cast with ClassCastException,
        // so it never returns true.
        k_2.f((ApplicationInfo) o, "applicationInfo");
        return true;
    }

    @Override
    public final n_2.a_2 a(Object o, int i, int i2,
                                    m3.h_2 options) {
        ApplicationInfo applicationInfo = (ApplicationInfo) o;

        k_2.f(applicationInfo, "model");
        k_2.f(options, "options");

        return new n_2.a_2<>(
                new g4.d_2(applicationInfo),
                new AppIconFetcher(this.context, applicationInfo)
        );
    }
}
