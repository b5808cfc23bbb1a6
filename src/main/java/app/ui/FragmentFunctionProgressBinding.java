/*
 * Holds the child views of a progress layout, including an app icon, a badge, a Lottie animation,
 * a rounded progress bar and two labels, so callers can update them directly.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

/**
 * No view is checked for null here, so a missing view shows up only when its field is used.
 */
public final class FragmentFunctionProgressBinding {
    public final LottieAnimationView animationView;

    public final AppCompatImageView badgeView;

    public final View divider;

    public final ImageView iconView;

    public final RoundCornerProgressBar progressBar;

    /**
     * Filled from the tvTitle argument.
     */
    public final TextView primaryLabel;

    /**
     * Filled from the tvProgress argument.
     */
    public final TextView secondaryLabel;

    /**
     * Fields are filled by position and rootView is not kept; progressBar comes from the argument
     * of that name, and divider from the trailing View.
     */
    public FragmentFunctionProgressBinding(ConstraintLayout rootView, ImageView ivAppIcon, AppCompatImageView ivBadge, LottieAnimationView lottieAnimation, RoundCornerProgressBar progressBar, TextView tvTitle, TextView tvProgress, View centerVertical) {
        this.iconView = ivAppIcon;
        this.badgeView = ivBadge;
        this.animationView = lottieAnimation;
        this.progressBar = progressBar;
        this.primaryLabel = tvTitle;
        this.secondaryLabel = tvProgress;
        this.divider = centerVertical;
    }

}
