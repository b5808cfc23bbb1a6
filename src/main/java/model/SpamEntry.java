/*
 * Wraps a posted notification; checked starts false, so nothing is ticked until the user picks it.
 */
package model;

import android.service.notification.StatusBarNotification;

/** A notification listed by the spam blocker. */
public final class SpamEntry {
    public final StatusBarNotification sbn;
    public boolean checked;

    public SpamEntry(StatusBarNotification sbn) {
        this.sbn = sbn;
    }
}
