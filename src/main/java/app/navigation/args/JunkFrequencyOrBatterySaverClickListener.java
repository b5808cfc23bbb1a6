/*
 * One click listener class that serves two settings-screen controls, chosen by kind. Kind 0 opens
 * a junk frequency dialog wired back to the settings fragment through a JunkFrequencyListener. Any
 * other value flips the stored battery saver flag and shows the new value in the battery reminder
 * checkbox. A toggle click needs the fragment's binding to be set.
 */
package app.navigation.args;

import android.view.View;

import com.telmefen.cleaner.app.AppCleanerState;
import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.fragments.JunkFrequencyListener;
import com.telmefen.cleaner.fragments.SettingsFragment;

import databinding.FragmentSettingsBinding;
import app.ui2.JunkFrequencyDialog;
import model.Feature;

import kotlin.jvm.internal.Intrinsics;

public final class JunkFrequencyOrBatterySaverClickListener implements View.OnClickListener {

    // Selects the click action: 0 opens the junk frequency dialog, anything else toggles the battery saver setting.
    public final int kind;
    public final SettingsFragment fragment;

    public JunkFrequencyOrBatterySaverClickListener(SettingsFragment fragment, int kind) {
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
                // The callback is set before show, so it is in place once the dialog is displayed.
                JunkFrequencyListener listener = new JunkFrequencyListener(fragment);
                JunkFrequencyDialog dialog = new JunkFrequencyDialog();
                dialog.callback = listener;
                // Shown through the parent fragment manager under the tag "JunkFrequencyDialog",
                // by which that manager can find it later.
                dialog.show(fragment.getParentFragmentManager(), "JunkFrequencyDialog");
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppCleanerState state = CleanApp.AppProvider.getPrefs();
                Feature feature = Feature.BatterySaver;
                // The stored flag is read once and inverted; stored false becomes true, which is
                // both saved and shown.
                boolean enabled = !state.isEnabled(feature);
                CleanApp.AppProvider.getPrefs().setEnabled(feature, enabled);
                FragmentSettingsBinding binding = fragment.binding;
                // Throws if the binding is null, after the preference has already changed.
                Intrinsics.checkNotNull(binding);
                binding.cbBatteryReminder.setChecked(enabled);
                return;
        }
    }
}
