package com.calverex.smart.widget.common.toast.api;

/**
 * The look of a common toast: plain, success or error.
 */
public enum ThingCommonToastStyleEnum {
    NORMAL(0),
    SUCCESS(android.R.drawable.checkbox_on_background),
    ERROR(android.R.drawable.ic_delete);

    private final int iconRes;

    ThingCommonToastStyleEnum(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
