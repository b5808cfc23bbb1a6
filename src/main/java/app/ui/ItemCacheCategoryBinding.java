package app.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for item_cache_category, the header row of a junk category.
 */
public final class ItemCacheCategoryBinding {
    public final ConstraintLayout root;

    public final ImageButton checkBox;

    public final ImageView icon;

    public final ImageView toggle;

    public final TextView subtitle;

    public final TextView title;

    public ItemCacheCategoryBinding(ConstraintLayout root, View cardBg, ImageButton ivCheckBox, ImageView ivIcon, ImageView ivToggle, TextView tvSubtitle, TextView tvTitle) {
        this.root = root;
        this.checkBox = ivCheckBox;
        this.icon = ivIcon;
        this.toggle = ivToggle;
        this.subtitle = tvSubtitle;
        this.title = tvTitle;
    }
}
