/*
 * Immutable entry holding a drawable icon resource, a string resource and an integer type code,
 * all fixed at construction.
 */
package com.calverex.fitment.home.model.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class TaskTypeBean {

    /**
     * The resource annotations let Android lint flag ids of the wrong resource kind.
     */
    @DrawableRes
    private int iconRes;

    @StringRes
    private int textRes;

    private int type;

    public TaskTypeBean(int iconRes, int textRes, int type) {
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.type = type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public int getType() {
        return type;
    }
}
