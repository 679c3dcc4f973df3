/*
 * Shared lookups in ThingHomeSdk's cached device data. Subclasses use them in canRemove to pick a
 * removal path from the device's share flag and mesh id.
 */
package com.calverex.fitment.sdk.hasnet.manager.configex.business.remove;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;

public abstract class BaseRemoveBusiness extends Business implements IConfigRemoveBusiness {

    protected boolean isNotShared(String devId) {
        // Reads the bean without a null check, so callers must pass an id that is present in the
        // cache; findMeshId returns null when the bean is missing.
        return !ThingHomeSdk.getDataInstance().getDeviceBean(devId).isShare;
    }

    protected String findMeshId(String devId) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {
            return null;
        } else {
            return deviceBean.getMeshId();
        }
    }
}
