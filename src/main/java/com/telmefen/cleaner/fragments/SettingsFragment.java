/*
 * Shows the settings screen. onCreateView inflates the layout, checks that each required child
 * view exists, wraps them in a FragmentSettingsBinding, sets the reminder checkboxes and
 * junk-frequency label from stored preferences, and attaches click listeners. The public binding
 * field is state shared with other classes such as JunkFrequencyListener, and it lives only from
 * onCreateView until onDestroyView clears it. createShortcut is a static helper that asks the
 * launcher to pin a home-screen shortcut to MainActivity. It goes through ShortcutManagerCompat
 * and then, depending on API level, through the platform ShortcutManager or the launcher's legacy
 * install broadcast.
 */
package com.telmefen.cleaner.fragments;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import model.JunkFrequency;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.telmefen.cleaner.activities.MainActivity;
import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.widget.IbCheckbox;
import com.powertools.fast.cleaner.R;

import databinding.FragmentSettingsBinding;

import kotlin.jvm.internal.Reflection;

import app.navigation.args.JunkFrequencyOrBatterySaverClickListener;
import app.navigation.args.ShortcutOrCpuCoolerClickListener;
import app.navigation.args.BackOrPhoneBoosterClickListener;
import listeners.SettingsCheckboxClickListener;

import model.Feature;

import app.optimize.MainViewModel;

public final class SettingsFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView; code that dereferences it outside that
     * window gets a NullPointerException.
     */
    public FragmentSettingsBinding binding;

    /**
     * Takes the fragment as a parameter so code holding a fragment reference can call it.
     * requireContext throws if the fragment is not attached. When pinning is unsupported, the
     * method only shows a short toast and does nothing else.
     */
    public static final void createShortcut(final SettingsFragment fragment) {
        final Context context = fragment.requireContext();
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            Toast.makeText(context, fragment.getString(R.string.shortcuts_not_supported), Toast.LENGTH_SHORT).show();
        } else {
        final Context shortcutContext = fragment.requireContext();
        // The shortcut opens MainActivity with the MAIN action. NEW_TASK is needed when the launch
        // starts outside an activity, and CLEAR_TOP closes any activities above an existing
        // MainActivity in that task.
        Intent intent = new Intent(shortcutContext, MainActivity.class);
        intent.setAction("android.intent.action.MAIN");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String appName = fragment.getString(R.string.app_name);
        // The builder refuses an empty label or a missing intent. requestPinShortcut goes through
        // ShortcutManager on API 26 and up, and sends the launcher's install broadcast below that.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(shortcutContext, "42")
                .setIntent(intent)
                .setIcon(IconCompat.createWithResource(shortcutContext.getResources(), shortcutContext.getPackageName(), R.drawable.shortcut_icon))
                .setShortLabel(appName)
                .setLongLabel(appName)
                .build();
        // The shortcut id is the fixed string "42", so every request names the same shortcut
        // instead of adding a new id; the null callback means this call delivers no result.
        ShortcutManagerCompat.requestPinShortcut(shortcutContext, shortcut, null);
        // This block runs whichever branch above was taken. It asks again for the same shortcut,
        // with its intent, and the result intent is wrapped in a broadcast PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Looked up through requireContext, so the fragment must still be attached at this
            // point.
            ShortcutManager shortcutManager = ContextCompat.getSystemService(fragment.requireContext(), ShortcutManager.class);
            if (shortcutManager.isRequestPinShortcutSupported()) {
                ShortcutInfo info = shortcut.toShortcutInfo();
                // createShortcutResultIntent builds the intent the system uses to report the
                // pinned shortcut; passing it as the callback makes a successful pin arrive as a
                // broadcast.
                Intent resultIntent = shortcutManager.createShortcutResultIntent(info);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot across
                // calls and replaces its extras with the newest result intent. FLAG_IMMUTABLE is
                // included because recent Android releases reject a PendingIntent that does not
                // state its mutability.
                shortcutManager.requestPinShortcut(info, PendingIntent.getBroadcast(fragment.getContext(), 0, resultIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
            }
        } else {
            // Below API 26 there is no ShortcutManager, so the shortcut is described with the
            // launcher's INSTALL_SHORTCUT extras: the intent to launch, the display name and an
            // icon resource. This path uses the app's launcher mipmap, not shortcut_icon.
            Intent launchIntent = new Intent(context, MainActivity.class);
            launchIntent.setAction("android.intent.action.MAIN");
            Intent legacyShortcutIntent = new Intent();
            legacyShortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);
            legacyShortcutIntent.putExtra("android.intent.extra.shortcut.NAME", fragment.getString(R.string.app_name));
            legacyShortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(context, R.mipmap.ic_launcher));
            legacyShortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            // duplicate set to false asks the launcher not to add a second icon when a matching
            // shortcut already exists.
            legacyShortcutIntent.putExtra("duplicate", false);
            // Sent as an implicit broadcast with no target package, so whichever launcher listens
            // for the install action handles it.
            context.sendBroadcast(legacyShortcutIntent);
        }
        }
    }

    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    public SettingsFragment() {
        // Builds a Kotlin lazy for MainViewModel from the fragment's view-model store,
        // creation-extras and factory providers. Creating the lazy does not construct the view
        // model, and the lazy is not stored in a field.
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(this), new ViewModelFactoryProvider(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Required children are looked up one by one. missingId holds the id being checked, so the
        // exception at the end names the first missing view.
        View view = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        int missingId = R.id.bBatteryReminder;
        // Each lookup searches only the inflated layout. Each cast assumes the id is that widget
        // type and throws ClassCastException if the layout declares another type.
        FrameLayout batteryReminderButton = (FrameLayout) view.findViewById(R.id.bBatteryReminder);
        if (batteryReminderButton != null) {
            missingId = R.id.bJunkFrequency;
            FrameLayout junkFrequencyButton = (FrameLayout) view.findViewById(R.id.bJunkFrequency);
            if (junkFrequencyButton != null) {
                missingId = R.id.bOptimizerReminder;
                FrameLayout optimizerReminderButton = (FrameLayout) view.findViewById(R.id.bOptimizerReminder);
                if (optimizerReminderButton != null) {
                    missingId = R.id.bShortcut;
                    FrameLayout shortcutButton = (FrameLayout) view.findViewById(R.id.bShortcut);
                    if (shortcutButton != null) {
                        missingId = R.id.cbBatteryReminder;
                        IbCheckbox batteryReminderCheckbox = (IbCheckbox) view.findViewById(R.id.cbBatteryReminder);
                        if (batteryReminderCheckbox != null) {
                            missingId = R.id.cbBoosterReminder;
                            IbCheckbox boosterReminderCheckbox = (IbCheckbox) view.findViewById(R.id.cbBoosterReminder);
                            if (boosterReminderCheckbox != null) {
                                missingId = R.id.cbCpuReminder;
                                IbCheckbox cpuReminderCheckbox = (IbCheckbox) view.findViewById(R.id.cbCpuReminder);
                                if (cpuReminderCheckbox != null) {
                                    missingId = R.id.cbDisturb;
                                    IbCheckbox disturbCheckbox = (IbCheckbox) view.findViewById(R.id.cbDisturb);
                                    if (disturbCheckbox != null) {
                                        missingId = R.id.cbOptimizerReminder;
                                        IbCheckbox optimizerReminderCheckbox = (IbCheckbox) view.findViewById(R.id.cbOptimizerReminder);
                                        if (optimizerReminderCheckbox != null) {
                                            missingId = R.id.ibBack;
                                            ImageButton backButton = (ImageButton) view.findViewById(R.id.ibBack);
                                            if (backButton != null) {
                                                missingId = R.id.tvJunkFrequency;
                                                TextView junkFrequencyText = (TextView) view.findViewById(R.id.tvJunkFrequency);
                                                if (junkFrequencyText != null) {
                                                    // The root view itself is cast, so the layout's top
                                                    // element must be a ConstraintLayout.
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    this.binding = new FragmentSettingsBinding(root, batteryReminderButton, junkFrequencyButton, optimizerReminderButton, shortcutButton, batteryReminderCheckbox, boosterReminderCheckbox, cpuReminderCheckbox, disturbCheckbox, optimizerReminderCheckbox, backButton, junkFrequencyText);
                                                    CleanApp.AppProvider.getPrefs();
                                                    // cbDisturb always starts checked here. Unlike the
                                                    // four reminder checkboxes below, it is not read
                                                    // from preferences.
                                                    this.binding.cbDisturb.setChecked(true);
                                                    // Each reminder checkbox shows the stored enabled
                                                    // state of its Feature, so the screen matches
                                                    // preferences every time the view is recreated.
                                                    this.binding.cbBoosterReminder.setChecked(CleanApp.AppProvider.getPrefs().isEnabled(Feature.PhoneBooster));
                                                    this.binding.cbCpuReminder.setChecked(CleanApp.AppProvider.getPrefs().isEnabled(Feature.CpuCooler));
                                                    this.binding.cbBatteryReminder.setChecked(CleanApp.AppProvider.getPrefs().isEnabled(Feature.BatterySaver));
                                                    this.binding.cbOptimizerReminder.setChecked(CleanApp.AppProvider.getPrefs().isEnabled(Feature.Optimizer));
                                                    // The same four listener classes are attached twice.
                                                    // Argument 0 goes to the back arrow and the shortcut
                                                    // and junk-frequency buttons plus cbDisturb;
                                                    // argument 1 goes to the four reminder checkboxes
                                                    // below.
                                                    this.binding.ibBack.setOnClickListener(new BackOrPhoneBoosterClickListener(this, 0));
                                                    this.binding.bShortcut.setOnClickListener(new ShortcutOrCpuCoolerClickListener(this, 0));
                                                    // This is the same read as in JunkFrequencyListener:
                                                    // key "junk_frequency" with default "EveryDay", and
                                                    // a null value mapped to "" before fromName. As a
                                                    // result, the label built here matches the one
                                                    // rebuilt after a dialog change.
                                                    String frequencyName = CleanApp.AppProvider.getPrefs().preferences.getString("junk_frequency", "EveryDay");
                                                    this.binding.tvJunkFrequency.setText(JunkFrequency.label(JunkFrequency.fromName(frequencyName == null ? "" : frequencyName)));
                                                    // The listeners are attached only after binding has
                                                    // been assigned, so any of them can read binding
                                                    // when a click arrives.
                                                    this.binding.bJunkFrequency.setOnClickListener(new JunkFrequencyOrBatterySaverClickListener(this, 0));
                                                    this.binding.cbDisturb.setOnClickListener(new SettingsCheckboxClickListener(this, 0));
                                                    this.binding.cbBoosterReminder.setOnClickListener(new BackOrPhoneBoosterClickListener(this, 1));
                                                    this.binding.cbCpuReminder.setOnClickListener(new ShortcutOrCpuCoolerClickListener(this, 1));
                                                    this.binding.cbBatteryReminder.setOnClickListener(new JunkFrequencyOrBatterySaverClickListener(this, 1));
                                                    this.binding.cbOptimizerReminder.setOnClickListener(new SettingsCheckboxClickListener(this, 1));
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName returns the package:type/entry
        // form, so the message identifies the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example while on the back stack. Clearing the
        // field drops references to the destroyed views, and the next onCreateView builds a new
        // binding.
        this.binding = null;
    }
}
