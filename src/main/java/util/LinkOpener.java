/*
 * Wraps the url in an ACTION_VIEW intent and starts it from the given context, leaving the choice
 * of app to the system.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens web pages (the terms and the privacy policy) in the user's browser.
 */
public final class LinkOpener {
    private LinkOpener() {
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
