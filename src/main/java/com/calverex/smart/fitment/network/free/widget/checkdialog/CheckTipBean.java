package com.calverex.smart.fitment.network.free.widget.checkdialog;

/**
 * One styled sub-line of a check tip: its text, size (dp) and colour.
 */
public class CheckTipBean {
    private String text;
    private int textSize;
    private int textColor;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
