/*
 * Scans the external MediaStore files table and sorts files into three lists by how their path
 * ends: APKs, logs and documents. The lists are stored in the view model's results map under
 * JunkType.Apk, Logs and Docs. invoke creates a copy holding the same context and view model, then
 * runs invokeSuspend in one step without suspending. Rows without a path are skipped, and files
 * matching none of the endings are dropped. A SecurityException from the query ends the scan
 * before any list is stored.
 */
package app.optimize;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import model.JunkEntry;
import model.JunkType;

@DebugMetadata(c = "example.vendor.cleaner.viewModels.JunkVm$fetchOtherFilesAsync$1", f = "JunkVm.kt", l = {}, m = "invokeSuspend")
public final class FetchOtherFilesAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    public final JunkViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList apks = new ArrayList();
        ArrayList logs = new ArrayList();
        ArrayList docs = new ArrayList();
        // The files table of the external volume lists shared-storage files of every kind, not
        // only media, so APKs and documents appear in it too.
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // This column order fixes the indexes read below: 0 is the id, 1 the name, 2 the size and
        // 3 the path.
        String[] projection = {"_id", "_display_name", "_size", "_data"};
        JunkViewModel junkViewModel = viewModel;
        try {
            Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
            // A null cursor returns null instead of Unit and leaves the results map untouched.
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(3);
                if (path != null) {
                    long id = cursor.getLong(0);
                    String name = cursor.getString(1);
                    // A missing display name becomes an empty string, so every entry holds a
                    // non-null name.
                    if (name == null) {
                        name = "";
                    }
                    long size = cursor.getLong(2);
                    // Appends the row id to the files table URI as its last segment, so row 42
                    // gets a URI ending in 42 that addresses just that file.
                    Uri fileUri = ContentUris.withAppendedId(contentUri, id);
                    Intrinsics.checkNotNullExpressionValue(fileUri, "withAppendedId(\n        \u2026                        )");
                    JunkEntry junkEntry = new JunkEntry(id, fileUri, name, size);
                    // Sort each file into APKs, logs or documents by the end of its path.
                    if (StringsKt.endsWith(path, ".apk", false)) {
                        apks.add(junkEntry);
                    } else if (StringsKt.endsWith(path, ".log", false)) {
                        logs.add(junkEntry);
                    } else if (StringsKt.endsWith(path, ".pdf", false) || StringsKt.endsWith(path, ".doc", false) || StringsKt.endsWith(path, ".docx", false)
                            || StringsKt.endsWith(path, "txt", false) || StringsKt.endsWith(path, ".rtf", false) || StringsKt.endsWith(path, ".odt", false)
                            || StringsKt.endsWith(path, ".html", false) || StringsKt.endsWith(path, ".xml", false)
                            || StringsKt.endsWith(path, ".text/x-asm", false) || StringsKt.endsWith(path, ".def", false)
                            || StringsKt.endsWith(path, ".in", false) || StringsKt.endsWith(path, ".rc", false) || StringsKt.endsWith(path, ".list", false)
                            || StringsKt.endsWith(path, ".log", false) || StringsKt.endsWith(path, ".pl", false) || StringsKt.endsWith(path, ".prop", false)
                            || StringsKt.endsWith(path, ".properties", false) || StringsKt.endsWith(path, ".msg", false)
                            || StringsKt.endsWith(path, ".pages", false) || StringsKt.endsWith(path, ".wpd", false) || StringsKt.endsWith(path, ".wps", false)) {
                        // endsWith is called with ignoreCase false, so the match is
                        // case-sensitive; for example, REPORT.PDF matches none of the endings and
                        // is not listed.
                        docs.add(junkEntry);
                    }
                }
            }
            cursor.close();
            junkViewModel.getResults().put(JunkType.Apk, apks);
        } catch (SecurityException e) {
            // Prints the trace and returns Unit with no lists stored.
            e.printStackTrace();
            return Unit.INSTANCE;
        }
        // Each put replaces any list already stored under that type, so a rescan overwrites the
        // earlier results.
        Map map = junkViewModel.getResults();
        try {
            map.put(JunkType.Logs, logs);
            map.put(JunkType.Docs, docs);
        } catch (SecurityException e) {
            e.printStackTrace();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((FetchOtherFilesAction) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Arity 2 matches invoke's scope and continuation parameters.
    public FetchOtherFilesAction(Context context, JunkViewModel viewModel, Continuation<? super FetchOtherFilesAction> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchOtherFilesAction(context, viewModel, (Continuation) completion);
    }
}
