/*
 * Wraps the root layout of a placeholder row, so code can reach the row through the root field.
 */
package layouts;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for item_spam_placeholder, a skeleton row shown while the spam list is empty.
 */
public final class ItemSpamPlaceholderBinding {
    public final ConstraintLayout root;

    public ItemSpamPlaceholderBinding(int variant, ConstraintLayout root, ImageView cardBg) {
        this.root = root;
    }
}
