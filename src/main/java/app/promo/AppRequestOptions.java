package app.promo;

/**
 * Every override only narrows the return type to AppRequestOptions so chained calls keep this
 * type. Each cast relies on the superclass returning an object of this runtime class.
 */
public final class AppRequestOptions extends d4.g_2 {

    @Override
    public final AppRequestOptions a(d4.a_2<?> baseRequestOptions) {
        return (AppRequestOptions) super.a(baseRequestOptions);
    }

    @Override
    public final d4.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final d4.a_2 c_6() {
        return (AppRequestOptions) super.c_6();
    }

    @Override
    public final Object clone() {
        // clone() returns the same thing as c_6(), not the result of Object.clone().
        return (AppRequestOptions) super.c_6();
    }

    @Override
    public final d4.a_2 d(Class cls) {
        return (AppRequestOptions) super.d(cls);
    }

    @Override
    public final d4.a_2 e(o3.l_2 cacheStrategy) {
        return (AppRequestOptions) super.e(cacheStrategy);
    }

    @Override
    public final d4.a_2 f(v3.k_2 downsampleStrategy) {
        return (AppRequestOptions) super.f(downsampleStrategy);
    }

    @Override
    public final d4.a_2 h() {
        // Sets u directly and returns this instance without calling super.h().
        this.u = true;
        return this;
    }

    @Override
    public final d4.a_2 m(int i, int i2) {
        return (AppRequestOptions) super.m(i, i2);
    }

    @Override
    public final d4.a_2 n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public final d4.a_2 p(m3.g_2 option, Object obj) {
        return (AppRequestOptions) super.p(option, obj);
    }

    @Override
    public final d4.a_2 q(m3.f signature) {
        return (AppRequestOptions) super.q(signature);
    }

    @Override
    public final d4.a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public final d4.a_2 u() {
        return (AppRequestOptions) super.u();
    }
}
