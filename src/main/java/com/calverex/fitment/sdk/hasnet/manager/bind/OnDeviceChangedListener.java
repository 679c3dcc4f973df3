/*
 * Receives BindManager notifications: a bind bean after an add, or a device id with a success
 * flag.
 */
package com.calverex.fitment.sdk.hasnet.manager.bind;

import com.calverex.fitment.sdk.api.hasnet.bean.DeviceBindBean;

public interface OnDeviceChangedListener {
    void onDeviceBound(DeviceBindBean bean);

    void onDeviceChanged(String devId, boolean bound);

}
