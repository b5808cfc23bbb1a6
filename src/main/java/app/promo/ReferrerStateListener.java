/*
 * Handles the result of the install referrer connection. On OK it reads the referrer, puts its utm
 * values into the postback URL held in resultHolder, stores and sends that URL through
 * ReferrerHelper, then closes the connection. FEATURE_NOT_SUPPORTED marks the referrer as sent
 * without storing a URL.
 */
package app.promo;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.telmefen.cleaner.app.CleanApp;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ReferrerStateListener implements InstallReferrerStateListener {

    public final ReferrerHelper referrerHelper;
    /**
     * Shared with ReferrerConfigListener; its element starts as the raw postback_url and is
     * rewritten here with the filled URL.
     */
    public final Ref.ObjectRef<String> resultHolder;

    public ReferrerStateListener(ReferrerHelper referrerHelper, Ref.ObjectRef<String> resultHolder) {

        this.referrerHelper = referrerHelper;
        this.resultHolder = resultHolder;
    }

    /**
     * A disconnect is not retried; the flow simply ends.
     */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {

        ReferrerHelper referrerHelper = this.referrerHelper;

        // Only OK and FEATURE_NOT_SUPPORTED act on the response; every other code returns without
        // storing anything.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {

            try {

                InstallReferrerClient referrerClient = referrerHelper.referrerClient;

                if (referrerClient == null) {
                    // This happens only if ReferrerConfigListener did not store the client before
                    // connecting.
                    Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                    throw null;
                }
                ReferrerDetails referrerDetails = referrerClient.getInstallReferrer();

                Intrinsics.checkNotNullExpressionValue(referrerDetails, "referrerClient.installReferrer");
                String referrer = referrerDetails.getInstallReferrer();

                Intrinsics.checkNotNullExpressionValue(referrer, "response.installReferrer");
                LinkedHashMap parsedParams = ReferrerHelper.parseReferrer(referrer);

                // Replace each placeholder in the postback URL with the matching referrer value
                for (String key : ReferrerHelper.referrerParams.keySet()) {

                    Ref.ObjectRef<String> postbackUrl = this.resultHolder;

                    String placeholder = ReferrerHelper.referrerParams.get(key);
                    String referrerValue = (String) parsedParams.get(key);

                    // A key absent from the referrer leaves its placeholder in the URL. Example:
                    // "x?s={utm_source}&c={utm_campaign}" with only utm_source=ads becomes
                    // "x?s=ads&c={utm_campaign}".
                    if (referrerValue != null && placeholder != null)
                        postbackUrl.element = StringsKt.replace(this.resultHolder.element, placeholder, referrerValue, false);
                }

                // Stores the URL and POSTs it unless KEY_REFERRER_SENT is already true.
                ReferrerHelper.reportNetworkId(referrerHelper, this.resultHolder.element);

                InstallReferrerClient referrerClient2 = referrerHelper.referrerClient;
                if (referrerClient2 != null)
                    referrerClient2.endConnection();
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                    throw null;
                }

            } catch (DeadObjectException deadObjectException) {
                referrerHelper.referrerClient.endConnection();
            } catch (RemoteException remoteException) {
                // Only a RemoteException other than DeadObjectException gets here.
                // DeadObjectException is swallowed by the catch above it, which closes the
                // connection and stores nothing.
                referrerHelper.referrerClient.endConnection();
                // The exception is wrapped because this callback cannot throw checked exceptions.
                throw new RuntimeException(remoteException);
            }
            return;

        } else if (responseCode != InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
            return;
        }

        // Reached only for FEATURE_NOT_SUPPORTED; with the flag set,
        // ReferrerHelper.reportNetworkId skips any later POST.
        CleanApp.AppProvider.getPrefs().putBoolean("KEY_REFERRER_SENT", true);
    }
}
