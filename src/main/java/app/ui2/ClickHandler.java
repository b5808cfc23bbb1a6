/*
 * Routes a view click to one of six screen actions, chosen by an int code fixed at construction,
 * with the receiving dialog or fragment passed in as an untyped target. Screens build it with
 * themselves and a code: ContinueSplashDialog uses code 0 for its continue button, and
 * JunkFrequencyDialog uses code 1 for its never checkbox. Each branch casts the target, checks
 * that it is non-null, then calls back into that screen to dismiss a dialog, save a preference,
 * pop navigation, or request storage or notification access before a feature runs.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.cleaner.activities.SettingHintOverlayActivity;
import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.fragments.MainFragment;
import com.telmefen.cleaner.fragments.PermissionFragment;
import com.telmefen.cleaner.fragments.SpamBlockerFragment;
import com.telmefen.cleaner.fragments.SpamBlockerSettingsFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import model.Feature;

/**
 * One listener serves several screens. action picks the branch, and target must be the type that
 * branch casts to, or a ClassCastException is thrown. Values outside 0 to 5 do nothing.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Branch selector; every construction must pair this value with the target type its branch
     * casts to.
     */
    public final int action;

    public ClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Receiver of the action, held as Object so one class can serve unrelated screens; it is cast
     * on each click, not at construction.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ContinueSplashDialog splashDialog = (ContinueSplashDialog) this.target;
                // A null target fails here with a NullPointerException before any side effect.
                Intrinsics.checkNotNullParameter(splashDialog, "this$0");
                ContinueSplashDialog.OnContinueListener listener = splashDialog.callback;
                // The continue callback is optional; when none is set, the click still closes the
                // dialog.
                if (listener != null) {
                    listener.onContinue();
                }
                splashDialog.dismiss();
                return;
            case 1:
                JunkFrequencyDialog frequencyDialog = (JunkFrequencyDialog) this.target;
                Intrinsics.checkNotNullParameter(frequencyDialog, "this$0");
                // Saves code 4, the code for the never checkbox this handler is attached to,
                // before applyAndDismiss rereads preferences to refresh the boxes and then
                // notifies and dismisses.
                CleanApp.AppProvider.getPrefs().setJunkFrequency(4);
                frequencyDialog.applyAndDismiss();
                return;
            case 2:
                MainFragment mainFragment = (MainFragment) this.target;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                mainFragment.hideFunctionOverlay();
                return;
            case 3:
                PermissionFragment permissionFragment = (PermissionFragment) this.target;
                Intrinsics.checkNotNullParameter(permissionFragment, "this$0");
                // The feature must be set on the fragment before the click, or a Kotlin
                // UninitializedPropertyAccessException is thrown.
                Feature feature = permissionFragment.function;
                if (feature == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("function");
                    throw null;
                }
                int ordinal = feature.ordinal();
                // Only ordinals 0 and 4 are handled: 0 requests storage access, 4 opens
                // notification listener settings, and any other ordinal throws
                // NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal != 4) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Below API 22 the ordinal 4 branch does nothing and never reaches
                    // proceedToFunction.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        permissionFragment.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                        permissionFragment.startActivity(new Intent(permissionFragment.requireActivity(), SettingHintOverlayActivity.class));
                        return;
                    }
                    return;
                }
                // API 29 and below request write access through settingsLauncher; newer levels
                // request read access through permissionLauncher.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    Context fragmentContext = permissionFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext()");
                    String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                    boolean isGranted = ContextCompat.checkSelfPermission(fragmentContext, permission) == PackageManager.PERMISSION_GRANTED;
                    // Clearing the never-show-again flag of a granted permission lets a later
                    // revocation prompt again.
                    if (isGranted) {
                        CleanApp.AppProvider.getPrefs().putBoolean("never_show_again_".concat(permission), false);
                    }
                    // Worked cases: if granted, the flag is cleared and control reaches
                    // proceedToFunction; if denied with the flag unset, the launcher runs and the
                    // feature waits for its result; if denied with the flag set, no prompt appears
                    // and proceedToFunction runs directly.
                    if (!isGranted && !CleanApp.AppProvider.getPrefs().isNeverShowAgain(permission)) {
                        permissionFragment.settingsLauncher.launch(permission);
                        return;
                    }
                } else {
                    Context fragmentContext = permissionFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext()");
                    String permission = "android.permission.READ_EXTERNAL_STORAGE";
                    boolean isGranted = ContextCompat.checkSelfPermission(fragmentContext, permission) == PackageManager.PERMISSION_GRANTED;
                    if (isGranted) {
                        CleanApp.AppProvider.getPrefs().putBoolean("never_show_again_".concat(permission), false);
                    }
                    if (!isGranted && !CleanApp.AppProvider.getPrefs().isNeverShowAgain(permission)) {
                        permissionFragment.permissionLauncher.launch(permission);
                        return;
                    }
                }
                permissionFragment.proceedToFunction();
                return;
            case 4:
                SpamBlockerFragment spamBlockerFragment = (SpamBlockerFragment) this.target;
                Intrinsics.checkNotNullParameter(spamBlockerFragment, "this$0");
                // Pops one entry off the navigation back stack found from this fragment.
                NavHostFragment.findNavController(spamBlockerFragment).popBackStack();
                return;
            case 5:
                SpamBlockerSettingsFragment settingsFragment = (SpamBlockerSettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                NavHostFragment.findNavController(settingsFragment).popBackStack();
                return;
        }
    }
}
