/*
 * OkHttp callback for the referrer postback: any HTTP response, whatever its status code, marks
 * the referrer as sent, while a network failure leaves the flag unset.
 */
package app.promo;

import com.telmefen.cleaner.app.CleanApp;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class PostbackCallback implements Callback {

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        CleanApp.AppProvider.getPrefs().putBoolean("KEY_REFERRER_SENT", true);
        // Closing releases the connection; the body is never read.
        response.close();
    }
}
