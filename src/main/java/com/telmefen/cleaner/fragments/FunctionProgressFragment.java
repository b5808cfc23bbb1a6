/*
 * Drives the progress screen from three sources that all start in onViewCreated. The first is a
 * main-thread Handler posting stepRunnable, with stepCount set to the number of scanned apps and
 * currentIndex starting at 0. The second is a 4-second ValueAnimator that fills the bar and the
 * percent text. The third is the activity-scoped MainViewModel's navigation events, where only an
 * event equal to the feature's prefix plus "2" leads to onFunctionProgressFinished and its
 * coroutine. onDestroyView stops the handler and the animator before dropping the binding, so no
 * queued step or animation update runs against a cleared binding.
 */
package com.telmefen.cleaner.fragments;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavArgsLazy;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.powertools.fast.cleaner.R;

import app.dispatch.TaskRunnable;
import app.navigation.args.FunctionProgressAnimatorListener;
import app.navigation.args.FunctionProgressFinishedCoroutine;
import app.navigation.args.FunctionProgressFragmentArgs;
import app.optimize.MainViewModel;
import app.optimize.OptimizeViewModel;
import app.ui.FragmentFunctionProgressBinding;
import model.Feature;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Shows the work of one feature as a progress bar that fills once. For BatterySaver the icons of
 * the scanned apps are shown one after another. When the bar is full an interstitial is asked for,
 * and the navigation event that follows it moves on to the done screen.
 */
public final class FunctionProgressFragment extends Fragment {
    public static final int INITIAL_VALUE = 0;
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(FunctionProgressFragmentArgs.class), this::requireArguments);
    /**
     * Scoped to the activity like appsViewModel, so navEventsLive is the same stream the
     * activity's other screens use.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
            () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
    /** The apps the scan screen found, shared with it through the activity's store. */
    public final Lazy appsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OptimizeViewModel.class),
            () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
    /**
     * Set in onCreateView and nulled in onDestroyView; it is only valid between the two.
     */
    public FragmentFunctionProgressBinding binding;
    public Feature function;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable stepRunnable = new TaskRunnable(this, 8);
    public final long stepDelay = 400L;
    public int stepCount;
    public int currentIndex;
    private ValueAnimator progressAnimator;

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    public final OptimizeViewModel getAppsViewModel() {
        return (OptimizeViewModel) this.appsViewModel.getValue();
    }

    /** Runs when the navigation event arrives after the interstitial. */
    public final void onFunctionProgressFinished() {
        // The lifecycle scope belongs to the fragment, not its view, so the coroutine is cancelled
        // when the fragment is destroyed rather than when only its view is.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FunctionProgressFinishedCoroutine(this, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature.valueOf throws IllegalArgumentException when the argument names no constant, so
        // the caller must pass an exact Feature name.
        this.function = Feature.valueOf(((FunctionProgressFragmentArgs) this.args.getValue()).function);
        // Back presses are swallowed while the work is shown, as on the scan screen.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new BackPressCallback());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_function_progress, container, false);
        // Each lookup is cast to the type the layout must use for that id; a view of another type
        // fails here with ClassCastException.
        this.binding = new FragmentFunctionProgressBinding((ConstraintLayout) view, (ImageView) view.findViewById(R.id.ivAppIcon),
                (AppCompatImageView) view.findViewById(R.id.ivBadge), (LottieAnimationView) view.findViewById(R.id.lottieAnimation),
                (RoundCornerProgressBar) view.findViewById(R.id.progressBar), (TextView) view.findViewById(R.id.tvTitle),
                (TextView) view.findViewById(R.id.tvProgress), view.findViewById(R.id.centerVertical));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.primaryLabel.setText(this.function.titleRes);
        // stepCount is taken from the shared app list at this moment; apps added to it later are
        // not counted.
        this.stepCount = getAppsViewModel().getApps().size();
        this.currentIndex = INITIAL_VALUE;
        // Posted rather than called, so the first step runs on a later main-loop pass, after this
        // method has returned.
        this.handler.post(this.stepRunnable);
        // Runs from 0 to 100 over 4000 ms under the default accelerate-decelerate easing. At 2000
        // ms the value is 50, so the bar is half full and the text reads 50%; the ends move more
        // slowly than the middle.
        this.progressAnimator = ValueAnimator.ofInt(0, 100);
        this.progressAnimator.setDuration(4000L);
        this.progressAnimator.addUpdateListener(animation -> {
            int progress = (Integer) animation.getAnimatedValue();
            this.binding.progressBar.setProgress((float) progress);
            this.binding.secondaryLabel.setText(progress + "%");
        });
        this.progressAnimator.addListener(new FunctionProgressAnimatorListener(this));
        this.progressAnimator.start();
        // Observed with the view's lifecycle owner, so the observer is dropped with the view and a
        // recreated view registers a fresh one instead of stacking them.
        getViewModel().navEventsLive.observe(getViewLifecycleOwner(), event -> {
            // Only this screen's event (see FunctionProgressAnimatorListener) moves on.
            if ((this.function.prefix + "2").equals(event)) {
                onFunctionProgressFinished();
            }
        });
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removing the queued step before the binding is nulled keeps it from running against the
        // destroyed view.
        this.handler.removeCallbacks(this.stepRunnable);
        // Removing the listeners first keeps a cancelled animation from asking for the ad.
        this.progressAnimator.removeAllListeners();
        this.progressAnimator.removeAllUpdateListeners();
        this.progressAnimator.cancel();
        this.binding = null;
    }
}
