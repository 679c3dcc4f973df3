/*
 * Holds one line of tip text for the check dialog: its content, a color and a size in sp, which
 * the tip text adapter applies to a TextView.
 */
package com.calverex.fitment.free.ui.widget.checkdialog;

/**
 * 此bean作用于通用弹框文字展示的bean
 */
public class CheckTipBean {
    /**
     * Passed straight to TextView.setTextColor, so it must be a resolved color int, not a color
     * resource id.
     */
    private int tipTextColor;
    private String tipContent;
    private int tipTextSize;//单位 sp

    public String getTipContent() {
        return tipContent;
    }

    public int getTipTextColor() {
        return tipTextColor;
    }

    public int getTipTextSize() {
        return tipTextSize;
    }

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }

    public void setTipTextColor(int tipTextColor) {
        this.tipTextColor = tipTextColor;
    }

    public void setTipTextSize(int tipTextSize) {
        this.tipTextSize = tipTextSize;
    }
}
