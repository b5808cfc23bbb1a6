/*
 * Tests the settings screen, opened before each test through a launcher intent with open_settings.
 * Each test taps views by their id names and checks both what the screen shows and what prefs
 * store. The reminder boxes map to KEY_REMINDER_<feature> booleans, the frequency dialog to
 * junk_frequency, and the shortcut button to a pinned shortcut, or a toast when pinning is
 * unsupported.
 */
package com.telmefen.cleaner;

import static com.telmefen.cleaner.AppStartTest.destination;
import static com.telmefen.cleaner.AppStartTest.goHome;
import static com.telmefen.cleaner.AppStartTest.launcher;
import static com.telmefen.cleaner.StartApp.find;
import static com.telmefen.cleaner.StartApp.run;
import static com.telmefen.cleaner.StartApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.widget.TextView;

import com.powertools.fast.cleaner.R;
import com.telmefen.cleaner.activities.MainActivity;
import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.widget.IbCheckbox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The settings screen: the reminder boxes, the junk-clean frequency, the shortcut and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    /**
     * Read directly, so the tests check stored values and not only what the views show.
     */
    private final SharedPreferences prefs = CleanApp.AppProvider.getPrefs().preferences;
    private MainActivity activity;

    @Before
    public void openSettings() throws Exception {
        activity = goHome(launcher().putExtra("open_settings", true));
        // Fails at once if open_settings did not lead to the settings destination.
        assertEquals(R.id.settingsFragment, destination(activity));
    }

    /**
     * Reads the checked state from the IbCheckbox view found by its id name.
     */
    private boolean checked(String box) {
        return ((IbCheckbox) find(activity, box)).isChecked();
    }

    @Test
    public void reminderBoxesFlipAndKeepTheirStateThenBackReturns() throws Exception {
        String[][] boxes = {{"cbBoosterReminder", "PhoneBooster"}, {"cbCpuReminder", "CpuCooler"},
                {"cbBatteryReminder", "BatterySaver"}, {"cbOptimizerReminder", "Optimizer"}};
        // In the first pass every box starts checked and is tapped off; in the second pass it
        // starts off and is tapped on.
        for (boolean on : new boolean[] {false, true}) {
            for (String[] box : boxes) {
                assertEquals(box[0], !on, checked(box[0]));
                assertTrue(tap(activity, box[0]));
                assertEquals(box[0], on, checked(box[0]));
                // The default is the opposite of the expected value, so a missing key fails the
                // check.
                assertEquals(box[0], on, prefs.getBoolean("KEY_REMINDER_" + box[1], !on));
            }
            // Goes back to the main screen and returns through row 4 of the drawer. The boxes are
            // then built again and must show the stored states.
            assertTrue(tap(activity, "ibBack"));
            run(1000);
            assertEquals(R.id.mainFragment, destination(activity));
            assertTrue(tap(activity, "openMenuButton"));
            run(1000);
            assertTrue(tap(activity, "lvDrawer:4"));
            run(1000);
            assertEquals(R.id.settingsFragment, destination(activity));
            for (String[] box : boxes) assertEquals("shown again: " + box[0], on, checked(box[0]));
        }
    }

    @Test
    public void junkFrequencyDialogStoresEachChoice() throws Exception {
        // EveryDay is shown at first, so it comes last: each tap changes the stored value, and the
        // final one returns it to EveryDay.
        String[][] choices = {{"cbEvery3Days", "Every3Days"}, {"cbEvery7Days", "Every7Days"},
                {"cbNever", "Never"}, {"cbEveryDay", "EveryDay"}};
        // These labels follow the order of choices: labels[i] is the text expected after tapping
        // choices[i].
        int[] labels = {R.string.frequency_every_3_days, R.string.frequency_every_7_days, R.string.frequency_never, R.string.frequency_every_day};
        assertEquals(activity.getString(R.string.frequency_every_day), ((TextView) find(activity, "tvJunkFrequency")).getText().toString());
        for (int i = 0; i < choices.length; i++) {
            assertTrue(tap(activity, "bJunkFrequency"));
            run(500);
            assertTrue(choices[i][0], tap(activity, choices[i][0]));
            run(500);
            // The choice's name is stored as a string, e.g. "Every3Days".
            assertEquals(choices[i][1], prefs.getString("junk_frequency", null));
            assertEquals(activity.getString(labels[i]), ((TextView) find(activity, "tvJunkFrequency")).getText().toString());
        }
    }

    @Test
    public void shortcutIsPinnedWhenTheLauncherCanElseAToast() throws Exception {
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        assertTrue(tap(activity, "bShortcut"));
        run(500);
        // The shortcut has ID "42"; orElseThrow fails the test if it was not pinned.
        ShortcutInfo pinned = shortcuts.getPinnedShortcuts().stream().filter(info -> info.getId().equals("42")).findFirst().orElseThrow();
        assertEquals(MainActivity.class.getName(), pinned.getIntent().getComponent().getClassName());
        assertEquals(activity.getString(R.string.app_name), pinned.getShortLabel().toString());
        // Every pinned shortcut must carry an intent, not only the one with ID "42".
        assertTrue("each shortcut asked for opens the app", shortcuts.getPinnedShortcuts().stream().allMatch(info -> info.getIntent() != null));

        // With pin requests reported as unsupported, the same button must show the
        // shortcuts_not_supported toast instead.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(false);
        assertTrue(tap(activity, "bShortcut"));
        run(500);
        assertEquals(activity.getString(R.string.shortcuts_not_supported), ShadowToast.getTextOfLatestToast());
    }
}
