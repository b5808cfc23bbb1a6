/*
 * Runs when a Remote Config task completes and decides whether to read the install referrer. It
 * reads postback_url and returns without doing anything when that URL is empty, or when the
 * referrer is already sent and a URL is stored; otherwise it opens an InstallReferrerClient whose
 * listener fills the URL's placeholders. The client is kept on ReferrerHelper so the listener can
 * reach it, and the URL travels in a mutable holder that the listener rewrites.
 */
package app.promo;

import android.app.Activity;

import com.telmefen.cleaner.app.CleanApp;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ReferrerConfigListener implements OnCompleteListener {

    public final FirebaseRemoteConfig remoteConfig;
    public final ReferrerHelper referrerHelper;
    public final Activity activity;

    public ReferrerConfigListener(FirebaseRemoteConfig remoteConfig, ReferrerHelper referrerHelper, Activity activity) {

        this.remoteConfig = remoteConfig;
        this.referrerHelper = referrerHelper;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {

        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        ReferrerHelper referrerHelper = this.referrerHelper;
        Activity activity = this.activity;

        Intrinsics.checkNotNullParameter(remoteConfig, "$remoteConfig");
        Intrinsics.checkNotNullParameter(referrerHelper, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(task, "task");

        // A failed task does nothing, so the referrer stays unread.
        if (task.isSuccessful()) {

            Boolean updated = (Boolean) task.getResult();

            // The Ref holder lets ReferrerStateListener replace the URL string in place after it
            // fills the placeholders.
            Ref.ObjectRef<String> postbackUrl = new Ref.ObjectRef<>();
            // The active value, else the default, else an empty URL, which stops the flow below.
            postbackUrl.element = remoteConfig.getString("postback_url");

            if (postbackUrl.element.length() <= 0) {
                return;
            } else {
                int referrerSent = 1;
                // referrerSent becomes 0 when KEY_REFERRER_SENT is false, so the stored id is
                // checked only after the referrer was marked as sent.
                if (!CleanApp.AppProvider.getPrefs().getBoolean("KEY_REFERRER_SENT", false)) {
                    referrerSent = 0;
                }
                // So the client is opened when the referrer is unsent, or when it is sent but no
                // URL is stored.
                if (referrerSent != 0) {
                    String storedUrl = CleanApp.AppProvider.getPrefs().preferences.getString("KEY_NETWORK_ID", "");
                    int length = (storedUrl != null ? storedUrl : "").length();
                    // Referrer already sent and a filled postback URL is stored
                    if (length != 0) {
                        return;
                    }
                }

                InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(activity).build();
                Intrinsics.checkNotNullExpressionValue(referrerClient, "newBuilder(activity).build()");
                // This is set before startConnection because the listener reads
                // referrerHelper.referrerClient and throws when it is null.
                referrerHelper.referrerClient = referrerClient;
                referrerClient.startConnection(new ReferrerStateListener(referrerHelper, postbackUrl));
            }
        }
    }
}
