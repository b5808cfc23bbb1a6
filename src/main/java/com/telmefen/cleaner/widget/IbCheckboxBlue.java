/*
 * Adds nothing to IbCheckbox: it has the same field, the same two images and the same XML
 * inflation constructor.
 */
package com.telmefen.cleaner.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The checkbox of the junk-frequency dialog; checked and unchecked work as in IbCheckbox.
 */
public class IbCheckboxBlue extends IbCheckbox {
    public IbCheckboxBlue(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
