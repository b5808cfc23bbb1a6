package app.optimize;

import android.service.notification.StatusBarNotification;

import androidx.lifecycle.b0;
import androidx.lifecycle.s0_2;

import java.util.ArrayList;
import java.util.List;

import nc.r_2;

import q2.SpamEntry;

public final class NotificationsViewModel extends s0_2 {
    public final c9.a_2<List<String>> keys = new c9.a_2<>();
    /**
     * The same object as keys, not a copy.
     */
    public final c9.a_2 keysView = keys;
    public final b0<List<SpamEntry>> notificationItems = new b0<>(r_2.b);

    // Wraps each status bar notification in an entry and publishes the list.
    public final void setNotifications(ArrayList notifications) {
        b0<List<SpamEntry>> items = this.notificationItems;
        int size = notifications.size();
        ArrayList<SpamEntry> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Every element must be a StatusBarNotification, or the cast throws.
            list.add(new SpamEntry((StatusBarNotification) notifications.get(i)));
        }
        // Each call replaces the whole published list.
        items.i(list);
    }
}
