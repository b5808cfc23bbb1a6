package app.listeners;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telmefen.cleaner.activities.SettingHintOverlayActivity;
import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.fragments.FunctionDoneFragment;
import com.telmefen.cleaner.fragments.PermissionFragment;
import com.telmefen.cleaner.fragments.SpamBlockerFragment;
import com.telmefen.cleaner.fragments.SplashFragment;
import com.google.android.material.textfield.v_2;

import java.util.ArrayList;

import collections.CollectionUtils;

import app.cleaner.ui.SpamAdapter;
import app.ui2.JunkFrequencyDialog;

import model.SpamEntry;

import popup.PopupDialog;

import prompt.PromptDialog;

import util.Checks;

import app.optimize.NotificationsViewModel;
import viewmodel.SplashViewModel;

/**
 * One listener class serves many buttons. type selects the action, and target must be the class
 * that case casts to, or onClick throws ClassCastException. Any type outside 0 to 8 runs the
 * PromptDialog action.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    @Override
    public final void onClick(View view) {
        PasswordTransformationMethod method = null;
        Object target = this.target;
        switch (this.type) {
            case 0: {
                SettingHintOverlayActivity activity = (SettingHintOverlayActivity) target;
                activity.onBackPressed();
                return;
            }
            case 1: {
                JunkFrequencyDialog dialog = (JunkFrequencyDialog) target;
                // Frequency 3 is saved before the dialog applies its state and closes.
                CleanApp.Companion.getPrefs().setJunkFrequency(3);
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
                NotificationsViewModel viewModel = (NotificationsViewModel) fragment.viewModel.getValue();
                SpamAdapter spamAdapter = fragment.spamAdapter;
                if (spamAdapter == null) {
                    Checks.throwUninitialized("spamAdapter");
                    throw null;
                }
                // Only checked entries are collected. With none checked, the view model receives
                // nothing.
                ArrayList<SpamEntry> selected = new ArrayList<>();
                for (Object item : spamAdapter.spams) {
                    if (((SpamEntry) item).selected) {
                        selected.add((SpamEntry) item);
                    }
                }
                if (!selected.isEmpty()) {
                    // The list is sized from the selection, with 10 as the fallback capacity.
                    ArrayList<String> keys = new ArrayList<>(CollectionUtils.sizeOrDefault(selected, 10));
                    for (SpamEntry spamEntry : selected) {
                        keys.add(spamEntry.entry.getKey());
                    }
                    viewModel.keys.i(keys);
                }
                return;
            }
            case 5: {
                SplashFragment fragment = (SplashFragment) target;
                // Consent is stored as soon as Continue is tapped, before the scan screen appears.
                fragment.step++;
                CleanApp.Companion.getPrefs().putBoolean("KEY_USER_AGREED", true);
                // 8 is View.GONE, which removes the consent views from the layout. After progress
                // resets to 0, the scan views are shown with 0, View.VISIBLE.
                fragment.binding.ivLogo.setVisibility(8);
                fragment.binding.tvPrivacy.setVisibility(8);
                fragment.binding.bContinue.setVisibility(8);
                fragment.binding.vButtonBg.setVisibility(8);
                fragment.binding.tvLogo.setVisibility(8);
                fragment.binding.tvVersion.setVisibility(8);
                fragment.updateProgress(0);
                fragment.binding.ivSplashAnimation.setVisibility(0);
                fragment.binding.tvScan.setVisibility(0);
                fragment.binding.tvProgress.setVisibility(0);
                fragment.binding.progressBar.setVisibility(0);
                SplashViewModel viewModel = fragment.getViewModel();
                // targetProgress is set to MAX_PROGRESS, and that same value is passed to
                // updateProgress.
                viewModel.updateProgress(viewModel.targetProgress = SplashViewModel.MAX_PROGRESS);
                viewModel.finishSplashAfterDelay();
                return;
            }
            case 6: {
                PopupDialog dialog = (PopupDialog) target;
                dialog.cancel();
                return;
            }
            case 7: {
                com.google.android.material.textfield.f endIcon = (com.google.android.material.textfield.f) target;
                EditText editText = endIcon.i;
                // Without an attached EditText, the click does nothing.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    endIcon.q();
                }
                return;
            }
            case 8: {
                v_2 toggle = (v_2) target;
                TextView field = toggle.f;
                if (field != null) {
                    int selectionEnd = field.getSelectionEnd();
                    TextView current = toggle.f;
                    // switch between hidden and visible password text
                    if (!(current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        method = PasswordTransformationMethod.getInstance();
                    }
                    toggle.f.setTransformationMethod(method);
                    // The cursor end read before the swap is put back. A negative value means
                    // there is no selection, so it is skipped.
                    if (selectionEnd >= 0) {
                        toggle.f.setSelection(selectionEnd);
                    }
                    toggle.q();
                }
                return;
            }
            default: {
                PromptDialog dialog = (PromptDialog) target;
                dialog.action.invoke();
                return;
            }
        }
    }

    public MultiClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
