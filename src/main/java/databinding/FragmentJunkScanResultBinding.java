/*
 * Holds the seven views of the junk scan result screen as final fields, set once by the
 * constructor. With no inflate or bind method here, the caller must find the views and check them
 * for null.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

/**
 * View binding of fragment_junk_scan_result.
 */
public final class FragmentJunkScanResultBinding {
    public final ConstraintLayout root;
    public final AppCompatButton cleanButton;
    public final ImageButton backButton;
    public final ExpandableRecyclerView junkList;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * Typed as a plain View, so any view class under that id fits.
     */
    public final View buttonBackground;

    public FragmentJunkScanResultBinding(ConstraintLayout root, AppCompatButton cleanButton, ImageButton backButton, ExpandableRecyclerView junkList, TextView subtitleView, TextView titleView, View buttonBackground) {
        this.root = root;
        this.cleanButton = cleanButton;
        this.backButton = backButton;
        this.junkList = junkList;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.buttonBackground = buttonBackground;
    }
}
