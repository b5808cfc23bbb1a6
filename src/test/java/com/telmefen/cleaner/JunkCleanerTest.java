/*
 * Walks the junk cleaner through the app: the permission screen, the scan over the media rows and
 * installed apps set up through Phone, the results list with its boxes per category and per file,
 * and the clean, which sends a delete request and clears caches. setUp adds eleven media rows and
 * four apps whose sizes give the expected totals. The tests compare the header with those byte
 * sums, formatted the way the app formats them. Only Phone.Packages is shadowed, so cache clearing
 * is recorded in Phone.cachesCleared, while the media store is a real provider registered under
 * the media authority.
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
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.powertools.fast.cleaner.R;
import com.telmefen.cleaner.activities.MainActivity;
import com.telmefen.cleaner.app.CleanApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.HashSet;

/** The junk cleaner from home's grid: the storage permission, the scan, the results and the clean. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Phone.Packages.class)
public class JunkCleanerTest {

    /**
     * The installed provider. Its rows map and deleteRequest list are read after the clean.
     */
    private Phone.MediaStoreProvider media;
    /**
     * Row ids returned by add, used to build the content URIs the delete request is expected to
     * name.
     */
    private long song, talk, clip, film, photo, scan, apk, log, pdf, txt, docx;

    @Before
    public void setUp() {
        // cachesCleared is static and shared by all tests, so it is emptied before each one.
        Phone.cachesCleared.clear();
        media = Phone.MediaStoreProvider.install();
        // Sizes are in bytes. Per category: audio 4,000,000, video 30,000,000, images 2,500,000,
        // APK 5,000,000, log 10,000, and the pdf, txt and docx together 400,000, listed as
        // temporary files.
        song = media.add("audio", "song.mp3", 3_000_000);
        talk = media.add("audio", "talk.m4a", 1_000_000);
        clip = media.add("video", "clip.mp4", 20_000_000);
        film = media.add("video", "film.mkv", 10_000_000);
        photo = media.add("images", "photo.jpg", 2_000_000);
        scan = media.add("images", "scan.png", 500_000);
        apk = media.add("file", "app.apk", 5_000_000);
        log = media.add("file", "crash.log", 10_000);
        pdf = media.add("file", "report.pdf", 300_000);
        txt = media.add("file", "notes.txt", 20_000);
        docx = media.add("file", "letter.docx", 80_000);
        // The app caches add up to 48,000,000 with the system app counted. Clock's cache is empty.
        Phone.installApp("com.android.systemui", "System UI", 1_000_000, true);
        Phone.installApp("com.example.chat", "Chat", 40_000_000, false);
        Phone.installApp("com.example.maps", "Maps", 7_000_000, false);
        Phone.installApp("com.example.clock", "Clock", 0, false);
    }

    /** Home, the splash's notification request answered, then the junk cleaner's row. */
    private static MainActivity openJunkCleaner() throws Exception {
        MainActivity activity = goHome(launcher());
        // This first allow answers the notification request the splash made, so the storage
        // request later is the one pending.
        assertTrue(tap(activity, "allow"));
        // The grid's first item opens the junk cleaner.
        assertTrue(tap(activity, "timerDurations:0"));
        run(1000);
        return activity;
    }

    private static MainActivity results() throws Exception {
        MainActivity activity = openJunkCleaner();
        assertTrue(tap(activity, "bProvide"));
        assertTrue(tap(activity, "allow"));
        // Fifteen seconds lets the scan finish and the results screen appear.
        run(15000);
        assertEquals(R.id.junkScanResultFragment, destination(activity));
        return activity;
    }

    private static String size(long bytes) {
        // Formats with the app's context, so the expected strings match the app's own, for example
        // 89,910,000 bytes.
        return Formatter.formatFileSize(CleanApp.AppProvider.getApp(), bytes);
    }

    /** Scrolls the results to the row whose title starts with the text, as a finger would. */
    private static View row(MainActivity activity, String title) throws InterruptedException {
        RecyclerView rows = (RecyclerView) find(activity, "rvJunk");
        // RecyclerView binds only rows near the screen, so the loop scrolls to each position in
        // turn. findViewHolderForAdapterPosition would give null for a row that is not laid out.
        for (int p = 0; p < rows.getAdapter().getItemCount(); p++) {
            rows.scrollToPosition(p);
            run(200);
            View row = rows.findViewHolderForAdapterPosition(p).itemView;
            // startsWith lets the caller leave out the size in parentheses that follows a title.
            if (((TextView) row.findViewById(R.id.tvTitle)).getText().toString().startsWith(title)) return row;
        }
        throw new AssertionError(title + " is not listed");
    }

    /** Taps the row (a category expands) or its box. */
    private static void tapRow(MainActivity activity, String title, boolean box) throws InterruptedException {
        View row = row(activity, title);
        // performClick returns false when the view has no click listener, so the assert fails
        // then.
        assertTrue((box ? row.findViewById(R.id.ivCheckBox) : row).performClick());
        run(500);
    }

    @Test
    public void provideAsksForStorageAndGoesOnToTheScan() throws Exception {
        MainActivity activity = openJunkCleaner();
        assertEquals(R.id.permissionFragment, destination(activity));
        assertEquals(activity.getString(R.string.storage_permission_rationale), text(activity, "tvPermissionRationale"));
        assertTrue(tap(activity, "bProvide"));
        // Only READ_EXTERNAL_STORAGE is requested, read from the last request Robolectric
        // recorded.
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(tap(activity, "allow"));
        run(1000);
        assertEquals(R.id.scanFragment, destination(activity));
    }

    @Test
    public void deniedStoresNeverShowAgainAndStillScans() throws Exception {
        MainActivity activity = openJunkCleaner();
        assertTrue(tap(activity, "bProvide"));
        // Denying stores a never-show-again flag keyed by the permission's name, and the flow
        // still reaches the scan.
        assertTrue(tap(activity, "deny"));
        run(1000);
        assertEquals(R.id.scanFragment, destination(activity));
        SharedPreferences prefs = CleanApp.AppProvider.getPrefs().preferences;
        assertTrue(prefs.getBoolean("never_show_again_" + Manifest.permission.READ_EXTERNAL_STORAGE, false));
    }

    @Test
    public void skipScansWithoutAsking() throws Exception {
        MainActivity activity = openJunkCleaner();
        assertTrue(tap(activity, "tvSkip"));
        run(1000);
        assertEquals(R.id.scanFragment, destination(activity));
        // Skip asks for no permission, so there is no request for allow to answer and tap returns
        // false.
        assertFalse("nothing pending", tap(activity, "allow"));
    }

    @Test
    public void resultsListEachCategoryAndTheBoxesChangeTheTotal() throws Exception {
        MainActivity activity = results();
        String[] titles = {"APK files (5.00 MB)", "Log files (10.00 kB)", "Temporary files (400 kB)", "App cache (48.00 MB)",
                "Audio files (4.00 MB)", "Video files (30.00 MB)", "Images (2.50 MB)"};
        for (String title : titles) {
            row(activity, title);
        }
        // Every category starts selected: 5,000,000 + 10,000 + 400,000 + 48,000,000 + 4,000,000 +
        // 30,000,000 + 2,500,000 = 89,910,000.
        assertEquals(size(89_910_000), text(activity, "tvTitle"));
        tapRow(activity, "Video files", true);
        // Unchecking video takes off 30,000,000, leaving 59,910,000. Next the audio row is
        // expanded and song.mp3's 3,000,000 unchecked, giving 56,910,000. Video's box then adds
        // 30,000,000 back, giving 86,910,000.
        assertEquals(size(59_910_000), text(activity, "tvTitle"));
        tapRow(activity, "Audio files", false);
        tapRow(activity, "song.mp3", true);
        assertEquals(size(56_910_000), text(activity, "tvTitle"));
        tapRow(activity, "Video files", true);
        assertEquals(size(86_910_000), text(activity, "tvTitle"));

        // the screen kept without its view: the old list lets go of the adapter the screen holds
        assertNull(adapterLeftInOldList(activity, "rvJunk"));
    }

    @Test
    public void cleanDeletesTheSelectedFilesAndCachesThenShowsTheFreedSize() throws Exception {
        MainActivity activity = results();
        // With video, song.mp3 and the Maps cache unchecked, 30,000,000 + 3,000,000 + 7,000,000
        // come off 89,910,000, leaving 49,910,000 to free.
        tapRow(activity, "Video files", true);
        tapRow(activity, "Audio files", false);
        tapRow(activity, "song.mp3", true);
        tapRow(activity, "App cache", false);
        tapRow(activity, "Maps", true);
        assertTrue(tap(activity, "bClean"));
        run(1000);

        // The activity starts the delete request's PendingIntent for a result, and Robolectric
        // records it with the request code, read here.
        assertEquals("the delete request", 11, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // The request names every selected file: all rows except song.mp3 and the two videos,
        // eight URIs in all.
        assertEquals(new HashSet<>(Arrays.asList(uri("audio", talk), uri("images", photo), uri("images", scan),
                uri("file", apk), uri("file", log), uri("file", pdf), uri("file", txt), uri("file", docx))), new HashSet<>(media.deleteRequest));
        // Removes the named rows and returns RESULT_OK to the activity, as confirming the system's
        // dialog would.
        media.confirmDelete(activity);
        assertEquals(new HashSet<>(Arrays.asList(song, clip, film)), media.rows.keySet());
        // Compared as sets. Clock, with its empty cache, and the unchecked Maps are not cleared.
        assertEquals(new HashSet<>(Arrays.asList("com.example.chat", "com.android.systemui")), new HashSet<>(Phone.cachesCleared));

        run(1000);
        assertEquals(R.id.functionProgressFragment, destination(activity));
        // The progress screen stays for several seconds before the done screen appears.
        run(6000);
        assertEquals(R.id.functionDoneFragment, destination(activity));
        assertEquals(activity.getString(R.string.junk_cleaner_done), text(activity, "tvTitle"));
        assertEquals(size(49_910_000), text(activity, "tvSubtitle"));
        // The last-run time is stored, and the second visit below reads it to show the
        // already-done title.
        assertTrue(CleanApp.AppProvider.getPrefs().preferences.getLong("KEY_LAST_RUN_JunkCleaner", 0) > 0);

        assertTrue(tap(activity, "ibBack"));
        run(2000);
        assertTrue(tap(activity, "timerDurations:0"));
        run(1000);
        assertEquals(R.id.functionDoneFragment, destination(activity));
        assertEquals(activity.getString(R.string.junk_cleaner_already_done), text(activity, "tvTitle"));
    }

    @Test
    public void cleanWithNothingSelectedDeletesNothing() throws Exception {
        MainActivity activity = results();
        // All categories start selected, so tapping each box unchecks it.
        for (String category : new String[] {"APK", "Log", "Temporary", "App cache", "Audio", "Video", "Images"}) {
            tapRow(activity, category, true);
        }
        assertTrue(tap(activity, "bClean"));
        run(8000);
        // With nothing selected, no delete request is sent, no cache is cleared, and all eleven
        // rows remain.
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        assertTrue(Phone.cachesCleared.isEmpty());
        assertEquals(11, media.rows.size());
        assertEquals(R.id.functionDoneFragment, destination(activity));
        assertEquals(size(0), text(activity, "tvSubtitle"));
    }

    private static Uri uri(String collection, long id) {
        Uri table = collection.equals("file") ? MediaStore.Files.getContentUri("external")
                : Uri.parse("content://media/external/" + collection + "/media");
        return ContentUris.withAppendedId(table, id);
    }
}
