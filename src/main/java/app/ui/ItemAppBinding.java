/*
 * Inflates the item_app row layout and collects its card background, check box, icon and title. It
 * fails at once with the missing view's resource name instead of returning a partial binding.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.powertools.fast.cleaner.R;

public final class ItemAppBinding {
    public final View cardBg;

    public final ImageButton checkBox;

    public final ImageView icon;

    public final ViewGroup root;

    /**
     * Typed as View, though inflate always passes the TextView found under tvTitle.
     */
    public final View titleView;

    public ItemAppBinding(ViewGroup root, View cardBg, ImageButton checkBox, ImageView icon, View titleView) {
        this.root = root;
        this.cardBg = cardBg;
        this.checkBox = checkBox;
        this.icon = icon;
        this.titleView = titleView;
    }

    public static ItemAppBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies layout parameters; false leaves attaching the row to the caller.
        View rootView = inflater.inflate(R.layout.item_app, parent, false);
        // id is updated before each lookup, so after a failed lookup it still names the missing
        // view; for example, a missing ivIcon makes the message name that resource.
        int id = R.id.cardBg;
        View cardBg = rootView.findViewById(id);
        if (cardBg != null) {
            id = R.id.ivCheckBox;
            ImageButton checkBox = (ImageButton) rootView.findViewById(id);
            if (checkBox != null) {
                id = R.id.ivIcon;
                ImageView icon = (ImageView) rootView.findViewById(id);
                if (icon != null) {
                    id = R.id.tvTitle;
                    TextView titleText = (TextView) rootView.findViewById(id);
                    if (titleText != null) {
                        // The root cast throws ClassCastException if the layout's root is not a
                        // ConstraintLayout.
                        return new ItemAppBinding((ConstraintLayout) rootView, cardBg, checkBox, icon, titleText);
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
