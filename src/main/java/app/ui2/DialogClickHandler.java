package app.ui2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.fragments.AppScanResultFragment;
import com.telmefen.cleaner.fragments.JunkScanResultFragment;
import com.telmefen.cleaner.fragments.MainFragment;
import com.telmefen.cleaner.fragments.SpamBlockerFragment;
import com.telmefen.cleaner.fragments.SpamBlockerSettingsFragment;
import com.powertools.fast.cleaner.R;

/**
 * action picks the branch, and target must be the fragment type that branch casts to. Values above
 * 4 all run the spam blocker toggle.
 */
public final class DialogClickHandler implements View.OnClickListener {
    public final int action;
    public final Fragment target;
    public DialogClickHandler(Fragment fragment, int action) {
        this.action = action;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        Fragment fragment = this.target;
        switch (this.action) {
            case 0:
                JunkFrequencyDialog frequencyDialog = (JunkFrequencyDialog) fragment;
                int frequencyFlag = JunkFrequencyDialog.defaultFlag;
                zc.k_2.f(frequencyDialog, "this$0");
                CleanApp cleanApp = CleanApp.app;
                // Stored before applyAndDismiss, which redraws the checkboxes from the preference.
                CleanApp.AppProvider.getPrefs().setJunkFrequency(1);
                frequencyDialog.applyAndDismiss();
                return;
            case 1:
                AppScanResultFragment appScanFragment = (AppScanResultFragment) fragment;
                int appScanValue = AppScanResultFragment.DEFAULT_VALUE;
                zc.k_2.f(appScanFragment, "this$0");
                j5.b_2.o(appScanFragment).j();
                return;
            case 2:
                JunkScanResultFragment junkScanFragment = (JunkScanResultFragment) fragment;
                int junkScanValue = JunkScanResultFragment.INITIAL_VALUE;
                zc.k_2.f(junkScanFragment, "this$0");
                j5.b_2.o(junkScanFragment).j();
                return;
            case 3:
                MainFragment mainFragment = (MainFragment) fragment;
                int mainIndex = MainFragment.defaultIndex;
                zc.k_2.f(mainFragment, "this$0");
                // Reruns the click for the function already selected on the main screen.
                mainFragment.onFunctionClick(mainFragment.currentFunction);
                return;
            case 4:
                SpamBlockerFragment spamBlockerFragment = (SpamBlockerFragment) fragment;
                int spamMode = SpamBlockerFragment.DEFAULT_MODE;
                zc.k_2.f(spamBlockerFragment, "this$0");
                g1.a_2 directions = new g1.a_2(R.id.action_spamBlockerFragment_to_spamBlockerSettingsFragment);
                NavController navController = j5.b_2.o(spamBlockerFragment);
                NavDestination destination = navController.e();
                // Navigate only while the spam blocker screen is the current destination.
                if (!(destination == null || destination.i != R.id.spamBlockerFragment)) {
                    i = 1;
                }
                if (i != 0) {
                    navController.i(directions);
                    return;
                }
                return;
            default:
                SpamBlockerSettingsFragment settingsFragment = (SpamBlockerSettingsFragment) fragment;
                int settingsMode = SpamBlockerSettingsFragment.DEFAULT_MODE;
                zc.k_2.f(settingsFragment, "this$0");
                CleanApp currentApp = CleanApp.app;
                // A missing key reads as false, so the first tap enables the blocker. The icon is
                // refreshed after the write.
                boolean enabled = CleanApp.AppProvider.getPrefs().getBoolean("spam_blocker_enabled", false);
                CleanApp.AppProvider.getPrefs().putBoolean("spam_blocker_enabled", !enabled);
                settingsFragment.updateSpamBlockerIcon();
                return;
        }
    }
}
