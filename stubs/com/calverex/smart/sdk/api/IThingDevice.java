// Stand-in for the device SDK's IThingDevice (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

import com.calverex.smart.android.device.api.IPropertyCallback;
import com.calverex.smart.sdk.enums.DPEventSrcEnum;
import com.calverex.smart.sdk.enums.ThingDevicePublishModeEnum;

import java.util.List;
import java.util.Map;

public interface IThingDevice {
    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    void publishDps(String dps, IResultCallback callback);

    void publishDps(String dps, ThingDevicePublishModeEnum mode, IResultCallback callback);

    void getDp(String dpId, IResultCallback callback);

    void getInitiativeQueryDpsInfoWithDpsArray(List<String> dpIds, IResultCallback callback);

    void getDeviceProperty(IPropertyCallback<Map> callback);

    void saveDeviceProperty(String code, String value, IResultCallback callback);

    void recordPublishDpEvent(DPEventSrcEnum src, String code);

    void renameDevice(String name, IResultCallback callback);

    void removeDevice(IResultCallback callback);

    void onDestroy();
}
