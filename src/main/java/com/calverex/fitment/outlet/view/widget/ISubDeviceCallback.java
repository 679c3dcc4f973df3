package com.calverex.fitment.outlet.view.widget;

/** Confirmation of the sub-device submit dialog. */
public interface ISubDeviceCallback {
    void onConfirm();
}
