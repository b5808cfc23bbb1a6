package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import attrs.AttrResolver;
import attrs.ColorResources;

import com.powertools.fast.cleaner.R;

import shared.Preferences;

/**
 * The two constructors are unrelated. The first stores views in the style-named fields; the second
 * builds style objects from the theme's materialCalendarStyle.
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

    public CalendarStyleHolder(ConstraintLayout viewTooltipTextView, AppCompatButton viewTooltipTitleTextView, Guideline buildVersionText, ImageButton closeIcon, RecyclerView deviceInfoRecyclerView, TextView maximizeIcon, TextView minimizeIcon, View button) {
        this.headerStyle = viewTooltipTextView;
        this.selectedDayStyle = viewTooltipTitleTextView;
        this.todayStyle = buildVersionText;
        this.yearStyle = closeIcon;
        this.selectedYearStyle = deviceInfoRecyclerView;
        this.invalidDayStyle = maximizeIcon;
        this.dayStyle = minimizeIcon;
        this.dividerPaint = button;
    }

    public CalendarStyleHolder(Context context) {
        TypedValue mtrlCalendarItemActivated = AttrResolver.resolve(context, R.attr.materialCalendarStyle, com.google.android.material.datepicker.h_2.class.getCanonicalName());
        // data holds the style resource id that the attributes below are read from.
        int styleResId = mtrlCalendarItemActivated.data;
        int[] styleAttrs = Preferences.calendarStyleAttrs;
        TypedArray styles = context.obtainStyledAttributes(styleResId, styleAttrs);
        int i = 6;
        // Each getResourceId index points into styleAttrs and falls back to 0 when the attribute
        // is unset.
        headerStyle = com.google.android.material.datepicker.a_2.a(styles.getResourceId(3, 0), context);
        dayStyle = com.google.android.material.datepicker.a_2.a(styles.getResourceId(1, 0), context);
        selectedDayStyle = com.google.android.material.datepicker.a_2.a(styles.getResourceId(2, 0), context);
        todayStyle = com.google.android.material.datepicker.a_2.a(styles.getResourceId(4, 0), context);
        // Index 6 is read as a ColorStateList, and its default colour is what paints the divider.
        ColorStateList mtrlCalendarCurrentDay = ColorResources.getColorStateList(context, styles, i);
        yearStyle = com.google.android.material.datepicker.a_2.a(styles.getResourceId(8, 0), context);
        selectedYearStyle = com.google.android.material.datepicker.a_2.a(styles.getResourceId(7, 0), context);
        invalidDayStyle = com.google.android.material.datepicker.a_2.a(styles.getResourceId(9, 0), context);
        Paint mtrlCalendarDividerPaint = new Paint();
        dividerPaint = mtrlCalendarDividerPaint;
        int currentDayColor = mtrlCalendarCurrentDay.getDefaultColor();
        mtrlCalendarDividerPaint.setColor(currentDayColor);
        // Recycled only after every read; styles must not be touched after this.
        styles.recycle();
    }
}
