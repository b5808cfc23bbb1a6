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
import androidx.fragment.app.p0_2;
import androidx.fragment.app.q_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.t0_2;
import androidx.lifecycle.u_2;

import app.model.Feature;
import app.navigation.args.ActionScanToAppScanResult;
import app.navigation.args.PermissionFragmentArgs;
import app.navigation.args.ScanFragmentAnimatorListener;
import app.optimize.DelayedAppsFetcher;
import app.optimize.JunkViewModel;
import app.optimize.ListApksCoroutine;
import app.optimize.MainViewModel;
import app.optimize.OptimizeViewModel;
import app.ui.HeaderBinding;

import cd.c_2;

import com.telmefen.cleaner.app.CleanApp;
import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.powertools.fast.cleaner.R;

import g1.f;

import j5.b_2;

import java.util.Arrays;

import mc.s_2;

import zc.b0;
import zc.k_2;
import zc.z;

/**
 * Shows scan progress for one Feature, starts that feature's background work, and moves to the
 * result screen when progress reaches 100 or a navigation event arrives.
 */
public final class ScanFragment extends Fragment {
    public static final int defaultProgress;
    public static final long scanDelay;
    public HeaderBinding binding;
    public Feature scanMode;
    /**
     * All three view models use the activity's store, so they are shared with other fragments of
     * the same activity and outlive this fragment.
     */
    public final t0_2 scanViewModel = p0_2.a(this, z.a(MainViewModel.class), new HandlerViewModelStore(this), new HandlerCreationExtras(this), new HandlerViewModelFactory(this));
    public final t0_2 junkViewModel = p0_2.a(this, z.a(JunkViewModel.class), new ScanViewModelStore(this), new ScanCreationExtras(this), new ScanViewModelFactory(this));
    public final t0_2 progressViewModel = p0_2.a(this, z.a(OptimizeViewModel.class), new ProgressViewModelStore(this), new ProgressCreationExtras(this), new ProgressViewModelFactory(this));
    /**
     * Arguments are read lazily, on the first getValue() in onCreate.
     */
    public final f args = new f<>(z.a(PermissionFragmentArgs.class), new FragmentArgumentsSupplier(this));

    public final MainViewModel getScanViewModel() {
        return (MainViewModel) this.scanViewModel.getValue();
    }

    /**
     * Both the progress observer and the navigation event can call this, so it may run more than
     * once for a single scan.
     */
    public static final void navigateNext(ScanFragment this$0) {
        Feature scanMode = this$0.scanMode;
        // scanMode is assigned in onCreate, so it is null only if this runs before that.
        if (scanMode == null) {
            k_2.l("function");
            throw null;
        }
        // Destinations depend on ordinal, so reordering Feature constants changes where each scan
        // leads.
        switch (scanMode.ordinal()) {
            case 0:
                g1.a_2 action = new g1.a_2(R.id.action_scanFragment_to_junkResultFragment);
                androidx.navigation.i_2 currentDestination = b_2.o(this$0).e();
                // Navigates only while the scan screen is current, so a second call after leaving
                // does nothing.
                if (currentDestination != null && currentDestination.i == R.id.scanFragment) {
                    b_2.o(this$0).i(action);
                }
                return;
            case 4:
                // Ordinal 4 throws here, even though onViewCreated starts work for it.
                throw new mc.d_2(0);
            case 1:
            case 2:
            case 3:
            case 5:
                Feature function = this$0.scanMode;
                if (function == null) {
                    k_2.l("function");
                    throw null;
                }
                // The result screen receives the enum constant's name as a plain string.
                String functionName = function.name();
                k_2.f(functionName, "function");
                ActionScanToAppScanResult action2 = new ActionScanToAppScanResult(functionName);
                androidx.navigation.i_2 currentDestination2 = b_2.o(this$0).e();
                if (currentDestination2 != null && currentDestination2.i == R.id.scanFragment) {
                    b_2.o(this$0).i(action2);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Needs a live binding, so call it only between onCreateView and onDestroyView. Example: 42
     * shows as "42%".
     */
    public final void showProgress(int progress) {
        HeaderBinding headerBinding = this.binding;
        k_2.c(headerBinding);
        ((RoundCornerProgressBar) headerBinding.progressBar).setProgress((float) progress);
        HeaderBinding headerBinding2 = this.binding;
        k_2.c(headerBinding2);
        headerBinding2.tvProgress.setText(String.format("%d%%", Arrays.copyOf(new Object[]{Integer.valueOf(progress)}, 1)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fails if the fragment has no arguments, or if function is not the exact name of a
        // Feature constant.
        this.scanMode = Feature.valueOf(((PermissionFragmentArgs) args.getValue()).function);
        BackPressCallback newDispatcher = new BackPressCallback();
        // Registered with this fragment as owner, so back presses are swallowed only while this
        // screen is active.
        requireActivity().i.a(this, newDispatcher);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k_2.f(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_scan, container, false);
        // missingId always holds the id being looked up, so the exception below names the first
        // missing view.
        int missingId = R.id.centerVertical;
        Guideline guideline = (Guideline) b_2.n(view, R.id.centerVertical);
        if (guideline != null) {
            missingId = R.id.lottieAnimation;
            LottieAnimationView lottieAnimation = (LottieAnimationView) b_2.n(view, R.id.lottieAnimation);
            if (lottieAnimation != null) {
                missingId = R.id.progressBar;
                RoundCornerProgressBar progressBar = (RoundCornerProgressBar) b_2.n(view, R.id.progressBar);
                if (progressBar != null) {
                    missingId = R.id.tvProgress;
                    TextView tvProgress = (TextView) b_2.n(view, R.id.tvProgress);
                    if (tvProgress != null) {
                        missingId = R.id.tvScan;
                        TextView tvScan = (TextView) b_2.n(view, R.id.tvScan);
                        if (tvScan != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            this.binding = new HeaderBinding(constraintLayout, guideline, lottieAnimation, progressBar, tvProgress, tvScan, 0);
                            k_2.e(constraintLayout, "binding.root");
                            // Starts at 0% before any progress value arrives.
                            showProgress(defaultProgress);
                            LiveData progressLive = getScanViewModel().progress;
                            // Observers are tied to the view's lifecycle, not the fragment's,
                            // because they touch the binding.
                            u_2 viewLifecycleOwner = getViewLifecycleOwner();
                            final class ProgressChanged extends zc.l_2 implements yc.l_2 {
                                @Override
                                public final Object invoke(Object o) {
                                    Integer value = (Integer) o;
                                    k_2.e(value, "it");
                                    int intValue = value;
                                    int initialProgress = ScanFragment.defaultProgress;
                                    ScanFragment fragment = ScanFragment.this;
                                    fragment.showProgress(intValue);
                                    // Only exactly 100 ends the scan; other values only update the
                                    // bar.
                                    if (value.intValue() == 100) {
                                        CleanApp app = CleanApp.instance;
                                        // With animations skipped, navigation happens at once.
                                        // Otherwise it is left to the listener attached below.
                                        if (CleanApp.Companion.getSettings().isAnimationSkipped()) {
                                            ScanFragment.navigateNext(fragment);
                                        } else {
                                            // Fade out the progress views and play the check animation once.
                                            HeaderBinding binding1 = fragment.binding;
                                            k_2.c(binding1);
                                            // Clearing the listener keeps an earlier animation's
                                            // callback from running on this fade.
                                            binding1.tvScan.animate().alpha(0.0F).setListener(null);
                                            HeaderBinding binding2 = fragment.binding;
                                            k_2.c(binding2);
                                            binding2.tvProgress.animate().alpha(0.0F).setListener(null);
                                            HeaderBinding binding3 = fragment.binding;
                                            k_2.c(binding3);
                                            ((RoundCornerProgressBar) binding3.progressBar).animate().alpha(0.0F).setListener(null);
                                            HeaderBinding binding4 = fragment.binding;
                                            k_2.c(binding4);
                                            ((LottieAnimationView) binding4.lottieAnimation).setAnimation(R.raw.check_animation);
                                            HeaderBinding binding5 = fragment.binding;
                                            k_2.c(binding5);
                                            ((LottieAnimationView) binding5.lottieAnimation).setRepeatCount(0);
                                            HeaderBinding binding6 = fragment.binding;
                                            k_2.c(binding6);
                                            ((LottieAnimationView) binding6.lottieAnimation).k();
                                            HeaderBinding binding7 = fragment.binding;
                                            k_2.c(binding7);
                                            LottieAnimationView animationView = (LottieAnimationView) binding7.lottieAnimation;
                                            ScanFragmentAnimatorListener listener = new ScanFragmentAnimatorListener(fragment);
                                            // The listener is added after playback starts.
                                            animationView.i.d.addListener(listener);
                                        }
                                    }
                                    return s_2.a;
                                }

                                public ProgressChanged() {
                                    super(1);
                                }
                            }
                            ProgressChanged progressChanged = new ProgressChanged();
                            progressLive.d(viewLifecycleOwner, new ProgressObserver(progressChanged));
                            MainViewModel mainViewModel = getScanViewModel();
                            u_2 viewLifecycleOwner2 = getViewLifecycleOwner();
                            final class NavigationRequested extends zc.l_2 implements yc.l_2 {
                                @Override
                                public final Object invoke(Object o) {
                                    String event = (String) o;
                                    // The event's value is ignored; any event navigates.
                                    ScanFragment.navigateNext(ScanFragment.this);
                                    return s_2.a;
                                }

                                public NavigationRequested() {
                                    super(1);
                                }
                            }
                            NavigationRequested navigationRequested = new NavigationRequested();
                            ProgressObserver navObserver = new ProgressObserver(navigationRequested);
                            mainViewModel.navEvents.d(viewLifecycleOwner2, navObserver);
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        MainViewModel mainViewModel = getScanViewModel();
        // Cleared on every resume, before the splash timer is restarted.
        mainViewModel.forceFinish = false;
        mainViewModel.finishSplashAfterDelay();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        HeaderBinding headerBinding = this.binding;
        k_2.c(headerBinding);
        Feature feature = this.scanMode;
        if (feature == null) {
            k_2.l("function");
            throw null;
        }
        headerBinding.tvScan.setText(feature.title);
        // Ordinal 0 lists APKs through the junk view model. Ordinals 1 to 5 fetch apps through the
        // optimize view model.
        switch (this.scanMode.ordinal()) {
            case 0:
                t0_2 junkLazy = this.junkViewModel;
                JunkViewModel junkViewModel2 = (JunkViewModel) junkLazy.getValue();
                // Both flags are reset before the coroutine starts, so a repeated scan does not
                // begin from a stopped state.
                junkViewModel2.observing = false;
                junkViewModel2.scanFinished.i(Boolean.TRUE);
                JunkViewModel junkViewModel3 = (JunkViewModel) junkLazy.getValue();
                Context requireContext = requireContext();
                k_2.e(requireContext, "requireContext()");
                junkViewModel3.stopped = false;
                b0.K(b0.G(junkViewModel3), null, new ListApksCoroutine(requireContext, junkViewModel3, null), 3);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                OptimizeViewModel optimizeViewModel = (OptimizeViewModel) this.progressViewModel.getValue();
                q_2 requireActivity = requireActivity();
                k_2.e(requireActivity, "requireActivity()");
                b0.K(b0.G(optimizeViewModel), null, new DelayedAppsFetcher(optimizeViewModel, requireActivity, null), 3);
                break;
            default:
                break;
        }
        MainViewModel mainViewModel = getScanViewModel();
        // The duration is stored and then used for the timer, so both hold the same value.
        mainViewModel.initTimer(mainViewModel.duration = scanDelay);
        mainViewModel.finishSplashAfterDelay();
    }

    static {
        defaultProgress = 0;
        // Chosen once when the class loads, so every scan in the process uses the same delay.
        scanDelay = c_2.b.g(5000L, 6000L);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so the views are not held after they are destroyed; later binding checks then
        // fail.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        getScanViewModel().markSplashDone();
    }
}
