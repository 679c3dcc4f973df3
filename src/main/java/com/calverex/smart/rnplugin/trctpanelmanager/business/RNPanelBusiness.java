package com.calverex.smart.rnplugin.trctpanelmanager.business;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

import java.util.Map;

/** The custom properties of a panel's device (type 0) or group (type 1), and of a mesh node. */
public class RNPanelBusiness extends Business {

    /** The properties of a device or group. */
    public void getDeviceProperty(int type, String id, ResultListener<Map> listener) {
        ThingApiParams params = new ApiParams("thing.m.panel.property.get", "1.0");
        params.putPostData("type", type);
        params.putPostData("bizId", id);
        params.setSessionRequire(true);
        asyncRequest(params, Map.class, listener);
    }

    /** The properties of a mesh node. */
    public void getDeviceProperty(String meshId, String devId, ResultListener<Map> listener) {
        ThingApiParams params = new ApiParams("thing.m.panel.mesh.property.get", "1.0");
        params.putPostData("meshId", meshId);
        params.putPostData("devId", devId);
        params.setSessionRequire(true);
        asyncRequest(params, Map.class, listener);
    }

    /** Saves one property of a device or group. */
    public void saveDeviceProperty(int type, String id, String code, String value, ResultListener<Boolean> listener) {
        ThingApiParams params = new ApiParams("thing.m.panel.property.save", "1.0");
        params.putPostData("type", type);
        params.putPostData("bizId", id);
        params.putPostData("code", code);
        params.putPostData("value", value);
        params.setSessionRequire(true);
        asyncRequest(params, Boolean.class, listener);
    }

    /** Saves one property of a mesh node. */
    public void saveDeviceProperty(String meshId, String devId, String code, String value, ResultListener<Boolean> listener) {
        ThingApiParams params = new ApiParams("thing.m.panel.mesh.property.save", "1.0");
        params.putPostData("meshId", meshId);
        params.putPostData("devId", devId);
        params.putPostData("code", code);
        params.putPostData("value", value);
        params.setSessionRequire(true);
        asyncRequest(params, Boolean.class, listener);
    }
}
