/*
 * Holds the views of a header layout: the root, an icon inside a container, a divider and a title
 * and description text.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding {
    public final View dividerView;

    public final View iconContainer;

    public final ConstraintLayout root;

    public final ImageView iconView;

    public final TextView descriptionView;

    public final TextView titleView;

    /**
     * Each view is stored in the field of the same role, with no null check.
     */
    public HeaderBinding(ConstraintLayout rootView, View iconContainer, ImageView iconView, View dividerView, TextView titleView, TextView descriptionView, int variant) {
        this.root = rootView;
        this.iconContainer = iconContainer;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }
}
