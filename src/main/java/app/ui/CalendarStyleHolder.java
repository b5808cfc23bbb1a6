/*
 * Stores the eight views of one layout as Object under style-named fields whose names do not match
 * the view types: a Guideline sits in todayStyle and a RecyclerView in selectedYearStyle, for
 * example.
 */
package app.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stores the views of an eight-view layout in the style-named fields.
 */
public final class CalendarStyleHolder {
    public final Object dayStyle;

    public final Object dividerPaint;

    public final Object headerStyle;

    public final Object invalidDayStyle;

    public final Object selectedDayStyle;

    public final Object selectedYearStyle;

    public final Object todayStyle;

    public final Object yearStyle;

    /**
     * Each argument goes to the field of the same name, so readers cast back to that argument's
     * type, such as AppCompatButton for selectedDayStyle or View for dividerPaint.
     */
    public CalendarStyleHolder(ConstraintLayout headerStyle, AppCompatButton selectedDayStyle, Guideline todayStyle, ImageButton yearStyle, RecyclerView selectedYearStyle, TextView invalidDayStyle, TextView dayStyle, View dividerPaint) {
        this.headerStyle = headerStyle;
        this.selectedDayStyle = selectedDayStyle;
        this.todayStyle = todayStyle;
        this.yearStyle = yearStyle;
        this.selectedYearStyle = selectedYearStyle;
        this.invalidDayStyle = invalidDayStyle;
        this.dayStyle = dayStyle;
        this.dividerPaint = dividerPaint;
    }
}
