/*
 * Opens the side drawer on home before each test, then taps its rows by position and checks the
 * intent each row starts, read from Robolectric's record of started activities. For settings it
 * checks the navigation destination and the back stack instead. Rows 0 to 4 are share, contact,
 * terms, privacy and settings in that order, so reordering the drawer changes which intent each
 * test reads.
 */
package com.telmefen.cleaner;

import static com.telmefen.cleaner.AppStartTest.destination;
import static com.telmefen.cleaner.AppStartTest.goHome;
import static com.telmefen.cleaner.AppStartTest.launcher;
import static com.telmefen.cleaner.StartApp.find;
import static com.telmefen.cleaner.StartApp.run;
import static com.telmefen.cleaner.StartApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.powertools.fast.cleaner.R;
import com.telmefen.cleaner.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The side drawer on the home screen: its five rows and the close button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {

    private MainActivity activity;

    @Before
    public void openDrawer() throws Exception {
        activity = goHome(launcher());
        // Each getNextStartedActivity call pops one recorded intent. The loop drains them, so
        // tapRow later reads only the intent its own row started.
        while (shadowOf(activity).getNextStartedActivity() != null) { } // the splash's permission request
        assertTrue(tap(activity, "openMenuButton"));
        run(1000);
        // Fails here, before any test runs, if the drawer did not open.
        assertTrue(drawer().isDrawerOpen(find(activity, "drawerMenu")));
    }

    private DrawerLayout drawer() {
        return (DrawerLayout) find(activity, "drawerLayout");
    }

    private Intent tapRow(int row) throws Exception {
        // The part after the colon picks the list's row by position.
        assertTrue(tap(activity, "lvDrawer:" + row));
        run(1000);
        // Returns the activity intent the row started, or null when it started none. The settings
        // row starts none, so its result is ignored.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsFiveRowsAndCloses() throws Exception {
        ListView list = (ListView) find(activity, "lvDrawer");
        assertEquals(5, list.getAdapter().getCount());
        String[] titles = {"drawer_share", "drawer_contact", "drawer_terms", "drawer_privacy", "drawer_settings"};
        for (int i = 0; i < titles.length; i++) {
            // Titles are looked up by resource name, so the expected text follows the app's
            // strings and locale rather than fixed text.
            int id = activity.getResources().getIdentifier(titles[i], "string", activity.getPackageName());
            // getChildAt works by index here because all five rows fit and are laid out at once.
            assertEquals(activity.getString(id), ((TextView) list.getChildAt(i).findViewById(
                    activity.getResources().getIdentifier("tvDrawerTitle", "id", activity.getPackageName()))).getText().toString());
        }
        assertTrue(tap(activity, "ibCloseMenu"));
        run(1000);
        assertFalse(drawer().isDrawerOpen(find(activity, "drawerMenu")));
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() throws Exception {
        Intent chooser = tapRow(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_via), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // share_text is formatted with the package name, which makes the shared text carry the
        // store link.
        assertEquals(activity.getString(R.string.share_text, activity.getPackageName()), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void contactWritesAnEmail() throws Exception {
        Intent chooser = tapRow(1);
        assertEquals(activity.getString(R.string.send_email), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Subject and body are Uri-encoded into the mailto data, so spaces and other characters
        // must match the app's encoding exactly.
        assertEquals("mailto:" + activity.getString(R.string.contact_email)
                + "?subject=" + Uri.encode(activity.getString(R.string.app_name))
                + "&body=" + Uri.encode(activity.getString(R.string.contact_msg)), mail.getDataString());
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() throws Exception {
        Intent terms = tapRow(2);
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(activity.getString(R.string.terms_url), terms.getDataString());
        assertEquals(activity.getString(R.string.privacy_url), tapRow(3).getDataString());
    }

    @Test
    public void settingsClosesTheDrawerAndOpensOnce() throws Exception {
        tapRow(4);
        assertEquals(R.id.settingsFragment, destination(activity));
        assertFalse(drawer().isDrawerOpen(find(activity, "drawerMenu")));
        // Reopens the drawer by hand on the settings screen so that the settings row can be tapped
        // again from there.
        drawer().openDrawer(find(activity, "drawerMenu"));
        run(1000);
        tapRow(4);
        assertEquals(R.id.settingsFragment, destination(activity));
        // If the second tap had pushed settings again, the previous entry would be settings rather
        // than main.
        assertEquals("settings stays once on the stack", R.id.mainFragment,
                androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment)
                        .getPreviousBackStackEntry().getDestination().getId());
    }
}
