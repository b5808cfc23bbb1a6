/*
 * Runs the splash screen. It inflates and binds the layout, then mirrors the shared
 * MainViewModel's progress value into a progress bar and a percentage label. It navigates to the
 * main destination when the view model already reports the splash as done, or when it emits a
 * "splash" navigation event. The view model is scoped to the hosting activity through the three
 * getter lambdas, so its progress, flags and events outlive this fragment's view. When progress
 * reaches 100, the START_STEP branch reveals the continue controls and may request notification
 * permission; any other step plays a check animation instead.
 */
package com.telmefen.cleaner.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import animation.SplashAnimatorListener;

import callbacks.ResultCallbacks;

import app.listeners.MultiClickListener;

import com.telmefen.cleaner.app.AppUtilsKt;
import com.telmefen.cleaner.app.CleanApp;
import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.powertools.fast.cleaner.R;

import databinding.FragmentSplashBinding;

import app.dispatch.TaskRunnable;
import app.ui2.ContinueSplashDialog;

import app.html.HtmlUtils;

import java.util.Arrays;
import java.util.Collection;

import model.Feature;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;

import app.optimize.MainViewModel;

public final class SplashFragment extends Fragment {
    /**
     * These are the flow steps stored in step. ProgressFunction branches on them: START_STEP
     * reveals the controls at 100, and SECOND_STEP, with continue enabled, opens the dialog once
     * progress passes 50.
     */
    public static final int START_STEP = 1;
    private static final int SECOND_STEP = 2;
    
    /**
     * Set in onCreateView and nulled in onDestroyView, so it holds a value only while the view
     * exists. getBinding returns it without checking.
     */
    public FragmentSplashBinding binding;
    /**
     * Resolved on the first getValue call. The store, extras and factory all come from the
     * activity, so the instance belongs to the activity and survives this fragment's view being
     * destroyed.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
        this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
        new ViewModelStoreGetter(this),
        new CreationExtrasGetter(this),
        new ViewModelFactoryGetter(this)
    );
    
    /**
     * The only write is in ProgressFunction's dialog branch, which moves the value from
     * SECOND_STEP to 3.
     */
    public int step = START_STEP;
    /**
     * Kept so that onResume can tell whether the dialog is on screen. It stays null until the
     * first dialog is shown.
     */
    public ContinueSplashDialog continueDialog;
    
    public final ActivityResultLauncher<String> permissionLauncher;
    
    public SplashFragment() {
        // registerForActivityResult must be called before the fragment reaches CREATED, so
        // registration happens in the constructor and the launcher can be a final field.
        ActivityResultLauncher launcher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new ResultCallbacks(1)
        );
        
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…)\n            }\n        }");
        permissionLauncher = launcher;
    }
    
    public final MainViewModel getViewModel() {
        // The first call triggers creation through the getters, which use requireActivity, so it
        // must come while the fragment is attached.
        return (MainViewModel) viewModel.getValue();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        // viewId always holds the ID currently being looked up, so after any break it names the
        // missing view for the exception below.
        int viewId = R.id.bContinue;
        // Every required view must be present; otherwise the missing one is reported below.
        missingId: {
            AppCompatButton bContinue = (AppCompatButton) view.findViewById(viewId);
            if (bContinue == null) break missingId;
            
            viewId = R.id.centerVertical;
            Guideline centerVertical = (Guideline) view.findViewById(viewId);
            if (centerVertical == null) break missingId;
            
            viewId = R.id.ivLogo;
            ImageView ivLogo = (ImageView) view.findViewById(viewId);
            if (ivLogo == null) break missingId;
            
            viewId = R.id.ivSplashAnimation;
            LottieAnimationView ivSplashAnimation = (LottieAnimationView) view.findViewById(viewId);
            if (ivSplashAnimation == null) break missingId;
            
            viewId = R.id.progressBar;
            RoundCornerProgressBar progressBar = (RoundCornerProgressBar) view.findViewById(viewId);
            if (progressBar == null) break missingId;
            
            viewId = R.id.tvLogo;
            TextView tvLogo = (TextView) view.findViewById(viewId);
            if (tvLogo == null) break missingId;
            
            viewId = R.id.tvPrivacy;
            TextView tvPrivacy = (TextView) view.findViewById(viewId);
            if (tvPrivacy == null) break missingId;
            
            viewId = R.id.tvProgress;
            TextView tvProgress = (TextView) view.findViewById(viewId);
            if (tvProgress == null) break missingId;
            
            viewId = R.id.tvScan;
            TextView tvScan = (TextView) view.findViewById(viewId);
            if (tvScan == null) break missingId;
            
            viewId = R.id.tvVersion;
            TextView tvVersion = (TextView) view.findViewById(viewId);
            if (tvVersion == null) break missingId;
            
            viewId = R.id.vButtonBg;
            View vButtonBg = view.findViewById(viewId);
            if (vButtonBg == null) break missingId;
            
            // Reached only when all eleven lookups succeed. The root is cast to ConstraintLayout,
            // so the layout's root must be of that type.
            binding = new FragmentSplashBinding(
                (ConstraintLayout) view, 
                bContinue, 
                ivLogo, 
                ivSplashAnimation, 
                progressBar, 
                tvLogo, 
                tvPrivacy, 
                tvProgress, 
                tvScan, 
                tvVersion, 
                vButtonBg
            );
            
            return view;
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The privacy string holds HTML markup and is parsed into styled, linked text before it is
        // shown.
        String privacyTextHtml = getString(R.string.splash_privacy);
        Intrinsics.checkNotNullExpressionValue(privacyTextHtml, "getString(R.string.splash_privacy)");
        
        Spanned spannedPrivacyText;
        // API 24 and later take the flags overload. Older releases
        // only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spannedPrivacyText = HtmlUtils.fromHtml(privacyTextHtml, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spannedPrivacyText = Html.fromHtml(privacyTextHtml);
        }
        
        Intrinsics.checkNotNullExpressionValue(spannedPrivacyText, "fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)");
        
        getBinding().tvPrivacy.setText(spannedPrivacyText);
        
        // Without LinkMovementMethod, the anchors from the parsed HTML would render as links but
        // ignore taps.
        getBinding().tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        
        String version = getString(R.string.version, "1.1.317");
        getBinding().tvVersion.setText(version);
        
        // Starts the bar at 0 and the label at "0%" before the progress observer delivers the
        // current value.
        updateProgress(0);
        
        getViewModel().progress.observe(
            getViewLifecycleOwner(), 
            new FunctionObserver(new ProgressFunction())
        );
        
        // If the view model already reports the splash as done, the timer is skipped and the
        // fragment goes straight to main. Otherwise it resets the duration to the minimum delay,
        // pushes that value through updateProgress, and starts the finish timer.
        if (getViewModel().splashDone) {
            navigateToMain();
        } else {
            MainViewModel viewModel = getViewModel();
            viewModel.duration = MainViewModel.SPLASH_MIN_DELAY;
            viewModel.updateProgress(viewModel.duration);
            viewModel.finishSplashAfterDelay();
        }
        
        // LiveData hands its latest value to every new observer, so a stored "splash" event fires
        // again when the view is recreated. The destination check in navigateToMain keeps that
        // from navigating a second time.
        MainViewModel navEventViewModel = getViewModel();
        Observer navEventObserver = new FunctionObserver(new SplashFunction());
        navEventViewModel.navEventsLive.observe(
            getViewLifecycleOwner(), 
            navEventObserver
        );
        
        // The observers above deliver only once the view lifecycle reaches STARTED, which is after
        // this method returns. These hidden states are therefore in place before any progress
        // callback reveals the views. Alpha 0 lets animate().alpha(1f) fade the views in, and
        // INVISIBLE rather than GONE keeps their layout space.
        getBinding().bContinue.setAlpha(0f);
        
        getBinding().vButtonBg.setAlpha(0f);
        
        getBinding().tvPrivacy.setAlpha(0f);
        
        getBinding().ivSplashAnimation.setVisibility(View.GONE);
        
        getBinding().tvScan.setVisibility(View.GONE);
        
        getBinding().bContinue.setVisibility(View.INVISIBLE);
        
        getBinding().vButtonBg.setVisibility(View.INVISIBLE);
        
        getBinding().tvPrivacy.setVisibility(View.INVISIBLE);
        
        getBinding().bContinue.setOnClickListener(new MultiClickListener(this, 5));
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        
        // Clears forceFinish and restarts the finish timer on every resume, unless the continue
        // dialog is visible. In that case the dialog's listener does the restart when the user
        // taps continue.
        boolean dialogShowing = continueDialog != null && continueDialog.isVisible();
        if (!dialogShowing) {
            MainViewModel viewModel = getViewModel();
            viewModel.forceFinish = false;
            viewModel.finishSplashAfterDelay();
        }
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        // Marks the splash done in the activity-scoped view model, which keeps that state across
        // this pause.
        getViewModel().markSplashDone();
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy. Any
        // getBinding call after this point returns null.
        binding = null;
    }
    
    private FragmentSplashBinding getBinding() {
        return binding;
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The callback is enabled from the start and tied to this fragment's lifecycle. While the
        // fragment is at least STARTED it takes back presses, ignores them while the splash is
        // active or the animation is playing, and otherwise finishes the activity.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!getViewModel().isSplashActive()) {
                    FragmentSplashBinding binding = getBinding();
                    boolean notAnimating = !binding.ivSplashAnimation.isAnimating();
                    
                    if (notAnimating) {
                        requireActivity().finish();
                    }
                }
            }
        };
        
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        dispatcher.addCallback(this, backPressedCallback);
    }
    
    public final void navigateToMain() {
        ActionOnlyNavDirections navAction = new ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment);
        // The navigation runs only while the splash is still the current destination. After the
        // first navigation, further calls from the timer or from a re-delivered event do nothing.
        NavDestination currentDestination = NavHostFragment.findNavController(this).getCurrentDestination();
        
        boolean isCurrentDestination = (currentDestination != null && currentDestination.getId() == R.id.splashFragment);
        if (isCurrentDestination) {
            NavHostFragment.findNavController(this).navigate(navAction);
        }
    }
    
    /**
     * Writes the same value to the bar and to the label. For example, 42 sets the bar to 42.0 and
     * the label to "42%", because %% is a literal percent sign.
     */
    public final void updateProgress(int progress) {
        FragmentSplashBinding binding = getBinding();
        binding.progressBar.setProgress((float) progress);
        
        FragmentSplashBinding binding2 = getBinding();
        String progressText = String.format("%d%%", Arrays.copyOf(new Object[]{progress}, 1));
        Intrinsics.checkNotNullExpressionValue(progressText, "format(format, *args)");
        binding2.tvProgress.setText(progressText);
    }
    
    /**
     * Observer body for the progress LiveData, which expects a non-null Integer. On each value it
     * updates the UI, then may open the continue dialog, then handles 100 percent, in that order.
     */
    final class ProgressFunction extends Lambda implements Function1 {
        
        public ProgressFunction() {
            super(1);
        }
        @Override
        public final Object invoke(Object value) {
            Integer progress = (Integer) value;
            Intrinsics.checkNotNullExpressionValue(progress, "it");
            int progressValue = progress.intValue();
            updateProgress(progressValue);
            
            boolean continueEnabled = CleanApp.AppProvider.getPrefs().isContinueEnabled();
            // The dialog opens at most once because step moves past SECOND_STEP immediately. For
            // example, with step at 2 and values 48, 51 and 60, only 51 opens it.
            if (continueEnabled && step == SECOND_STEP && progress > 50) {
                getViewModel().markSplashDone();
                step++;
                
                // Falls back to the full feature list when the preferences list is empty, because
                // Kotlin's random() throws on an empty collection.
                Collection availableFeatures = CleanApp.AppProvider.getPrefs().requiredFunctions();
                boolean isEmpty = availableFeatures.isEmpty();
                if (isEmpty) {
                    availableFeatures = AppUtilsKt.getFeatures();
                }
                
                Random random = Random.Default;
                Feature feature = (Feature) CollectionsKt.random(availableFeatures, random);
                
                DialogContinueListener listener = new DialogContinueListener(SplashFragment.this);
                
                Intrinsics.checkNotNullParameter(feature, "function");
                // Made non-cancelable so that back presses and outside taps do not dismiss it. The
                // listener set next resumes the finish timer on continue.
                ContinueSplashDialog dialog = new ContinueSplashDialog();
                dialog.setCancelable(false);
                dialog.callback = listener;
                dialog.feature = feature;
                // Stored so that onResume skips restarting the timer while this dialog is visible.
                continueDialog = dialog;
                
                FragmentManager fragmentManager = getParentFragmentManager();
                dialog.show(fragmentManager, "ContinueDialog");
            }
            
            int progressPercentage = progress.intValue();
            // At 100 the outcome depends on step: START_STEP reveals the controls, and every other
            // step plays the check animation. Both branches run again if a later value equals 100.
            if (progressPercentage == 100) {
                if (step == START_STEP) {
                    FragmentSplashBinding binding = SplashFragment.this.getBinding();
                    TextView tvProgress = binding.tvProgress;
                    
                    TaskRunnable dispatchRunnable = new TaskRunnable(SplashFragment.this, 9);
                    // The runnable is posted to the label's message queue, so it runs after this
                    // callback has returned.
                    tvProgress.post(dispatchRunnable);
                    
                    // The privacy text fades in only until the user has agreed. The flag is read
                    // afresh each time this branch runs.
                    boolean userAgreed = CleanApp.AppProvider.getPrefs().getBoolean("KEY_USER_AGREED", false);
                    if (!userAgreed) {
                        FragmentSplashBinding binding2 = SplashFragment.this.getBinding();
                        binding2.tvPrivacy.setVisibility(View.VISIBLE);
                        
                        FragmentSplashBinding binding3 = SplashFragment.this.getBinding();
                        binding3.tvPrivacy.animate().alpha(1f).setListener(null);
                    }
                    
                    FragmentSplashBinding binding4 = SplashFragment.this.getBinding();
                    binding4.bContinue.setVisibility(View.VISIBLE);
                    
                    FragmentSplashBinding binding5 = SplashFragment.this.getBinding();
                    binding5.vButtonBg.setVisibility(View.VISIBLE);
                    
                    FragmentSplashBinding binding6 = SplashFragment.this.getBinding();
                    binding6.bContinue.animate().alpha(1f).setListener(null);
                    
                    FragmentSplashBinding binding7 = SplashFragment.this.getBinding();
                    binding7.vButtonBg.animate().alpha(1f).setListener(null);
                    
                    // Notification permission is requested at runtime only on API 33 and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Context context = SplashFragment.this.requireContext();
                        // The request is skipped when permission is already granted. Otherwise the
                        // result goes to the ResultCallbacks registered in the constructor.
                        int permissionResult = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS");
                        boolean isGranted = permissionResult == PackageManager.PERMISSION_GRANTED;
                        
                        if (!isGranted) {
                            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                        }
                    }
                } else {
                    FragmentSplashBinding binding8 = SplashFragment.this.getBinding();
                    // Fades out the scan text, label and bar, then switches the animation view to
                    // a check animation that plays once. The listener is added after playAnimation
                    // and still receives the later callbacks of that run.
                    binding8.tvScan.animate().alpha(0f).setListener(null);
                    
                    FragmentSplashBinding binding9 = SplashFragment.this.getBinding();
                    binding9.tvProgress.animate().alpha(0f).setListener(null);
                    
                    FragmentSplashBinding binding10 = SplashFragment.this.getBinding();
                    binding10.progressBar.animate().alpha(0f).setListener(null);
                    
                    FragmentSplashBinding binding11 = SplashFragment.this.getBinding();
                    binding11.ivSplashAnimation.setAnimation(R.raw.check_animation);
                    
                    FragmentSplashBinding binding12 = SplashFragment.this.getBinding();
                    binding12.ivSplashAnimation.setRepeatCount(0);
                    
                    FragmentSplashBinding binding13 = SplashFragment.this.getBinding();
                    binding13.ivSplashAnimation.playAnimation();
                    
                    FragmentSplashBinding binding14 = SplashFragment.this.getBinding();
                    SplashAnimatorListener animatorListener = new SplashAnimatorListener(SplashFragment.this);
                    binding14.ivSplashAnimation.addAnimatorListener(animatorListener);
                }
            }
            
            return Unit.INSTANCE;
        }
    }
    
    final class SplashFunction extends Lambda implements Function1 {
        
        public SplashFunction() {
            super(1);
        }
        @Override
        public final Object invoke(Object value) {
            String event = (String) value;
            // Only the exact "splash" string triggers navigation. Any other value, including null,
            // is ignored because areEqual handles null.
            boolean isSplashEvent = Intrinsics.areEqual(event, "splash");
            
            if (isSplashEvent) {
                navigateToMain();
            }
            
            return Unit.INSTANCE;
        }
    }
}
