/*
 * Shows a four-choice junk frequency dialog and keeps its checkboxes in step with the stored
 * junk_frequency preference. onCreateView binds the four checkboxes, and onViewCreated marks the
 * stored choice and gives each box its own click listener. The listeners save a new value and call
 * applyAndDismiss, which re-marks the boxes from preferences, notifies callback and closes the
 * dialog, so callback must be assigned before any choice is clicked.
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

import model.JunkFrequency;
import androidx.fragment.app.DialogFragment;

import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.widget.IbCheckboxBlue;
import com.powertools.fast.cleaner.R;

import app.listeners.ClickRouter;
import app.listeners.MultiClickListener;
import app.ui.ItemAppBinding;

import kotlin.jvm.internal.Intrinsics;

public final class JunkFrequencyDialog extends DialogFragment {
    public static final int defaultFlag = 0;
    public interface OnFrequencyChangedListener {
        void onFrequencyChanged();
    }

    /**
     * Set in onCreateView and read with a non-null check everywhere else, so those methods must
     * run after the view is created.
     */
    public ItemAppBinding binding;
    /**
     * Required when a choice is applied; applyAndDismiss throws if it is still null.
     */
    public OnFrequencyChangedListener callback;

    public final void updateCheckboxes() {
        String freq;
        // An absent key yields the default EveryDay, and a null result is turned into an empty
        // name before parsing.
        String stored = CleanApp.AppProvider.getPrefs().preferences.getString("junk_frequency", "EveryDay");
        if (stored == null) {
            freq = "";
        } else {
            freq = stored;
        }

        // 1 = every day, 2 = every 3 days, 3 = every 7 days, 4 = never
        int frequency = JunkFrequency.fromName(freq);
        ItemAppBinding everyDayBinding = binding;
        Intrinsics.checkNotNull(everyDayBinding);
        ((IbCheckboxBlue) everyDayBinding.icon).setChecked(frequency == 1);
        ItemAppBinding every3DaysBinding = binding;
        Intrinsics.checkNotNull(every3DaysBinding);
        ((IbCheckboxBlue) every3DaysBinding.cardBg).setChecked(frequency == 2);
        ItemAppBinding every7DaysBinding = binding;
        Intrinsics.checkNotNull(every7DaysBinding);
        ((IbCheckboxBlue) every7DaysBinding.checkBox).setChecked(frequency == 3);
        ItemAppBinding neverBinding = binding;
        Intrinsics.checkNotNull(neverBinding);
        ((IbCheckboxBlue) neverBinding.titleView).setChecked(frequency == 4);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View view = layoutInflater.inflate(R.layout.dialog_junk_frequency, viewGroup, false);
        // id follows each lookup in order, so the exception below names the first missing
        // checkbox.
        int id = R.id.cbEvery3Days;
        IbCheckboxBlue cbEvery3Days = (IbCheckboxBlue) view.findViewById(id);
        if (cbEvery3Days != null) {
            id = R.id.cbEvery7Days;
            IbCheckboxBlue cbEvery7Days = (IbCheckboxBlue) view.findViewById(id);
            if (cbEvery7Days != null) {
                id = R.id.cbEveryDay;
                IbCheckboxBlue cbEveryDay = (IbCheckboxBlue) view.findViewById(id);
                if (cbEveryDay != null) {
                    id = R.id.cbNever;
                    IbCheckboxBlue cbNever = (IbCheckboxBlue) view.findViewById(id);
                    if (cbNever != null) {
                        // The four boxes go into an ItemAppBinding whose fields updateCheckboxes
                        // and onViewCreated treat as every day, every 3 days, every 7 days and
                        // never.
                        binding = new ItemAppBinding((FrameLayout) view, cbEvery3Days, cbEvery7Days, cbEveryDay, cbNever);
                        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                        Dialog dialog = getDialog();
                        Window window;
                        if (dialog != null && (window = dialog.getWindow()) != null) {
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        return view;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        String message = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Marks the stored choice before any listener is attached, so the dialog opens showing the
        // current setting.
        updateCheckboxes();
        ItemAppBinding everyDayBinding = binding;
        Intrinsics.checkNotNull(everyDayBinding);
        ((IbCheckboxBlue) everyDayBinding.icon).setOnClickListener(new DialogClickHandler(this, 0));
        ItemAppBinding every3DaysBinding = binding;
        Intrinsics.checkNotNull(every3DaysBinding);
        ((IbCheckboxBlue) every3DaysBinding.cardBg).setOnClickListener(new ClickRouter(this, 2));
        ItemAppBinding every7DaysBinding = binding;
        Intrinsics.checkNotNull(every7DaysBinding);
        ((IbCheckboxBlue) every7DaysBinding.checkBox).setOnClickListener(new MultiClickListener(this, 1));
        ItemAppBinding neverBinding = binding;
        Intrinsics.checkNotNull(neverBinding);
        ((IbCheckboxBlue) neverBinding.titleView).setOnClickListener(new ClickHandler(this, 1));
    }

    public final void applyAndDismiss() {
        // Runs after a handler has saved the new value, so the reread shows the fresh choice
        // before the dialog closes.
        updateCheckboxes();
        OnFrequencyChangedListener onFrequencyChangedListener = this.callback;
        if (onFrequencyChangedListener != null) {
            onFrequencyChangedListener.onFrequencyChanged();
            // Dismissal happens only after the listener returns; with no listener, the dialog
            // stays open and the exception propagates.
            dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
    }
}
