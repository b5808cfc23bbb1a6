/*
 * A second click router for Fragment targets that picks one of six behaviors by an int code:
 * saving junk frequency code 1, popping back from two scan result screens, rerunning the main
 * screen's current function, opening spam blocker settings, or toggling the spam blocker. As in
 * ClickHandler, each branch casts the target, so the code and the target type must match or a
 * ClassCastException is thrown. Any code other than 0 to 4 falls to the toggle branch instead of
 * doing nothing.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.fragments.AppScanResultFragment;
import com.telmefen.cleaner.fragments.JunkScanResultFragment;
import com.telmefen.cleaner.fragments.MainFragment;
import com.telmefen.cleaner.fragments.SpamBlockerFragment;
import com.telmefen.cleaner.fragments.SpamBlockerSettingsFragment;
import com.powertools.fast.cleaner.R;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickHandler implements View.OnClickListener {
    public final int action;
    public final Fragment target;
    public DialogClickHandler(Fragment fragment, int action) {
        this.action = action;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Holds only 0 or 1; it becomes 1 only when the current destination is the spam blocker
        // screen.
        int atSpamBlocker = 0;
        Fragment fragment = this.target;
        switch (this.action) {
            case 0:
                JunkFrequencyDialog frequencyDialog = (JunkFrequencyDialog) fragment;
                Intrinsics.checkNotNullParameter(frequencyDialog, "this$0");
                // Code 1 is wired to the every-day checkbox in JunkFrequencyDialog;
                // applyAndDismiss then refreshes the boxes, notifies and closes.
                CleanApp.AppProvider.getPrefs().setJunkFrequency(1);
                frequencyDialog.applyAndDismiss();
                return;
            case 1:
                AppScanResultFragment appScanFragment = (AppScanResultFragment) fragment;
                Intrinsics.checkNotNullParameter(appScanFragment, "this$0");
                NavHostFragment.findNavController(appScanFragment).popBackStack();
                return;
            case 2:
                JunkScanResultFragment junkScanFragment = (JunkScanResultFragment) fragment;
                Intrinsics.checkNotNullParameter(junkScanFragment, "this$0");
                NavHostFragment.findNavController(junkScanFragment).popBackStack();
                return;
            case 3:
                MainFragment mainFragment = (MainFragment) fragment;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                // Repeats the click for whatever function the main fragment currently holds.
                mainFragment.onFunctionClick(mainFragment.getCurrentFunction());
                return;
            case 4:
                SpamBlockerFragment spamBlockerFragment = (SpamBlockerFragment) fragment;
                Intrinsics.checkNotNullParameter(spamBlockerFragment, "this$0");
                ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_spamBlockerFragment_to_spamBlockerSettingsFragment);
                NavController navController = NavHostFragment.findNavController(spamBlockerFragment);
                NavDestination destination = navController.getCurrentDestination();
                // Navigate only while the spam blocker screen is the current destination.
                if (!(destination == null || destination.getId() != R.id.spamBlockerFragment)) {
                    atSpamBlocker = 1;
                }
                if (atSpamBlocker != 0) {
                    navController.navigate(directions);
                    return;
                }
                return;
            default:
                SpamBlockerSettingsFragment settingsFragment = (SpamBlockerSettingsFragment) fragment;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Reads with a default of false, so the first press with no stored value saves
                // true; updateSpamBlockerIcon then shows the new state.
                boolean enabled = CleanApp.AppProvider.getPrefs().getBoolean("spam_blocker_enabled", false);
                CleanApp.AppProvider.getPrefs().putBoolean("spam_blocker_enabled", !enabled);
                settingsFragment.updateSpamBlockerIcon();
                return;
        }
    }
}
