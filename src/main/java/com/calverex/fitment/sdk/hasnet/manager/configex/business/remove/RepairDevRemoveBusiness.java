/*
 * Removes shared devices that have no mesh id by posting a gateway reset request. On success it
 * evicts the device from the device plugin's cache and then reports success.
 */
package com.calverex.fitment.sdk.hasnet.manager.configex.business.remove;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;

public class RepairDevRemoveBusiness extends BaseRemoveBusiness {

    @Override
    public boolean canRemove(String devId) {
        // Example: a shared device with no mesh id gives true; a shared device with a mesh id
        // gives false and falls to RepairSubDevRemoveBusiness; an unshared device gives false.
        return !isNotShared(devId) && findMeshId(devId) == null;
    }

    @Override
    public void removeDevice(String devId, IThingDevice tempDevice, IResultCallback resultCallback) {
        // tempDevice is not used; the request sends the device id as "gwId" and needs a session.
        ThingApiParams params = new ApiParams("s.m.gw.sharer.reset", "1.0");
        params.putPostData("gwId", devId);
        params.setSessionRequire(true);

        asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                // resultCallback may be null; failures are then dropped silently.
                if (resultCallback != null)
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                // The cache is evicted only when the plugin service and its device instance both
                // exist, and always before success is reported.
                IThingDevicePlugin thingDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
                if (thingDevicePlugin != null && thingDevicePlugin.getThingSmartDeviceInstance() != null)
                    thingDevicePlugin.getThingSmartDeviceInstance().removeDevCache(devId);

                if (resultCallback != null)
                    resultCallback.onSuccess();
            }
        });
    }

}
