/*
 * Plays the system around the app in Robolectric. A ContentProvider registered under the media
 * authority keeps rows in a map and answers queries and delete requests. installApp adds packages
 * with cache sizes to the shadow package manager. Two shadows record cache clearing and process
 * kills in static lists. Nothing here resets the lists or the provider, so tests clear
 * cachesCleared themselves and install a new provider in their setUp.
 */
package com.telmefen.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ApplicationPackageManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's other programs, as tests play them (GUIDE "Playing the phone in tests"): the media
 * store, installed apps with their caches, and the system's answers to cache clearing and process
 * killing. Tests that use the shadows name them in @Config(shadows = ...).
 */
public final class Phone {

    /** Apps whose caches the system was asked to clear, in order. */
    public static final List<String> cachesCleared = Collections.synchronizedList(new ArrayList<>());
    /** Packages whose background processes the system was asked to kill, in order. */
    public static final List<String> killed = new ArrayList<>();

    private Phone() {
    }

    /** Installs an app with the given cache size. */
    public static void installApp(String packageName, String label, long cacheSize, boolean system) {
        // Builds the package record. FLAG_INSTALLED is always set and FLAG_SYSTEM only when system
        // is true, which lets the app tell system apps apart.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED | (system ? ApplicationInfo.FLAG_SYSTEM : 0);
        // PackageStats carries the cache size. Added with the package, it is what the shadow
        // package manager reports as that package's size.
        PackageStats stats = new PackageStats(packageName);
        stats.cacheSize = cacheSize;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
    }

    /** The system's cache clearing: recorded, answered from a binder thread. */
    @Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
    public static class Packages extends ShadowApplicationPackageManager {
        @Implementation
        protected void deleteApplicationCacheFiles(String packageName, IPackageDataObserver observer) {
            // Recorded before the answer, so the list is already filled when the call returns,
            // even though the observer hears back later.
            cachesCleared.add(packageName);
            // The observer is called on a new thread, so the app receives the callback off the
            // caller's thread, as it would from the system.
            new Thread(() -> {
                try {
                    observer.onRemoveCompleted(packageName, true);
                } catch (RemoteException e) {
                    // Wraps the checked exception so that the thread ends with it.
                    throw new RuntimeException(e);
                }
            }).start();
        }
    }

    /** The system's process killer: recorded. */
    @Implements(ActivityManager.class)
    public static class Processes extends ShadowActivityManager {
        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            // Only records the name. No process is touched.
            killed.add(packageName);
        }
    }

    /**
     * The media store (authority `media`): rows of audio, video, images and other files, by id. A
     * collection's query lists its rows, the files collection lists them all; a delete request
     * records the rows it names and gives the confirmation dialog's PendingIntent.
     */
    public static final class MediaStoreProvider extends ContentProvider {
        /**
         * Maps each id to {collection, display name, size in bytes, path}. Insertion order is
         * kept, so queries list rows in the order they were added.
         */
        public final Map<Long, Object[]> rows = new LinkedHashMap<>();
        /**
         * The URIs named by the latest delete request. Each new request replaces them.
         */
        public final List<Uri> deleteRequest = new ArrayList<>();

        public static MediaStoreProvider install() {
            // Creates the provider and registers it under MediaStore.AUTHORITY, so the app's
            // resolver calls for that authority reach it.
            return Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY).get();
        }

        /** Adds a row to a collection ("audio", "video", "images" or "file") and returns its id. */
        public long add(String collection, String name, long size) {
            // Ids count from 1 in the order rows are added: the first row is 1 and the eleventh is
            // 11.
            long id = rows.size() + 1;
            // The path is the shared storage root joined with the name.
            rows.put(id, new Object[] {collection, name, size, "/storage/emulated/0/" + name});
            return id;
        }

        /** The user confirms the delete dialog: the system deletes the rows and answers the activity. */
        public void confirmDelete(Activity activity) {
            for (Uri uri : deleteRequest) {
                // The rows go before the result is delivered, so anything the app reads on
                // RESULT_OK already lacks them.
                rows.remove(ContentUris.parseId(uri));
            }
            ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
            // Answers with the request code the activity used, RESULT_OK and no data.
            shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String collection = uri.getPathSegments().get(1);
            // Columns follow the caller's projection. Any column not handled below stays null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
                // The files collection lists every row. Other collections list only their own
                // rows.
                if (!collection.equals("file") && !collection.equals(row.getValue()[0])) continue;
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case MediaStore.MediaColumns._ID: values[i] = row.getKey(); break;
                        case MediaStore.MediaColumns.DISPLAY_NAME: values[i] = row.getValue()[1]; break;
                        case MediaStore.MediaColumns.SIZE: values[i] = row.getValue()[2]; break;
                        case MediaStore.MediaColumns.DATA: values[i] = row.getValue()[3]; break;
                        default: break;
                    }
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Only the delete-request call is answered. Any other method gets null.
            if (!MediaStore.CREATE_DELETE_REQUEST_CALL.equals(method)) return null;
            // The app's URIs arrive as the items of a ClipData.
            ClipData clip = extras.getParcelable(MediaStore.EXTRA_CLIP_DATA, ClipData.class);
            // Cleared so that only the latest request's URIs are kept.
            deleteRequest.clear();
            for (int i = 0; i < clip.getItemCount(); i++) {
                deleteRequest.add(clip.getItemAt(i).getUri());
            }
            Bundle result = new Bundle();
            // The PendingIntent's own intent only has to exist. When the activity starts it,
            // Robolectric records the start, and confirmDelete answers it.
            result.putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0,
                    new Intent("android.provider.action.REQUEST_DELETE"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // A direct delete removes the row by id and reports 1, or 0 when the id is not there.
            return rows.remove(ContentUris.parseId(uri)) != null ? 1 : 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
