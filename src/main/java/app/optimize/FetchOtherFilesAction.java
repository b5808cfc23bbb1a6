package app.optimize;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import id.x_2;

import java.util.ArrayList;
import java.util.Map;

import mc.s_2;

import p2.FileCategory;

import q2.JunkEntry;

import yc.p;

@tc.e_2(c = "example.vendor.cleaner.viewModels.JunkVm$fetchOtherFilesAsync$1", f = "JunkVm.kt", l = {}, m = "invokeSuspend")
public final class FetchOtherFilesAction extends tc.h_2 implements p {
    public final Context context;
    public final JunkVm viewModel;

    @Override
    public final Object i(Object result) {
        aa.a_2.B0(result);
        ArrayList apks = new ArrayList();
        ArrayList logs = new ArrayList();
        ArrayList docs = new ArrayList();
        // Queries the whole external files table with no selection, so every row is scanned.
        Uri contentUri = MediaStore.Files.getContentUri("external");
        String[] projection = {"_id", "_display_name", "_size", "_data"};
        JunkVm junkViewModel = viewModel;
        try {
            Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
            if (cursor == null) {
                // A null cursor returns null, unlike the unit result on the other paths.
                return null;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(3);
                // Rows without a path are skipped, since classification needs it.
                if (path != null) {
                    long id = cursor.getLong(0);
                    String name = cursor.getString(1);
                    if (name == null) {
                        // A missing display name becomes an empty string, so every entry has a
                        // name.
                        name = "";
                    }
                    long size = cursor.getLong(2);
                    // The per-row content Uri is built from the table Uri and the row id.
                    Uri withAppendedId = ContentUris.withAppendedId(contentUri, id);
                    zc.k_2.e(withAppendedId, "withAppendedId(\n        \u2026                        )");
                    JunkEntry junkEntry = new JunkEntry(id, withAppendedId, name, size);
                    // Sort each file into APKs, logs or documents by the end of its path.
                    if (hd.i_2.w0(path, ".apk")) {
                        apks.add(junkEntry);
                    } else if (hd.i_2.w0(path, ".log")) {
                        logs.add(junkEntry);
                    } else if (hd.i_2.w0(path, ".pdf") || hd.i_2.w0(path, ".doc") || hd.i_2.w0(path, ".docx")
                            || hd.i_2.w0(path, "txt") || hd.i_2.w0(path, ".rtf") || hd.i_2.w0(path, ".odt")
                            || hd.i_2.w0(path, ".html") || hd.i_2.w0(path, ".xml")
                            || hd.i_2.w0(path, ".text/x-asm") || hd.i_2.w0(path, ".def")
                            || hd.i_2.w0(path, ".in") || hd.i_2.w0(path, ".rc") || hd.i_2.w0(path, ".list")
                            || hd.i_2.w0(path, ".log") || hd.i_2.w0(path, ".pl") || hd.i_2.w0(path, ".prop")
                            || hd.i_2.w0(path, ".properties") || hd.i_2.w0(path, ".msg")
                            || hd.i_2.w0(path, ".pages") || hd.i_2.w0(path, ".wpd") || hd.i_2.w0(path, ".wps")) {
                        // Files matching none of the endings are dropped.
                        docs.add(junkEntry);
                    }
                }
            }
            cursor.close();
            // Apks are stored inside the try. A SecurityException from the query returns the unit
            // result and leaves the map without these entries.
            junkViewModel.results.put(FileCategory.Apk, apks);
        } catch (SecurityException e) {
            e.printStackTrace();
            return s_2.a;
        }
        // Logs and Docs are stored only after the query has finished.
        Map map = junkViewModel.results;
        try {
            map.put(FileCategory.Logs, logs);
            map.put(FileCategory.Docs, docs);
        } catch (SecurityException e) {
            e.printStackTrace();
            return s_2.a;
        }
        return s_2.a;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((FetchOtherFilesAction) (Object) a((x_2) o, (rc.d_2) o1)).i(s_2.a);
    }

    public FetchOtherFilesAction(Context context, JunkVm viewModel, rc.d_2<? super FetchOtherFilesAction> completion) {
        super(completion);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final rc.d_2<s_2> a(Object value, rc.d_2<?> completion) {
        return (rc.d_2<s_2>) (rc.d_2) new FetchOtherFilesAction(context, viewModel, (rc.d_2) completion);
    }
}
