/*
 * Shows a dialog with a transparent window background, one feature icon and a continue button.
 * Pressing the button runs the optional callback and then dismisses the dialog through
 * ClickHandler action 0. Callers set feature and callback before the view is created, because
 * onViewCreated reads feature once and the click reads callback.
 */
package app.ui2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.powertools.fast.cleaner.R;

import databinding.DialogContinueSplashBinding;

import kotlin.jvm.internal.Intrinsics;

import model.Feature;

public final class ContinueSplashDialog extends DialogFragment {
    public static final int defaultFlag = 0;

    public interface OnContinueListener {
        void onContinue();
    }
    /**
     * May stay null; ClickHandler checks it before calling.
     */
    public OnContinueListener callback;
    public DialogContinueSplashBinding binding;
    /**
     * Read only in onViewCreated, so a change after the view exists does not update the icon.
     */
    public Feature feature = Feature.Optimizer;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View view = layoutInflater.inflate(R.layout.dialog_continue_splash, viewGroup, false);
        // id tracks the view being looked up, so the error below can name whichever one is
        // missing.
        int id = R.id.bContinue;
        AppCompatButton continueButton = (AppCompatButton) view.findViewById(id);
        if (continueButton != null) {
            id = R.id.ivIcon;
            ImageView iconView = (ImageView) view.findViewById(id);
            if (iconView != null) {
                binding = new DialogContinueSplashBinding((FrameLayout) view, continueButton, iconView);
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                Dialog dialog = getDialog();
                Window window;
                // Clearing the window background leaves only the inflated layout drawn; this step
                // is skipped when there is no dialog or window.
                if (dialog != null && (window = dialog.getWindow()) != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                return view;
            }
        }
        // Reached only when a required child is absent from the layout, failing fast with that
        // view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        String message = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(message);
    }
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DialogContinueSplashBinding iconBinding = binding;
        Intrinsics.checkNotNull(iconBinding);
        iconBinding.ivIcon.setImageResource(feature.iconRes);
        DialogContinueSplashBinding buttonBinding = binding;
        Intrinsics.checkNotNull(buttonBinding);
        buttonBinding.bContinue.setOnClickListener(new ClickHandler(this, 0));
    }
}
