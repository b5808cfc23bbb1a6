package app.promo;

import android.app.Activity;
import android.util.Log;

import com.telmefen.cleaner.app.CleanApp;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;

import org.json.JSONException;

import zc.k_2;
import zc.y_2;

/**
 * Runs when the remote config task completes. If a postback_url is configured and the referrer has
 * not already been handled, it opens an install referrer connection that fills in and sends the
 * URL.
 */
public final class ReferrerConfigListener implements OnCompleteListener {

    public final q8.d_2 remoteConfig;
    public final ReferrerHelper referrerHelper;
    public final Activity activity;

    public ReferrerConfigListener(q8.d_2 remoteConfig, ReferrerHelper referrerHelper, Activity activity) {

        this.remoteConfig = remoteConfig;
        this.referrerHelper = referrerHelper;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {

        q8.d_2 remoteConfig = this.remoteConfig;
        ReferrerHelper referrerHelper = this.referrerHelper;
        Activity activity = this.activity;

        k_2.f(remoteConfig, "$remoteConfig");
        k_2.f(referrerHelper, "this$0");
        k_2.f(activity, "$activity");
        k_2.f(task, "task");

        String string;

        // A failed task does nothing, and nothing is retried from here.
        if (task.isSuccessful()) {

            Boolean updated = (Boolean) task.getResult();

            // This holder is shared with ReferrerStateListener, which replaces placeholders in the
            // same string later.
            y_2<String> postbackUrl = new y_2<>();
            r8.h_2 settings = remoteConfig.h;
            r8.e_2 postbackUrlFromConfig = r8.h_2.b(settings.c);

            // Active config values are tried first. A missing container, a missing key, or a
            // JSONException all fall through to the default values.
            if (postbackUrlFromConfig != null) {
                try {
                    string = postbackUrlFromConfig.b.getString("postback_url");
                } catch (JSONException e) {
                    string = null;
                }
            } else {
                string = null;
            }

            if (string != null) {
                // A value found in the active config is announced to each registered listener on
                // the settings executor, while the listener set is locked.
                r8.e_2 postbackUrlFromConfig2 = r8.h_2.b(settings.c);
                if (postbackUrlFromConfig2 != null) {
                    synchronized (settings.a) {
                        for (final BiConsumer biConsumer : (HashSet<BiConsumer>) settings.a) {
                            settings.b.execute(new androidx.fragment.app.b_2(biConsumer, "postback_url", postbackUrlFromConfig2, 5));
                        }
                    }
                }
            } else {
                r8.e_2 stringDefaultValue = r8.h_2.b(settings.d);

                String str;
                if (stringDefaultValue != null) {
                    try {
                        str = stringDefaultValue.b.getString("postback_url");
                    } catch (JSONException e2) {
                        str = null;
                    }
                } else {
                    str = null;
                }

                if (str != null) {
                    string = str;
                } else {
                    // With neither an active nor a default value, it logs a warning and uses an
                    // empty URL, which stops the flow below.
                    Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", "postback_url"));
                    string = "";
                }
            }
            postbackUrl.b = string;

            // An empty URL returns here, before any referrer client is created.
            if (postbackUrl.b.length() <= 0) {
                return;
            } else {
                int i = 1;
                CleanApp cleanApp = CleanApp.app;
                // i becomes 0 when KEY_REFERRER_SENT is false, so the stored id is checked only
                // after the referrer was marked as sent.
                if (!CleanApp.AppProvider.getPrefs().getBoolean("KEY_REFERRER_SENT", false)) {
                    i = 0;
                }
                if (i != 0) {
                    String string2 = CleanApp.AppProvider.getPrefs().preferences.getString("KEY_NETWORK_ID", "");
                    // A null stored value counts as empty, so the connection is made again.
                    int length = (string2 != null ? string2 : "").length();
                    // Referrer already sent and a filled postback URL is stored
                    if (length != 0) {
                        return;
                    }
                }

                InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(activity).build();
                k_2.e(referrerClient, "newBuilder(activity).build()");
                // Stored on the helper before connecting, because ReferrerStateListener reads the
                // client back from there.
                referrerHelper.referrerClient = referrerClient;
                referrerClient.startConnection(new ReferrerStateListener(referrerHelper, postbackUrl));
            }
        }
    }
}
