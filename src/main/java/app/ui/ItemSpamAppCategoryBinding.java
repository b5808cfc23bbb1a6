package app.ui;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * View binding for item_spam_app_category, the header of a group of installed apps.
 */
public final class ItemSpamAppCategoryBinding {
    public final FrameLayout root;

    public final TextView tvSpamAppCategory;

    public ItemSpamAppCategoryBinding(FrameLayout root, TextView tvSpamAppCategory) {
        this.root = root;
        this.tvSpamAppCategory = tvSpamAppCategory;
    }
}
