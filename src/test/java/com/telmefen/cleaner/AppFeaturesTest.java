/*
 * Runs the stop-apps features end to end against the apps that Phone installs and its record of
 * killed processes: setUp installs four apps, scanApps taps a feature on home and collects the
 * listed rows by label, and stop unticks some rows, starts the stop and waits for the done screen.
 * Each test then checks Phone.killed, the done screen's texts and the stored run time.
 */
package com.telmefen.cleaner;

import static com.telmefen.cleaner.AppStartTest.adapterLeftInOldList;
import static com.telmefen.cleaner.AppStartTest.destination;
import static com.telmefen.cleaner.AppStartTest.goHome;
import static com.telmefen.cleaner.AppStartTest.launcher;
import static com.telmefen.cleaner.AppStartTest.text;
import static com.telmefen.cleaner.StartApp.find;
import static com.telmefen.cleaner.StartApp.run;
import static com.telmefen.cleaner.StartApp.tap;
import static com.telmefen.cleaner.StartApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.powertools.fast.cleaner.R;
import com.telmefen.cleaner.activities.MainActivity;
import com.telmefen.cleaner.app.AppCleanerState;
import com.telmefen.cleaner.app.CleanApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import app.navigation.args.ActionMainFragmentToScan;
import model.Feature;

/** The phone booster, battery saver, CPU cooler and optimizer from home's grid: the app list and the stop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Phone.Processes.class)
public class AppFeaturesTest {

    @Before
    public void setUp() {
        // killed is static and is cleared so earlier kills don't count; System UI, installed with
        // true as its last argument, is the one app the tests expect never to be listed, leaving
        // Chat, Maps and Clock.
        Phone.killed.clear();
        Phone.installApp("com.android.systemui", "System UI", 0, true);
        Phone.installApp("com.example.chat", "Chat", 0, false);
        Phone.installApp("com.example.maps", "Maps", 0, false);
        Phone.installApp("com.example.clock", "Clock", 0, false);
    }

    /** Taps the feature's row on home and waits for the scan; returns the listed apps' rows by label. */
    private static Map<String, View> scanApps(MainActivity activity, Feature feature) throws InterruptedException {
        // The 1 s wait reaches the scan screen, and the further 15 s outlasts the scan, so the
        // list is read only after the result screen has filled it.
        assertTrue(tap(activity, "timerDurations:" + feature.ordinal()));
        run(1000);
        assertEquals(R.id.scanFragment, destination(activity));
        run(15000);
        assertEquals(R.id.appScanResultFragment, destination(activity));
        RecyclerView list = (RecyclerView) find(activity, "rvApps");
        Map<String, View> rows = new LinkedHashMap<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // RecyclerView binds only rows near the screen, so each position is scrolled to and
            // given 200 ms to lay out before its view holder is asked for; a far row would
            // otherwise return null.
            list.scrollToPosition(p);
            run(200);
            View row = list.findViewHolderForAdapterPosition(p).itemView;
            // Rows are keyed by title in list order; two apps sharing a label would keep only the
            // later row.
            rows.put(((TextView) row.findViewById(R.id.tvTitle)).getText().toString(), row);
        }
        return rows;
    }

    /** Unticks the named apps, stops the rest, and waits through the progress screen to the done screen. */
    private static void stop(MainActivity activity, Map<String, View> rows, String... untick) throws InterruptedException {
        for (String label : untick) {
            // Every row starts ticked, so one click unticks it; performClick returns true only if
            // a click listener ran.
            assertTrue(rows.get(label).findViewById(R.id.ivCheckBox).performClick());
        }
        assertTrue(tap(activity, "bOptimize"));
        run(1000);
        assertEquals(R.id.functionProgressFragment, destination(activity));
        run(6000);
        assertEquals(R.id.functionDoneFragment, destination(activity));
    }

    @Test
    public void eachFeatureStopsTheSelectedAppsThenIsAlreadyDone() throws Exception {
        MainActivity activity = goHome(launcher());
        for (Feature feature : new Feature[] {Feature.PhoneBooster, Feature.BatterySaver, Feature.CpuCooler, Feature.Optimizer}) {
            Phone.killed.clear();
            Map<String, View> rows = scanApps(activity, feature);
            assertEquals(feature.name(), new HashSet<>(Arrays.asList("Chat", "Maps", "Clock")), rows.keySet());
            stop(activity, rows, "Maps");
            // With Maps unticked, Chat and Clock are stopped; the size check adds that neither was
            // killed twice, which the set comparison alone would hide.
            assertEquals(new HashSet<>(Arrays.asList("com.example.chat", "com.example.clock")), new HashSet<>(Phone.killed));
            assertEquals(2, Phone.killed.size());
            assertEquals(activity.getString(feature.doneTitleRes), text(activity, "tvTitle"));
            assertEquals(activity.getString(R.string.apps_optimized, 2), text(activity, "tvSubtitle"));
            // A positive value under the feature's key shows the run time was stored, and that is
            // what makes the next tap land on the done screen.
            assertTrue(CleanApp.AppProvider.getPrefs().preferences.getLong(AppCleanerState.keyOf(feature), 0) > 0);

            assertTrue(tap(activity, "ibBack"));
            run(2000);
            // Tapping again right after the run skips the scan and opens the done screen with the
            // already-done title.
            assertTrue(tap(activity, "timerDurations:" + feature.ordinal()));
            run(1000);
            assertEquals(R.id.functionDoneFragment, destination(activity));
            assertEquals(activity.getString(feature.alreadyDoneTitleRes), text(activity, "tvTitle"));
            assertTrue(tap(activity, "ibBack"));
            run(2000);
        }
    }

    /** Every app feature's scan ends on the app list, the spam blocker's too (though no row starts it). */
    @Test
    public void aSpamBlockerScanEndsOnTheAppList() throws Exception {
        MainActivity activity = goHome(launcher());
        // No home row starts the spam blocker, so the test navigates with the scan action, passing
        // the feature's name.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(new ActionMainFragmentToScan(Feature.SpamBlocker.name()));
        run(15000);
        assertEquals(R.id.appScanResultFragment, destination(activity));
        // the screen kept without its view: the old list lets go of the adapter the screen holds
        assertNull(adapterLeftInOldList(activity, "rvApps"));
    }

    @Test
    public void withNoAppSelectedNothingIsStopped() throws Exception {
        MainActivity activity = goHome(launcher());
        // With all three unticked nothing is killed, and the subtitle reports 0 apps.
        stop(activity, scanApps(activity, Feature.PhoneBooster), "Chat", "Maps", "Clock");
        assertTrue(Phone.killed.isEmpty());
        assertEquals(activity.getString(R.string.apps_optimized, 0), text(activity, "tvSubtitle"));
        assertNull("the done screen's old list lets go of its adapter", adapterLeftInOldList(activity, "rvPromotedFunctions"));
    }

    @Test
    public void aPromotedFeatureOnTheDoneScreenOpensItsScan() throws Exception {
        MainActivity activity = goHome(launcher());
        stop(activity, scanApps(activity, Feature.PhoneBooster));
        // row 0 is the ad; then the due features but the spam blocker: junk cleaner, battery saver ...
        assertTrue(tap(activity, "rvPromotedFunctions:2"));
        run(1000);
        assertEquals(R.id.scanFragment, destination(activity));
        // The opened scan shows the battery saver's title, so position 2 mapped past the phone
        // booster that was just run.
        assertTrue(texts(activity).contains(activity.getString(Feature.BatterySaver.titleRes)));
    }
}
