/*
 * Maps the back and close toolbar icons to AppCompat drawable resource ids, read through getResId.
 */
package com.calverex.smart.uispecs.component.toolbar;

/**
 * The standard toolbar icons.
 */
public enum ToolbarIcon {
    BACK(androidx.appcompat.R.drawable.abc_ic_ab_back_material),
    CLOSE(androidx.appcompat.R.drawable.abc_ic_clear_material);

    private final int resId;

    ToolbarIcon(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
