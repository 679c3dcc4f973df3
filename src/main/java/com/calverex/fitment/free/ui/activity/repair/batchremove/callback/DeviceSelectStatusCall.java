/*
 * Receives the adapter's selection code: 0 when all are selected, 1 when some are, 2 when none
 * are.
 */
package com.calverex.fitment.free.ui.activity.repair.batchremove.callback;

public interface DeviceSelectStatusCall {
    void onSelectStatusChanged(int status);
}
