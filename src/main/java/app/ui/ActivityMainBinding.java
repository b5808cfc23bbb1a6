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
 * first constructor, which nothing calls, fills the same fields from another layout. The fields
 * MainActivity reads are named for the views of activity_main; the others keep that layout's names.
 */
public final class ActivityMainBinding {
    public final ViewGroup drawerMenu;

    public final View actionButton;

    public final View rootView;

    public final View confirmButton;

    public final DrawerLayout drawerLayout;

    public final View emptyView;

    public final View footerView;

    public final View listView;

    public final ImageButton ibCloseMenu;

    public final ConstraintLayout mainSplash;

    public final View lvDrawer;

    public final TextView titleView;

    public ActivityMainBinding(ConstraintLayout root, AppCompatButton confirmButton, ImageButton closeButton, ImageButton cancelButton, ImageButton actionButton, RecyclerView listView, RecyclerView containerView, TextView titleView, TextView emptyView, TextView subtitleView, View footerView) {
        this.mainSplash = root;
        this.confirmButton = confirmButton;
        this.drawerLayout = null;
        this.ibCloseMenu = closeButton;
        this.rootView = cancelButton;
        this.actionButton = actionButton;
        this.listView = listView;
        this.drawerMenu = containerView;
        this.titleView = titleView;
        this.emptyView = emptyView;
        this.lvDrawer = subtitleView;
        this.footerView = footerView;
    }

    /**
     * Fields are mapped by position, not by name: confirmButton holds the DrawerLayout (as do
     * drawerLayout and rootView), listView the Guideline, and mainSplash the splash overlay.
     */
    public ActivityMainBinding(DrawerLayout drawerLayout, FrameLayout adBanner, Guideline centerVertical, DrawerLayout rootView, NavigationView drawerMenu, ImageButton ibCloseMenu, ImageView ivLogo, ListView lvDrawer, ConstraintLayout mainSplash, FragmentContainerView navHostFragment, TextView tvLogo) {
        this.confirmButton = drawerLayout;
        this.drawerLayout = drawerLayout;
        this.actionButton = adBanner;
        this.listView = centerVertical;
        this.rootView = rootView;
        this.drawerMenu = drawerMenu;
        this.ibCloseMenu = ibCloseMenu;
        this.emptyView = ivLogo;
        this.lvDrawer = lvDrawer;
        this.mainSplash = mainSplash;
        this.footerView = navHostFragment;
        this.titleView = tvLogo;
    }

}
