package com.calverex.smart.uispecs.component.dialog;

/**
 * Confirm and cancel of a dialog; returning true lets the dialog close, false keeps it open.
 */
public interface BooleanConfirmAndCancelListener {

    boolean onConfirm(Object data);

    boolean onCancel(Object data);
}
