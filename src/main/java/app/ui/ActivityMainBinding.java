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
 * Two constructors fill the same fields from two different layouts. Field names follow the first
 * layout, so View-typed fields hold whatever the chosen layout supplies.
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
     * drawerLayout), listView the Guideline, and root the ConstraintLayout passed as bottomNavObserver
     * (the mainSplash overlay).
     */
    public ActivityMainBinding(DrawerLayout drawerLayout, FrameLayout main, Guideline footer, DrawerLayout sideMenu, NavigationView sideMenuRecycler, ImageButton bottomNav, ImageView fragmentContainer, ListView overlay, ConstraintLayout bottomNavObserver, FragmentContainerView overlayObserver, TextView titleBar) {
        this.confirmButton = drawerLayout;
        this.drawerLayout = drawerLayout;
        this.actionButton = main;
        this.listView = footer;
        this.cancelButton = sideMenu;
        this.containerView = sideMenuRecycler;
        this.closeButton = bottomNav;
        this.emptyView = fragmentContainer;
        this.subtitleView = overlay;
        this.root = bottomNavObserver;
        this.footerView = overlayObserver;
        this.titleView = titleBar;
    }

}
