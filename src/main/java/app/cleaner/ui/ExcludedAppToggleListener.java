/*
 * Flips whether an app's package belongs to the saved set of excluded packages, then redraws the
 * holder's check icon. If AppUtilsKt.isPackageExcluded reports the app excluded, its package name
 * is removed from the prefs set; otherwise it is added. The icon is picked by calling
 * isPackageExcluded again after the update, not by reusing the first answer: ok for excluded,
 * dont_ok_white otherwise.
 */
package app.cleaner.ui;

import android.content.pm.ApplicationInfo;
import android.view.View;

import com.telmefen.cleaner.app.AppCleanerState;
import com.telmefen.cleaner.app.AppUtilsKt;
import com.telmefen.cleaner.app.CleanApp;
import com.powertools.fast.cleaner.R;

import java.util.LinkedHashSet;

/**
 * Toggles the white/black listed status of the app in [appInfo] on click.
 */
public final class ExcludedAppToggleListener implements View.OnClickListener {

    public final ApplicationInfo appInfo;
    public final InstalledAppsAdapter.AppViewHolder holder;

    @Override
    public final void onClick(View view) {
        ApplicationInfo info = this.appInfo;
        InstalledAppsAdapter.AppViewHolder holder = this.holder;
        if (AppUtilsKt.isPackageExcluded(info)) {
            AppCleanerState prefs = CleanApp.AppProvider.getPrefs();
            String packageName = info.packageName;
            LinkedHashSet excludedPackages = prefs.excludedPackages;
            // remove returns false when the name was absent, and add returns false for a
            // duplicate, so the set is saved only when it actually changed.
            if (excludedPackages.remove(packageName)) {
                prefs.saveExcludedPackages(excludedPackages);
            }
        } else {
            AppCleanerState prefs = CleanApp.AppProvider.getPrefs();
            String packageName = info.packageName;
            LinkedHashSet excludedPackages = prefs.excludedPackages;
            if (excludedPackages.add(packageName)) {
                prefs.saveExcludedPackages(excludedPackages);
            }
        }

        // The holder is the one captured at bind time, so this redraws whichever row that holder
        // shows.
        int iconRes = AppUtilsKt.isPackageExcluded(info) ? R.drawable.ok : R.drawable.dont_ok_white;
        holder.binding.checkBox.setImageResource(iconRes);
    }

    public ExcludedAppToggleListener(ApplicationInfo appInfo, InstalledAppsAdapter.AppViewHolder holder) {
        this.appInfo = appInfo;
        this.holder = holder;
    }
}
