/*
 * RequestOptions subclass whose overrides call the parent and narrow the result to
 * AppRequestOptions. AppRequestManager converts its default options into this type, so chained
 * calls on them stay typed.
 */
package app.promo;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {

    @Override
    public final AppRequestOptions apply(BaseRequestOptions<?> baseRequestOptions) {
        // Copies the other options' set values onto this instance; with auto-clone on, the parent
        // works on a copy, which keeps this runtime class.
        return (AppRequestOptions) super.apply(baseRequestOptions);
    }

    @Override
    public final RequestOptions autoClone() {
        // After autoClone, later changes work on copies instead of failing on locked options; the
        // copies are still AppRequestOptions.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public final RequestOptions clone() {
        // The cast is valid because clone copies the runtime class.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public final RequestOptions decode(Class cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override
    public final RequestOptions diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    public final RequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    /**
     * Once locked, further changes are refused by the parent unless auto-clone is enabled.
     */
    @Override
    public final RequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    @Override
    public final RequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    /**
     * Unlike the required transforms, the optional ones are skipped for resource types that have
     * no matching transformation.
     */
    @Override
    public final RequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final RequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public final RequestOptions signature(Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @Override
    public final RequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final RequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }
}
