/*
 * Plain number-picker settings on top of the base position and current value. Every field starts
 * at zero, false or null except step, and no setter checks that min, max, current and first agree
 * or that step is positive.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

/**
 * A number picker: min..max by step, the current and first values, the decimal scale and unit.
 */
public class ContentTypeNumberPickerBean extends AbsContentTypeViewBean {

    private int min;
    private int max;
    /**
     * Starts at 1, so a bean whose step was never set still moves one unit at a time.
     */
    private int step = 1;
    private int current;
    private int first;
    private int scale;
    private String unit;
    private boolean wrapSelectorWheel;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isWrapSelectorWheel() {
        return wrapSelectorWheel;
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        this.wrapSelectorWheel = wrapSelectorWheel;
    }
}
