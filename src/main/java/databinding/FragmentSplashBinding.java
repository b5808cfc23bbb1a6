/*
 * Holds the splash screen's views in public final fields set once by the constructor, so the code
 * driving the splash reads each view by field rather than searching the layout; root is the top
 * ConstraintLayout that holds the rest.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

/**
 * View binding of fragment_splash.
 */
public final class FragmentSplashBinding {
    public final ConstraintLayout root;
    public final AppCompatButton bContinue;
    public final ImageView ivLogo;
    public final LottieAnimationView ivSplashAnimation;
    public final RoundCornerProgressBar progressBar;
    public final TextView tvLogo;
    public final TextView tvPrivacy;
    public final TextView tvProgress;
    public final TextView tvScan;
    public final TextView tvVersion;
    public final View vButtonBg;

    /**
     * Arguments map to fields by position; the five TextViews come in a row, so a caller that
     * swaps two of them compiles fine yet shows text in the wrong view.
     */
    public FragmentSplashBinding(ConstraintLayout root, AppCompatButton bContinue, ImageView ivLogo, LottieAnimationView ivSplashAnimation, RoundCornerProgressBar progressBar, TextView tvLogo, TextView tvPrivacy, TextView tvProgress, TextView tvScan, TextView tvVersion, View vButtonBg) {
        this.root = root;
        this.bContinue = bContinue;
        this.ivLogo = ivLogo;
        this.ivSplashAnimation = ivSplashAnimation;
        this.progressBar = progressBar;
        this.tvLogo = tvLogo;
        this.tvPrivacy = tvPrivacy;
        this.tvProgress = tvProgress;
        this.tvScan = tvScan;
        this.tvVersion = tvVersion;
        this.vButtonBg = vButtonBg;
    }
}
