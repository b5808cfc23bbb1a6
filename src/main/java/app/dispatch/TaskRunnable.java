/*
 * Runs deferred UI work chosen by the type code fixed at construction, casting target to the type
 * each case needs. Case 7 passes a main activity to the app-open manager's showAdIfAvailable, case
 * 8 advances a progress fragment by one step, case 9 hides two splash views, and case 19 invokes a
 * stored callback. Both fields are final, so an instance repeats the same case each time it runs.
 */
package app.dispatch;

import android.view.View;
import android.widget.ImageView;

import com.telmefen.cleaner.activities.MainActivity;
import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.fragments.FunctionProgressFragment;
import com.telmefen.cleaner.fragments.SplashFragment;

import databinding.FragmentSplashBinding;
import app.ui.FragmentFunctionProgressBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import model.Feature;

/**
 * One Runnable that picks its work by its type code. Each case casts the target to its own type,
 * so the target passed in must match the code, or run() throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    /**
     * The expected type depends on type; a null target passes the cast and is then rejected by the
     * Intrinsics null check.
     */
    public final Object target;

    /**
     * type selects the case in run(): 7, 8, 9 or 19. Any other value does nothing.
     */
    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 7:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                CleanApp.AppProvider.getAppOpenManager().showAdIfAvailable(mainActivity);
                return;
            case 8:
                FunctionProgressFragment functionProgressFragment = (FunctionProgressFragment) this.target;
                Intrinsics.checkNotNullParameter(functionProgressFragment, "this$0");
                // The icon is set only when the app list is non-empty and currentIndex is within
                // it; a null binding skips the icon but not the step.
                if (!functionProgressFragment.getAppsViewModel().getApps().isEmpty() && functionProgressFragment.currentIndex < functionProgressFragment.getAppsViewModel().getApps().size()) {
                    FragmentFunctionProgressBinding progressBinding = functionProgressFragment.binding;
                    ImageView imageView;
                    if (progressBinding != null && (imageView = progressBinding.iconView) != null) {
                        imageView.setImageDrawable(functionProgressFragment.getAppsViewModel().getApps().get(functionProgressFragment.currentIndex).icon);
                    }
                }
                // The index advances even when no icon was shown, so with stepCount 5 and
                // currentIndex 4 it becomes 5 and no further step is posted.
                functionProgressFragment.currentIndex++;
                if (functionProgressFragment.currentIndex < functionProgressFragment.stepCount) {
                    Feature functionType = functionProgressFragment.function;
                    // An unset function fails as an uninitialized property; the throw null is
                    // never reached.
                    if (functionType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("function");
                        throw null;
                    } else if (functionType == Feature.BatterySaver) {
                        functionProgressFragment.handler.postDelayed(functionProgressFragment.stepRunnable, functionProgressFragment.stepDelay);
                        return;
                    }
                }
                return;
            case 9:
                SplashFragment splashFragment = (SplashFragment) this.target;
                Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                FragmentSplashBinding splashBinding = splashFragment.binding;
                // Fails if the binding was cleared before this ran.
                Intrinsics.checkNotNull(splashBinding);
                View view = splashBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(view, "binding.progressBar");
                // INVISIBLE hides the view but keeps its layout space.
                view.setVisibility(View.INVISIBLE);
                FragmentSplashBinding splashBinding2 = splashFragment.binding;
                // The binding is re-read and checked again before touching the second view.
                Intrinsics.checkNotNull(splashBinding2);
                View view2 = splashBinding2.tvProgress;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.tvProgress");
                view2.setVisibility(View.INVISIBLE);
                return;
            case 19:
                // The callback's result is ignored.
                Function0 action = (Function0) this.target;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
            default:
                return;
        }
    }
}
