// Stand-in for the device SDK's IThingDevice (outside code, members as the app calls and implements them).
package com.calverex.smart.sdk.api;

import com.calverex.smart.android.device.api.IGetDataPointStatCallback;
import com.calverex.smart.android.device.api.IPropertyCallback;
import com.calverex.smart.android.device.enums.DataPointTypeEnum;
import com.calverex.smart.android.device.enums.ThingSmartThingMessageType;
import com.calverex.smart.home.sdk.api.IWarningMsgListener;
import com.calverex.smart.home.sdk.callback.IThingDeviceUpgradeStatusCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.IsSupportOffLineBean;
import com.calverex.smart.sdk.enums.DPEventSrcEnum;
import com.calverex.smart.sdk.enums.ThingDevicePublishModeEnum;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface IThingDevice {
    void publishDps(String dps, IResultCallback callback);

    void publishDps(String dps, ThingDevicePublishModeEnum mode, IResultCallback callback);

    void publishDps(String dps, String dpCodes, IResultCallback callback);

    void queryData(String dps, IResultCallback callback);

    void onDestroy();

    void renameDevice(String name, IResultCallback callback);

    void removeDevice(IResultCallback callback);

    void registerDevListener(IDevListener devListener);

    void unRegisterDevListener();

    void requestWifiSignal(WifiSignalListener listener);

    void updateIcon(File file, IResultCallback callback);

    boolean isMqttConnect();

    void registerUpgradeStatusListener(IThingDeviceUpgradeStatusCallback upgradeListener);

    void saveDeviceProperty(String key, String value, IResultCallback callback);

    void getDeviceProperty(IPropertyCallback<Map> callback);

    void registerDeviceListener(IDeviceListener deviceListener);

    void getDpList(List<String> dpCodeList, IResultCallback callback);

    void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> dpsArray, IResultCallback callback);

    void getDp(String dpId, IResultCallback callback);

    void recordPublishDpEvent(DPEventSrcEnum eventSrc, String dpIds);

    void registerThingLinkMessageListener(IThingLinkDeviceListener deviceListener);

    void unRegisterThingLinkMessageListener();

    void registerWarnMessageListener(IWarningMsgListener listener);

    void setOfflineReminderStatus(String action, boolean status, IResultCallback callback);

    void getOfflineReminderStatus(String action, IThingResultCallback<Boolean> callback);

    void getOfflineReminderSupportStatus(String action, IThingResultCallback<IsSupportOffLineBean> callback);

    void infraredPublishDps(String infraredId, String action, String dps, IResultCallback callback);

    void resetFactory(IResultCallback callback);

    void getDataPointStat(DataPointTypeEnum dpType, long statPeriod, int statType, String dpId, IGetDataPointStatCallback callback);

    void publishThingMessageWithType(ThingSmartThingMessageType type, Object object, IResultCallback callBack);

    void publishCommands(Map<String, Object> commands, IResultCallback callback);
}
