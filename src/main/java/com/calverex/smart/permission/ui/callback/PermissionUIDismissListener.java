package com.calverex.smart.permission.ui.callback;

/**
 * The explanation panel of a permission prompt closing, by a button or otherwise.
 */
public interface PermissionUIDismissListener {
    void onDismiss();

    void onPositiveClick();

    void onNegativeClick();
}
