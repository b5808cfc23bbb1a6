package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

/**
 * View binding of activity_main, which MainActivity builds through the second constructor. The
 * first constructor fills the same fields from another layout; field names follow that layout, so
 * View-typed fields hold whatever the chosen layout supplies.
 */
public final class ActivityMainBinding {
    public final ViewGroup containerView;

    public final View actionButton;

    public final View cancelButton;

    public final View confirmButton;

    public final DrawerLayout drawerLayout;

    public final View emptyView;

    public final View footerView;

    public final View listView;

    public final ImageButton closeButton;

    public final ConstraintLayout root;

    public final View subtitleView;

    public final TextView titleView;

    public ActivityMainBinding(ConstraintLayout root, AppCompatButton confirmButton, ImageButton closeButton, ImageButton cancelButton, ImageButton actionButton, RecyclerView listView, RecyclerView containerView, TextView titleView, TextView emptyView, TextView subtitleView, View footerView) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.drawerLayout = null;
        this.closeButton = closeButton;
        this.cancelButton = cancelButton;
        this.actionButton = actionButton;
        this.listView = listView;
        this.containerView = containerView;
        this.titleView = titleView;
        this.emptyView = emptyView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    /**
     * Fields are mapped by position, not by name: confirmButton holds the DrawerLayout (as does
     * drawerLayout), listView the Guideline, and root the ConstraintLayout mainSplash (the splash
     * overlay).
     */
    public ActivityMainBinding(DrawerLayout drawerLayout, FrameLayout adBanner, Guideline centerVertical, DrawerLayout rootView, NavigationView drawerMenu, ImageButton ibCloseMenu, ImageView ivLogo, ListView lvDrawer, ConstraintLayout mainSplash, FragmentContainerView navHostFragment, TextView tvLogo) {
        this.confirmButton = drawerLayout;
        this.drawerLayout = drawerLayout;
        this.actionButton = adBanner;
        this.listView = centerVertical;
        this.cancelButton = rootView;
        this.containerView = drawerMenu;
        this.closeButton = ibCloseMenu;
        this.emptyView = ivLogo;
        this.subtitleView = lvDrawer;
        this.root = mainSplash;
        this.footerView = navHostFragment;
        this.titleView = tvLogo;
    }

}
