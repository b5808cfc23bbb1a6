/*
 * Drives the app's start in Robolectric and checks what it leaves behind: the ad region stored in
 * preferences with the analytics event it records, the main activity's views, the splash's two
 * Continue steps and the home screen after them, and the launch extras that open an overlay or
 * settings. The static helpers goHome, passSplash, launcher, destination, adapterLeftInOldList and
 * text are imported by the other test classes, so changing their timing changes every test that
 * reaches home. Time passes only through StartApp.run, and each check comes after a run long
 * enough for the step before it.
 */
package com.telmefen.cleaner;

import static com.telmefen.cleaner.StartApp.find;
import static com.telmefen.cleaner.StartApp.run;
import static com.telmefen.cleaner.StartApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.powertools.fast.cleaner.R;
import com.telmefen.cleaner.activities.MainActivity;
import com.telmefen.cleaner.app.AppCleanerState;
import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.services.ForegroundQuickAccessService;
import com.yandex.metrica.YandexMetrica;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.ads.AdMobAppOpenManager;
import app.ads.AppOpenAdManager;
import model.Feature;

/** The app's start: CleanApp, MainActivity, the splash, the home screen and the launch intents. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * The app's own preferences, read through the same state object the app writes, so the asserts
     * see its stored keys directly.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = CleanApp.AppProvider.getPrefs().preferences;
        // Robolectric has already created CleanApp before this runs, so its start-up events are
        // cleared here. Each test then sees only the events its own calls record, which is why the
        // region test reads index 0 and index 2.
        YandexMetrica.events.clear();
    }

    /** Launches from the launcher (or with the given extras) and goes through the splash to home. */
    static MainActivity goHome(Intent intent) throws Exception {
        MainActivity activity = StartApp.launch(intent);
        passSplash(activity);
        return activity;
    }

    /** The splash's two Continues: its own, then its continue dialog's (past 50%). */
    static void passSplash(MainActivity activity) throws Exception {
        // Eight seconds lets the splash's progress reach 100% and show its Continue, as the splash
        // test checks. The first tap must succeed or the helper fails at once.
        run(8000);
        assertTrue("Continue after the first phase", tap(activity, "bContinue"));
        run(10000);
        // The second tap, on the continue dialog, is not asserted. The ten-second runs around it
        // give the dialog time to appear and the navigation to home time to finish.
        tap(activity, "bContinue");
        run(10000);
    }

    static Intent launcher() {
        // A bare launcher intent. Tests chain putExtra on it to add the launch extras the activity
        // reads.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    static int destination(MainActivity activity) {
        // Reads the nav controller's current destination id, which tests compare with R.id values
        // such as splashFragment, mainFragment and settingsFragment.
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /**
     * Detaches the current screen, as a back stack keeps one (its view goes, the fragment stays),
     * and gives the adapter that the screen's old list still holds.
     */
    static RecyclerView.Adapter<?> adapterLeftInOldList(MainActivity activity, String list) {
        // The list is found before the detach because its view leaves the hierarchy with the
        // screen's view and could not be found afterwards.
        RecyclerView oldList = (RecyclerView) find(activity, list);
        // The nav host's primary navigation fragment is the screen now shown.
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // commitNow runs the detach at once, so the view is already destroyed when the adapter is
        // read.
        screen.getParentFragmentManager().beginTransaction().detach(screen).commitNow();
        return oldList.getAdapter();
    }

    static String text(MainActivity activity, String id) {
        return ((TextView) find(activity, id)).getText().toString();
    }

    @Test
    public void cleanAppChoosesTheRegionOnceAndStoresTheFirstLaunch() {
        CleanApp app = (CleanApp) RuntimeEnvironment.getApplication();
        // no network, no SIM, an English locale: the AdMob region
        assertTrue(prefs.getBoolean("KEY_IS_ADMOB_3", false));
        // With no country from the network or the SIM, the locale's country made the choice, and
        // that choice also set the AdMob app-open manager.
        assertTrue(CleanApp.AppProvider.getAppOpenManager() instanceof AdMobAppOpenManager);
        long firstLaunch = prefs.getLong("KEY_FIRST_LAUNCH_TIME", 0);
        assertTrue(firstLaunch > 0);

        // A Russian network country leads to the other region when the choice is made afresh, as
        // the next test shows. Here the flag stays true and no event is recorded, so the stored
        // choice is kept.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("ru");
        app.onCreate();
        assertTrue("chosen once", prefs.getBoolean("KEY_IS_ADMOB_3", false));
        assertEquals("stored on the first launch only", firstLaunch, prefs.getLong("KEY_FIRST_LAUNCH_TIME", 0));
        assertTrue(YandexMetrica.events.isEmpty());
    }

    @Test
    public void regionFollowsNetworkThenSimThenLocale() {
        CleanApp app = (CleanApp) RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

        // Clearing the preferences removes the stored choice, so each onCreate below chooses
        // again. Each getBoolean default is the opposite of the expected value, so a missing key
        // fails the check.
        prefs.edit().clear().commit();
        // Network ru with SIM de: the network wins, giving false and the non-AdMob
        // AppOpenAdManager.
        shadowOf(telephony).setNetworkCountryIso("ru");
        shadowOf(telephony).setSimCountryIso("de");
        app.onCreate();
        assertFalse(prefs.getBoolean("KEY_IS_ADMOB_3", true));
        assertTrue(CleanApp.AppProvider.getAppOpenManager() instanceof AppOpenAdManager);
        assertEquals("geo_yandex {networkCountry=ru, simCountry=de, localeCountry=US}", sortedEvent(0));

        prefs.edit().clear().commit();
        // Empty network with SIM ru: the SIM decides, and the flag is still false.
        shadowOf(telephony).setNetworkCountryIso("");
        shadowOf(telephony).setSimCountryIso("ru");
        app.onCreate();
        assertFalse(prefs.getBoolean("KEY_IS_ADMOB_3", true));

        prefs.edit().clear().commit();
        // Both empty: the locale's US decides and gives true. Its event is the third recorded
        // since setUp, at index 2.
        shadowOf(telephony).setSimCountryIso("");
        app.onCreate();
        assertTrue(prefs.getBoolean("KEY_IS_ADMOB_3", false));
        assertEquals("geo_admob {networkCountry=empty, simCountry=empty, localeCountry=US}", sortedEvent(2));
    }

    private static String sortedEvent(int index) {
        String event = YandexMetrica.events.get(index);
        // Events have the form name {key=value, ...}. The part inside the braces is split on ", "
        // so that its key order, which may vary, can be fixed before comparing.
        String[] parts = event.substring(event.indexOf('{') + 1, event.length() - 1).split(", ");
        // false sorts before true, so network keys come first, then sim, then the rest, which the
        // stable object sort keeps in their order. Example: geo_yandex {localeCountry=US,
        // simCountry=de, networkCountry=ru} becomes geo_yandex {networkCountry=ru, simCountry=de,
        // localeCountry=US}.
        java.util.Arrays.sort(parts, java.util.Comparator.comparing((String p) -> !p.startsWith("network"))
                .thenComparing(p -> !p.startsWith("sim")));
        return event.substring(0, event.indexOf('{') + 1) + String.join(", ", parts) + "}";
    }

    @Test
    public void mainActivityBuildsItsScreen() throws Exception {
        MainActivity activity = StartApp.launch(launcher());
        // One second is short of the splash's eight-second climb, so the activity is checked while
        // the splash destination still shows.
        run(1000);
        for (String id : new String[] {"drawerLayout", "lvDrawer", "drawerMenu", "ibCloseMenu", "adBanner", "nav_host_fragment"}) {
            assertTrue(id, find(activity, id) != null);
        }
        // The mainSplash view stays gone even while the splash destination is shown.
        assertEquals(View.GONE, find(activity, "mainSplash").getVisibility());
        assertEquals(R.id.splashFragment, destination(activity));
    }

    @Test
    public void splashClimbsToContinueThenGoesHome() throws Exception {
        MainActivity activity = StartApp.launch(launcher());
        run(8000);
        assertEquals("100%", text(activity, "tvProgress"));
        assertTrue(text(activity, "tvVersion").startsWith("Version"));
        CharSequence privacy = ((TextView) find(activity, "tvPrivacy")).getText();
        assertEquals(2, ((Spanned) privacy).getSpans(0, privacy.length(), URLSpan.class).length);
        // Robolectric records a runtime permission request as a started activity with this action,
        // which is how the notification request is seen here.
        assertEquals("the notification permission, on API 33+", "android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivity().getAction());
        // The agreement is stored by the first Continue, not by showing the splash.
        assertFalse(prefs.getBoolean("KEY_USER_AGREED", false));
        assertTrue(tap(activity, "bContinue"));
        assertTrue(prefs.getBoolean("KEY_USER_AGREED", false));
        run(10000);
        // After the first Continue the app stays on the splash until its continue dialog is
        // tapped.
        assertEquals(R.id.splashFragment, destination(activity));
        assertTrue("the continue dialog", tap(activity, "bContinue"));
        run(10000);
        assertEquals(R.id.mainFragment, destination(activity));
    }

    @Test
    public void homeShowsMemoryStorageAndEveryFeature() throws Exception {
        MainActivity activity = goHome(launcher());
        assertEquals(R.id.mainFragment, destination(activity));
        // Memory use varies from run to run, so only the form of its percentage is checked. The
        // storage figures come from the Robolectric environment and stay fixed.
        assertTrue(text(activity, "memoryPercentText").matches("\\d+%"));
        assertEquals("75%", text(activity, "storagePercentText"));
        assertTrue(text(activity, "storageUsedText").contains("68.72 GB"));
        RecyclerView grid = (RecyclerView) find(activity, "timerDurations");
        // The grid has one item per Feature, so adding a feature changes this count.
        assertEquals(Feature.values().length, grid.getAdapter().getItemCount());
        assertTrue(find(activity, "multiButton").isEnabled());
        assertEquals("the banner", 1, ((ViewGroup) find(activity, "adBanner")).getChildCount());
        java.util.List<String> services = new java.util.ArrayList<>();
        // Drains every service started so far, because the quick-access service need not be the
        // first one.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            services.add(started.getComponent().getClassName());
        }
        assertTrue("the quick-access panel", services.contains(ForegroundQuickAccessService.class.getName()));

        assertTrue(tap(activity, "openMenuButton"));
        run(1000);
        assertTrue(((DrawerLayout) find(activity, "drawerLayout")).isDrawerOpen(find(activity, "drawerMenu")));
    }

    @Test
    public void multiButtonIsDisabledWhenNothingIsRequired() throws Exception {
        AppCleanerState state = CleanApp.AppProvider.getPrefs();
        // Marks every feature as run just now, so none is due when home builds its button.
        for (Feature feature : Feature.values()) {
            state.putLong(AppCleanerState.keyOf(feature), System.currentTimeMillis());
        }
        MainActivity activity = goHome(launcher());
        assertFalse(find(activity, "multiButton").isEnabled());
        assertEquals(activity.getString(R.string.not_required), text(activity, "multiButton"));
    }

    @Test
    public void functionNameShowsTheFeatureOverlayUntilBack() throws Exception {
        // functionName names a Feature constant. The origin extra goes along as it would from the
        // panel.
        MainActivity activity = goHome(launcher().putExtra("functionName", "JunkCleaner").putExtra("origin", "origin_panel"));
        assertEquals(View.VISIBLE, find(activity, "overlay").getVisibility());
        assertEquals(activity.getString(Feature.JunkCleaner.buttonText), text(activity, "functionButton"));
        assertTrue(tap(activity, "backButton"));
        run(1000);
        assertEquals(View.GONE, find(activity, "overlay").getVisibility());
        // The extra is removed on back, so the same intent does not show the overlay again.
        assertFalse(activity.getIntent().hasExtra("functionName"));
    }

    @Test
    public void openSettingsAndNotificationIdAreHandled() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 7 is posted before launch. The notification_id extra leads the app to
        // cancel it, so none is left.
        notifications.notify(7, new Notification());
        MainActivity activity = goHome(launcher().putExtra("open_settings", true).putExtra("notification_id", 7));
        assertEquals(R.id.settingsFragment, destination(activity));
        assertEquals(0, shadowOf(notifications).size());
    }
}
