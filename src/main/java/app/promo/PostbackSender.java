package app.promo;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.activity.p;
import androidx.fragment.app.t0_2;

import com.telmefen.cleaner.app.AppCleanerState;
import com.telmefen.cleaner.app.CleanApp;

import java.io.IOException;
import java.nio.charset.Charset;

import md.s_2;
import md.t_2;
import md.v_2;
import md.w_2;
import md.x_2;
import md.z;

import zc.k_2;

/**
 * Sends follow-up postbacks to the URL stored under KEY_NETWORK_ID. Both methods return early when
 * no URL is stored.
 */
public final class PostbackSender {

    public static final void sendAdClickPostback() {

        CleanApp cleanApp = CleanApp.app;
        // The flag is set only after an HTTP 200. Until then, every call sends the click postback
        // again.
        if (CleanApp.AppProvider.getPrefs().getBoolean("KEY_CLICK_POSTBACK_SENT", false)) {
            Log.d("blabla", "sendAdClick: isClickPostbackSent, returning");
            return;
        }

        SharedPreferences sharedPreferences = CleanApp.AppProvider.getPrefs().preferences;

        String str = "";
        String string = sharedPreferences.getString("KEY_NETWORK_ID", "");
        if (string != null)
            str = string;

        Log.d("blabla", "sendAdClick: postbackUrlWithNetworkIdFilled = ".concat(str));

        if (str.length() == 0) {
            Log.d("blabla", "sendAdClick: postbackUrlWithNetworkIdFilled is empty, returning");
            return;
        }

        // This appends with '&', so the stored URL is expected to already carry a query string.
        // Example: "x?a=1" becomes "x?a=1&cnv_status=adclick".
        String postbackUrlWithCurrentTime = str.concat("&cnv_status=adclick");
        Log.d("blabla", "sendAdClick: sending postback ad clicked: " + postbackUrlWithCurrentTime);

        w_2 requestBody = nd.b_2.d;
        v_2.a_2 requestBuilder = new v_2.a_2();
        requestBuilder.d(postbackUrlWithCurrentTime);
        requestBuilder.c("POST", requestBody);
        v_2 request = requestBuilder.a();
        t_2 client = new t_2();
        new qd.e_2(client, request, false).e(new md.e_2() {

            @Override
            public final void a(qd.e_2 call, IOException iOException) {
                k_2.f(call, "call");
                // Failure is only logged, and KEY_CLICK_POSTBACK_SENT stays false.
                Log.d("blabla", "sendAdClick: postback fail = " + iOException.getLocalizedMessage());
            }

            @Override
            public final void b(qd.e_2 call, x_2 response) {

                StringBuilder message = new StringBuilder("sendAdClick: postback response code = ");
                int code = response.e;
                StringBuilder messageWithCode = message.append(code).append(", body = ");
                String bodyText = null;
                z body = response.h;

                if (body != null) {
                    yd.d_2 source = body.e();
                    try {
                        s_2 contentType = body.b();
                        Charset charset;
                        // Without a Content-Type the charset stays null, and the read below falls
                        // back to hd.a_2.b.
                        if (contentType == null) {
                            charset = null;
                        } else {
                            charset = hd.a_2.b;
                            String[] namesAndValues = contentType.b;
                            int lastIndex = p.P(0, namesAndValues.length - 1, 2);
                            // Look up the "charset" parameter among the name/value pairs
                            String charsetName = null;
                            // namesAndValues alternates name and value. A negative lastIndex means
                            // there are no pairs, so the search is skipped.
                            if (lastIndex >= 0) {
                                for (int index = 0; ; index += 2) {
                                    if (hd.i_2.x0(namesAndValues[index], "charset")) {
                                        charsetName = namesAndValues[index + 1];
                                        break;
                                    }
                                    if (index == lastIndex) {
                                        break;
                                    }
                                }
                            }
                            if (charsetName != null) {
                                try {
                                    // An illegal or unsupported charset name throws an
                                    // IllegalArgumentException subclass. The charset then stays at
                                    // hd.a_2.b.
                                    charset = Charset.forName(charsetName);
                                } catch (IllegalArgumentException ignored) {
                                }
                            }
                        }
                        bodyText = source.K(nd.b_2.q(source, charset == null ? hd.a_2.b : charset));
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } finally {
                            p.E(source, failure);
                        }
                    }
                    p.E(source, null);
                }

                Log.d("blabla", messageWithCode.append(bodyText).toString());

                // Only 200 marks the click as sent. Any other status, including other 2xx codes,
                // leaves it open.
                if (code == 200) {
                    CleanApp cleanApp = CleanApp.app;
                    CleanApp.AppProvider.getPrefs().putBoolean("KEY_CLICK_POSTBACK_SENT", true);
                }
            }
        });
    }

    /**
     * Reports priceMicros plus any amount left over from earlier failed sends as a payout in whole
     * units. With no stored URL the amount is dropped, not saved.
     */
    public static final void sendUnsentPrice(final long priceMicros) {

        CleanApp cleanApp = CleanApp.app;
        String str = "";
        String string = CleanApp.AppProvider.getPrefs().preferences.getString("KEY_NETWORK_ID", "");
        if (string != null)
            str = string;

        if (str.length() == 0) {
            return;
        }

        // The sum is done in long before the float conversion. Example: 1500000 new plus 250000
        // stored is 1750000 micros, which is sent as payout=1.75.
        float micros = (float) (priceMicros +
                CleanApp.AppProvider.getPrefs().preferences.getLong("KEY_UNSENT_PRICE_MICROS", 0L));

        float price = micros / 1000000f;

        String postbackUrlWithPrice = t0_2.c(str, "&payout=", String.valueOf(price));

        w_2 requestBody = nd.b_2.d;
        v_2.a_2 requestBuilder = new v_2.a_2();
        requestBuilder.d(postbackUrlWithPrice);
        requestBuilder.c("POST", requestBody);
        v_2 request = requestBuilder.a();
        t_2 client = new t_2();
        new qd.e_2(client, request, false).e(new md.e_2() {

            @Override
            public final void a(qd.e_2 call, IOException iOException) {

                k_2.f(call, "call");

                CleanApp cleanApp = CleanApp.app;
                AppCleanerState prefs = CleanApp.AppProvider.getPrefs();

                // The pending total grows by priceMicros, so the next call sends it again together
                // with its own price.
                long micros = priceMicros + prefs.preferences.getLong("KEY_UNSENT_PRICE_MICROS", 0L);
                prefs.setUnsentPriceMicros(micros);
            }

            @Override
            public final void b(qd.e_2 call, x_2 response) {

                int code = response.e;

                if (code == 200) {
                    CleanApp cleanApp = CleanApp.app;
                    // Only 200 clears the pending total.
                    CleanApp.AppProvider.getPrefs().setUnsentPriceMicros(0L);
                    return;
                }

                CleanApp cleanApp2 = CleanApp.app;
                AppCleanerState prefs = CleanApp.AppProvider.getPrefs();

                // Any non-200 status is treated like a network failure, and the amount is kept for
                // the next call.
                long micros = priceMicros + prefs.preferences.getLong("KEY_UNSENT_PRICE_MICROS", 0L);
                prefs.setUnsentPriceMicros(micros);
            }
        });
    }
}
