/*
 * Handles a click on one app row's check image by flipping AppEntry.selected and swapping the
 * image between the ok and dont_ok_white drawables. It then asks the adapter to rebind that row
 * and calls refreshSelection, so the adapter's SelectionListener hears of the change.
 */
package app.cleaner.ui;

import android.view.View;

import com.powertools.fast.cleaner.R;

import model.AppEntry;

public final class AppToggleListener implements View.OnClickListener {
    public final AppEntry app;
    public final AppListAdapter adapter;
    public final AppListAdapter.AppViewHolder viewHolder;

    public AppToggleListener(AppEntry appEntry, AppListAdapter.AppViewHolder appViewHolder, AppListAdapter appListAdapter) {
        this.app = appEntry;
        this.viewHolder = appViewHolder;
        this.adapter = appListAdapter;
    }

    @Override
    public final void onClick(View view) {
        int iconRes;
        AppEntry appEntry = this.app;
        AppListAdapter.AppViewHolder appViewHolder = this.viewHolder;
        AppListAdapter appListAdapter = this.adapter;
        appEntry.selected = !appEntry.selected;
        if (appEntry.selected) {
            iconRes = R.drawable.ok;
        } else {
            iconRes = R.drawable.dont_ok_white;
        }
        appViewHolder.binding.checkBox.setImageResource(iconRes);
        // The rebind redraws the row from entry.selected, which already matches the image set just
        // above.
        appListAdapter.notifyItemChanged(appViewHolder.getAdapterPosition());
        // This call comes after the flip, so the SelectionListener sees the new state.
        appListAdapter.refreshSelection();
    }
}
