/*
 * Builds the overlay's binding from an inflated view: bind looks up the four child views one by
 * one by resource id, and only when all exist hands them with the root to the private constructor.
 * A missing child stops the build with an exception naming its resource, so a layout edit that
 * drops or renames a child fails at bind time rather than later as a null field.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.powertools.fast.cleaner.R;

/**
 * View binding of layout_function_overlay, included in fragment_main as overlay. The include's id
 * replaces the root's id, so functionOverlay is the root itself.
 */
public final class LayoutFunctionOverlayBinding {
    public final LinearLayout functionOverlay;
    public final ImageButton backButton;
    public final ImageView icon;
    public final TextView promoText;
    public final AppCompatButton functionButton;

    private LayoutFunctionOverlayBinding(LinearLayout functionOverlay, ImageButton backButton, ImageView icon, TextView promoText, AppCompatButton functionButton) {
        this.functionOverlay = functionOverlay;
        this.backButton = backButton;
        this.icon = icon;
        this.promoText = promoText;
        this.functionButton = functionButton;
    }

    public static LayoutFunctionOverlayBinding bind(View rootView) {
        // id always holds the id looked up last, so when a lookup fails the exception below names
        // that view; a missing promoText, for example, leaves id at R.id.promoText.
        int id = R.id.backButton;
        ImageButton backButton = rootView.findViewById(id);
        if (backButton != null) {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon != null) {
                id = R.id.promoText;
                TextView promoText = rootView.findViewById(id);
                if (promoText != null) {
                    id = R.id.functionButton;
                    AppCompatButton functionButton = rootView.findViewById(id);
                    if (functionButton != null) {
                        return new LayoutFunctionOverlayBinding((LinearLayout) rootView, backButton, icon, promoText, functionButton);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
