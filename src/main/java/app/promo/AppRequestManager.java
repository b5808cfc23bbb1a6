/*
 * Glide request manager that makes every builder an AppRequestBuilder and every default option set
 * an AppRequestOptions, so the typed subclasses are used throughout.
 */
package app.promo;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle,
            RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder as(Class cls) {
        // as is the one place builders are created: asBitmap and asDrawable both go through it, so
        // every builder this manager returns is an AppRequestBuilder.
        return new AppRequestBuilder<>(this.glide, this, cls, this.context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        if (!(options instanceof AppRequestOptions)) {
            // Options of another type are copied into a fresh AppRequestOptions, so the stored
            // defaults always have the subclass type; an AppRequestOptions passes through as
            // given.
            options = new AppRequestOptions().apply(options);
        }
        // Stored as an auto-cloning copy, under this manager's lock.
        super.setRequestOptions(options);
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (AppRequestBuilder) as(Drawable.class);
    }
}
