/*
 * Holds a root control, a row container and two text views for two list-item layouts. Both
 * constructors take the ConstraintLayout root but do not keep it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemBinding {
    public final View rowContainer;

    public final View root;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * In this form root is an ImageButton and rowContainer a RecyclerView.
     */
    public ListItemBinding(ConstraintLayout constraintLayout, ImageButton root, RecyclerView rowContainer, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.rowContainer = rowContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * In this form root is an AppCompatButton and rowContainer is the View passed last.
     */
    public ListItemBinding(ConstraintLayout constraintLayout, AppCompatButton root, TextView titleView, TextView subtitleView, View rowContainer) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rowContainer = rowContainer;
    }
}
