package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding {
    public final View dividerView;

    public final View iconContainer;

    public final ConstraintLayout root;

    public final ImageView iconView;

    public final TextView descriptionView;

    public final TextView titleView;

    /**
     * Fields are filled by position: iconView takes the ImageView argument, dividerView the View
     * after it.
     */
    public HeaderBinding(ConstraintLayout rootView, View infoRowDeviceInfoIcon, ImageView infoRowDeviceInfoText, View infoRowDeviceInfoTagText, TextView infoRowDeviceInfoTitleText, TextView infoRowDeviceInfoDescText, int variant) {
        this.root = rootView;
        this.iconContainer= infoRowDeviceInfoIcon;
        this.iconView= infoRowDeviceInfoText;
        this.dividerView= infoRowDeviceInfoTagText;
        this.titleView= infoRowDeviceInfoTitleText;
        this.descriptionView= infoRowDeviceInfoDescText;
    }
}
