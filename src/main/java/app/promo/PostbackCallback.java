package app.promo;

import com.telmefen.cleaner.app.CleanApp;

import java.io.IOException;

import md.x_2;

import zc.k_2;

/**
 * Any HTTP response, whatever its code, marks the referrer as sent. A network failure leaves the
 * flag unset, so a later config completion can try again.
 */
public final class PostbackCallback implements md.e_2 {

    @Override
    public final void a(qd.e_2 call, IOException iOException) {
        k_2.f(call, "call");
    }

    @Override
    public final void b(qd.e_2 call, x_2 response) {
        CleanApp cleanApp = CleanApp.app;
        CleanApp.AppProvider.getPrefs().putBoolean("KEY_REFERRER_SENT", true);
    }
}
