/*
 * Plain count-down state on top of the base position and current value. The time and both bounds
 * start at -1 as the unset mark, so a reader must check for -1 before treating them as seconds;
 * counting and needStartCounting are separate flags, both false at first.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

/**
 * A count-down (hours and minutes): its time and bounds in seconds (-1 when unset) and whether it
 * runs.
 */
public class ContentTypeCountDownBean extends AbsContentTypeViewBean {

    private int time = -1;
    private int maxTime = -1;
    private int minTime = -1;
    private boolean counting;
    private boolean needStartCounting;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public int getMinTime() {
        return minTime;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public boolean isCounting() {
        return counting;
    }

    public void setIsCounting(boolean counting) {
        this.counting = counting;
    }

    public boolean isNeedStartCounting() {
        return needStartCounting;
    }

    public void setNeedStartCounting(boolean needStartCounting) {
        this.needStartCounting = needStartCounting;
    }
}
