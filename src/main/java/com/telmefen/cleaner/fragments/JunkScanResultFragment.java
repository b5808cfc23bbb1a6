/*
 * Shows junk scan results from an activity-scoped JunkViewModel in an expandable list and
 * navigates on when grouped results are emitted. onCreate builds the CacheAdapter with the
 * fragment as its size listener. onCreateView inflates and checks the layout and fills the
 * adapter's category map from getResults. It then wires the back and clean buttons and observes
 * getGroupedResultsLive through ObserverAdapter and ResultNavigator. Sizes reported to
 * onTotalSizeChanged are written into the binding, so they are only valid while a view exists.
 */
package com.telmefen.cleaner.fragments;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.cleaner.ui.CacheAdapter;
import databinding.FragmentJunkScanResultBinding;
import app.ui2.DialogClickHandler;
import app.listeners.ClickRouter;
import app.optimize.JunkViewModel;
import app.optimize.MainViewModel;

import com.powertools.fast.cleaner.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public final class JunkScanResultFragment extends Fragment implements CacheAdapter.CacheSizeListener {

    /**
     * Resolved on the first getValue, which needs the fragment attached; onCreateView and
     * ResultNavigator both read through it.
     */
    public final Lazy viewModel;
    /**
     * Created once in onCreate and kept across view recreations; each new onCreateView attaches it
     * to the fresh list and refills it.
     */
    public CacheAdapter junkAdapter;
    public static final int INITIAL_VALUE = 0;
    /**
     * Non-null only from a successful onCreateView until onDestroyView.
     */
    public FragmentJunkScanResultBinding binding;

    public JunkScanResultFragment() {
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new ViewModelStoreProvider(this), new CreationExtrasProvider(this), new ViewModelFactoryProvider(this));

        // Scoped to the activity's store through the three Activity providers. Any other fragment
        // of that activity that asks for the same class gets the same JunkViewModel instance, and
        // its results outlive this fragment.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(JunkViewModel.class),
                new ActivityStoreProvider(this), new ActivityExtrasProvider(this), new ActivityFactoryProvider(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which reads junkAdapter; the fragment itself is passed as the
        // adapter's CacheSizeListener.
        this.junkAdapter = new CacheAdapter(this);
    }

    @Override
    public final void onTotalSizeChanged(long totalSizeBytes) {
        // The binding must exist when a size is reported; a report while no view is attached makes
        // checkNotNull throw.
        FragmentJunkScanResultBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The raw byte count becomes a short localized size string, so the title shows the
        // adapter's running total in readable units rather than bytes.
        String sizeText = Formatter.formatFileSize(requireContext(), totalSizeBytes);
        binding.titleView.setText(sizeText);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_junk_scan_result, container, false);
        // missingId is set before each lookup, so when the chain falls through to the final throw
        // it names the first absent view. For example, if tvSubtitle is absent, missingId still
        // holds R.id.tvSubtitle.
        int missingId = R.id.bClean;
        AppCompatButton cleanButton = (AppCompatButton) view.findViewById(R.id.bClean);
        if (cleanButton != null) {
            missingId = R.id.centerVertical;
            Guideline guideline = (Guideline) view.findViewById(R.id.centerVertical);
            if (guideline != null) {
                missingId = R.id.ibBack;
                ImageButton backButton = (ImageButton) view.findViewById(R.id.ibBack);
                if (backButton != null) {
                    missingId = R.id.rvJunk;
                    ExpandableRecyclerView junkList = (ExpandableRecyclerView) view.findViewById(R.id.rvJunk);
                    if (junkList != null) {
                        missingId = R.id.tvSubtitle;
                        TextView subtitleView = (TextView) view.findViewById(R.id.tvSubtitle);
                        if (subtitleView != null) {
                            missingId = R.id.tvTitle;
                            TextView titleView = (TextView) view.findViewById(R.id.tvTitle);
                            if (titleView != null) {
                                missingId = R.id.vButtonBg;
                                View buttonBackground = view.findViewById(R.id.vButtonBg);
                                if (buttonBackground != null) {
                                    this.binding = new FragmentJunkScanResultBinding((ConstraintLayout) view, cleanButton, backButton, junkList, subtitleView, titleView, buttonBackground);
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
                                    FragmentJunkScanResultBinding currentBinding = this.binding;
                                    Intrinsics.checkNotNull(currentBinding);
                                    currentBinding.subtitleView.setText(R.string.junk_subtitle);
                                    currentBinding = this.binding;
                                    Intrinsics.checkNotNull(currentBinding);
                                    CacheAdapter listAdapter = this.junkAdapter;
                                    // junkAdapter is null only if onCreate has not run; the helper
                                    // then throws UninitializedPropertyAccessException.
                                    if (listAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("junkAdapter");
                                        listAdapter = null;
                                    }

                                    currentBinding.junkList.setAdapter(listAdapter);
                                    CacheAdapter itemsAdapter = this.junkAdapter;
                                    if (itemsAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("junkAdapter");
                                        itemsAdapter = null;
                                    }

                                    // Replace the adapter's items with the scan results
                                    LinkedHashMap newItems = ((JunkViewModel) this.viewModel.getValue()).getResults();
                                    // The adapter's own map is edited in place. Clearing it and
                                    // then calling putAll keeps the view model's insertion order
                                    // and drops any categories left from an earlier view.
                                    LinkedHashMap items = itemsAdapter.childrenByCategory;
                                    items.clear();
                                    items.putAll(newItems);
                                    // The list redraws from the new map first. updateTotalSize
                                    // runs only after the binding is assigned, which
                                    // onTotalSizeChanged depends on.
                                    itemsAdapter.notifyDataSetChanged();
                                    itemsAdapter.updateTotalSize();
                                    currentBinding = this.binding;
                                    Intrinsics.checkNotNull(currentBinding);
                                    currentBinding.backButton.setOnClickListener(new DialogClickHandler(this, 2));
                                    FragmentJunkScanResultBinding buttonBinding = this.binding;
                                    Intrinsics.checkNotNull(buttonBinding);
                                    AppCompatButton clean = buttonBinding.cleanButton;
                                    clean.setOnClickListener(new ClickRouter(this, 4));
                                    ((JunkViewModel) this.viewModel.getValue()).getGroupedResultsLive().observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ResultNavigator(this)));
                                    // The grouped-results observer above is tied to the view
                                    // lifecycle owner, so it stops with the view and each
                                    // onCreateView registers a fresh one; every emission goes to
                                    // ResultNavigator.
                                    return layout;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view is absent; getResourceName turns the stored id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The list lets go of the adapter and the binding is cleared, so the destroyed view tree is not
     * kept while the fragment lives on. Any binding access before the next onCreateView throws.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding.junkList.setAdapter(null);
        this.binding = null;
    }
}
