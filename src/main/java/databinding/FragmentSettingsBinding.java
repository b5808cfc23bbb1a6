/*
 * Holds the settings screen's views in public final fields, so the screen's code and its click
 * listeners reach a view by field rather than by lookup; SettingsCheckboxClickListener, for one,
 * reads cbDisturb and cbOptimizerReminder through the fragment's binding. root is the top
 * ConstraintLayout that holds the rest.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telmefen.cleaner.widget.IbCheckbox;

/**
 * View binding of fragment_settings.
 */
public final class FragmentSettingsBinding {
    public final ConstraintLayout root;
    public final FrameLayout bBatteryReminder;
    public final FrameLayout bJunkFrequency;
    public final FrameLayout bOptimizerReminder;
    public final FrameLayout bShortcut;
    public final IbCheckbox cbBatteryReminder;
    public final IbCheckbox cbBoosterReminder;
    public final IbCheckbox cbCpuReminder;
    public final IbCheckbox cbDisturb;
    public final IbCheckbox cbOptimizerReminder;
    public final ImageButton ibBack;
    public final TextView tvJunkFrequency;

    /**
     * Each argument goes straight into the field of the same name; four FrameLayouts and five
     * IbCheckboxes share a type, so passing two of them in swapped order still compiles but wires
     * the wrong views.
     */
    public FragmentSettingsBinding(ConstraintLayout root, FrameLayout bBatteryReminder, FrameLayout bJunkFrequency, FrameLayout bOptimizerReminder, FrameLayout bShortcut, IbCheckbox cbBatteryReminder, IbCheckbox cbBoosterReminder, IbCheckbox cbCpuReminder, IbCheckbox cbDisturb, IbCheckbox cbOptimizerReminder, ImageButton ibBack, TextView tvJunkFrequency) {
        this.root = root;
        this.bBatteryReminder = bBatteryReminder;
        this.bJunkFrequency = bJunkFrequency;
        this.bOptimizerReminder = bOptimizerReminder;
        this.bShortcut = bShortcut;
        this.cbBatteryReminder = cbBatteryReminder;
        this.cbBoosterReminder = cbBoosterReminder;
        this.cbCpuReminder = cbCpuReminder;
        this.cbDisturb = cbDisturb;
        this.cbOptimizerReminder = cbOptimizerReminder;
        this.ibBack = ibBack;
        this.tvJunkFrequency = tvJunkFrequency;
    }
}
