// Stand-in for Google UMP's ConsentForm: show draws nothing, is recorded in shownForms and reports dismissed on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ConsentForm {
    public static final List<ConsentForm> shownForms = new ArrayList<>();

    public void show(Activity activity, OnConsentFormDismissedListener dismissedListener) {
        shownForms.add(this);
        // Dismisses at once without an error; UMP waits for the user.
        new Handler(Looper.getMainLooper()).post(() -> dismissedListener.onConsentFormDismissed(null));
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
