/*
 * Watches an animation on the scan screen and, when it ends, sets an event string on the screen's
 * view model: the scan mode's prefix followed by the character '1'. Start, repeat and cancel only
 * check their argument for null. On Android a cancelled animator also reaches onAnimationEnd, so
 * the event is set then too. The fragment's scanMode must be set by that point.
 */
package app.navigation.args;

import android.animation.Animator;

import com.telmefen.cleaner.fragments.ScanFragment;

import model.Feature;
import app.optimize.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ScanFragmentAnimatorListener implements Animator.AnimatorListener {

    public final ScanFragment fragment;

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    public ScanFragmentAnimatorListener(ScanFragment scanFragment) {
        this.fragment = scanFragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        MainViewModel scanViewModel = this.fragment.getScanViewModel();
        StringBuilder stringBuilder = new StringBuilder();
        Feature feature = this.fragment.scanMode;
        if (feature != null) {
            stringBuilder.append(feature.prefix);
            // A prefix P gives "P1"; FunctionProgressAnimatorListener uses '2' on the same kind of
            // prefix, so the suffix tells the stages apart.
            stringBuilder.append('1');
            String type = stringBuilder.toString();
            Intrinsics.checkNotNullParameter(type, "type");
            scanViewModel.splashEventsLive.setValue(type);
            return;
        }
        // Reached only when scanMode is null; the helper throws, so the throw after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("function");
        throw null;
    }
}
