package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.telmefen.cleaner.activities.SettingHintOverlayActivity;
import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.fragments.MainFragment;
import com.telmefen.cleaner.fragments.PermissionFragment;
import com.telmefen.cleaner.fragments.SpamBlockerFragment;
import com.telmefen.cleaner.fragments.SpamBlockerSettingsFragment;

import model.Feature;
import popup.OverflowMenuHolder;

/**
 * One listener serves several screens. action picks the branch, and target must be the type that
 * branch casts to, or a ClassCastException is thrown. Values outside 0 to 5 all fall to the
 * overflow menu branch.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int action;

    public ClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ContinueSplashDialog splashDialog = (ContinueSplashDialog) this.target;
                int splashFlag = ContinueSplashDialog.defaultFlag;
                zc.k_2.f(splashDialog, "this$0");
                ContinueSplashDialog.OnContinueListener listener = splashDialog.callback;
                if (listener != null) {
                    // The listener runs before dismiss, and dismiss still happens when no listener
                    // is set.
                    listener.onContinue();
                }
                splashDialog.dismiss();
                return;
            case 1:
                JunkFrequencyDialog frequencyDialog = (JunkFrequencyDialog) this.target;
                int frequencyFlag = JunkFrequencyDialog.defaultFlag;
                zc.k_2.f(frequencyDialog, "this$0");
                CleanApp cleanApp = CleanApp.app;
                // Frequency 4 is stored before applyAndDismiss, which rereads the preference to
                // redraw the checkboxes.
                CleanApp.AppProvider.getPrefs().setJunkFrequency(4);
                frequencyDialog.applyAndDismiss();
                return;
            case 2:
                MainFragment mainFragment = (MainFragment) this.target;
                int mainIndex = MainFragment.defaultIndex;
                zc.k_2.f(mainFragment, "this$0");
                mainFragment.hideFunctionOverlay();
                return;
            case 3:
                PermissionFragment permissionFragment = (PermissionFragment) this.target;
                int permissionValue = PermissionFragment.DEFAULT_VALUE;
                zc.k_2.f(permissionFragment, "this$0");
                Feature feature = permissionFragment.function;
                if (feature == null) {
                    zc.k_2.l("function");
                    throw null;
                }
                int ordinal = feature.ordinal();
                // Only feature ordinals 0 and 4 are handled. Any other ordinal throws.
                if (ordinal != 0) {
                    if (ordinal != 4) {
                        throw new mc.d_2(0);
                    }
                    // Below API 22 this branch does nothing.
                    if (Build.VERSION.SDK_INT >= 22) {
                        permissionFragment.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                        // The hint activity starts after the settings screen so it appears above
                        // it.
                        permissionFragment.startActivity(new Intent(permissionFragment.requireActivity(), SettingHintOverlayActivity.class));
                        return;
                    }
                    return;
                }
                // Up to API 29, write access is requested through settingsLauncher. Newer versions
                // request read access through permissionLauncher.
                if (Build.VERSION.SDK_INT <= 29) {
                    Context fragmentContext = permissionFragment.requireContext();
                    zc.k_2.e(fragmentContext, "requireContext()");
                    String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                    boolean isGranted = d0.a_2.a(fragmentContext, permission) == 0;
                    // A result of 0 counts as granted. Clearing the never-show-again flag lets a
                    // later revocation prompt again.
                    if (isGranted) {
                        CleanApp app = CleanApp.app;
                        CleanApp.AppProvider.getPrefs().putBoolean("never_show_again_".concat(permission), false);
                    }
                    // A denied permission marked never-show-again is not requested. The flow falls
                    // through to proceedToFunction as if it were granted.
                    if (!isGranted && !CleanApp.AppProvider.getPrefs().isNeverShowAgain(permission)) {
                        permissionFragment.settingsLauncher.a(permission);
                        return;
                    }
                } else {
                    Context fragmentContext = permissionFragment.requireContext();
                    zc.k_2.e(fragmentContext, "requireContext()");
                    String permission = "android.permission.READ_EXTERNAL_STORAGE";
                    boolean isGranted = d0.a_2.a(fragmentContext, permission) == 0;
                    if (isGranted) {
                        CleanApp app = CleanApp.app;
                        CleanApp.AppProvider.getPrefs().putBoolean("never_show_again_".concat(permission), false);
                    }
                    if (!isGranted && !CleanApp.AppProvider.getPrefs().isNeverShowAgain(permission)) {
                        permissionFragment.permissionLauncher.a(permission);
                        return;
                    }
                }
                permissionFragment.proceedToFunction();
                return;
            case 4:
                SpamBlockerFragment spamBlockerFragment = (SpamBlockerFragment) this.target;
                int spamMode = SpamBlockerFragment.DEFAULT_MODE;
                zc.k_2.f(spamBlockerFragment, "this$0");
                j5.b_2.o(spamBlockerFragment).j();
                return;
            case 5:
                SpamBlockerSettingsFragment settingsFragment = (SpamBlockerSettingsFragment) this.target;
                int settingsMode = SpamBlockerSettingsFragment.DEFAULT_MODE;
                zc.k_2.f(settingsFragment, "this$0");
                j5.b_2.o(settingsFragment).j();
                return;
            default:
                OverflowMenuHolder menuHolder = (OverflowMenuHolder) this.target;
                PopupMenu positionPopup = new PopupMenu(view.getContext(), view, 83);
                OverflowMenuHolder.Callback callback = menuHolder.callback;
                if (callback != null) {
                    callback.onShow(positionPopup);
                }
                // Show the popup right away; it cannot be shown without an anchor view.
                MenuPopupHelper helper = positionPopup.c;
                boolean shown = true;
                if (!helper.b()) {
                    if (helper.f == null) {
                        shown = false;
                    } else {
                        helper.d(0, 0, false, false);
                    }
                }
                if (!shown) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                // onHide runs immediately after the popup is shown, not when it closes.
                OverflowMenuHolder.Callback hideCallback = menuHolder.callback;
                if (hideCallback != null) {
                    hideCallback.onHide();
                    return;
                }
                return;
        }
    }
}
