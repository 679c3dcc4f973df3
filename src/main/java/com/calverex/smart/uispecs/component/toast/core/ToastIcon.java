package com.calverex.smart.uispecs.component.toast.core;

/**
 * The icon a toast shows before its text.
 */
public enum ToastIcon {
    RIGHT(android.R.drawable.checkbox_on_background),
    ATTENTION(android.R.drawable.ic_dialog_alert),
    TIME(android.R.drawable.ic_lock_idle_alarm);

    private final int resId;

    ToastIcon(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
