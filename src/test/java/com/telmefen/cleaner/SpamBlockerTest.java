/*
 * Tests the spam blocker through MainActivity and a bound SpamBlockerService. grantAccess() writes
 * the listener's component into enabled_notification_listeners. openBlocker() goes home, taps the
 * blocker's row and binds to the service through its LocalBinder to get the instance. post() feeds
 * the service a notification the way the system does. active() lists what remains among the
 * service's active notifications, and caught() lists what the blocker holds in
 * pendingNotifications. The tests compare both lists with the texts the screen shows.
 */
package com.telmefen.cleaner;

import static com.telmefen.cleaner.AppStartTest.destination;
import static com.telmefen.cleaner.AppStartTest.goHome;
import static com.telmefen.cleaner.AppStartTest.launcher;
import static com.telmefen.cleaner.StartApp.find;
import static com.telmefen.cleaner.StartApp.run;
import static com.telmefen.cleaner.StartApp.tap;
import static com.telmefen.cleaner.StartApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.powertools.fast.cleaner.R;
import com.telmefen.cleaner.activities.MainActivity;
import com.telmefen.cleaner.activities.SettingHintOverlayActivity;
import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.services.SpamBlockerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The spam blocker: notification access, the listener, the caught list and the blocker's settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpamBlockerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read and written directly, so a test can switch the blocker on before posting and then check
     * what the settings screen stored.
     */
    private final SharedPreferences prefs = CleanApp.AppProvider.getPrefs().preferences;
    private MainActivity activity;
    private SpamBlockerService service;

    private void grantAccess() {
        // With this set, opening the blocker leads to spamBlockerFragment rather than
        // permissionFragment, as the tests assert.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, SpamBlockerService.class).flattenToString());
    }

    /** Goes home and taps home's row 4, the spam blocker; binds to the listener as the system does. */
    private void openBlocker() throws Exception {
        activity = goHome(launcher());
        // Drains the activities that have already started, so later getNextStartedActivity calls
        // see only those the blocker starts.
        while (shadowOf(activity).getNextStartedActivity() != null) { } // the splash's permission request
        tapHomeRow(4);
        // service is set only once the connection is delivered; the run(500) below lets that
        // happen before a test uses it.
        app.bindService(new Intent(app, SpamBlockerService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = ((SpamBlockerService.LocalBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        run(500);
    }

    private void tapHomeRow(int row) throws Exception {
        // Returns whether the tap happened; run(2000) then lets the navigation finish.
        assertTrue(tap(activity, "timerDurations:" + row));
        run(2000);
    }

    /** Posts a notification to the listener as Android does: it is active first, then reported. */
    private void post(String pkg, int id, int flags) throws Exception {
        Notification notification = new Notification();
        notification.flags = flags;
        notification.extras.putString(Notification.EXTRA_TITLE, "title " + id);
        notification.extras.putString(Notification.EXTRA_TEXT, "text " + id);
        // The uid is 10000 + id and the post time is id; the tag and override group key are null.
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, 10000 + id, 0, notification, Process.myUserHandle(), null, id);
        ((ShadowNotificationListenerService) Shadow.extract(service)).addActiveNotification(sbn);
        service.onNotificationPosted(sbn);
        run(500);
    }

    private List<Integer> active() {
        List<Integer> ids = new ArrayList<>();
        for (StatusBarNotification sbn : service.getActiveNotifications()) ids.add(sbn.getId());
        return ids;
    }

    private List<Integer> caught() {
        List<Integer> ids = new ArrayList<>();
        // The blocker's own list of the notifications it took.
        for (StatusBarNotification sbn : service.pendingNotifications) ids.add(sbn.getId());
        return ids;
    }

    @Test
    public void accessOpensTheListenerSettingsWithTheHintThenTheBlocker() throws Exception {
        openBlocker();
        assertEquals(R.id.permissionFragment, destination(activity));
        assertTrue(tap(activity, "bProvide"));
        run(500);
        // The system's settings are opened first and the hint activity after; the queue hands back
        // the hint first.
        Intent hintIntent = shadowOf(app).getNextStartedActivity(); // the latest first: the hint is over the settings
        assertEquals(SettingHintOverlayActivity.class.getName(), hintIntent.getComponent().getClassName());
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        SettingHintOverlayActivity hint = Robolectric.buildActivity(SettingHintOverlayActivity.class, hintIntent).setup().get();
        assertEquals(hint.getString(R.string.setting_hint, hint.getString(R.string.app_name)),
                ((TextView) hint.findViewById(R.id.tvHint)).getText().toString());
        assertTrue(hint.findViewById(R.id.bGotIt).performClick());
        assertTrue(hint.isFinishing());

        // the user turns access on in the system's settings and comes back
        ReflectionHelpers.callInstanceMethod(activity, "performPause");
        grantAccess();
        ReflectionHelpers.callInstanceMethod(activity, "performResume", from(boolean.class, false), from(String.class, "back"));
        run(1000);
        assertEquals(R.id.spamBlockerFragment, destination(activity));

        assertTrue(tap(activity, "ibBack"));
        run(1000);
        assertEquals(R.id.mainFragment, destination(activity));
        List<Integer> shown = new ArrayList<>();
        // Added after the return home; Navigation reports the current destination when a listener
        // is added, which gives the first entry, mainFragment. The next entry shows that, with
        // access granted, the row opens the blocker with no permission screen in between.
        Navigation.findNavController(activity, R.id.nav_host_fragment).addOnDestinationChangedListener((nav, to, args) -> shown.add(to.getId()));
        tapHomeRow(4);
        assertEquals("straight to the blocker", List.of(R.id.mainFragment, R.id.spamBlockerFragment), shown);
    }

    @Test
    public void blockerCancelsAndListsOnlyClearableNotifications() throws Exception {
        grantAccess();
        openBlocker();
        assertEquals(R.id.spamBlockerFragment, destination(activity));
        post("com.example.spam", 1, 0);
        // The blocker is off by default, so notification 1 stays active and nothing is caught.
        assertEquals("off: nothing is caught", List.of(1), active());
        assertTrue(caught().isEmpty());

        prefs.edit().putBoolean("spam_blocker_enabled", true).commit();
        post("com.example.spam", 2, 0);
        // Ongoing and no-clear notifications are not cancelled and stay active; only the clearable
        // notification 2 is caught and listed.
        post("com.example.spam", 3, Notification.FLAG_ONGOING_EVENT);
        post("com.example.spam", 4, Notification.FLAG_NO_CLEAR);
        assertEquals(List.of(1, 3, 4), active());
        assertEquals(List.of(2), caught());
        assertTrue(texts(activity).contains("title 2"));
        assertFalse(texts(activity).contains("title 3"));
    }

    @Test
    public void listSelectsAllClearsAllAndCleansTheSelectedRows() throws Exception {
        grantAccess();
        prefs.edit().putBoolean("spam_blocker_enabled", true).commit();
        openBlocker();
        for (int id = 1; id <= 3; id++) post("com.example.spam", id, 0);
        List<String> shown = texts(activity);
        for (int id = 1; id <= 3; id++) {
            assertTrue(shown.contains("title " + id));
            assertTrue(shown.contains("text " + id));
        }
        // tap() returns false while nothing is selected and the clean button does nothing.
        assertFalse("nothing selected: the clean button does nothing", tap(activity, "bClean"));
        // The select-all button toggles: the first tap selects every row and enables clean, and
        // the second clears them all.
        assertTrue(tap(activity, "ibSelectAll"));
        run(500);
        assertTrue("all selected", find(activity, "bClean").isEnabled());
        assertTrue(tap(activity, "ibSelectAll"));
        run(500);
        assertFalse("all cleared", find(activity, "bClean").isEnabled());

        RecyclerView list = (RecyclerView) find(activity, "rvSpam");
        // Selecting rows 0 and 2 must remove titles 1 and 3, as asserted below, and leave 2 both
        // shown and caught.
        for (int row : new int[] {0, 2}) {
            list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivCheckBox).performClick();
        }
        assertTrue(tap(activity, "bClean"));
        run(1000);
        shown = texts(activity);
        assertTrue(shown.contains("title 2"));
        assertFalse(shown.contains("title 1"));
        assertFalse(shown.contains("title 3"));
        assertEquals(List.of(2), caught());
        // After the clean nothing is selected, so the button does nothing again.
        assertFalse(tap(activity, "bClean"));
    }

    @Test
    public void settingsSwitchTheBlockerAndAllowAnApp() throws Exception {
        // Installs a package labelled "Chat", so the settings list has an app to allow.
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        chat.applicationInfo.nonLocalizedLabel = "Chat";
        shadowOf(app.getPackageManager()).installPackage(chat);
        grantAccess();
        openBlocker();
        assertTrue(tap(activity, "ibSettings"));
        run(1000);
        assertEquals(R.id.spamBlockerSettingsFragment, destination(activity));
        // Each tap flips spam_blocker_enabled; the third leaves the blocker on for the posts at
        // the end.
        assertTrue(tap(activity, "ibSpamBlocker"));
        assertTrue(prefs.getBoolean("spam_blocker_enabled", false));
        assertTrue(tap(activity, "ibSpamBlocker"));
        assertFalse(prefs.getBoolean("spam_blocker_enabled", true));
        assertTrue(tap(activity, "ibSpamBlocker"));
        run(1000);

        // Before it is allowed, Chat is listed after the black_listed_apps heading, which has no
        // heading after it.
        assertBetween("Chat", R.string.black_listed_apps, -1);
        appRow("Chat").findViewById(R.id.ivCheckBox).performClick();
        // Allowing Chat stores its package name in excluded_packages.
        assertEquals(Set.of("com.example.chat"), prefs.getStringSet("excluded_packages", null));
        assertTrue(tap(activity, "ibBack"));
        run(1000);
        assertTrue(tap(activity, "ibSettings"));
        run(1000);
        // After the screen is reopened, Chat is shown between the white_listed_apps and
        // black_listed_apps headings.
        assertBetween("Chat", R.string.white_listed_apps, R.string.black_listed_apps);

        post("com.example.chat", 1, 0);
        post("com.example.spam", 2, 0);
        // With the blocker on, Chat's notification stays active, while the other app's is caught.
        assertEquals("the allowed app's notification is left alone", List.of(1), active());
        assertEquals(List.of(2), caught());
    }

    /** The text is shown after the heading and before the next one (-1: none). */
    private void assertBetween(String text, int heading, int next) {
        List<String> shown = texts(activity);
        // indexOf gives -1 when the text is missing; the assertion's message prints every shown
        // text.
        int at = shown.indexOf(text);
        assertTrue(shown.toString(), at > shown.indexOf(activity.getString(heading))
                && (next == -1 || at < shown.indexOf(activity.getString(next))));
    }

    private View appRow(String label) {
        ViewGroup list = (ViewGroup) find(activity, "rvApps");
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
            // Rows without a tvTitle are skipped; only the children currently laid out in rvApps
            // are searched.
            if (title != null && title.getText().toString().equals(label)) return list.getChildAt(i);
        }
        throw new AssertionError(label + " not listed");
    }
}
