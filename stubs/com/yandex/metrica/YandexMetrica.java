// Stand-in for AppMetrica's YandexMetrica: events and ad revenue are recorded in static lists, not sent.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    public static final List<AdRevenue> adRevenues = Collections.synchronizedList(new ArrayList<>());

    /**
     * Empty here, so the config and its API key are ignored; the real call starts the SDK with
     * that key.
     */
    public static void activate(Context context, YandexMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String eventName) {
        events.add(eventName);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        events.add(eventName + " " + attributes);
    }

    public static void reportAdRevenue(AdRevenue adRevenue) {
        adRevenues.add(adRevenue);
    }
}
