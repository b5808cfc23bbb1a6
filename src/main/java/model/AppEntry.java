/*
 * Holds one listed app's label, package name and icon; selected starts true, so every app begins
 * ticked until the user clears it.
 */
package model;

import android.graphics.drawable.Drawable;

/** An installed app offered for optimizing. */
public final class AppEntry {
    public final String label;
    public final String packageName;
    public final Drawable icon;
    public boolean selected = true;

    public AppEntry(String label, String packageName, Drawable icon) {
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
    }
}
