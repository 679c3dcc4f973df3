/*
 * Base presenter that connects a React Native device panel to one device, identified by devId. The
 * constructor resolves the device and its DeviceBean, then calls initPresenter, which runs the
 * subclass's initDevice and, for SIG mesh Wi-Fi gateways only, attaches a gateway sub-device
 * listener that forwards add, remove, info, dp and status changes to mManager. Property reads and
 * writes first check that the device still exists, then go through RNPanelBusiness, with the
 * request form chosen by isBleMesh. onDestroy releases the device and unregisters the gateway
 * listener.
 */
package com.calverex.smart.panel.base.presenter.v2;

import android.app.Activity;

import com.facebook.react.bridge.WritableMap;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.api.IPropertyCallback;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.panel.base.event.SelfRemove;
import com.calverex.smart.panel.base.presenter.RNPanelPresenter;
import com.calverex.smart.panel.base.utils.DeviceRNWrapUtils;
import com.calverex.smart.panel.base.utils.InnerDeviceCoreProxy;
import com.calverex.smart.panel.common.DeviceInfoWrapUtils;
import com.calverex.smart.rnplugin.trctpanelmanager.business.RNPanelBusiness;
import com.calverex.smart.rnplugin.trctpanelmanager.utils.PanelUtil;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.ISubDevListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingGateway;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.utils.ToastUtil;

import java.util.List;
import java.util.Map;

public abstract class BaseDeviceRNPanelPresenter extends RNPanelPresenter {
    protected final String devId;
    /**
     * Passed as-is into both device-info wrappers in getDevInfo; nothing in this class assigns it.
     */
    protected boolean isTasteDevice;
    /**
     * Computed once in the constructor; false when the bean was missing. It picks the request form
     * in queryDeviceProperty and writeDeviceProperty and turns on the owner filter in the
     * sub-device status callbacks.
     */
    protected boolean isBleMesh;
    protected DeviceBean deviceBean;
    private final RNPanelBusiness business;

    /**
     * Set only by onEvent(SelfRemove); subclasses read it to tell a removal this panel started
     * from one made elsewhere.
     */
    protected boolean selfRemoved;
    protected IThingDevice device;
    /**
     * Stays null unless registerSubDevListener ran, so onDestroy unregisters only when that
     * listener was set up.
     */
    protected IThingGateway gateway;

    /**
     * deviceBean and isBleMesh are assigned before initPresenter, so the subclass's initDevice can
     * read them even though it runs inside this constructor.
     */
    public BaseDeviceRNPanelPresenter(Activity context, String devId) {
        super(context);
        this.devId = devId;
        this.business = new RNPanelBusiness();
        this.device = InnerDeviceCoreProxy.newDeviceInstance(devId);
        deviceBean = InnerDeviceCoreProxy.getDeviceBean(devId);
        isBleMesh = deviceBean != null && deviceBean.isBleMesh();
        initPresenter();
    }

    /**
     * Looks the bean up again on every call instead of using the cached deviceBean, so a device
     * removed after the panel opened is detected.
     */
    private boolean isDevExist() {
        return InnerDeviceCoreProxy.getDeviceBean(devId) != null;
    }

    private void registerSubDevListener() {
        // Gateway instance for this same devId; the listener below is registered only if this
        // returns non-null.
        this.gateway = InnerDeviceCoreProxy.newGatewayInstance(devId);
        // Captured once at registration. Later callbacks compare it as a string with each
        // sub-device's owner id, so a home switch after registration is not seen here.
        final long currentUid = PanelUtil.getCurrentHomeId(mContext);
        ISubDevListener iSubDevListener = new ISubDevListener() {
            @Override
            public void onSubDevAdded(String deviceId) {
                // The bean may no longer be found, for example after removal; getDevInfo then
                // returns null and the change is still sent with null info.
                DeviceBean deviceBean = InnerDeviceCoreProxy.getDeviceBean(deviceId);
                mManager.notifyDeviceChange(deviceId, "add", getDevInfo(deviceBean));
            }

            @Override
            public void onSubDevInfoUpdate(String deviceId) {
                DeviceBean deviceBean = InnerDeviceCoreProxy.getDeviceBean(deviceId);
                // Info updates go out only for devices owned by the current home. With currentUid
                // 123, a bean whose owner id is "123" is forwarded and one with "456" is dropped.
                if (deviceBean != null && String.valueOf(currentUid).equals(deviceBean.getOwnerId())) {
                    mManager.onSubDevInfoUpdate(deviceId, getDevInfo(deviceBean));
                }
            }

            @Override
            public void onSubDevRemoved(String deviceId) {
                DeviceBean deviceBean = InnerDeviceCoreProxy.getDeviceBean(deviceId);
                mManager.notifyDeviceChange(deviceId, "rm", getDevInfo(deviceBean));
            }

            @Override
            public void onSubDevDpUpdate(String devId, String dpStr) {
                // The parameter devId shadows the field, so the outer field is named explicitly as
                // the gateway id. The sub-device is resolved under that gateway, and its own id is
                // what gets forwarded.
                DeviceBean subDeviceBean = InnerDeviceCoreProxy.getSubDeviceBean(BaseDeviceRNPanelPresenter.this.devId, devId);
                if (subDeviceBean != null) {
                    String currentId = subDeviceBean.getDevId();
                    DeviceBean deviceBean = InnerDeviceCoreProxy.getDeviceBean(BaseDeviceRNPanelPresenter.this.devId);
                    if (deviceBean == null) return;
                    // The gateway's bean, not the sub-device's, decides the route: 433 Wi-Fi
                    // gateways send dp changes through the separate 433 channel.
                    if (deviceBean.is433Wifi())
                        mManager.onSubDev433DpUpdate(currentId, dpStr);
                    else mManager.onSubDevDpUpdate(currentId, dpStr);
                }
            }

            @Override
            public void onSubDevStatusChanged(List<String> onlineList, List<String> offlineList) {
                // Online and offline ids are handled the same way: each known sub-device has its
                // whole info map resent, and that map carries the new status.
                for (String id : onlineList) {
                    DeviceBean deviceBean = InnerDeviceCoreProxy.getSubDeviceBean(BaseDeviceRNPanelPresenter.this.devId, id);
                    // For BLE mesh the owner filter used in onSubDevInfoUpdate applies; otherwise
                    // any sub-device found under the gateway is forwarded.
                    if (isBleMesh) {
                        if (deviceBean != null && String.valueOf(currentUid).equals(deviceBean.getOwnerId())) {
                            mManager.onSubDevInfoUpdate(deviceBean.getDevId(), getDevInfo(deviceBean));

                        }
                    } else {
                        if (deviceBean != null) mManager.onSubDevInfoUpdate(deviceBean.getDevId(), getDevInfo(deviceBean));
                    }
                }
                for (String id : offlineList) {
                    DeviceBean deviceBean = InnerDeviceCoreProxy.getSubDeviceBean(BaseDeviceRNPanelPresenter.this.devId, id);
                    if (isBleMesh) {
                        if (deviceBean != null && String.valueOf(currentUid).equals(deviceBean.getOwnerId())) {
                            mManager.onSubDevInfoUpdate(deviceBean.getDevId(), getDevInfo(deviceBean));

                        }
                    } else {
                        if (deviceBean != null) mManager.onSubDevInfoUpdate(deviceBean.getDevId(), getDevInfo(deviceBean));
                    }
                }
            }
        };
        if (gateway != null) {
            gateway.registerSubDevListener(iSubDevListener);
        }
    }

    @Override
    public WritableMap getDevInfo(DeviceBean deviceBean) {
        // Null in means null out; the sub-device add and remove callbacks depend on this when the
        // bean is gone.
        if (deviceBean == null) return null;
        // A runtime switch named "demotionDeviceInfo" picks the alternative wrapper, which takes
        // an extra 0 argument; otherwise DeviceRNWrapUtils builds the map.
        if (DeviceInfoWrapUtils.isSwitchEnabled("demotionDeviceInfo")) {
            return DeviceInfoWrapUtils.wrapDeviceInfo(deviceBean, isTasteDevice, 0, isBleMesh);
        }
        return DeviceRNWrapUtils.wrapDeviceInfo(deviceBean, isTasteDevice, isBleMesh);
    }

    @Override
    public void getDeviceProperty(IPropertyCallback<Map> propertyCallback) {
        // Fails at once with code "11002" and sends no request when the device is no longer
        // registered locally.
        if (!isDevExist()) {
            propertyCallback.onError("11002", "device is removed");
            return;
        }
        Business.ResultListener<Map> resultListener = new Business.ResultListener<Map>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map map, String apiName) {
                if (propertyCallback != null)
                    propertyCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map map, String apiName) {
                if (propertyCallback != null) {
                    propertyCallback.onSuccess(map);
                }
            }
        };
        // The cached devId and isBleMesh are passed, so the public overload can also be called for
        // other ids.
        queryDeviceProperty(devId, isBleMesh, resultListener);
    }

    @Override
    public void getDp(String dp, IResultCallback iResultCallback) {
        device.getDp(dp, iResultCallback);
    }

    @Override
    public void getDpsInfo(List<Integer> list, IResultCallback iResultCallback) {
        device.getInitiativeQueryDpsInfoWithDpsArray(list, iResultCallback);
    }

    @Override
    public String getTitle() {
        // Re-reads the bean so a rename shows up; returns an empty string once the device is gone.
        DeviceBean deviceBean = InnerDeviceCoreProxy.getDeviceBean(devId);
        if (deviceBean == null) return "";
        return deviceBean.getName();
    }

    @Override
    public void gotoAlarmActivity(String dp) {

    }

    @Override
    public void gotoMoreActivity() {
        // getTitle and getMenuType are evaluated at call time, so the more page gets the current
        // name and the subclass's menu type.
        PanelUtil.gotoPanelMore(mContext, isShareDevice(), getMenuType(), devId, getTitle(), (-1));
    }

    public void queryDeviceProperty(String devId, boolean isBleMesh, Business.ResultListener<Map> resultListener) {
        // BLE mesh sends devId in both id positions; other devices send 0 as the first argument.
        // The same split is repeated in writeDeviceProperty.
        if (isBleMesh) {
            business.getDeviceProperty(devId, devId, resultListener);
        } else
            business.getDeviceProperty(
                    0,
                    devId,
                    resultListener);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the device instance is destroyed and the gateway
        // listener detached; each step is guarded because either field may be null.
        super.onDestroy();
        if (device != null)
            device.onDestroy();
        if (gateway != null) {
            gateway.unRegisterSubDevListener();
        }
        ToastUtil.a();

        L.i("Panel-no-callback", "BaseDeviceRNPanelPresenter onDestroy");
    }

    public void onEvent(SelfRemove event) {
        // Only sets the flag; it never resets to false for the life of the presenter.
        this.selfRemoved = true;
    }

    @Override
    public void saveDeviceProperty(String code, String value, IResultCallback resultCallback) {
        // Same existence check and "11002" error as getDeviceProperty, made before any request is
        // built.
        if (!isDevExist()) {
            resultCallback.onError("11002", "device is removed");
            return;
        }
        Business.ResultListener<Boolean> resultListener = new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean bizResult, String apiName) {
                if (resultCallback != null)
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean bizResult, String apiName) {
                if (resultCallback != null)
                    resultCallback.onSuccess();
            }
        };
        writeDeviceProperty(devId, code, value, isBleMesh, resultListener);
    }

    @Override
    public void sendByInternet(String dps, IResultCallback iResultCallback) {

    }

    @Override
    public void sendByIntranet(String dps, IResultCallback iResultCallback) {

    }

    public void writeDeviceProperty(String devId, String code, String value, boolean isBleMesh,
                                    final Business.ResultListener<Boolean> resultListener) {
        if (isBleMesh) {
            business.saveDeviceProperty(devId, devId, code, value, resultListener);
        } else {
            business.saveDeviceProperty(
                    0,
                    devId, code, value,
                    resultListener);
        }
    }

    protected void initPresenter() {
        // initDevice runs first, so the subclass has set up its state before any sub-device
        // callbacks can arrive.
        initDevice();
        if (isSigMeshWifi()) {
            registerSubDevListener();
        }
    }

    /**
     * Called from the base constructor, before the subclass's own field initializers have run.
     */
    public abstract void initDevice();

    protected abstract boolean isSigMeshWifi();

    public abstract boolean isShareDevice();
}
