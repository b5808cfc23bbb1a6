/*
 * Stores the dialog's root and its two views exactly as the caller passes them; it does no lookup
 * and no null check, so the caller must supply all three.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * View binding of dialog_continue_splash.
 */
public final class DialogContinueSplashBinding {
    public final FrameLayout root;
    public final AppCompatButton bContinue;
    public final ImageView ivIcon;

    public DialogContinueSplashBinding(FrameLayout root, AppCompatButton bContinue, ImageView ivIcon) {
        this.root = root;
        this.bContinue = bContinue;
        this.ivIcon = ivIcon;
    }
}
