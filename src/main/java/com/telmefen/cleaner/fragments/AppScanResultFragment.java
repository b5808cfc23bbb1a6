/*
 * Shows the apps held by the activity-scoped OptimizeViewModel in a RecyclerView and keeps the
 * title's selected count current. onCreateView wires the views to the adapter. onViewCreated
 * copies the view model's apps into the adapter, sets the count once, then waits on getLoadingData
 * to navigate to the progress screen. That navigation carries the feature name from the arguments
 * and a title built from getLoadCount. The adapter calls back onSelectionChanged whenever a
 * checkbox changes, and titleView is shared by these callbacks until onDestroyView clears it.
 */
package com.telmefen.cleaner.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.powertools.fast.cleaner.R;

import app.cleaner.ui.AppListAdapter;
import app.listeners.ClickRouter;
import app.navigation.args.ActionAppScanResultToFunctionProgress;
import app.navigation.args.PermissionFragmentArgs;
import app.optimize.OptimizeViewModel;
import app.ui2.DialogClickHandler;
import model.AppEntry;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Lists the apps the scan found, each with a checkbox. The button stops the selected apps (see
 * ClickRouter kind 3), and the finished event moves on to the progress screen.
 */
public final class AppScanResultFragment extends Fragment implements AppListAdapter.SelectionListener {
    public static final int DEFAULT_VALUE = 0;
    /** Only the "function" argument is read; it is written under the same key as the scan screen's. */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(PermissionFragmentArgs.class), this::requireArguments);
    /**
     * Built from the activity's store, factory and extras, so every fragment of this activity that
     * asks for OptimizeViewModel this way gets the same instance and the same app list.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OptimizeViewModel.class),
            () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
    private final AppListAdapter appsAdapter = new AppListAdapter(this);
    private TextView titleView;

    public final OptimizeViewModel getViewModel() {
        return (OptimizeViewModel) this.viewModel.getValue();
    }

    /**
     * Recounts from scratch on every change instead of tracking deltas. Example: 5 apps with 2
     * checked format apps_selected with 2, and an empty list gives 0.
     */
    @Override
    public final void onSelectionChanged() {
        int selected = 0;
        for (AppEntry app : this.appsAdapter.items) {
            if (app.selected) selected++;
        }
        this.titleView.setText(getString(R.string.apps_selected, selected));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_scan_result, container, false);
        this.titleView = view.findViewById(R.id.tvTitle);
        ((RecyclerView) view.findViewById(R.id.rvApps)).setAdapter(this.appsAdapter);
        view.findViewById(R.id.ibBack).setOnClickListener(new DialogClickHandler(this, 1));
        view.findViewById(R.id.bOptimize).setOnClickListener(new ClickRouter(this, 3));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clearing first keeps a recreated view from showing each app twice, since the adapter is
        // a field that outlives the view.
        this.appsAdapter.items.clear();
        this.appsAdapter.items.addAll(getViewModel().getApps());
        this.appsAdapter.notifyDataSetChanged();
        onSelectionChanged();
        // LiveData hands an already set value to a new observer, so on a recreated view this can
        // fire at once, before any new load.
        getViewModel().getLoadingData().observe(getViewLifecycleOwner(), finished -> {
            String function = ((PermissionFragmentArgs) this.args.getValue()).function;
            String title = getString(R.string.apps_optimized, getViewModel().getLoadCount());
            NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
            // The destination check stops a repeated event, or one arriving after the screen has
            // already moved on, from running an action that belongs to appScanResultFragment while
            // another destination is current.
            if (destination != null && destination.getId() == R.id.appScanResultFragment) {
                NavHostFragment.findNavController(this).navigate(new ActionAppScanResultToFunctionProgress(function, title));
            }
        });
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((RecyclerView) requireView().findViewById(R.id.rvApps)).setAdapter(null);
        this.titleView = null;
    }
}
