/*
 * Listens to the splash fragment's animation and posts "splash" to the view model's
 * splashEventsLive when it ends. The start, cancel and repeat callbacks only check that the
 * animator is non-null and do nothing else.
 */
package animation;

import android.animation.Animator;

import com.telmefen.cleaner.fragments.SplashFragment;

import app.optimize.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * When the splash check animation ends, "splash" goes to the interstitial event; after the ad it
 * comes back as the navigation event that takes the splash screen home.
 */
public final class SplashAnimatorListener implements Animator.AnimatorListener {

    public final SplashFragment fragment;

    public SplashAnimatorListener(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        MainViewModel viewModel = this.fragment.getViewModel();
        // LiveData.setValue must be called on the main thread, which holds as long as the
        // animation was started there. On Android a cancelled animator also calls onAnimationEnd,
        // so the event is posted in that case too.
        viewModel.splashEventsLive.setValue("splash");
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
