/*
 * Routes clicks from several screens through one listener class. The constructor stores a target
 * and an action number, and onClick casts the target to the screen that action needs and calls
 * into it. The actions are going back from the hint overlay, closing the junk-frequency dialog,
 * leaving a finished task, moving on from the permission screen, publishing the keys of checked
 * spam notifications, and accepting consent on the splash screen.
 */
package app.listeners;

import android.view.View;

import com.telmefen.cleaner.activities.SettingHintOverlayActivity;
import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.fragments.FunctionDoneFragment;
import com.telmefen.cleaner.fragments.PermissionFragment;
import com.telmefen.cleaner.fragments.SpamBlockerFragment;
import com.telmefen.cleaner.fragments.SplashFragment;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import app.cleaner.ui.SpamAdapter;
import app.ui2.JunkFrequencyDialog;

import model.SpamEntry;

import kotlin.jvm.internal.Intrinsics;

import app.optimize.NotificationsViewModel;
import app.optimize.MainViewModel;

/**
 * One listener class serves many buttons. type selects the action, and target must be the class
 * that case casts to, or onClick throws ClassCastException. Any type outside 0 to 5 does nothing.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.type) {
            case 0: {
                SettingHintOverlayActivity activity = (SettingHintOverlayActivity) target;
                activity.onBackPressed();
                return;
            }
            case 1: {
                JunkFrequencyDialog dialog = (JunkFrequencyDialog) target;
                // Junk frequency 3 is written to preferences before the dialog applies and
                // dismisses.
                CleanApp.AppProvider.getPrefs().setJunkFrequency(3);
                dialog.applyAndDismiss();
                return;
            }
            case 2: {
                FunctionDoneFragment fragment = (FunctionDoneFragment) target;
                fragment.returnToMain();
                return;
            }
            case 3: {
                PermissionFragment fragment = (PermissionFragment) target;
                fragment.proceedToFunction();
                return;
            }
            case 4: {
                SpamBlockerFragment fragment = (SpamBlockerFragment) target;
                // The fragment's viewModel holder yields the NotificationsViewModel through
                // getValue, which is why the cast is needed.
                NotificationsViewModel viewModel = (NotificationsViewModel) fragment.viewModel.getValue();
                SpamAdapter spamAdapter = fragment.spamAdapter;
                // spamAdapter must be initialized before this button is tapped, otherwise an
                // UninitializedPropertyAccessException is thrown.
                if (spamAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spamAdapter");
                    throw null;
                }
                ArrayList<SpamEntry> selected = new ArrayList<>();
                for (SpamEntry item : spamAdapter.spams) {
                    if (item.checked) {
                        selected.add(item);
                    }
                }
                // keys gets a new value only when at least one entry is checked. With nothing
                // checked, observers of keys see no change.
                if (!selected.isEmpty()) {
                    // selected is a Collection, so collectionSizeOrDefault returns its size. For
                    // example, three checked entries presize the list to 3.
                    ArrayList<String> keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
                    for (SpamEntry spamEntry : selected) {
                        // Each checked entry contributes the key of its sbn, in adapter order.
                        keys.add(spamEntry.sbn.getKey());
                    }
                    viewModel.keys.setValue(keys);
                }
                return;
            }
            case 5: {
                SplashFragment fragment = (SplashFragment) target;
                // step is advanced so the fragment moves past the consent stage.
                fragment.step++;
                // Consent is saved as KEY_USER_AGREED set to true before the scan views appear.
                CleanApp.AppProvider.getPrefs().putBoolean("KEY_USER_AGREED", true);
                // The consent views are removed from the layout. After progress resets to 0, the
                // scan views are shown.
                fragment.binding.ivLogo.setVisibility(View.GONE);
                fragment.binding.tvPrivacy.setVisibility(View.GONE);
                fragment.binding.bContinue.setVisibility(View.GONE);
                fragment.binding.vButtonBg.setVisibility(View.GONE);
                fragment.binding.tvLogo.setVisibility(View.GONE);
                fragment.binding.tvVersion.setVisibility(View.GONE);
                fragment.updateProgress(0);
                fragment.binding.ivSplashAnimation.setVisibility(View.VISIBLE);
                fragment.binding.tvScan.setVisibility(View.VISIBLE);
                fragment.binding.tvProgress.setVisibility(View.VISIBLE);
                fragment.binding.progressBar.setVisibility(View.VISIBLE);
                MainViewModel viewModel = fragment.getViewModel();
                // duration is set to SPLASH_MAX_DELAY, and that same value is passed to
                // updateProgress.
                viewModel.updateProgress(viewModel.duration = MainViewModel.SPLASH_MAX_DELAY);
                // Once the progress duration is set, the view model schedules the end of the
                // splash.
                viewModel.finishSplashAfterDelay();
                return;
            }
        }
    }

    public MultiClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
