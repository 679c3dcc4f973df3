/*
 * Sends two session-bound requests through the inherited asyncRequest, one resetting a gateway's
 * sharer and one unbinding a sub-device from a mesh, and both share one listener pattern. On
 * failure the listener passes the response's error code and message to the caller's callback. On
 * success it first drops the device from the local device cache, then reports success. The
 * callback may be null, in which case the only visible effect of success is the cache removal, and
 * a failure leaves the cache untouched.
 */
package com.calverex.smart.fitment.panel.device_detail.cell.footer.hasnet;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.api.IResultCallback;

/**
 * description : 重置网关业务 & 解绑子设备业务
 */
public class DevRemoveBusiness extends Business {
    /**
     * 重置网关业务
     */
    public void resetGatewaySharer(final String gwId, final IResultCallback resultCallback) {
        ThingApiParams thingApiParams = new ApiParams("s.m.gw.sharer.reset", "1.0");
        thingApiParams.putPostData("gwId", gwId);
        thingApiParams.putPostData("token", null);
        thingApiParams.setSessionRequire(true);

        asyncRequest(thingApiParams, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                // The gateway's cache entry is removed before onSuccess fires, so code reacting to
                // the callback no longer finds it cached.
                clearDeviceCache(gwId);
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    /**
     * 解绑子设备
     */
    public void unbindSubDevice(String meshId, final String devId, final IResultCallback resultCallback) {
        ThingApiParams thingApiParams = new ApiParams("thing.m.device.sub.sharer.unbind", "1.0");
        thingApiParams.putPostData("meshId", meshId);
        thingApiParams.putPostData("devId", devId);
        thingApiParams.setSessionRequire(true);

        asyncRequest(thingApiParams, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                // Only the sub-device's entry is removed; meshId is used just in the request and
                // its cache is left alone.
                clearDeviceCache(devId);
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    /**
     * 清除设备缓存
     */
    private void clearDeviceCache(String devId) {
        // When the plugin service or its device instance is absent, the removal is skipped
        // silently and the request still counts as successful.
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin != null && plugin.getThingSmartDeviceInstance() != null) {
            plugin.getThingSmartDeviceInstance().removeDevCache(devId);
        }
    }
}
