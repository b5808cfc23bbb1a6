/*
 * Explains why a permission is needed for the feature named in the navigation arguments, then
 * sends the user on to that feature's screen. onCreate turns the string argument into a Feature.
 * onCreateView uses that Feature to pick the rationale text, and proceedToFunction uses it to pick
 * the navigation target. Two permission launchers are registered at construction. The second
 * launcher's result leads to proceedToFunction, and so does onResume for SpamBlocker once
 * notification listener access is on. onCreateView, onResume and proceedToFunction all need
 * function to be set first.
 */
package com.telmefen.cleaner.fragments;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.cleaner.app.AppUtilsKt;
import com.telmefen.cleaner.app.CleanApp;
import com.powertools.fast.cleaner.R;

import app.dispatch.CallbackDispatcher;
import app.ui.ListItemBinding;
import app.navigation.args.ActionPermissionToScan;
import app.navigation.args.PermissionFragmentArgs;
import app.ui2.ClickHandler;
import app.listeners.MultiClickListener;
import model.Feature;
import app.optimize.MainViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PermissionFragment extends Fragment {

    /** The navigation arguments, read once in onCreate. */
    public final NavArgsLazy args;
    public final ActivityResultLauncher<String> permissionLauncher;
    public final ActivityResultLauncher<String> settingsLauncher;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Non-null only between a successful onCreateView and onDestroyView.
     */
    public ListItemBinding binding;
    /**
     * Set from the navigation argument in onCreate; the readers throw
     * UninitializedPropertyAccessException if it is still null.
     */
    public Feature function;

    public PermissionFragment() {
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new PermissionStoreProvider(this), new PermissionExtrasProvider(this), new PermissionFactoryProvider(this));

        // The bundle is read lazily through ArgumentsProvider, so nothing is parsed until onCreate
        // asks for the value.
        this.args = new NavArgsLazy<PermissionFragmentArgs>(Reflection.getOrCreateKotlinClass(PermissionFragmentArgs.class),
                new ArgumentsProvider(this));

        // Activity-result launchers have to be registered before the fragment reaches the created
        // state, which is why both are set up in the constructor rather than in a lifecycle
        // method.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CallbackDispatcher(this, 1));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026proceedToFunction()\n    }");
        this.permissionLauncher = launcher;
        launcher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            // As for the read permission: a denial with no rationale stores never_show_again, and
            // the fragment proceeds either way.
            if (!isGranted && !shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                // The key is the prefix plus the permission name, giving
                // never_show_again_android.permission.WRITE_EXTERNAL_STORAGE. A denial while the
                // system still shows a rationale leaves it unset.
                CleanApp.AppProvider.getPrefs().putBoolean("never_show_again_".concat("android.permission.WRITE_EXTERNAL_STORAGE"), true);
            }
            proceedToFunction();
        });
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026proceedToFunction()\n    }");
        this.settingsLauncher = launcher;
    }

    /**
     * Ordinal 0 goes to the scan screen with the feature's name as its argument, ordinal 4 goes to
     * the spam-blocker screen, and any other ordinal throws NoWhenBranchMatchedException. A call
     * made after the permission screen has been left does nothing.
     */
    public final void proceedToFunction(){
        Feature current = this.function;
        if(current == null){
            Intrinsics.throwUninitializedPropertyAccessException("function");
            current = null;
        }

        // Navigate only while the permission screen is still the current destination
        switch(current.ordinal()){
            case 0:
                Feature selected = this.function;
                if(selected == null){
                    Intrinsics.throwUninitializedPropertyAccessException("function");
                    selected = null;
                }

                // The enum constant's name travels as the string argument, the same form onCreate
                // here turns back into a Feature with valueOf.
                String functionName = selected.name();
                Intrinsics.checkNotNullParameter(functionName, "function");
                ActionPermissionToScan scanAction = new ActionPermissionToScan(functionName);
                NavDestination scanDestination = NavHostFragment.findNavController(this).getCurrentDestination();
                // A null current destination is treated as not being on the permission screen, so
                // no navigation happens.
                if(scanDestination != null && scanDestination.getId() == R.id.permissionFragment){
                    NavHostFragment.findNavController(this).navigate(scanAction);
                }
                break;
            case 4:
                ActionOnlyNavDirections spamBlockerAction = new ActionOnlyNavDirections(R.id.action_permissionFragment_to_spamBlockerFragment);
                NavController navController = NavHostFragment.findNavController(this);
                NavDestination destination = navController.getCurrentDestination();
                if(destination != null && destination.getId() == R.id.permissionFragment){
                    navController.navigate(spamBlockerAction);
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // valueOf throws IllegalArgumentException for a name with no matching constant. A null
        // bundle fails earlier, in ArgumentsProvider. This must run before onCreateView and
        // onResume, which read function.
        function = Feature.valueOf(((PermissionFragmentArgs)this.args.getValue()).function);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_permission, container, false);
        // missingId follows each lookup, so the final throw names the first absent view; if only
        // tvSkip is absent, it holds R.id.tvSkip.
        int missingId = R.id.bProvide;
        AppCompatButton provideButton = (AppCompatButton) view.findViewById(R.id.bProvide);
        if (provideButton != null) {
            missingId = R.id.centerVertical;
            Guideline guideline = (Guideline) view.findViewById(R.id.centerVertical);
            if (guideline != null) {
                missingId = R.id.tvPermissionRationale;
                TextView rationaleView = (TextView) view.findViewById(R.id.tvPermissionRationale);
                if (rationaleView != null) {
                    missingId = R.id.tvSkip;
                    TextView skipView = (TextView) view.findViewById(R.id.tvSkip);
                    if (skipView != null) {
                        missingId = R.id.vButtonBg;
                        View buttonBackground = view.findViewById(R.id.vButtonBg);
                        if (buttonBackground != null) {
                            // Created only after all five required views are found.
                            this.binding = new ListItemBinding((ConstraintLayout)view, provideButton, rationaleView, skipView, buttonBackground);
                            ConstraintLayout layout = (ConstraintLayout)view;
                            Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
                            ListItemBinding currentBinding = this.binding;
                            Intrinsics.checkNotNull(currentBinding);
                            TextView skip = currentBinding.subtitleView;
                            Intrinsics.checkNotNullExpressionValue(skip, "binding.tvSkip");
                            // Underline the skip text
                            skip.setPaintFlags(skip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            currentBinding = this.binding;
                            Intrinsics.checkNotNull(currentBinding);
                            currentBinding.subtitleView.setOnClickListener(new MultiClickListener(this, 3));
                            Feature current = this.function;
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("function");
                                current = null;
                            }

                            String rationale;
                            // Ordinal 0 gets the storage rationale and ordinal 4 the notification
                            // rationale. Any other ordinal gets an empty string, so the screen
                            // still opens, unlike proceedToFunction, which throws for those
                            // ordinals.
                            switch (current.ordinal()) {
                                case 0:
                                    rationale = this.getString(R.string.storage_permission_rationale);
                                    break;
                                case 4:
                                    String appName = this.getString(R.string.app_name);
                                    Intrinsics.checkNotNullExpressionValue(appName, "getString(R.string.app_name)");
                                    // The app name fills both format arguments, so a template with
                                    // two placeholders shows the name twice.
                                    rationale = this.getString(R.string.notification_permission_rationale, appName, appName);
                                    break;
                                default:
                                    rationale = "";
                                    break;
                            }

                            Intrinsics.checkNotNullExpressionValue(rationale, "when(function) {\n       \u2026     else -> \"\"\n        }");
                            ListItemBinding textBinding = this.binding;
                            Intrinsics.checkNotNull(textBinding);
                            textBinding.titleView.setText(rationale);
                            textBinding = this.binding;
                            Intrinsics.checkNotNull(textBinding);
                            ((AppCompatButton) textBinding.root).setOnClickListener(new ClickHandler(this, 3));
                            return layout;
                        }
                    }
                }
            }
        }

        // Reached only when a required view is absent; the message carries its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view tree is not kept; any later binding read before
        // a new onCreateView fails its checkNotNull.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Feature current = this.function;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("function");
            current = null;
        }

        // Only SpamBlocker is rechecked on resume. If isNotificationListenerEnabled reports true,
        // the fragment navigates straight away without a button press, and other features wait for
        // their own callbacks.
        if (current == Feature.SpamBlocker) {
            FragmentActivity activity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            if (AppUtilsKt.isNotificationListenerEnabled(activity)) {
                this.proceedToFunction();
            }
        }

    }
}
