/*
 * Drives the app's reminders under Robolectric by playing the system's part: it sets the clock
 * through the default time zone, fires the scheduled alarm, sends the boot broadcast, and delivers
 * implicit broadcasts only to receivers registered at run time. It also starts the foreground
 * panel service the app asked for, and taps notifications drawn from their RemoteViews.
 * WorkManager runs synchronously, so the work the boot enqueues is done within boot(). onlyDue()
 * marks which features are due by writing their last-run times to prefs. The tests look up
 * reminders by notification id: 1000 CpuCooler, 1002 BatterySaver, 1003 JunkCleaner, and 11 for
 * the panel.
 */
package com.telmefen.cleaner;

import static com.telmefen.cleaner.AppStartTest.goHome;
import static com.telmefen.cleaner.AppStartTest.launcher;
import static com.telmefen.cleaner.StartApp.find;
import static com.telmefen.cleaner.StartApp.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.powertools.fast.cleaner.R;
import com.telmefen.cleaner.activities.MainActivity;
import com.telmefen.cleaner.app.AppCleanerState;
import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.services.ForegroundQuickAccessService;
import com.telmefen.cleaner.services.ForegroundStarterWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import model.Feature;

/**
 * Reminders and the events behind them: the daily alarm, feature notifications and their taps, the
 * battery and package events, the quick-access panel, the boot and the push topic.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemindersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Saved when the test is created, so tearDown can restore the zone after clockAt() or a test
     * has changed it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // With SynchronousExecutor, enqueued work runs on the calling thread, so its WorkInfo is
        // already SUCCEEDED when boot() returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // The topic list is static and outlives a test; clearing it lets the push-topic test
        // compare the whole list.
        FirebaseMessaging.subscribedTopics.clear();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        WorkManagerTestInitHelper.closeWorkDatabase();
    }

    @Test
    public void dailyReminderPostsADueFeatureAndSetsTheNextAlarm() throws Exception {
        // At local hour 19 the first reminder must be set for 21:00 the same day, shown by when()
        // as "0 21:00".
        clockAt(19);
        onlyDue();
        StartApp.launch(launcher());
        run(1000);
        assertEquals("0 21:00", when(alarm()));

        clockAt(21); // the alarm's hour
        // With nothing due the alarm posts nothing, leaves the counter at 0, and is set again for
        // the next day's 09:00; alarm() also checks that only one alarm remains.
        fire(alarm());
        assertEquals("nothing due, nothing posted", 0, shadowOf(notifications()).size());
        assertEquals(0, prefs().getInt("KEY_FORCE_NOTIFICATION_COUNT", 0));
        assertEquals("the next day's first hour", "1 09:00", when(alarm()));

        // Firing again with CpuCooler due posts notification 1000 and counts it; the next alarm is
        // still the next day's 09:00.
        onlyDue(Feature.CpuCooler);
        fire(alarm());
        assertEquals(app.getString(Feature.CpuCooler.titleRes), title(1000));
        assertEquals(1, prefs().getInt("KEY_FORCE_NOTIFICATION_COUNT", 0));
        assertEquals("1 09:00", when(alarm()));
    }

    @Test
    public void eachFeatureNotificationOpensItsOwnFeature() throws Exception {
        onlyDue(Feature.CpuCooler);
        boot();
        startedPanel();
        fire(alarm());
        // PACKAGE_REMOVED reaches the app only through a receiver registered at run time, so the
        // panel service started above must be running. The event posts the JunkCleaner reminder,
        // id 1003.
        broadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.removed")));
        assertEquals(app.getString(Feature.CpuCooler.titleRes), title(1000));
        assertEquals(app.getString(Feature.JunkCleaner.titleRes), title(1003));

        // Both intents are taken before either is opened. This shows that each notification
        // carries its own feature, and that tapping one cancels only that one.
        Intent cooler = tapNotification(1000);
        Intent junk = tapNotification(1003);
        assertOverlay(goHome(cooler), Feature.CpuCooler);
        assertNull("the tapped one is cancelled", shadowOf(notifications()).getNotification(1000));
        assertNotNull(shadowOf(notifications()).getNotification(1003));
        assertOverlay(goHome(junk), Feature.JunkCleaner);
        assertNull(shadowOf(notifications()).getNotification(1003));
    }

    @Test
    public void batteryAndPackageEventsPostTheirRemindersWhileThePanelRuns() throws Exception {
        onlyDue();
        boot();
        ServiceController<ForegroundQuickAccessService> panel = startedPanel();
        broadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        // BATTERY_LOW marks BatterySaver as required in prefs as well as posting its reminder, id
        // 1002.
        assertTrue(CleanApp.AppProvider.getPrefs().isRequired(Feature.BatterySaver));
        assertEquals(app.getString(Feature.BatterySaver.titleRes), title(1002));
        broadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.added")));
        assertEquals(app.getString(Feature.JunkCleaner.titleRes), title(1003));

        // Once the service is destroyed its receivers are gone, so the power and package events
        // post nothing. cancelAll makes the count of 0 cover only these new events.
        panel.destroy();
        notifications().cancelAll();
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        broadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        assertEquals("no longer registered", 0, shadowOf(notifications()).size());
    }

    @Test
    public void quickAccessPanelShowsDueFeaturesAndOpensThem() throws Exception {
        onlyDue(Feature.JunkCleaner, Feature.CpuCooler);
        boot();
        ForegroundQuickAccessService service = startedPanel().get();
        // The panel runs as the foreground notification with id 11.
        assertEquals(11, shadowOf(service).getLastForegroundNotificationId());
        View panel = shade(shadowOf(service).getLastForegroundNotification().contentView);
        List<String> shown = new ArrayList<>();
        // The five buttons are checked in a fixed order; only those of due features are visible,
        // so JunkCleaner and CpuCooler give tvJunkClean and tvCpuCooler.
        for (int button : new int[] {R.id.tvJunkClean, R.id.tvPhoneBooster, R.id.tvBatterySaver, R.id.tvCpuCooler, R.id.tvOptimizer}) {
            if (panel.findViewById(button).getVisibility() == View.VISIBLE) shown.add(app.getResources().getResourceEntryName(button));
        }
        assertEquals(Arrays.asList("tvJunkClean", "tvCpuCooler"), shown);

        // The icon's click starts MainActivity, which must open with the CpuCooler overlay.
        panel.findViewById(R.id.ibCpuCooler).performClick();
        assertOverlay(goHome(shadowOf(app).getNextStartedActivity()), Feature.CpuCooler);
    }

    @Test
    public void bootStartsThePanelThroughWorkManagerAndSetsTheReminder() throws Exception {
        // At local hour 10, the boot must set the reminder for 12:00 the same day.
        clockAt(10);
        boot();
        // The boot enqueues unique work named "send_notification_now", tagged with the worker's
        // class name, and that work starts the panel service.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("send_notification_now").get();
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains(ForegroundStarterWorker.class.getName()));
        assertEquals(WorkInfo.State.SUCCEEDED, work.get(0).getState());
        startedPanel();
        assertEquals("0 12:00", when(alarm()));
    }

    @Test
    public void pushTopicFollowsTheUtcOffsetAndAPushOpensItsFeature() throws Exception {
        // The tests assert that GMT+05:30 gives the topic "timezonePlus06" and GMT-10:00 gives
        // "timezoneMinus09".
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        StartApp.launch(launcher());
        run(1000);
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-10:00"));
        // Removing the stored topic makes the next start subscribe again. The third start finds
        // the topic stored and adds nothing, so the list has exactly two entries.
        prefs().edit().remove("KEY_TOPIC").commit();
        StartApp.launch(launcher());
        run(1000);
        StartApp.launch(launcher()); // a topic is subscribed once
        run(1000);
        assertEquals(Arrays.asList("timezonePlus06", "timezoneMinus09"), FirebaseMessaging.subscribedTopics);
        assertEquals("timezoneMinus09", prefs().getString("KEY_TOPIC", ""));

        // A push with functionName opens that feature's overlay; a push without one opens
        // JunkCleaner.
        assertOverlay(goHome(launcher().putExtra("isFrom", "fcm").putExtra("functionName", "BatterySaver")), Feature.BatterySaver);
        assertOverlay(goHome(launcher().putExtra("isFrom", "fcm")), Feature.JunkCleaner);
    }

    // The phone's part

    /** Sets the phone's time zone so that its clock now reads the given hour (the minutes stay). */
    private static void clockAt(int hour) {
        // The offset is kept between -12 and +11. For example, at UTC hour 14 and hour 19: (19 -
        // 14 + 12) mod 24 - 12 = 5, giving "GMT+05:00". At UTC hour 23 and hour 21: (21 - 23 + 12)
        // mod 24 - 12 = -2, giving "GMT-02:00".
        int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        // %+03d always writes a sign and two digits, e.g. "+05" or "-02"; whole-hour offsets leave
        // the minutes unchanged.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    /** The local time an alarm is set for, as "days-from-today HH:mm". */
    private static String when(ShadowAlarmManager.ScheduledAlarm alarm) {
        // The trigger time in epoch millis is read in the current default zone, so "today" and the
        // hour follow the zone that clockAt() set.
        LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(alarm.triggerAtTime), TimeZone.getDefault().toZoneId());
        // The whole-day difference from today comes first, e.g. "1 09:00" for 09:00 tomorrow.
        return ChronoUnit.DAYS.between(LocalDate.now(TimeZone.getDefault().toZoneId()), time.toLocalDate())
                + " " + time.toLocalTime().truncatedTo(ChronoUnit.MINUTES);
    }

    private ShadowAlarmManager.ScheduledAlarm alarm() {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Setting the next reminder must replace the alarm rather than add one, so every lookup
        // checks that exactly one is scheduled.
        assertEquals("one reminder alarm", 1, alarms.size());
        return alarms.get(0);
    }

    private void fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
        delivered();
    }

    /** BOOT_COMPLETED: exempt from the Android 8 limits, it reaches the receiver the manifest declares. */
    private void boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        delivered();
    }

    /** A sent broadcast waits for those still being delivered (the start's own) before it arrives. */
    private static void delivered() {
        // Advances the main looper's clock by 3 s, running the posts and delayed tasks due in that
        // time, such as the receiver's work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * An implicit broadcast as Android 8+ delivers it to an app that targets 26 or higher: to the
     * receivers registered at run time, not to those the manifest declares.
     */
    private void broadcast(Intent intent) throws Exception {
        List<String> declared = new ArrayList<>();
        // The registered list can also hold the manifest's receivers, so their class names are
        // collected and skipped.
        for (ActivityInfo receiver : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS).receivers) {
            declared.add(receiver.name);
        }
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            if (!declared.contains(registered.broadcastReceiver.getClass().getName())
                    && registered.intentFilter.match(app.getContentResolver(), intent, false, "test") >= 0) {
                // Called directly and synchronously; the idle() below then runs whatever the
                // receivers posted.
                registered.broadcastReceiver.onReceive(registered.context, intent);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the quick-access service the app asked to start, as the system would. */
    private ServiceController<ForegroundQuickAccessService> startedPanel() {
        // getNextStartedService removes the intent it returns, so each call checks one start
        // request, which must be for the panel service.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundQuickAccessService.class.getName(), started.getComponent().getClassName());
        // Creates the service and delivers one start command (flags 0, start ID 1), as the system
        // would.
        return Robolectric.buildService(ForegroundQuickAccessService.class, started).create().startCommand(0, 1);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A notification's view, as the notification shade draws it. */
    private View shade(RemoteViews views) {
        // Inflates the RemoteViews into real views under a FrameLayout parent, so they can be
        // searched and clicked.
        return views.apply(app, new FrameLayout(app));
    }

    /**
     * A notification once its icons are in: Glide loads them in the background and then posts the
     * notification again, as it does on a phone, well before a user taps it.
     */
    private Notification posted(int id) throws Exception {
        Notification notification = shadowOf(notifications()).getNotification(id);
        assertNotNull("notification " + id, notification);
        // Runs the app up to 100 times, until both the small icon in contentView and the large
        // icon in bigContentView have drawables. The loop only bounds the wait: the notification
        // is returned even if the icons never load.
        for (int i = 0; i < 100 && (((ImageView) shade(notification.contentView).findViewById(R.id.ivSmallIcon)).getDrawable() == null
                || ((ImageView) shade(notification.bigContentView).findViewById(R.id.ivLargeIcon)).getDrawable() == null); i++) {
            run(100);
        }
        return notification;
    }

    private String title(int id) throws Exception {
        return ((TextView) shade(posted(id).contentView).findViewById(R.id.tvSmallTitle)).getText().toString();
    }

    /** Taps the notification in the shade; returns the intent the app is then started with. */
    private Intent tapNotification(int id) throws Exception {
        // bRoot is clicked on the inflated content view; the activity it starts is taken from the
        // application's started-activity queue.
        shade(posted(id).contentView).findViewById(R.id.bRoot).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    // The app's state

    private static SharedPreferences prefs() {
        return CleanApp.AppProvider.getPrefs().preferences;
    }

    /** Only the given features are due: the others ran just now. */
    private static void onlyDue(Feature... due) {
        // A last-run time of 0 makes a feature due, while "now" means it just ran. Calling with no
        // arguments marks every feature as just run.
        for (Feature feature : Feature.values()) {
            CleanApp.AppProvider.getPrefs().putLong(AppCleanerState.keyOf(feature),
                    Arrays.asList(due).contains(feature) ? 0L : System.currentTimeMillis());
        }
    }

    private static void assertOverlay(MainActivity activity, Feature feature) {
        // The overlay must be visible, and its button must show the feature's buttonText.
        assertEquals(View.VISIBLE, find(activity, "overlay").getVisibility());
        assertEquals(activity.getString(feature.buttonText), ((TextView) find(activity, "functionButton")).getText().toString());
    }
}
