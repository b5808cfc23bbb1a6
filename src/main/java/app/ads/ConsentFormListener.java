package app.ads;

import android.app.Activity;

public final class ConsentFormListener implements b7.g_2 {

    public ConsentFormListener(ConsentState owner, boolean shouldShow, Activity activity) {
        this.owner = owner;
        this.shouldShow = shouldShow;
        this.activity = activity;
    }

    public final ConsentState owner;
    public final boolean shouldShow;
    public final Activity activity;

    @Override
    public final void onConsentFormLoadSuccess(b7.b_2 form) {
        ConsentState owner = this.owner;
        zc.Intrinsics.f(owner, "this$0");
        zc.Intrinsics.f(activity, "$activity");
        // Cleared first, whether or not the form is shown, so a later request can load again.
        owner.isLoading = false;
        // Shown only when asked and a form arrived; ConsentRequestCallback loads with shouldShow
        // false, so those forms are not shown.
        if (shouldShow) {
            if (form != null) {
                form.show(activity, new ConsentRequestCallback(owner, activity));
            }
        }

    }
}
