package com.calverex.fitment.sdk.nonenet.manager;

import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.listener.IRequestProgressCallBack;
import com.calverex.fitment.sdk.api.nonenet.listener.ISubZigbeeActivatorListener;
import com.calverex.fitment.sdk.api.nonenet.listener.IZigbeeActivatorListener;
import com.calverex.fitment.sdk.base.bean.ConfigDeviceBean;
import com.calverex.fitment.sdk.nonenet.bean.DeviceVersionBean;
import com.calverex.fitment.sdk.nonenet.bean.LocalMapKey;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.interior.hardware.ILocalOnlineStatusListener;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Device management in the local none-network scene: device addition and maintenance, status listeners and device control
 */
public interface ILocalDeviceManager {

    /**
     * Add a state listener for devices
     */
    void registerOnlineListener(ILocalOnlineStatusListener listener);

    /**
     * Unregister the listener for device status
     */
    void unregisterOnlineListener(ILocalOnlineStatusListener listener);

    /**
     * Register a listener for device data changes.
     */
    void registerDataObserver(ILocalDataObserver listener);

    /**
     * Removes an observer added through registerDataObserver. There is no matching call for the
     * zigbee listener; LanTCPConfig detaches itself by calling registerZigbeeListener with null.
     */
    void unregisterDataObserver(ILocalDataObserver listener);

    /**
     * Listen for the control results of devices
     */
    void registerControlListener(IDeviceControlRespListener listener);

    /**
     * Unregister the control result listener
     */
    void unregisterControlListener(IDeviceControlRespListener listener);

    /**
     * Register dp listeners for the specified device
     */
    void registerDevListener(String devId, IDevListener listener);

    /**
     * Unregister device dp listeners
     */
    void unregisterDevListener(String devId, IDevListener listener);

    /**
     * Register the listener of the gateway device
     */
    void registerZigbeeListener(IZigbeeActivatorListener listener);

    /**
     * Register gateway sub-device listener
     */
    void registerSubZigbeeListener(ISubZigbeeActivatorListener listener);

    /**
     * Request the master gateway id
     */
    void requestMasterGateway();

    /**
     * Send channel switch command
     */
    void shiftChanel(String gwId, int channel, IResultCallback listener);

    /**
     * Get the active master gateway Id
     * @deprecated
     */
    @Deprecated
    String getSingleGwId();

    /**
     * Obtain the cached secondary gateway Ids
     */
    List<String> getViceGwIds();

    /**
     * Get current master gwid
     */
    String getMasterGwId();

    /**
     * Set the specified gateway as the master gateway.
     */
    void setMasterGateway(HgwBean bean, boolean runSetNet);

    /**
     * Release the gateway log request
     */
    void destroyGatewayLogCall();

    /**
     * Obtain the device layout information
     */
    Map<String, ConfigDeviceBean> getDeviceConfigMap();

    /**
     * Get the gateway device information
     */
    Map<String,Object> getGwDeviceInfo(String groupInfoList, String gwId);

    /**
     * Get all local list devices
     */
    Map<LocalMapKey, List<DeviceLocalBean>> getLocalDeviceMap();

    /**
     * Set the version of a device.
     * {@link #setDeviceVersion(String, DeviceVersionBean)}
     */
    void setDeviceVersion(String gwId, @Nonnull DeviceVersionBean bean);

    /**
     * Get the requested version of the device
     */
    @Nullable
    DeviceVersionBean getDeviceVersion(String gwId);

    /**
     * Get the devices under the corresponding gateway
     * @param gwId (feigw)
     */
    List<DeviceLocalBean> getDevicesByGw(String gwId);

    /**
     * Add a local device
     */
    void addLocalDevice(DeviceLocalBean bean);

    /**
     * Rename gateway
     */
    void renameGateway(String gwId,String newName, IResultCallback callBack);

    /**
     * Modify the name of the gateway
     */
    void updateGwName(String gwId,String newName,IResultCallback callBack);

    /**
     * Delete the gateway
     */
    void removeGateway(String myId,IResultCallback callBack);

    /**
     * Get gateway log
     */
    void requestGatewayLog(String gwId, IRequestProgressCallBack<File> callBack);

    /**
     * Register send and receive monitoring
     */
    void registerResponseListener(IResponseListener listener);

    /**
     * Removes a listener added through registerResponseListener. Registered listeners receive each
     * HResponse through IResponseListener.onResponse.
     */
    void unregisterResponseListener(IResponseListener listener);

    /**
     * Queries the DPs of a device through the current gateway.
     */
    void queryDeviceDp(String devId, IResultCallback resultCallback);

    /**
     * Sends scene rules to a gateway.
     */
    void syncSceneRules(String gwId, String rules, IResultCallback resultCallback);

    /**
     * Sends device DP data to a gateway.
     */
    void syncDeviceDps(String gwId, String dps, IResultCallback resultCallback);

    /**
     * Sends a cross-gateway scene rule to a gateway.
     */
    void sendCrossGwSceneRule(String gwId, String rules, IResultCallback resultCallback);
}
