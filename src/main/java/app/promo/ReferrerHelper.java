package app.promo;

import com.telmefen.cleaner.app.CleanApp;
import com.android.installreferrer.api.InstallReferrerClient;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import md.t_2;
import md.v_2;
import md.w_2;

import nc.y_2;

import zc.k_2;

public final class ReferrerHelper {

    // Referrer parameter names mapped to their placeholders in the postback URL
    public static final Map<String, String> referrerParams = y_2.N0(new mc.e_2<>("utm_medium", "{utm_medium}"), new mc.e_2<>("utm_source", "{utm_source}"), new mc.e_2<>("utm_campaign", "{utm_campaign}"));
    public InstallReferrerClient referrerClient;

    /**
     * Always stores the filled URL under KEY_NETWORK_ID, which the click and price postbacks later
     * append to. The install POST goes out only while KEY_REFERRER_SENT is false.
     */
    public static final void reportNetworkId(ReferrerHelper referrerHelper, String postbackUrl) {

        // Its only effect is a NullPointerException when the helper is null.
        referrerHelper.getClass();

        CleanApp cleanApp = CleanApp.app;
        CleanApp.AppProvider.getPrefs().putString("KEY_NETWORK_ID", postbackUrl);
        if (!CleanApp.AppProvider.getPrefs().getBoolean("KEY_REFERRER_SENT", false)) {

            t_2 client = new t_2();
            w_2 requestBody = nd.b_2.d;
            v_2.a_2 requestBuilder = new v_2.a_2();
            requestBuilder.d(postbackUrl);
            requestBuilder.c("POST", requestBody);
            v_2 request = requestBuilder.a();
            new qd.e_2(client, request, false).e(new PostbackCallback());
        }
    }

    /**
     * Example: "utm_source=google%26utm_medium=cpc" has %26 and %3D decoded case-insensitively
     * first, then gives {utm_source=google, utm_medium=cpc}.
     */
    public static LinkedHashMap parseReferrer(String referrer) {
        String str;

        List list = hd.m_2.Z0(hd.i_2.B0(hd.i_2.B0(referrer, "%3D", "=", true), "%26", "&", true), new String[]{"&"}, 0, 6);
        LinkedHashMap map = new LinkedHashMap();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {

            String element = (String) iterator.next();
            // Splits at the first '=' only, so a value may itself contain '='. An element with no
            // '=', or one that starts with '=', keeps the whole element as its key.
            int index = hd.m_2.M0(element, "=", 0, false, 6);

            String key;
            if (index > 0) {
                key = element.substring(0, index);
                k_2.e(key, "this as java.lang.String…ing(startIndex, endIndex)");
            } else {
                key = element;
            }

            if (index > 0 && element.length() > index + 1) {
                str = element.substring(index + 1);
                k_2.e(str, "this as java.lang.String).substring(startIndex)");
            } else {
                // An empty or missing value becomes the literal string "null".
                str = "null";
            }

            // When a key appears twice, the later value overwrites the earlier one.
            map.put(key, str);
        }
        return map;
    }
}
