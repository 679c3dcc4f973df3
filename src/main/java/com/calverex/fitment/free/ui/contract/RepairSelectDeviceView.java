/*
 * View callbacks for device selection: errors, toasts, empty state, dismissing loading.
 */
package com.calverex.fitment.free.ui.contract;

public interface RepairSelectDeviceView {

    void showDeviceError(String message);

    void hideLoading();

    void showToast(String msg);

    void showEmptyState();
}
