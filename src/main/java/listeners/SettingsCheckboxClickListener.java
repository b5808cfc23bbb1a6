/*
 * Handles clicks for two views of the settings screen, told apart by kind, and reaches the views
 * through the fragment's binding. The optimizer branch first stores the new state through the
 * app's shared prefs object and then sets the box, so the stored value and the box stay in step.
 */
package listeners;

import android.view.View;

import com.telmefen.cleaner.app.AppCleanerState;
import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.fragments.SettingsFragment;

import databinding.FragmentSettingsBinding;
import model.Feature;

/**
 * One listener class shared by two settings views. kind 0 is the do-not-disturb box, which nothing
 * else reads, so a click only flips the box. Any other kind toggles the optimizer reminder.
 */
public final class SettingsCheckboxClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsCheckboxClickListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentSettingsBinding binding = this.fragment.binding;
        if (this.kind == 0) {
            binding.cbDisturb.setChecked(!binding.cbDisturb.isChecked());
            return;
        }
        AppCleanerState state = CleanApp.AppProvider.getPrefs();
        // The new value negates the stored one, not the box's state: stored false gives enabled
        // true, which is saved and then shown as checked.
        boolean enabled = !state.isEnabled(Feature.Optimizer);
        state.setEnabled(Feature.Optimizer, enabled);
        binding.cbOptimizerReminder.setChecked(enabled);
    }
}
