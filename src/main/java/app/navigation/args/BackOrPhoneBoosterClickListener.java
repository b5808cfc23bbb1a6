/*
 * One click listener class that serves two settings-screen controls, chosen by kind. Kind 0 moves
 * up the navigation stack from the settings fragment. Any other value flips the stored phone
 * booster flag and mirrors the new value into the booster reminder checkbox. The fragment's view
 * binding must still be set when a toggle click arrives.
 */
package app.navigation.args;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.cleaner.app.AppCleanerState;
import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.fragments.SettingsFragment;

import databinding.FragmentSettingsBinding;
import model.Feature;

import kotlin.jvm.internal.Intrinsics;

public final class BackOrPhoneBoosterClickListener implements View.OnClickListener {

    // Selects the click action: 0 navigates back, anything else toggles the phone booster setting.
    public final int kind;
    public final SettingsFragment fragment;

    public BackOrPhoneBoosterClickListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SettingsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The boolean result of navigateUp is ignored, so a click with nothing to go up to
                // has no further effect here.
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppCleanerState state = CleanApp.AppProvider.getPrefs();
                Feature feature = Feature.PhoneBooster;
                // The stored value is read once and inverted, so stored true gives false; that
                // same value is written back and shown in the checkbox, keeping the two in step.
                boolean enabled = !state.isEnabled(feature);
                CleanApp.AppProvider.getPrefs().setEnabled(feature, enabled);
                FragmentSettingsBinding binding = fragment.binding;
                // Throws if the binding is null, and by then the preference has already been
                // written.
                Intrinsics.checkNotNull(binding);
                binding.cbBoosterReminder.setChecked(enabled);
                return;
        }
    }
}
