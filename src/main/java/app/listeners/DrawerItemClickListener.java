/*
 * Handles taps on the main activity's navigation drawer. The tapped position indexes the drawer
 * adapter's items, and that item's ordinal chooses the action: share the app as text, compose a
 * contact email, hand the terms or privacy URL to LinkOpener, or move to the settings screen
 * through the navigation graph. Each branch builds its intent or navigation action from string
 * resources and then returns.
 */
package app.listeners;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.telmefen.cleaner.activities.MainActivity;
import com.powertools.fast.cleaner.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import app.cleaner.ui.DrawerAdapter;

import kotlin.jvm.internal.Intrinsics;

import util.LinkOpener;

public final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity mainActivity;

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        DrawerAdapter drawerAdapter = mainActivity.menuAdapter;
        // menuAdapter must be set before any drawer tap, otherwise an
        // UninitializedPropertyAccessException is thrown.
        if (drawerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuAdapter");
            throw null;
        }
        // Ordinal 0 shares, 1 emails, 2 opens terms, 3 opens privacy and 4 opens settings; any
        // other ordinal does nothing.
        switch (drawerAdapter.items[position].ordinal()) {
            case 0: {
                Intent intent = new Intent().setAction("android.intent.action.SEND");
                // The calling package is stored under both the androidx and the older
                // support-library extra keys.
                intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", mainActivity.getPackageName());
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", mainActivity.getPackageName());
                // FLAG_ACTIVITY_NEW_DOCUMENT lets the share target open as its own document task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // unwrap the context to find the activity that starts the share
                Activity activity = null;
                // The loop follows getBaseContext through the wrapper chain. It stops at the first
                // Activity, or leaves activity null once the context is no longer a
                // ContextWrapper.
                for (Context context = mainActivity; context instanceof ContextWrapper;
                        context = ((ContextWrapper) context).getBaseContext()) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                }
                if (activity != null) {
                    ComponentName componentName = activity.getComponentName();
                    intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                }
                intent.setType("text/plain");
                String chooserTitle = mainActivity.getString(R.string.share_via);
                intent.putExtra("android.intent.extra.SUBJECT", mainActivity.getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT",
                        (CharSequence) mainActivity.getString(R.string.share_text, mainActivity.getPackageName()));
                intent.setAction("android.intent.action.SEND");
                // Any stream extra and clip data are cleared, so only the plain-text subject and
                // body are shared.
                intent.removeExtra("android.intent.extra.STREAM");
                intent.setClipData(null);
                Intent chooser = Intent.createChooser(intent, chooserTitle);
                // The chooser starts only if some activity can resolve it; otherwise the tap has
                // no effect.
                if (chooser.resolveActivity(mainActivity.getPackageManager()) != null) {
                    mainActivity.startActivity(chooser);
                }
                return;
            }
            case 1: {
                // Subject and body are passed through Uri.encode, so spaces and symbols stay valid
                // inside the mailto query.
                Uri uri = Uri.parse("mailto:" + mainActivity.getString(R.string.contact_email) + "?subject="
                        + Uri.encode(mainActivity.getString(R.string.app_name)) + "&body="
                        + Uri.encode(mainActivity.getString(R.string.contact_msg)));
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(uri);
                intent.setData(uri);
                mainActivity.startActivity(Intent.createChooser(intent, mainActivity.getString(R.string.send_email)));
                return;
            }
            case 2: {
                String url = mainActivity.getString(R.string.terms_url);
                LinkOpener.openUrl(mainActivity, url);
                return;
            }
            case 3: {
                String url = mainActivity.getString(R.string.privacy_url);
                LinkOpener.openUrl(mainActivity, url);
                return;
            }
            case 4: {
                // The drawer is closed before navigating, so the settings screen is not left
                // behind an open drawer.
                mainActivity.closeDrawer();
                View navHost;
                // From API 28, requireViewById throws when the id is missing. Older versions use
                // findViewById and throw the same IllegalArgumentException themselves.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    navHost = mainActivity.requireViewById(R.id.nav_host_fragment);
                } else {
                    navHost = mainActivity.findViewById(R.id.nav_host_fragment);
                    if (navHost == null) {
                        throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                    }
                }
                // walk up the view tree to the first view that holds a NavController
                NavController navController = Navigation.findNavController(navHost);
                if (navController == null) {
                    throw new IllegalStateException("Activity " + mainActivity
                            + " does not have a NavController set on " + R.id.nav_host_fragment);
                }
                NavDestination destination = navController.getCurrentDestination();
                // Navigation happens only when the current destination is not already settings, so
                // repeated taps do not stack duplicate settings screens.
                if (destination == null || destination.getId() != R.id.settingsFragment) {
                    navController.navigate(new ActionOnlyNavDirections(R.id.action_global_settingsFragment));
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    public DrawerItemClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
