package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * A number picker (over android.widget.NumberPicker) with the app's own formatter and change
 * listener types.
 */
public class NumberPicker extends android.widget.NumberPicker {

    /** Formats a picker value for display. */
    public interface Formatter {
        String format(int value);
    }

    /** The picker's value changed. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFormatter(final Formatter formatter) {
        super.setFormatter(formatter == null ? null : formatter::format);
        refreshDisplay();
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null
                : (picker, oldVal, newVal) -> listener.onValueChange(NumberPicker.this, oldVal, newVal));
    }

    /** Redraws the values (after the formatter or range changed). */
    public void refreshDisplay() {
        setWrapSelectorWheel(getWrapSelectorWheel());
        invalidate();
    }

    public void refreshSelectorWheel() {
        refreshDisplay();
    }

    /** Same as {@link #refreshSelectorWheel()}. */
    public void B() {
        refreshSelectorWheel();
    }

    /** Moves to the value. */
    public void scrollToValue(int value) {
        setValue(value);
    }

    /** Same as {@link #scrollToValue(int)}. */
    public void V(int value) {
        scrollToValue(value);
    }

    /** Shows or hides the picker's text field (View.VISIBLE etc.). */
    public void setInputTextVisible(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                child.setVisibility(visibility);
            }
        }
    }
}
