/*
 * Removes shared devices that have a mesh id by posting a sub-device unbind request. canRemove
 * stores the mesh id in a static field that removeDevice sends, so canRemove must run for the same
 * device just before removeDevice. On success the device is evicted from the plugin cache, then
 * success is reported.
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

public class RepairSubDevRemoveBusiness extends BaseRemoveBusiness {

    /**
     * Static, so every instance shares it: a canRemove call for another device in between changes
     * the mesh id that is sent.
     */
    private static String meshId;

    @Override
    public boolean canRemove(String devId) {
        // Overwritten even when the result is false, for example for an unshared device that has a
        // mesh id.
        meshId = findMeshId(devId);
        return !isNotShared(devId) && meshId != null;
    }

    @Override
    public void removeDevice(String devId, IThingDevice tempDevice, IResultCallback resultCallback) {
        ThingApiParams params = new ApiParams("thing.m.device.sub.sharer.unbind", "1.0");
        // If the last canRemove found no mesh id, null is sent here.
        params.putPostData("meshId", meshId);
        params.putPostData("devId", devId);
        params.setSessionRequire(true);

        asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                if (resultCallback != null)
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                IThingDevicePlugin thingDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
                // Evicts the device only when the plugin service and its instance both exist,
                // before reporting success.
                if (thingDevicePlugin != null && thingDevicePlugin.getThingSmartDeviceInstance() != null)
                    thingDevicePlugin.getThingSmartDeviceInstance().removeDevCache(devId);

                if (resultCallback != null)
                    resultCallback.onSuccess();
            }
        });
    }
}
