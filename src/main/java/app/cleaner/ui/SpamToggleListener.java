/*
 * Flips a SpamEntry's checked flag in place and redraws the holder's check button to match: ok
 * when checked, dont_ok_white otherwise. It then calls the adapter listener's onSelectionChanged,
 * so the listener already sees the new value.
 */
package app.cleaner.ui;

import android.view.View;
import android.widget.ImageButton;

import com.powertools.fast.cleaner.R;

import model.SpamEntry;

/**
 * Toggles the [spam] checked status on click and notifies the adapter's listener.
 */
public final class SpamToggleListener implements View.OnClickListener {

    public final SpamEntry spam;
    public final SpamAdapter.SpamViewHolder holder;
    public final SpamAdapter adapter;

    @Override
    public final void onClick(View view) {
        SpamEntry spamEntry = this.spam;
        SpamAdapter.SpamViewHolder viewHolder = this.holder;
        SpamAdapter spamAdapter = this.adapter;
        // XOR with true inverts the flag: false becomes true and true becomes false.
        spamEntry.checked ^= true;
        int iconRes = spamEntry.checked ? R.drawable.ok : R.drawable.dont_ok_white;
        ((ImageButton) viewHolder.binding.iconView).setImageResource(iconRes);
        // onSelectionChanged is called after every single toggle.
        spamAdapter.listener.onSelectionChanged();
    }

    public SpamToggleListener(SpamEntry spam,
                              SpamAdapter.SpamViewHolder holder, SpamAdapter adapter) {
        super();
        this.spam = spam;
        this.holder = holder;
        this.adapter = adapter;
    }
}
