/*
 * Runs a timed scan screen for one Feature, which it reads from the navigation arguments. onCreate
 * parses the mode and registers a callback that swallows back presses. onCreateView binds the
 * views and observes MainViewModel's progress and navigation events against the view lifecycle.
 * onViewCreated launches the junk or app coroutine for the mode and hands MainViewModel a random
 * duration of 5 to 6 seconds. A progress value of 100, or a matching navigation event, leads to
 * navigateNext, which moves on only while scanFragment is still the current destination.
 */
package com.telmefen.cleaner.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import model.Feature;
import app.navigation.args.ActionScanToAppScanResult;
import app.navigation.args.PermissionFragmentArgs;
import app.navigation.args.ScanFragmentAnimatorListener;
import app.optimize.DelayedAppsFetcher;
import app.optimize.JunkViewModel;
import app.optimize.ListApksCoroutine;
import app.optimize.MainViewModel;
import app.optimize.OptimizeViewModel;
import app.ui.HeaderBinding;

import com.telmefen.cleaner.app.CleanApp;
import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.powertools.fast.cleaner.R;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScanFragment extends Fragment {
    /**
     * This is the progress shown as soon as the view is bound, before MainViewModel delivers any
     * value.
     */
    public static final int defaultProgress;
    /**
     * It is drawn once per process in the static initializer, so every ScanFragment in that
     * process hands MainViewModel the same duration, e.g. 5372 ms.
     */
    public static final long scanDelay;
    /**
     * This is non-null only between onCreateView and onDestroyView. showProgress and the observers
     * read it through checkNotNull, so touching it outside that window throws.
     */
    public HeaderBinding binding;
    /**
     * It is set in onCreate from the navigation argument. Readers that find it null report an
     * uninitialized "function" property.
     */
    public Feature scanMode;
    /**
     * This activity-scoped view model drives the progress and navigation events, and it is
     * resolved on the first getScanViewModel call.
     */
    public final Lazy scanViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new HandlerViewModelStore(this), new HandlerCreationExtras(this), new HandlerViewModelFactory(this));
    /**
     * It resolves only in junk mode (ordinal 0), and only from onViewCreated. The
     * OptimizeViewModel below resolves only for ordinals 1 to 5.
     */
    public final Lazy junkViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(JunkViewModel.class), new ScanViewModelStore(this), new ScanCreationExtras(this), new ScanViewModelFactory(this));
    public final Lazy progressViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OptimizeViewModel.class), new ProgressViewModelStore(this), new ProgressCreationExtras(this), new ProgressViewModelFactory(this));
    /**
     * The fragment's arguments are parsed into PermissionFragmentArgs on first getValue.
     * FragmentArgumentsSupplier throws if there are no arguments.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(PermissionFragmentArgs.class), new FragmentArgumentsSupplier(this));

    public final MainViewModel getScanViewModel() {
        return (MainViewModel) this.scanViewModel.getValue();
    }

    /**
     * This is static so the observers can call it with the fragment. Ordinal 0 goes to the junk
     * result through an action-only direction. Ordinals 1 to 5 go to the app result and carry the
     * mode name, and other ordinals do nothing. Each branch first checks that the current
     * destination is scanFragment. This way a second completion signal, such as a 100 progress
     * followed by a matching navigation event, does not navigate twice or from another screen.
     */
    public static final void navigateNext(ScanFragment fragment) {
        Feature scanMode = fragment.scanMode;
        if (scanMode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("function");
            throw null;
        }
        switch (scanMode.ordinal()) {
            case 0:
                ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_scanFragment_to_junkResultFragment);
                NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.scanFragment) {
                    NavHostFragment.findNavController(fragment).navigate(action);
                }
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                Feature function = fragment.scanMode;
                if (function == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("function");
                    throw null;
                }
                // Passing name() keeps the argument in the same form that onCreate parses back
                // with Feature.valueOf.
                String functionName = function.name();
                Intrinsics.checkNotNullParameter(functionName, "function");
                ActionScanToAppScanResult appResultAction = new ActionScanToAppScanResult(functionName);
                NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                if (destination != null && destination.getId() == R.id.scanFragment) {
                    NavHostFragment.findNavController(fragment).navigate(appResultAction);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Sets the bar to the value and the label to a percentage, e.g. 42 becomes "42%", where %%
     * yields the literal percent sign. A bound view is required.
     */
    public final void showProgress(int progress) {
        HeaderBinding headerBinding = this.binding;
        Intrinsics.checkNotNull(headerBinding);
        ((RoundCornerProgressBar) headerBinding.dividerView).setProgress((float) progress);
        HeaderBinding headerBinding2 = this.binding;
        Intrinsics.checkNotNull(headerBinding2);
        headerBinding2.titleView.setText(String.format("%d%%", Arrays.copyOf(new Object[]{Integer.valueOf(progress)}, 1)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // valueOf throws IllegalArgumentException unless the argument exactly matches a constant
        // name, so a bad argument fails here in onCreate.
        this.scanMode = Feature.valueOf(((PermissionFragmentArgs) args.getValue()).function);
        BackPressCallback backPressCallback = new BackPressCallback();
        // The fragment is the lifecycle owner here, so the swallowing callback is active only
        // while the fragment is at least started. It is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_scan, container, false);
        // missingId follows the view currently being looked up. The exception after the nested
        // checks then names the first absent view, e.g. tvProgress if that is the only one
        // missing.
        int missingId = R.id.centerVertical;
        Guideline guideline = (Guideline) view.findViewById(R.id.centerVertical);
        if (guideline != null) {
            missingId = R.id.lottieAnimation;
            LottieAnimationView lottieAnimation = (LottieAnimationView) view.findViewById(R.id.lottieAnimation);
            if (lottieAnimation != null) {
                missingId = R.id.progressBar;
                RoundCornerProgressBar progressBar = (RoundCornerProgressBar) view.findViewById(R.id.progressBar);
                if (progressBar != null) {
                    missingId = R.id.tvProgress;
                    TextView tvProgress = (TextView) view.findViewById(R.id.tvProgress);
                    if (tvProgress != null) {
                        missingId = R.id.tvScan;
                        TextView tvScan = (TextView) view.findViewById(R.id.tvScan);
                        if (tvScan != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            this.binding = new HeaderBinding(constraintLayout, guideline, lottieAnimation, progressBar, tvProgress, tvScan, 0);
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                            // The display starts at 0%. Once the view lifecycle starts, LiveData
                            // delivers the latest progress, if any.
                            showProgress(defaultProgress);
                            LiveData progressLive = getScanViewModel().progress;
                            // Tying the observers to the view lifecycle stops them when the view
                            // is destroyed and binding is cleared. It also avoids duplicate
                            // observers when the view is recreated from the back stack.
                            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                            // Every value updates the display, but only a value of exactly 100
                            // ends the scan.
                            final class ProgressChanged extends Lambda implements Function1 {
                                @Override
                                public final Object invoke(Object o) {
                                    Integer value = (Integer) o;
                                    Intrinsics.checkNotNullExpressionValue(value, "it");
                                    int progress = value;
                                    ScanFragment fragment = ScanFragment.this;
                                    fragment.showProgress(progress);
                                    if (value.intValue() == 100) {
                                        // When the skip preference is set, navigateNext runs at
                                        // once on the 100 value. Otherwise the views fade and the
                                        // check animation plays with ScanFragmentAnimatorListener
                                        // attached.
                                        if (CleanApp.AppProvider.getPrefs().isAnimationSkipped()) {
                                            ScanFragment.navigateNext(fragment);
                                        } else {
                                            // Fade out the progress views and play the check animation once.
                                            HeaderBinding binding1 = fragment.binding;
                                            Intrinsics.checkNotNull(binding1);
                                            binding1.descriptionView.animate().alpha(0.0F).setListener(null);
                                            HeaderBinding binding2 = fragment.binding;
                                            Intrinsics.checkNotNull(binding2);
                                            binding2.titleView.animate().alpha(0.0F).setListener(null);
                                            HeaderBinding binding3 = fragment.binding;
                                            Intrinsics.checkNotNull(binding3);
                                            ((RoundCornerProgressBar) binding3.dividerView).animate().alpha(0.0F).setListener(null);
                                            HeaderBinding binding4 = fragment.binding;
                                            Intrinsics.checkNotNull(binding4);
                                            ((LottieAnimationView) binding4.iconView).setAnimation(R.raw.check_animation);
                                            HeaderBinding binding5 = fragment.binding;
                                            Intrinsics.checkNotNull(binding5);
                                            ((LottieAnimationView) binding5.iconView).setRepeatCount(0);
                                            HeaderBinding binding6 = fragment.binding;
                                            Intrinsics.checkNotNull(binding6);
                                            ((LottieAnimationView) binding6.iconView).playAnimation();
                                            HeaderBinding binding7 = fragment.binding;
                                            Intrinsics.checkNotNull(binding7);
                                            LottieAnimationView animationView = (LottieAnimationView) binding7.iconView;
                                            ScanFragmentAnimatorListener listener = new ScanFragmentAnimatorListener(fragment);
                                            animationView.addAnimatorListener(listener);
                                        }
                                    }
                                    return Unit.INSTANCE;
                                }

                                public ProgressChanged() {
                                    super(1);
                                }
                            }
                            ProgressChanged progressChanged = new ProgressChanged();
                            progressLive.observe(viewLifecycleOwner, new ProgressObserver(progressChanged));
                            MainViewModel mainViewModel = getScanViewModel();
                            LifecycleOwner navLifecycleOwner = getViewLifecycleOwner();
                            // Each event string is compared with the mode's prefix followed by
                            // "1", e.g. the prefix P matches only the event "P1".
                            final class NavigationRequested extends Lambda implements Function1 {
                                @Override
                                public final Object invoke(Object o) {
                                    String event = (String) o;
                                    // Only this screen's event navigates: the same event also
                                    // carries those of the other screens' interstitials.
                                    if ((ScanFragment.this.scanMode.prefix + "1").equals(event)) {
                                        ScanFragment.navigateNext(ScanFragment.this);
                                    }
                                    return Unit.INSTANCE;
                                }

                                public NavigationRequested() {
                                    super(1);
                                }
                            }
                            NavigationRequested navigationRequested = new NavigationRequested();
                            ProgressObserver navObserver = new ProgressObserver(navigationRequested);
                            // This also uses the view lifecycle, so an event posted while the view
                            // is gone is delivered when the view next starts, as long as it is
                            // still the latest value.
                            mainViewModel.navEventsLive.observe(navLifecycleOwner, navObserver);
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // This is reached only when a required view is absent, and the message carries the full
        // resource name of missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * forceFinish is cleared before finishSplashAfterDelay on every resume. onPause pairs with
     * this by calling markSplashDone.
     */
    @Override
    public final void onResume() {
        super.onResume();
        MainViewModel mainViewModel = getScanViewModel();
        mainViewModel.forceFinish = false;
        mainViewModel.finishSplashAfterDelay();
    }

    /**
     * This runs after onCreateView has set binding, so checkNotNull holds. It sets the title from
     * the mode, starts that mode's background work in the view model's scope, and then hands
     * MainViewModel the scan duration.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        HeaderBinding headerBinding = this.binding;
        Intrinsics.checkNotNull(headerBinding);
        Feature feature = this.scanMode;
        if (feature == null) {
            Intrinsics.throwUninitializedPropertyAccessException("function");
            throw null;
        }
        headerBinding.descriptionView.setText(feature.titleRes);
        switch (this.scanMode.ordinal()) {
            case 0:
                // The observing and scanDone flags are reset, and scanFinished set to true, before
                // the launch. The new ListApksCoroutine therefore starts from that reset state.
                Lazy junkLazy = this.junkViewModel;
                JunkViewModel junkViewModel = (JunkViewModel) junkLazy.getValue();
                junkViewModel.observing = false;
                junkViewModel.getScanFinished().setValue(Boolean.TRUE);
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                junkViewModel.scanDone = false;
                // The coroutine runs in the activity-scoped JunkViewModel's viewModelScope, so
                // leaving this fragment does not cancel it. It is cancelled only when that view
                // model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(junkViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListApksCoroutine(context, junkViewModel));
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // All five app modes share this path. DelayedAppsFetcher receives the activity
                // rather than the fragment, which matches the activity-scoped OptimizeViewModel it
                // runs in.
                OptimizeViewModel optimizeViewModel = (OptimizeViewModel) this.progressViewModel.getValue();
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                BuildersKt.launch(ViewModelKt.getViewModelScope(optimizeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedAppsFetcher(optimizeViewModel, activity));
                break;
            default:
                break;
        }
        MainViewModel mainViewModel = getScanViewModel();
        // scanDelay is stored as the duration, and the same value is passed to updateProgress,
        // e.g. 5372 ms for both.
        mainViewModel.updateProgress(mainViewModel.duration = scanDelay);
        // onResume follows onViewCreated, so finishSplashAfterDelay is called twice when the
        // screen is first shown.
        mainViewModel.finishSplashAfterDelay();
    }

    static {
        defaultProgress = 0;
        // nextLong(5000, 6000) excludes the upper bound, so the delay falls between 5000 and 5999
        // ms.
        scanDelay = Random.Default.nextLong(5000L, 6000L);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped so the destroyed view is not kept while the fragment sits on the
        // back stack. After this, anything that reads binding through checkNotNull throws.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        getScanViewModel().markSplashDone();
    }
}
