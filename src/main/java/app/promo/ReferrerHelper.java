/*
 * Holds the referrer-to-postback pieces: the placeholder map and the client that
 * ReferrerStateListener uses, a parser for the raw referrer string, and the step that stores the
 * filled postback URL and sends it until the referrer is marked sent.
 */
package app.promo;

import com.telmefen.cleaner.app.CleanApp;
import com.android.installreferrer.api.InstallReferrerClient;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class ReferrerHelper {

    // Referrer parameter names mapped to their placeholders in the postback URL
    public static final Map<String, String> referrerParams = MapsKt.mapOf(new Pair<>("utm_medium", "{utm_medium}"), new Pair<>("utm_source", "{utm_source}"), new Pair<>("utm_campaign", "{utm_campaign}"));
    /**
     * Set by ReferrerConfigListener before the connection starts; read and closed by
     * ReferrerStateListener.
     */
    public InstallReferrerClient referrerClient;

    public static final void reportNetworkId(ReferrerHelper referrerHelper, String postbackUrl) {

        // This only dereferences referrerHelper, so a null helper throws here.
        referrerHelper.getClass();

        // The URL is stored before sending, even if the POST later fails; PostbackSender reads it
        // from this key.
        CleanApp.AppProvider.getPrefs().putString("KEY_NETWORK_ID", postbackUrl);
        // Sent only while KEY_REFERRER_SENT is false; PostbackCallback sets that flag on any HTTP
        // response.
        if (!CleanApp.AppProvider.getPrefs().getBoolean("KEY_REFERRER_SENT", false)) {

            OkHttpClient client = new OkHttpClient();
            RequestBody requestBody = RequestBody.create(new byte[0]);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(postbackUrl);
            requestBuilder.method("POST", requestBody);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new PostbackCallback());
        }
    }

    public static LinkedHashMap parseReferrer(String referrer) {
        String value;

        // Only %3D and %26 are decoded, ignoring case; other escapes stay as they are. Example:
        // "utm_source%3Dads%26utm_medium%3Dcpc" becomes "utm_source=ads&utm_medium=cpc" and then
        // {utm_source=ads, utm_medium=cpc}.
        List list = StringsKt.split(StringsKt.replace(StringsKt.replace(referrer, "%3D", "=", true), "%26", "&", true), new String[]{"&"}, false, 0);
        LinkedHashMap map = new LinkedHashMap();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {

            String element = (String) iterator.next();
            int index = StringsKt.indexOf(element, "=", 0, false);

            String key;
            // An element without '=' or starting with '=' keeps its whole text as the key, e.g.
            // "flag" gives key "flag" and "=x" gives key "=x".
            if (index > 0) {
                key = element.substring(0, index);
                Intrinsics.checkNotNullExpressionValue(key, "this as java.lang.String…ing(startIndex, endIndex)");
            } else {
                key = element;
            }

            // A missing or empty value becomes the string "null", e.g. "a=" gives value "null", so
            // placeholders receive the literal text null.
            if (index > 0 && element.length() > index + 1) {
                value = element.substring(index + 1);
                Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String).substring(startIndex)");
            } else {
                value = "null";
            }

            // A duplicate key keeps the last value but the position of its first insertion; an
            // empty referrer yields the single entry "" → "null".
            map.put(key, value);
        }
        return map;
    }
}
