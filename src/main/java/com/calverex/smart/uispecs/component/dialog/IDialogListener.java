package com.calverex.smart.uispecs.component.dialog;

/**
 * Marker of the listeners a dialog content reports to (see FamilyDialogUtils.ConfirmReturnListener).
 */
public interface IDialogListener {
}
