package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One binding for two row layouts with the same shape: item_promoted_function (title is the
 * promo text, subtitle the launch label) and item_cache (a junk file row with its checkbox).
 */
public final class PromoItemBinding {
    public final View root;

    public final View checkBox;

    public final ImageView icon;

    public final TextView subtitle;

    public final TextView title;

    public PromoItemBinding(FrameLayout root, FrameLayout cardBg, ImageView ivIcon, ImageView ivProceed, TextView tvLaunchFunction, TextView tvPromo) {
        this.root = root;
        this.checkBox = null;
        this.icon = ivIcon;
        this.subtitle = tvLaunchFunction;
        this.title = tvPromo;
    }

    public PromoItemBinding(ConstraintLayout root, View cardBg, ImageButton ivCheckBox, ImageView ivIcon, TextView tvSubtitle, TextView tvTitle) {
        this.root = root;
        this.checkBox = ivCheckBox;
        this.icon = ivIcon;
        this.subtitle = tvSubtitle;
        this.title = tvTitle;
    }
}
