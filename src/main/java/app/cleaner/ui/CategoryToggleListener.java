/*
 * Handles a click on a category's check image. If any file in the captured list is selected it
 * clears all of them, and otherwise it selects all of them. It then asks the CacheAdapter to
 * rebind the group header and, while the group is expanded, each child row. Finally it calls
 * updateTotalSize so the total is reported again.
 */
package app.cleaner.ui;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import model.JunkEntry;

public final class CategoryToggleListener implements View.OnClickListener {
    public final CacheAdapter adapter;
    public final List children;
    public final int position;

    public CategoryToggleListener(List children, CacheAdapter cacheAdapter, int groupPosition) {
        this.children = children;
        this.adapter = cacheAdapter;
        this.position = groupPosition;
    }

    @Override
    public final void onClick(View view) {
        List list = this.children;
        CacheAdapter cacheAdapter = this.adapter;
        boolean anyMatch = false;
        for (Object next : list) {
            if (((JunkEntry) next).selected) {
                anyMatch = true;
                break;
            }
        }
        boolean anyUnselected = false;
        for (Object next : list) {
            if (!((JunkEntry) next).selected) {
                anyUnselected = true;
                break;
            }
        }
        // a group with any selected file gets cleared, otherwise all files get selected
        boolean select = true;
        // Example: with 2 of 3 selected, anyMatch is true, so select is false and all three are
        // cleared. With 0 of 3 selected, select stays true. An empty list also leaves select true,
        // but the loop below then changes nothing.
        if (anyMatch && anyUnselected || anyMatch) {
            select = false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((JunkEntry) it.next()).selected = select;
        }
        int groupPosition = this.position;
        // Rebinding the header makes its subtitle and three-state image follow the new selection.
        cacheAdapter.notifyItemChanged(cacheAdapter.getGroupAdapterPosition(groupPosition), null);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Child rows are rebound only while the group is expanded, and a null adapter position
            // is skipped.
            if (cacheAdapter.isExpand(groupPosition)) {
                Integer childPosition = cacheAdapter.getChildAdapterPosition(groupPosition, i);
                if (childPosition != null) {
                    cacheAdapter.notifyItemChanged(childPosition.intValue(), null);
                }
            }
        }
        // This runs after all flags are set, so the reported total includes the whole group's
        // change.
        cacheAdapter.updateTotalSize();
    }
}
