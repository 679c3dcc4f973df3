/*
 * Plain seek-bar settings on top of the base position and current value. ContentProgressManager
 * reads min, max, step, current and scale from it: the bar has (max - min) / step positions, and
 * scale shifts the shown value, so 125 with scale 1 reads 12.5. Step starts at 1.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

/**
 * A seek bar: min..max by step, the current value, its decimal scale and the bar type.
 */
public class ContentTypeSeekBarBean extends AbsContentTypeViewBean {

    private int min;
    private int max;
    private int step = 1;
    private int current;
    private int scale;
    private int type;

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

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
