/*
 * Sends two kinds of postback to the URL stored under KEY_NETWORK_ID: a one-time ad-click notice
 * and a payout report. Both are empty-bodied POSTs enqueued on a new OkHttpClient, and both return
 * early when no URL is stored. The click is marked sent only after an HTTP 200, so a failed
 * attempt is repeated on the next call. The payout keeps a running total of unsent micros in
 * prefs, and that total is added into the next request.
 */
package app.promo;

import android.content.SharedPreferences;
import android.util.Log;

import com.telmefen.cleaner.app.AppCleanerState;
import com.telmefen.cleaner.app.CleanApp;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PostbackSender {

    public static final void sendAdClickPostback() {

        // Checked first so that a click already answered with 200 is never posted again.
        if (CleanApp.AppProvider.getPrefs().getBoolean("KEY_CLICK_POSTBACK_SENT", false)) {
            Log.d("blabla", "sendAdClick: isClickPostbackSent, returning");
            return;
        }

        SharedPreferences sharedPreferences = CleanApp.AppProvider.getPrefs().preferences;

        String postbackUrl = "";
        // KEY_NETWORK_ID holds the full postback URL, with its placeholders already filled by
        // ReferrerHelper.reportNetworkId, not a bare id.
        String storedUrl = sharedPreferences.getString("KEY_NETWORK_ID", "");
        if (storedUrl != null)
            postbackUrl = storedUrl;

        Log.d("blabla", "sendAdClick: postbackUrlWithNetworkIdFilled = ".concat(postbackUrl));

        if (postbackUrl.length() == 0) {
            Log.d("blabla", "sendAdClick: postbackUrlWithNetworkIdFilled is empty, returning");
            return;
        }

        // For example, a stored ".../pb?id=7" becomes ".../pb?id=7&cnv_status=adclick".
        String clickPostbackUrl = postbackUrl.concat("&cnv_status=adclick");
        Log.d("blabla", "sendAdClick: sending postback ad clicked: " + clickPostbackUrl);

        RequestBody requestBody = RequestBody.create(new byte[0]);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(clickPostbackUrl);
        requestBuilder.method("POST", requestBody);
        Request request = requestBuilder.build();
        OkHttpClient client = new OkHttpClient();
        // The flag is set only in this callback, so each call made before a response arrives sends
        // its own request.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public final void onFailure(Call call, IOException e) {
                Intrinsics.checkNotNullParameter(call, "call");
                Log.d("blabla", "sendAdClick: postback fail = " + e.getLocalizedMessage());
            }

            @Override
            public final void onResponse(Call call, Response response) throws IOException {

                StringBuilder message = new StringBuilder("sendAdClick: postback response code = ");
                int code = response.code();
                StringBuilder messageWithCode = message.append(code).append(", body = ");
                String bodyText = null;
                ResponseBody body = response.body();

                if (body != null) {
                    // string() reads the whole body and closes it; with a null body the log shows
                    // "null".
                    bodyText = body.string();
                }

                Log.d("blabla", messageWithCode.append(bodyText).toString());

                // Only exactly 200 counts; any other code leaves the flag unset, so the click is
                // sent again on the next call.
                if (code == 200) {
                    CleanApp.AppProvider.getPrefs().putBoolean("KEY_CLICK_POSTBACK_SENT", true);
                }
            }
        });
    }

    /**
     * priceMicros is the new amount in micros; it is added to any stored unsent total before
     * sending, and nothing happens when no postback URL is stored.
     */
    public static final void sendUnsentPrice(final long priceMicros) {

        String postbackUrl = "";
        String storedUrl = CleanApp.AppProvider.getPrefs().preferences.getString("KEY_NETWORK_ID", "");
        if (storedUrl != null)
            postbackUrl = storedUrl;

        if (postbackUrl.length() == 0) {
            return;
        }

        // Example: a priceMicros of 1,500,000 plus a stored 250,000 gives 1,750,000 micros, so
        // price is 1.75 and the URL ends "&payout=1.75".
        float micros = (float) (priceMicros +
                CleanApp.AppProvider.getPrefs().preferences.getLong("KEY_UNSENT_PRICE_MICROS", 0L));

        float price = micros / 1000000f;

        // The float is formatted by Float.toString, so very small payouts appear in E notation,
        // e.g. 0.0005 becomes "5.0E-4".
        String postbackUrlWithPrice = postbackUrl + "&payout=" + price;

        RequestBody requestBody = RequestBody.create(new byte[0]);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(postbackUrlWithPrice);
        requestBuilder.method("POST", requestBody);
        Request request = requestBuilder.build();
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public final void onFailure(Call call, IOException e) {

                Intrinsics.checkNotNullParameter(call, "call");

                AppCleanerState prefs = CleanApp.AppProvider.getPrefs();

                // The stored total is read again at failure time, so it becomes this call's
                // priceMicros plus whatever is stored at that moment.
                long micros = priceMicros + prefs.preferences.getLong("KEY_UNSENT_PRICE_MICROS", 0L);
                prefs.setUnsentPriceMicros(micros);
            }

            @Override
            public final void onResponse(Call call, Response response) throws IOException {

                int code = response.code();
                // The body is closed unread; only the status code matters.
                response.close();

                if (code == 200) {
                    // A 200 means the request carried the whole stored total, so the total is
                    // cleared to zero.
                    CleanApp.AppProvider.getPrefs().setUnsentPriceMicros(0L);
                    return;
                }

                // A response other than 200 is handled like a network failure: this call's amount
                // is added back into the stored total.
                AppCleanerState prefs = CleanApp.AppProvider.getPrefs();

                long micros = priceMicros + prefs.preferences.getLong("KEY_UNSENT_PRICE_MICROS", 0L);
                prefs.setUnsentPriceMicros(micros);
            }
        });
    }
}
