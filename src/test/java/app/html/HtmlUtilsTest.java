/*
 * Checks that HtmlUtils.fromHtml with flags 0 drops the markup and keeps the link's text; the
 * Robolectric runner supplies the Android classes it needs.
 */
package app.html;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlUtilsTest {
    @Test
    public void fromHtmlDropsTheTags() {
        assertEquals("Read the terms", HtmlUtils.fromHtml("Read the <a href=\"x\">terms</a>", 0).toString());
    }
}
