/*
 * Shows the completion screen after a feature has run. It takes the feature name from the
 * navigation arguments in onCreate, then inflates and binds the layout in onCreateView. If the
 * prefs report the feature as required, it shows the title from the arguments, records the run
 * time and shows a foreground notification; otherwise it shows the "already done" subtitle with a
 * blank title. A promo list offers more features. Picking one, or going back, posts a splash event
 * to the activity-scoped MainViewModel unless the user is ad-free, then opens the scan screen or
 * returns to the main screen.
 */
package com.telmefen.cleaner.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.cleaner.app.AppCleanerState;
import com.telmefen.cleaner.app.AppUtilsKt;
import com.telmefen.cleaner.app.CleanApp;
import com.powertools.fast.cleaner.R;

import app.cleaner.ui.PromoAdapter;
import app.ui.ListItemBinding;
import model.Feature;
import app.listeners.MultiClickListener;
import app.navigation.args.ActionFunctionDoneToScan;
import app.navigation.args.FunctionDoneFragmentArgs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.optimize.MainViewModel;

/**
 * Implements PromoAdapter.PromoListener so that taps in the promo list reach onFunctionSelected
 * here.
 */
public final class FunctionDoneFragment extends Fragment implements PromoAdapter.PromoListener {
    /**
     * Arguments are parsed from the fragment's Bundle only on the first getValue; that call throws
     * if the fragment was created without arguments.
     */
    public final NavArgsLazy<FunctionDoneFragmentArgs> argsLazy = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(FunctionDoneFragmentArgs.class),
            () -> {
                Bundle arguments = getArguments();
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + this + " has null arguments");
                }
                return arguments;
            });
    /**
     * Non-null only from the end of a successful onCreateView until onDestroyView clears it.
     */
    public ListItemBinding binding;
    /**
     * Set once in onCreate, so every later use assumes onCreate has already run.
     */
    public Feature function;
    /**
     * Rebuilt on each onCreateView, so a recreated view gets its own adapter.
     */
    public PromoAdapter promotedFunctionsAdapter;
    // Shared with the hosting activity
    public final ViewModelLazy<MainViewModel> viewModel = (ViewModelLazy<MainViewModel>) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            () -> {
                // requireActivity throws while the fragment is detached, so the view model must
                // only be resolved while attached; using the activity's store hands back the
                // instance the activity already holds.
                ViewModelStore viewModelStore = requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            },
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            () -> {
                ViewModelProvider.Factory factory = requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            });

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enum valueOf throws IllegalArgumentException if the argument string matches no Feature
        // constant.
        this.function = Feature.valueOf(this.argsLazy.getValue().function);
        // Created enabled and tied to this fragment's lifecycle, so it intercepts back only while
        // the fragment is at least started and is removed when the fragment is destroyed.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Replaces the default single-step pop with a jump back to the main screen, with
                // the same splash event as the other exits.
                FunctionDoneFragment.this.returnToMain();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override // app.cleaner.ui.PromoAdapter.PromoListener
    public final void onFunctionSelected(Feature feature) {
        NavController navController = NavHostFragment.findNavController(this);
        NavDestination currentDestination = navController.getCurrentDestination();
        // Only navigate while this fragment is still the current destination
        if (currentDestination != null && currentDestination.getId() == R.id.functionDoneFragment) {
            // Ad-free users skip the splash event and only navigate.
            if (!CleanApp.AppProvider.getPrefs().isAdFree()) {
                // The event value is the feature's prefix with "3" appended; this is the same
                // value returnToMain posts.
                this.viewModel.getValue().splashEventsLive.setValue(this.function.prefix + "3");
            }
            // The selected feature travels as its enum name, so the receiving screen must turn it
            // back into a Feature by name.
            String name = feature.name();
            Intrinsics.checkNotNullParameter(name, "function");
            navController.navigate(new ActionFunctionDoneToScan(name));
        }
    }

    public final void returnToMain() {
        // Same ad-free gate and event value as onFunctionSelected.
        if (!CleanApp.AppProvider.getPrefs().isAdFree()) {
            this.viewModel.getValue().splashEventsLive.setValue(this.function.prefix + "3");
        }
        NavController navController = NavHostFragment.findNavController(this);
        // inclusive is false, so every destination above mainFragment is popped and mainFragment
        // stays on top; if mainFragment is not on the back stack, nothing is popped.
        navController.popBackStack(R.id.mainFragment, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.fragment_function_done, viewGroup, false);
        // Holds the id of the view being looked up, reported if it is missing
        int missingId = R.id.centerVertical;
        // Each nested lookup sets missingId before its check, so the exception below names the
        // first missing view; centerVertical is only checked for presence and is never kept.
        if (view.findViewById(R.id.centerVertical) != null) {
            missingId = R.id.ibBack;
            ImageButton backButton = (ImageButton) view.findViewById(R.id.ibBack);
            if (backButton != null) {
                missingId = R.id.rvPromotedFunctions;
                RecyclerView promotedFunctionsList = (RecyclerView) view.findViewById(R.id.rvPromotedFunctions);
                if (promotedFunctionsList != null) {
                    missingId = R.id.tvSubtitle;
                    TextView subtitleText = (TextView) view.findViewById(R.id.tvSubtitle);
                    if (subtitleText != null) {
                        missingId = R.id.tvTitle;
                        TextView titleText = (TextView) view.findViewById(R.id.tvTitle);
                        if (titleText != null) {
                            // The layout's root view must be a ConstraintLayout, or this cast
                            // throws ClassCastException.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            this.binding = new ListItemBinding(constraintLayout, backButton, promotedFunctionsList, subtitleText, titleText);
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                            AppCleanerState state = CleanApp.AppProvider.getPrefs();
                            Feature feature = this.function;
                            if (feature == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("function");
                                throw null;
                            }
                            // Chooses the branch. A required feature shows its title and done text
                            // and is recorded as run; any other feature shows its already-done
                            // text.
                            if (state.isRequired(feature)) {
                                ListItemBinding listItemBinding = this.binding;
                                Intrinsics.checkNotNull(listItemBinding);
                                listItemBinding.titleView.setText(this.argsLazy.getValue().title);
                                ListItemBinding listItemBinding2 = this.binding;
                                Intrinsics.checkNotNull(listItemBinding2);
                                Feature feature2 = this.function;
                                if (feature2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("function");
                                    throw null;
                                }
                                listItemBinding2.subtitleView.setText(feature2.doneTitleRes);
                                AppCleanerState cleanerState = CleanApp.AppProvider.getPrefs();
                                Feature feature3 = this.function;
                                if (feature3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("function");
                                    throw null;
                                }
                                // Stores the current epoch milliseconds under the feature's own
                                // key, so each feature keeps its own last-run time.
                                cleanerState.putLong(AppCleanerState.keyOf(feature3), System.currentTimeMillis());
                                Context context = requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                // Needs a Context, which requireContext supplies only while the
                                // fragment is attached.
                                AppUtilsKt.showForegroundNotification(context);
                            } else {
                                ListItemBinding listItemBinding = this.binding;
                                Intrinsics.checkNotNull(listItemBinding);
                                // The already-done branch blanks the title instead of leaving the
                                // layout's default text.
                                listItemBinding.titleView.setText("");
                                ListItemBinding listItemBinding2 = this.binding;
                                Intrinsics.checkNotNull(listItemBinding2);
                                Feature feature2 = this.function;
                                if (feature2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("function");
                                    throw null;
                                }
                                listItemBinding2.subtitleView.setText(feature2.alreadyDoneTitleRes);
                            }
                            // The adapter gets the shared view model and this fragment as its
                            // selection listener.
                            this.promotedFunctionsAdapter = new PromoAdapter(this.viewModel.getValue(), this);
                            ListItemBinding listItemBinding5 = this.binding;
                            Intrinsics.checkNotNull(listItemBinding5);
                            RecyclerView rowContainer = (RecyclerView) listItemBinding5.rowContainer;
                            PromoAdapter promoAdapter = this.promotedFunctionsAdapter;
                            if (promoAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("promotedFunctionsAdapter");
                                throw null;
                            }
                            rowContainer.setAdapter(promoAdapter);
                            ListItemBinding listItemBinding6 = this.binding;
                            Intrinsics.checkNotNull(listItemBinding6);
                            ((ImageButton) listItemBinding6.root).setOnClickListener(new MultiClickListener(this, 2));
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // Converts the first missing id into its resource entry name, so the message identifies
        // the view by name rather than by number.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // super runs first, then the adapter and binding are released.
        super.onDestroyView();
        // The fragment can outlive its view, so the list lets go of the adapter and the binding is
        // dropped here; any access through it after this point fails its not-null check.
        ((RecyclerView) this.binding.rowContainer).setAdapter(null);
        this.binding = null;
    }
}
