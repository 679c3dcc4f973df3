package com.calverex.fitment.outlet.view.widget;

/** Answer of the address dialog. */
public interface IDataChooseCallback {
    void onCancel();

    void onConfirm(String address);
}
