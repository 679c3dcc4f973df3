/*
 * Handles devices whose cached bean is not marked shared, by removing them through the supplied
 * IThingDevice.
 */
package com.calverex.fitment.sdk.hasnet.manager.configex.business.remove;

import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;

public class NormalRemoveBusiness extends BaseRemoveBusiness {

    @Override
    public boolean canRemove(String devId) {
        return isNotShared(devId);
    }

    @Override
    public void removeDevice(String devId, IThingDevice tempDevice, IResultCallback resultCallback) {
        // tempDevice must not be null; the result goes straight to resultCallback.
        tempDevice.removeDevice(resultCallback);
    }
}
