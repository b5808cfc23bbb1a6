/*
 * Handles each grouped-results emission by opening the progress screen for junk cleaning with the
 * selected size, but only while the scan result screen is current.
 */
package com.telmefen.cleaner.fragments;

import android.content.Context;
import android.text.format.Formatter;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.powertools.fast.cleaner.R;

import app.navigation.args.ActionJunkResultToFunctionProgress;
import app.optimize.JunkViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class ResultNavigator extends Lambda implements Function1 {
    public final JunkScanResultFragment fragment;

    public ResultNavigator(JunkScanResultFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Map groupedResults = (Map) value;
        JunkViewModel junkViewModel = (JunkViewModel) this.fragment.viewModel.getValue();
        // The size comes from the view model's getSelectedSize, not from the emitted map, and is
        // formatted with the fragment's context.
        long deletedSize = junkViewModel.getSelectedSize();
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String deletedSizeText = Formatter.formatFileSize(context, deletedSize);
        Intrinsics.checkNotNullExpressionValue(deletedSizeText, "junkVm.deletedFileSize.fileSize(requireContext())");
        // The action carries the fixed label JunkCleaner and the formatted size string as its two
        // arguments.
        ActionJunkResultToFunctionProgress action = new ActionJunkResultToFunctionProgress("JunkCleaner", deletedSizeText);
        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();

        // Navigate only while the scan result screen is still the current destination
        boolean onResultScreen = false;
        // A null current destination counts as not being on the result screen, so nothing
        // navigates; emissions after the screen has been left are ignored the same way.
        if (destination != null) {
            int id = destination.getId();
            onResultScreen = id == R.id.junkScanResultFragment;
        }

        if (onResultScreen) {
            NavHostFragment.findNavController(this.fragment).navigate(action);
        }

        return Unit.INSTANCE;
    }
}
