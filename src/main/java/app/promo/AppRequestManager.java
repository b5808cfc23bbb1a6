package app.promo;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.o_2;
import com.bumptech.glide.p;

/**
 * Request manager whose builders are all AppRequestBuilder instances.
 */
public final class AppRequestManager extends p {

    public AppRequestManager(com.bumptech.glide.c_2 glide, com.bumptech.glide.manager.h_2 lifecycle,
            com.bumptech.glide.manager.o_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final o_2 i(Class cls) {
        // asDrawable() depends on this method always returning an AppRequestBuilder to make its
        // cast hold.
        return new AppRequestBuilder<>(this.b, this, cls, this.c);
    }

    @Override
    public final o_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public final void n(d4.g_2 options) {
        // Options of any other class are wrapped into an AppRequestOptions first.
        if (!(options instanceof AppRequestOptions)) {
            options = new AppRequestOptions().a(options);
        }
        synchronized (this) {
            // Stored under this manager's lock so it does not interleave with other code
            // synchronized on it.
            this.k = options.c_6().b();
        }
    }

    public final o_2 asDrawable() {
        return (AppRequestBuilder) i(Drawable.class);
    }
}
