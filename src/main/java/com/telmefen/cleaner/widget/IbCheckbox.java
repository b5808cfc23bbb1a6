/*
 * Keeps the checked state in a field and the box image in step with it, because every change goes
 * through setChecked, the only writer.
 */
package com.telmefen.cleaner.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.powertools.fast.cleaner.R;

/**
 * An image button that shows a checked or unchecked box. A click does not change it by itself;
 * the click listener decides and calls setChecked.
 */
public class IbCheckbox extends AppCompatImageButton {
    private boolean checked;

    public IbCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets the unchecked image at creation, so any image given in the layout attributes is
        // replaced.
        setChecked(false);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setImageResource(checked ? R.drawable.checkbox_on : R.drawable.checkbox_off);
    }
}
