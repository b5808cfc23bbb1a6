package app.promo;

import android.content.Context;

import com.bumptech.glide.o_2;
import com.bumptech.glide.p;

/**
 * Every override casts the superclass result back to AppRequestBuilder so a call chain keeps this
 * type. A superclass returning another runtime class would fail with ClassCastException.
 */
public final class AppRequestBuilder<TranscodeType> extends o_2 {

    public AppRequestBuilder(com.bumptech.glide.c_2 glide, p p, Class cls, Context context) {
        super(glide, p, cls, context);
    }

    @Override
    public final o_2 A(Integer num) {
        return (AppRequestBuilder) super.A(num);
    }

    @Override
    public final o_2 B(Object obj) {
        // Goes through C(obj) rather than super.B(obj), so B and C follow one path.
        return (AppRequestBuilder) C(obj);
    }

    @Override
    public final d4.a_2 a(d4.a_2 baseRequestOptions) {
        // a() is routed through super.w_4, so a() and w_4() apply options the same way.
        return (AppRequestBuilder) super.w_4(baseRequestOptions);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> c_6() {
        return (AppRequestBuilder) super.c_6();
    }

    @Override
    public final Object clone() {
        // clone() delegates to the overridden c_6(), so the copy is typed as AppRequestBuilder.
        return c_6();
    }

    @Override
    public final d4.a_2 d(Class cls) {
        return (AppRequestBuilder) super.d(cls);
    }

    @Override
    public final d4.a_2 e(o3.l_2 cacheStrategy) {
        return (AppRequestBuilder) super.e(cacheStrategy);
    }

    @Override
    public final d4.a_2 f(v3.k_2 downsampleStrategy) {
        return (AppRequestBuilder) super.f(downsampleStrategy);
    }

    @Override
    public final d4.a_2 h() {
        // Sets u directly and returns this instance without calling super.h().
        this.u = true;
        return this;
    }

    @Override
    public final d4.a_2 i() {
        return (AppRequestBuilder) super.i();
    }

    @Override
    public final d4.a_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public final d4.a_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public final d4.a_2 m(int i, int i2) {
        return (AppRequestBuilder) super.m(i, i2);
    }

    @Override
    public final d4.a_2 n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public final d4.a_2 p(m3.g_2 option, Object obj) {
        return (AppRequestBuilder) super.p(option, obj);
    }

    @Override
    public final d4.a_2 q(m3.f signature) {
        return (AppRequestBuilder) super.q(signature);
    }

    @Override
    public final d4.a_2 r() {
        return (AppRequestBuilder) super.r();
    }

    @Override
    public final d4.a_2 u() {
        return (AppRequestBuilder) super.u();
    }

    @Override
    public final o_2 v(d4.f listener) {
        return (AppRequestBuilder) super.v(listener);
    }

    @Override
    public final o_2 w_4(d4.a_2 baseRequestOptions) {
        return (AppRequestBuilder) super.w_4(baseRequestOptions);
    }
}
