/*
 * One click listener class that serves two settings-screen controls, chosen by kind. Kind 0 passes
 * the click to the settings fragment's static createShortcut. Any other value flips the stored CPU
 * cooler flag and shows the new value in the CPU reminder checkbox. A toggle click needs the
 * fragment's binding to be set.
 */
package app.navigation.args;

import android.view.View;

import com.telmefen.cleaner.app.AppCleanerState;
import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.fragments.SettingsFragment;

import databinding.FragmentSettingsBinding;
import model.Feature;

import kotlin.jvm.internal.Intrinsics;

public final class ShortcutOrCpuCoolerClickListener implements View.OnClickListener {

    // Selects the click action: 0 hands the click to the fragment, anything else toggles the CPU cooler setting.
    public final int kind;
    public final SettingsFragment fragment;

    public ShortcutOrCpuCoolerClickListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SettingsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // The fragment is passed as it is, with no null check in this branch.
                SettingsFragment.createShortcut(fragment);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppCleanerState state = CleanApp.AppProvider.getPrefs();
                Feature feature = Feature.CpuCooler;
                // Read once and inverted, so stored true becomes false; that one value is both
                // saved and displayed.
                boolean enabled = !state.isEnabled(feature);
                CleanApp.AppProvider.getPrefs().setEnabled(feature, enabled);
                FragmentSettingsBinding binding = fragment.binding;
                // Throws if the binding is null, after the preference has already been written.
                Intrinsics.checkNotNull(binding);
                binding.cbCpuReminder.setChecked(enabled);
                return;
        }
    }
}
