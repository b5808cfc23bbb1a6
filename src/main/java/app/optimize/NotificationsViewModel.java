/*
 * Holds notification state for observers: a one-shot event carrying string keys, and a live list
 * of spam entries that starts empty. setNotifications rebuilds that list from status bar
 * notifications and publishes it.
 */
package app.optimize;

import android.service.notification.StatusBarNotification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import events.SingleLiveEvent;

import kotlin.collections.CollectionsKt;

import model.SpamEntry;

public final class NotificationsViewModel extends ViewModel {
    public final SingleLiveEvent<List<String>> keys = new SingleLiveEvent<>();
    /**
     * Same object as keys, so observers of either receive the same events.
     */
    public final SingleLiveEvent keysView = keys;
    public final MutableLiveData<List<SpamEntry>> notificationItems = new MutableLiveData<>(CollectionsKt.emptyList());

    // Wraps each status bar notification in an entry and publishes the list.
    public final void setNotifications(ArrayList notifications) {
        MutableLiveData<List<SpamEntry>> items = this.notificationItems;
        int size = notifications.size();
        ArrayList<SpamEntry> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(new SpamEntry((StatusBarNotification) notifications.get(i)));
        }
        // setValue must be called on the main thread, and it replaces the whole published list at
        // once.
        items.setValue(list);
    }
}
