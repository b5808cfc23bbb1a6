package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public final class FragmentFunctionProgressBinding {
    public final LottieAnimationView animationView;

    public final AppCompatImageView badgeView;

    public final View divider;

    public final ImageView iconView;

    public final RoundCornerProgressBar progressBar;

    public final TextView primaryLabel;

    public final TextView secondaryLabel;

    /**
     * Fields are filled by position and rootView is not kept; progressBar comes from the argument
     * named arriveAtTextview, and divider from the trailing View.
     */
    public FragmentFunctionProgressBinding(ConstraintLayout rootView, ImageView bottomRow0, AppCompatImageView bottomRow3Tag, LottieAnimationView bottomRow3, RoundCornerProgressBar arriveAtTextview, TextView bottomRow2, TextView bottomRow1, View bottomRow0Layout) {
        this.iconView = bottomRow0;
        this.badgeView = bottomRow3Tag;
        this.animationView = bottomRow3;
        this.progressBar = arriveAtTextview;
        this.primaryLabel = bottomRow2;
        this.secondaryLabel = bottomRow1;
        this.divider = bottomRow0Layout;
    }

}
