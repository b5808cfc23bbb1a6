/*
 * Inflates fragment_main and resolves its eleven required views plus the overlay include in one
 * nested chain of findViewById checks. It hands the results to the private constructor only when
 * all of them are present. The overlay is bound to its own LayoutFunctionOverlayBinding, so its
 * views are reached through that object. Any missing view ends the chain and falls through to the
 * single exception at the end, which reads the id variable that each step updates.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.powertools.fast.cleaner.R;

/**
 * View binding of fragment_main, with the function overlay include.
 */
public final class FragmentMainBinding {
    public final ConstraintLayout root;
    public final ProgressBar memoryBar;
    public final TextView memoryCenterText;
    public final TextView memoryPercentText;
    public final TextView memoryUsedText;
    public final AppCompatButton multiButton;
    public final TextView multiButtonDescription;
    public final ImageButton openMenuButton;
    /**
     * Binding of the included overlay layout; its views are reached through this object, not as
     * fields of this class.
     */
    public final LayoutFunctionOverlayBinding overlay;
    public final ProgressBar storageBar;
    public final TextView storagePercentText;
    public final TextView storageUsedText;
    public final RecyclerView timerDurations;

    /**
     * Private, so a binding exists only through inflate, and therefore only with every view
     * present.
     */
    private FragmentMainBinding(ConstraintLayout root, ProgressBar memoryBar, TextView memoryCenterText, TextView memoryPercentText, TextView memoryUsedText, AppCompatButton multiButton, TextView multiButtonDescription, ImageButton openMenuButton, LayoutFunctionOverlayBinding overlay, ProgressBar storageBar, TextView storagePercentText, TextView storageUsedText, RecyclerView timerDurations) {
        this.root = root;
        this.memoryBar = memoryBar;
        this.memoryCenterText = memoryCenterText;
        this.memoryPercentText = memoryPercentText;
        this.memoryUsedText = memoryUsedText;
        this.multiButton = multiButton;
        this.multiButtonDescription = multiButtonDescription;
        this.openMenuButton = openMenuButton;
        this.overlay = overlay;
        this.storageBar = storageBar;
        this.storagePercentText = storagePercentText;
        this.storageUsedText = storageUsedText;
        this.timerDurations = timerDurations;
    }

    /**
     * id tracks the lookup in progress, so the exception names the first view missing from the
     * layout.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_main, parent, attachToParent);
        // Example: a layout lacking both multiButton and storageBar fails at multiButton, the
        // fifth lookup, and storageBar is never looked up.
        int id = R.id.memoryBar;
        ProgressBar memoryBar = rootView.findViewById(id);
        if (memoryBar != null) {
            id = R.id.memoryCenterText;
            TextView memoryCenterText = rootView.findViewById(id);
            if (memoryCenterText != null) {
                id = R.id.memoryPercentText;
                TextView memoryPercentText = rootView.findViewById(id);
                if (memoryPercentText != null) {
                    id = R.id.memoryUsedText;
                    TextView memoryUsedText = rootView.findViewById(id);
                    if (memoryUsedText != null) {
                        id = R.id.multiButton;
                        AppCompatButton multiButton = rootView.findViewById(id);
                        if (multiButton != null) {
                            id = R.id.multiButtonDescription;
                            TextView multiButtonDescription = rootView.findViewById(id);
                            if (multiButtonDescription != null) {
                                id = R.id.openMenuButton;
                                ImageButton openMenuButton = rootView.findViewById(id);
                                if (openMenuButton != null) {
                                    id = R.id.overlay;
                                    // The include is fetched as a plain View by its include id;
                                    // its inner views are resolved by
                                    // LayoutFunctionOverlayBinding.bind, not by this chain.
                                    View overlay = rootView.findViewById(id);
                                    if (overlay != null) {
                                        LayoutFunctionOverlayBinding overlayBinding = LayoutFunctionOverlayBinding.bind(overlay);
                                        id = R.id.storageBar;
                                        ProgressBar storageBar = rootView.findViewById(id);
                                        if (storageBar != null) {
                                            id = R.id.storagePercentText;
                                            TextView storagePercentText = rootView.findViewById(id);
                                            if (storagePercentText != null) {
                                                id = R.id.storageUsedText;
                                                TextView storageUsedText = rootView.findViewById(id);
                                                if (storageUsedText != null) {
                                                    id = R.id.timerDurations;
                                                    RecyclerView timerDurations = rootView.findViewById(id);
                                                    if (timerDurations != null) {
                                                        // The cast requires the root element of
                                                        // fragment_main to be a ConstraintLayout; any other
                                                        // root fails here with ClassCastException, not with
                                                        // the missing-view message.
                                                        return new FragmentMainBinding((ConstraintLayout) rootView, memoryBar, memoryCenterText, memoryPercentText, memoryUsedText, multiButton, multiButtonDescription, openMenuButton, overlayBinding, storageBar, storagePercentText, storageUsedText, timerDurations);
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
        }
        // Reached only when some check failed. Example: if storagePercentText is missing, id holds
        // R.id.storagePercentText here, and getResourceName returns its full name in
        // package:id/name form, which ends the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with absent
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
