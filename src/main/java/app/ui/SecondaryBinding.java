/*
 * Holds five views of a layout built around an expandable list, all as Object fields that readers
 * must cast back to the types the typed constructor names.
 */
package app.ui;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public final class SecondaryBinding {
    public final Object expandableList;

    public final Object labelView;

    public final Object primaryButton;

    public final Object root;

    public final Object secondaryButton;

    /**
     * Typed form: a ConstraintLayout root, two ImageButtons, an ExpandableRecyclerView and a
     * TextView.
     */
    public SecondaryBinding(ConstraintLayout root, ImageButton primaryButton, ImageButton secondaryButton, ExpandableRecyclerView expandableList, TextView labelView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.expandableList = expandableList;
        this.labelView = labelView;
    }

    /**
     * secondaryButton comes before primaryButton here, so passing arguments in the typed
     * constructor's order swaps the two buttons.
     */
    public SecondaryBinding(Object root, Object secondaryButton, Object primaryButton, Object expandableList, Object labelView, int variant) {
        this.root = root;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.expandableList = expandableList;
        this.labelView = labelView;
    }
}
