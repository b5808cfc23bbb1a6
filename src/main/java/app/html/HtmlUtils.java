/*
 * Static wrappers that hand HTML text, flags and optional image and tag handlers straight to
 * android.text.Html, converting HTML to styled Spanned text and back.
 */
package app.html;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {
    public static Spanned fromHtml(String html, int flags) {
        return Html.fromHtml(html, flags);
    }

    public static Spanned fromHtmlWithHandlers(String html, int flags,
                                               Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(html, flags, imageGetter, tagHandler);
    }

    public static String toHtml(Spanned spanned, int options) {
        return Html.toHtml(spanned, options);
    }
}
