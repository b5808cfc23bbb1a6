/*
 * Feeds the side drawer list from the DrawerItem constants, one row per constant in declaration
 * order, and getItemId returns the position itself. getView reuses convertView when it is given
 * and fills the icon and title from the constant's resource ids.
 */
package app.cleaner.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.powertools.fast.cleaner.R;

/**
 * The rows of the side drawer, one per DrawerItem. DrawerItemClickListener acts on the ordinal of
 * the tapped item, so the order of DrawerItem is the order of the actions.
 */
public final class DrawerAdapter extends BaseAdapter {
    public final Context context;
    /**
     * values() returns a new array, taken once, so the row set is fixed for the adapter's life.
     */
    public final DrawerItem[] items = DrawerItem.values();

    public enum DrawerItem {
        Share(R.string.drawer_share, R.drawable.ic_drawer_share),
        Contact(R.string.drawer_contact, R.drawable.ic_drawer_contact),
        Terms(R.string.drawer_terms, R.drawable.ic_drawer_terms),
        Privacy(R.string.drawer_privacy, R.drawable.ic_drawer_privacy),
        Settings(R.string.drawer_settings, R.drawable.ic_drawer_settings);

        /**
         * String resource id for the row title, applied through TextView.setText(int).
         */
        public final int titleRes;
        public final int iconRes;

        DrawerItem(int titleRes, int iconRes) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
        }
    }

    public DrawerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // Positions outside 0 to 4 throw ArrayIndexOutOfBoundsException.
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, so it must come from item_drawer and hold both view ids.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_drawer, parent, false);
        DrawerItem item = items[position];
        ((ImageView) view.findViewById(R.id.ivDrawerIcon)).setImageResource(item.iconRes);
        ((TextView) view.findViewById(R.id.tvDrawerTitle)).setText(item.titleRes);
        return view;
    }
}
