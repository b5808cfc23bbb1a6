/*
 * Launches the app under Robolectric as a phone's launcher would, and drives it from system
 * properties. start() turns start.extras into typed launcher extras and puts start.config pairs
 * into Remote Config's serverValues. If start.referrer is set, it registers a referrer service
 * through playStore(). All of this happens before launch() shapes the device and builds
 * MainActivity. launch() keeps the activity in the static screen field, which run() draws after
 * every 100 ms looper step, so launch must come before run for any frame to be drawn. Each tap is
 * followed by a pause and a report, and the last frame is saved as a PNG.
 */
package com.telmefen.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telmefen.cleaner.activities.MainActivity;
import com.telmefen.cleaner.services.CleanerService;
import com.telmefen.cleaner.services.SpamBlockerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's start under Robolectric, as a phone's launcher would do it (README: "Start the app").
 * System properties: start.extras (name=value,... sent with the launcher intent), start.seconds (how
 * long the main looper runs first), start.taps (view id names, in order; "list:N" taps row N of a
 * list; "allow" and "deny" answer the permission dialog), start.png (where the screen is written),
 * start.config (name=value,... the Remote Config server's values), start.referrer (the Play Store's
 * install referrer). Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // An unset property splits into one empty string, which has no '=' and is skipped. The
        // split limit of 2 keeps any later '=' in the value, so "name=a=b" sets name to "a=b".
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length < 2) continue;
            // Values are typed by shape: exactly "true" or "false" becomes a boolean, "-12"
            // becomes an int, and "1.5" or "TRUE" stays a String. Digits past int range, such as
            // 3000000000, still match the pattern and make parseInt throw NumberFormatException.
            if (kv[1].equals("true") || kv[1].equals("false")) intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            else if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            else intent.putExtra(kv[0], kv[1]);
        }
        // Config pairs need an '=' and stay strings; they are stored before the launch so the
        // app's first reads see them.
        for (String pair : System.getProperty("start.config", "").split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) FirebaseRemoteConfig.getInstance().serverValues.put(kv[0], kv[1]);
        }
        // The service is registered before the launch so that a bind made while MainActivity
        // starts finds it; the counter that playStore returns is not used here.
        if (System.getProperty("start.referrer") != null) playStore(System.getProperty("start.referrer"));
        Activity activity = launch(intent);
        // The default of 8 seconds gives 8000 ms, which run takes as 80 steps of 100 ms.
        run(Long.parseLong(System.getProperty("start.seconds", "8")) * 1000);
        report(activity, "after the start");
        for (String name : System.getProperty("start.taps", "").split(",")) {
            if (name.isEmpty()) continue;
            System.out.println(tap(activity, name) ? "tapped " + name : "NOT FOUND or not shown: " + name);
            run(Long.parseLong(System.getProperty("start.pause", "8")) * 1000);
            report(activity, "after " + name);
        }
        // The folder of this path must exist, or FileOutputStream throws FileNotFoundException and
        // no screen is written.
        String png = System.getProperty("start.png", "target/screen.png");
        Bitmap bitmap = draw(activity);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png);
    }

    /**
     * Starts MainActivity as Android would, on a phone with memory, storage and the system's chooser,
     * with the app's own services bound for real.
     */
    public static MainActivity launch(Intent intent) throws Exception {
        ShadowChoreographer.setPaused(true); // frames follow the looper's clock: a 4 s animation takes 4 s
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // These shifts are on longs: 4L << 30 is 4 GiB in total and 3L << 29 is 1.5 GiB free,
        // whereas the int 4 << 30 would overflow to 0.
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 29;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // 16 << 20 is 16,777,216 blocks in total, with 4 << 20, that is 4,194,304, both free and
        // available; at ShadowStatFs's 4096-byte blocks that is 64 GiB with 16 GiB free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 << 20, 4 << 20, 4 << 20);
        Phone.installApp("android", "Android System", 0, true); // the system, as Android lists it (FLAG_SYSTEM)
        // This chooser activity answers ACTION_CHOOSER with CATEGORY_DEFAULT, which Android adds
        // to implicit activity starts, so a chooser intent the app starts resolves to an activity
        // instead of to none.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter chooserFilter = new IntentFilter(Intent.ACTION_CHOOSER);
        chooserFilter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, chooserFilter);
        // Both services are bound before MainActivity is built, so binds it makes while starting
        // already get their binders.
        bindable(app, CleanerService.class);
        bindable(app, SpamBlockerService.class);
        // Android creates the manifest's providers at process start: androidx.startup's one sets
        // ProcessLifecycleOwner going (MainActivity's app-open observer listens to it)
        Robolectric.setupContentProvider(InitializationProvider.class);
        // setup() takes the activity through creation and resume and makes it visible; keeping it
        // in screen lets run() draw it from now on.
        screen = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return screen;
    }

    /**
     * Creates the service only once, so its lifecycle goes no further than onCreate. Its onBind
     * result is registered for this explicit intent, so each matching bind gets that same binder.
     */
    private static void bindable(Application app, Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        Service service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
    }

    /**
     * This is null until launch() sets it, so a run() before the launch only advances the looper.
     */
    private static MainActivity screen;

    /**
     * Lets the main looper and the app's background threads run for the given time, drawing the
     * screen as a phone would (drawer slides and scrolls settle while they are drawn).
     */
    public static void run(long millis) throws InterruptedException {
        // Time goes in 100 ms steps, rounded up: 250 ms gives steps at 0, 100 and 200, so 300 ms
        // pass, and 0 ms gives no step at all.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (screen != null) draw(screen);
            // The looper's clock is simulated, so this real 10 ms sleep is what gives background
            // threads time to work between steps.
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        // Before layout the root measures 0 by 0, and createBitmap throws on a zero side, so each
        // side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Taps the shown view with that id name (in the activity or its latest dialog), as a finger would;
     * "allow" and "deny" answer the system's pending permission dialog.
     */
    public static boolean tap(Activity activity, String name) {
        // This check comes first, so views whose id names are allow or deny can never be tapped by
        // name.
        if (name.equals("allow") || name.equals("deny")) return answerPermission(activity, name.equals("allow"));
        // "list:3" splits into the id name list and row 3. A plain name gives one part, and an
        // index on a view that is neither kind of list just clicks the view itself.
        String[] parts = name.split(":");
        View view = find(activity, parts[0]);
        // Hidden or disabled views are refused, as a finger could not tap them; isShown also fails
        // when any ancestor is hidden.
        if (view == null || !view.isShown() || !view.isEnabled()) return false;
        if (parts.length > 1 && view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            int position = Integer.parseInt(parts[1]);
            // getChildAt counts only the rows on screen: row 5, with row 3 first visible, is child
            // 2. A row off screen gives null here.
            View row = list.getChildAt(position - list.getFirstVisiblePosition());
            return list.performItemClick(row, position, list.getItemIdAtPosition(position));
        }
        if (parts.length > 1 && view instanceof RecyclerView) {
            // Only rows with a laid-out holder are found; an off-screen position gives null and
            // the tap reports false.
            RecyclerView.ViewHolder row = ((RecyclerView) view).findViewHolderForAdapterPosition(Integer.parseInt(parts[1]));
            return row != null && row.itemView.performClick();
        }
        return view.performClick();
    }

    /**
     * Answers the pending permission request (the latest one started; Android refuses others while it
     * is pending) as the user would: the system grants or not and hands the result to the activity.
     */
    private static boolean answerPermission(Activity activity, boolean allow) {
        // Each poll removes the entry it returns, so started activities skipped here because they
        // ask for no permissions are gone from this queue as well.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) continue;
            String[] names = started.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            int[] results = new int[names.length];
            Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            // The grant comes before the result is delivered, so permission checks made while
            // handling the result see it; a denial leaves the permission state as it is.
            if (allow) shadowOf(activity.getApplication()).grantPermissions(names);
            // RESULT_OK is sent even for a denial; the outcome for each name is carried in the
            // results array.
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
            return true;
        }
        return false;
    }

    public static View find(Activity activity, String name) {
        // getIdentifier gives 0 for a name with no id resource, so a misspelt name ends as NOT
        // FOUND in start().
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id == 0) return null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is searched, and while it is showing, its view with this id wins
        // over the activity's view with the same id.
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) return dialog.findViewById(id);
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** The texts shown on screen, top window last. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // The activity's window is walked before the dialog, which puts the dialog's texts last.
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view ends its whole subtree. Buttons and edit fields are TextViews, so their
        // texts are collected as well, and empty texts are skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void report(Activity activity, String step) {
        System.out.println("== " + step + ": " + String.join(" | ", texts(activity)));
        Intent started;
        // Draining the queue prints each started intent only once, under the step after which it
        // was started.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("   started: " + started + (started.getExtras() != null ? " " + started.getExtras() : ""));
        }
    }

    /** The Play Store, whose install-referrer service answers the given referrer; counts the asks. */
    public static AtomicInteger playStore(String referrer) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        // The store package is installed first, then its referrer service component and an intent
        // filter for the bind action, so the app finds the store and can resolve the service.
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName(store.packageName, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        String action = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(action));
        AtomicInteger asks = new AtomicInteger();
        Intent bind = new Intent(action).setComponent(service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                // Every call counts one ask and answers with a Bundle whose install_referrer key
                // holds the given referrer.
                asks.incrementAndGet();
                Bundle answer = new Bundle();
                answer.putString("install_referrer", referrer);
                return answer;
            }
        });
        return asks;
    }
}
