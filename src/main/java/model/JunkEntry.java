/*
 * One constructor makes a file item with a media id and uri, leaving path empty and icon null; the
 * other makes an app cache item with no uri and mediaId 0. selected starts true, so each item
 * begins ticked.
 */
package model;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * One junk item: a media or other file (mediaId, uri) or an app's cache (path = package name, icon).
 */
public final class JunkEntry {
    public final long mediaId;
    public final Uri uri;
    public final String name;
    public final long size;
    public final String path;
    public final Drawable icon;
    public boolean selected = true;

    public JunkEntry(long mediaId, Uri uri, String name, long size) {
        this.mediaId = mediaId;
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.path = "";
        this.icon = null;
    }

    public JunkEntry(String name, long size, String path, Drawable icon) {
        this.mediaId = 0L;
        this.uri = null;
        this.name = name;
        this.size = size;
        this.path = path;
        this.icon = icon;
    }
}
