/*
 * Wraps a platform android.widget.NumberPicker in a FrameLayout and forwards range, value,
 * wrapping, formatting and listener calls to it, adapting the app's Formatter and
 * OnValueChangeListener to the platform types. Several members are plain aliases
 * (refreshSelectorWheel, B, V) that end in the same platform calls.
 */
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A number picker (an android.widget.NumberPicker inside) with the app's own formatter and change
 * listener types.
 */
public class NumberPicker extends FrameLayout {

    /** Formats a picker value for display. */
    public interface Formatter {
        String format(int value);
    }

    /** The picker's value changed. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    private final android.widget.NumberPicker picker;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new android.widget.NumberPicker(context);
        // Blocks focus for the inner picker's children, so its text field can't take focus.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getValue() {
        return picker.getValue();
    }

    public void setValue(int value) {
        picker.setValue(value);
    }

    public int getMinValue() {
        return picker.getMinValue();
    }

    public void setMinValue(int minValue) {
        picker.setMinValue(minValue);
    }

    public int getMaxValue() {
        return picker.getMaxValue();
    }

    public void setMaxValue(int maxValue) {
        picker.setMaxValue(maxValue);
    }

    public void setWrapSelectorWheel(boolean wrap) {
        picker.setWrapSelectorWheel(wrap);
    }

    public void setFormatter(final Formatter formatter) {
        // A null formatter clears the platform one; either way the display is refreshed so shown
        // values use the new format.
        picker.setFormatter(formatter == null ? null : formatter::format);
        refreshDisplay();
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        // The listener receives this wrapper, not the inner platform picker, as its picker
        // argument; null removes the listener.
        picker.setOnValueChangedListener(listener == null ? null
                : (p, oldVal, newVal) -> listener.onValueChange(NumberPicker.this, oldVal, newVal));
    }

    /** Redraws the values (after the formatter or range changed). */
    public void refreshDisplay() {
        // Re-applies the current wrap setting and invalidates, making the platform picker redraw
        // its values.
        picker.setWrapSelectorWheel(picker.getWrapSelectorWheel());
        picker.invalidate();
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
        // Sets the value directly, with no scroll animation.
        picker.setValue(value);
    }

    /** Same as {@link #scrollToValue(int)}. */
    public void V(int value) {
        scrollToValue(value);
    }

    /** Shows or hides the picker's text field (View.VISIBLE etc.). */
    public void setInputTextVisible(int visibility) {
        // Only direct children of the platform picker are searched, and each EditText among them
        // gets the visibility.
        for (int i = 0; i < picker.getChildCount(); i++) {
            View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                child.setVisibility(visibility);
            }
        }
    }
}
