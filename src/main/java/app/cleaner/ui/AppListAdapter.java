/*
 * Shows a list of AppEntry rows, each with the entry's icon or a placeholder, its label, and a
 * check image that mirrors entry.selected. The adapter reads rows from the public items list on
 * every count and bind, so whoever fills that list owns it and its change notifications. A click
 * on the check image goes to an AppToggleListener. That listener flips the entry, redraws the row
 * and calls refreshSelection, which reports to the SelectionListener given at construction.
 */
package app.cleaner.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemAppBinding;

import com.powertools.fast.cleaner.R;

import model.AppEntry;

import java.util.ArrayList;

public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    /**
     * This listener is called after each toggle through refreshSelection and receives no data, so
     * the receiver reads items itself to learn the new selection.
     */
    public final SelectionListener callback;
    public final ArrayList<AppEntry> items = new ArrayList<>();

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ItemAppBinding binding;

        public AppViewHolder(ItemAppBinding itemAppBinding) {
            super(itemAppBinding.root);
            this.binding = itemAppBinding;
        }
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }

    public AppListAdapter(SelectionListener selectionListener) {
        this.callback = selectionListener;
    }

    public final void refreshSelection() {
        for (AppEntry appEntry : this.items) {
            // the selection state is read but not used
            boolean selected = appEntry.selected;
        }
        // Runs after every toggle made by AppToggleListener, and the callback is called without a
        // null check, so the constructor needs a non-null listener.
        this.callback.onSelectionChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(AppViewHolder appViewHolder, int position) {
        int drawableRes;
        AppEntry appEntry = this.items.get(position);
        ItemAppBinding binding = appViewHolder.binding;
        Drawable drawable = appEntry.icon;
        if (drawable != null) {
            binding.icon.setImageDrawable(drawable);
        } else {
            // A null icon on the entry falls back to the placeholder mipmap, so a recycled row
            // never keeps the previous app's icon.
            binding.icon.setImageResource(R.mipmap.app_icon_placeholder);
        }
        ((TextView) binding.titleView).setText(appEntry.label);
        // The check image is chosen from entry.selected on every bind, using the same two
        // drawables that AppToggleListener swaps on click.
        if (appEntry.selected) {
            drawableRes = R.drawable.ok;
        } else {
            drawableRes = R.drawable.dont_ok_white;
        }
        binding.checkBox.setImageResource(drawableRes);
        // Each bind attaches a fresh listener that captures this entry and holder, replacing the
        // one left on a recycled holder, so a click always acts on the entry now shown.
        binding.checkBox.setOnClickListener(new AppToggleListener(appEntry, appViewHolder, this));
    }

    @Override
    public final AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemAppBinding binding = ItemAppBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new AppViewHolder(binding);
    }
}
