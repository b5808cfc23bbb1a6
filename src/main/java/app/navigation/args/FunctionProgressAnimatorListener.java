/*
 * Watches an animation on the function progress screen and, when it ends, sets an event string on
 * the screen's view model: the feature's prefix followed by the character '2'. Start, repeat and
 * cancel only check their argument for null. On Android a cancelled animator also reaches
 * onAnimationEnd, so the event is set in that case too. The fragment's function must be set by
 * then, or the end handler throws.
 */
package app.navigation.args;

import android.animation.Animator;

import com.telmefen.cleaner.fragments.FunctionProgressFragment;

import model.Feature;
import app.optimize.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionProgressAnimatorListener implements Animator.AnimatorListener {

    public final FunctionProgressFragment fragment;

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    public FunctionProgressAnimatorListener(FunctionProgressFragment functionProgressFragment) {
        this.fragment = functionProgressFragment;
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
        MainViewModel viewModel = this.fragment.getViewModel();
        StringBuilder stringBuilder = new StringBuilder();
        Feature feature = this.fragment.function;
        if (feature != null) {
            // A prefix P gives the event "P2"; ScanFragmentAnimatorListener appends '1' to the
            // same kind of prefix, so the last character tells the two stages apart.
            stringBuilder.append(feature.prefix);
            stringBuilder.append('2');
            String type = stringBuilder.toString();
            Intrinsics.checkNotNullParameter(type, "type");
            viewModel.splashEventsLive.setValue(type);
            return;
        }
        // Reached only when the fragment's function is null; the helper throws, so the throw after
        // it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("function");
        throw null;
    }
}
