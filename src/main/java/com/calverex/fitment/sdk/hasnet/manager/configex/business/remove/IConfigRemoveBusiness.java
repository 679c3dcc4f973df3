/*
 * A removal strategy: canRemove decides whether it applies to a device, and removeDevice performs
 * the removal and reports through IResultCallback.
 */
package com.calverex.fitment.sdk.hasnet.manager.configex.business.remove;

import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;

public interface IConfigRemoveBusiness {

    boolean canRemove(String devId);

    void removeDevice(String devId, IThingDevice tempDevice, IResultCallback resultCallback);

}
