/*
 * Glide request builder whose overrides each call the parent and cast the result back to
 * AppRequestBuilder. AppRequestManager.as creates one for every request type, so chained option
 * calls keep returning this type.
 */
package app.promo;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * TranscodeType is only a marker: the class extends the raw RequestBuilder, so the parameter never
 * reaches the superclass.
 */
public final class AppRequestBuilder<TranscodeType> extends RequestBuilder {

    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final RequestBuilder load(Integer resourceId) {
        // The cast holds because the parent returns either this builder or a clone of it, and a
        // clone made through Object.clone keeps the runtime class AppRequestBuilder.
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> clone() {
        // This narrows the return type to AppRequestBuilder; super.clone copies the runtime class,
        // so the cast cannot fail.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final BaseRequestOptions decode(Class cls) {
        return (AppRequestBuilder) super.decode(cls);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder) super.downsample(downsampleStrategy);
    }

    /**
     * lock freezes the options, and the parent rejects later changes to a locked instance unless
     * auto-clone is on.
     */
    @Override
    public final BaseRequestOptions lock() {
        return (AppRequestBuilder) super.lock();
    }

    @Override
    public final BaseRequestOptions centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public final BaseRequestOptions centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }

    @Override
    public final BaseRequestOptions circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    /**
     * The option and value go to the parent unchanged; the cast back relies on the parent
     * returning this builder or a copy of it.
     */
    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key signature) {
        return (AppRequestBuilder) super.signature(signature);
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final RequestBuilder listener(RequestListener listener) {
        return (AppRequestBuilder) super.listener(listener);
    }

    /**
     * apply merges the given options into this builder; when auto-clone is on, the parent works on
     * a copy, which still has this runtime class.
     */
    @Override
    public final RequestBuilder apply(BaseRequestOptions baseRequestOptions) {
        return (AppRequestBuilder) super.apply(baseRequestOptions);
    }
}
