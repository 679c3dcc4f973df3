/*
 * Listener for a device-removal request. On success it drops the device from the device plugin's
 * cache and then reports success. On failure it forwards the response's error code and message.
 */
package com.calverex.fitment.sdk.hasnet.manager.panel.deviceRemove;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.api.IResultCallback;

class DevRemoveBusiness$1 implements Business.ResultListener<Boolean> {
    /**
     * devId and callback are package-private and start null, so whoever creates this listener must
     * assign both before the response arrives.
     */
    String devId;
    IResultCallback callback;

    DevRemoveBusiness$1() {
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
        // Only the response object is read here; the Boolean and String arguments are ignored, and
        // a null callback means the error is dropped.
        if(callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
        // 清掉dev
        IThingDevicePlugin thingDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
        // Either the plugin lookup or its device instance can be null; then the cache step is
        // skipped, but onSuccess is still delivered.
        if (thingDevicePlugin != null && thingDevicePlugin.getThingSmartDeviceInstance() != null) {
            thingDevicePlugin.getThingSmartDeviceInstance().removeDevCache(devId);
        }
        if(callback != null) {
            callback.onSuccess();
        }
    }
}
