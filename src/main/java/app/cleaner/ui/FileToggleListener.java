/*
 * Handles a click on one file's check image by flipping JunkEntry.selected and updating that image
 * directly. It then has the CacheAdapter rebind the file's group header, whose selected size and
 * three-state image depend on every file in the group. Finally it calls updateTotalSize so the
 * total across categories is reported again.
 */
package app.cleaner.ui;

import android.view.View;
import android.widget.ImageButton;

import com.powertools.fast.cleaner.R;

import model.JunkEntry;

public final class FileToggleListener implements View.OnClickListener {
    public final CacheAdapter adapter;
    public final JunkEntry file;
    // group position of the file's category
    public final int position;
    public final CacheAdapter.ChildViewHolder viewHolder;

    public FileToggleListener(JunkEntry junkEntry, CacheAdapter.ChildViewHolder childViewHolder, CacheAdapter cacheAdapter, int groupPosition) {
        this.file = junkEntry;
        this.viewHolder = childViewHolder;
        this.adapter = cacheAdapter;
        this.position = groupPosition;
    }

    @Override
    public final void onClick(View view) {
        JunkEntry junkEntry = this.file;
        CacheAdapter.ChildViewHolder childViewHolder = this.viewHolder;
        CacheAdapter cacheAdapter = this.adapter;
        junkEntry.selected = !junkEntry.selected;
        ((ImageButton) childViewHolder.binding.checkBox).setImageResource(junkEntry.selected ? R.drawable.ok : R.drawable.dont_ok_white);
        // The file row itself is not rebound, because its image was already changed above. Only
        // the header, found by group position, is refreshed.
        cacheAdapter.notifyItemChanged(cacheAdapter.getGroupAdapterPosition(this.position), null);
        cacheAdapter.updateTotalSize();
    }
}
