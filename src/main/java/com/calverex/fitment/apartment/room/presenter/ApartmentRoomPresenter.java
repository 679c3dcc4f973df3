/*
 * Drives a room screen in a fitment flow. The constructor reads the room and house ids and a
 * stored task id, then builds an ApartmentRoomModel that is given the presenter's handler. User
 * actions such as load, bind, remove, click and meter update go either to the model or to SDK
 * services. handleMessage switches on message codes and either shows a toast, redraws the device
 * list or reloads devices through refreshDevices. A device click either starts an activator flow,
 * does nothing, or opens the device panel, fetching the device from the cache or the network when
 * it is not held locally.
 */
package com.calverex.fitment.apartment.room.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager;
import com.calverex.fitment.activator.curtains.api.bean.FitmentActivatorConfig;
import com.calverex.fitment.activator.curtains.api.bean.ShareGatewayTaskBean;
import com.calverex.fitment.apartment.R;
import com.calverex.fitment.apartment.room.contract.IApartmentRoomView;
import com.calverex.fitment.apartment.room.model.ApartmentRoomModel;
import com.calverex.fitment.apartment.room.sharegw.ApartmentZigbeeGatewayHolder;
import com.calverex.fitment.expand.device.detail.api.AbsFitmentExpandDeviceDetailService;
import com.calverex.fitment.sdk.api.hasnet.bean.DeviceInfoBean;
import com.calverex.fitment.sdk.hasnet.HasNetRouterUtil;
import com.calverex.fitment.sdk.hasnet.local.LocalDataManager;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.IThingDeviceDataCacheManager;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.panelcaller.api.AbsPanelCallerService;
import com.calverex.smart.sassactivator.accesscontrol.api.SassActivator;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.utils.ToastUtil;

import java.util.List;

@ThingRequireApi
public class ApartmentRoomPresenter extends BasePresenter {
    /**
     * Created only when the device plugin service is found, so it can stay null, and then
     * openSubDevice does nothing.
     */
    private IThingDeviceDataCacheManager dataCacheManager;
    private ApartmentRoomModel model;
    private IApartmentRoomView view;
    private Activity activity;
    /**
     * True only when the constructor's mode string equals "DISMANTLE"; it changes how devices with
     * construction status 0 or 6 react to a click.
     */
    private boolean isDismantle = false;
    private AbsPanelCallerService panelCallerService;
    private AbsFitmentExpandDeviceDetailService deviceDetailService;
    private String roomId;
    private String houseId;
    /**
     * Read once from preferences under "fitmentHasNetTaskId"; it is passed to SassActivator and
     * set on the model as its apartment id.
     */
    private String hasNetTaskId;

    private int serviceType;


    private IThingDevicePlugin devicePlugin;
    //mesh id,device id
    private void openSubDevice(String meshId, String devId) {
        if (TextUtils.isEmpty(meshId) || TextUtils.isEmpty(devId)) {
            return;
        }
        if (dataCacheManager != null) {
            dataCacheManager.getSubDev(meshId, devId, new IThingDataCallback<DeviceBean>() {
                @Override
                public void onSuccess(DeviceBean deviceBean) {
                    openDevice(deviceBean);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    ToastUtil.c(activity, "device information none.");
                }
            });
        }
    }

    private void openDevice(DeviceBean deviceBean) {
        HasNetRouterUtil.openPanel(activity, deviceBean);
    }

    public ApartmentRoomPresenter(Activity activity, IApartmentRoomView view, String roomId, String houseId, String isDismantle, int serviceType) {
        this.activity = activity;
        this.view = view;
        // Any other value, including null, leaves the presenter in normal mode.
        this.isDismantle = isDismantle != null && TextUtils.equals(isDismantle, "DISMANTLE");
        this.roomId = roomId;
        this.houseId = houseId;
        hasNetTaskId = PreferencesUtil.getString("fitmentHasNetTaskId");

        // The model receives the raw mode string, not the parsed boolean.
        model = new ApartmentRoomModel(activity, mHandler, roomId, isDismantle, serviceType);
        deviceDetailService = MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentExpandDeviceDetailService.class.getName());
        panelCallerService = MicroServiceManager.getInstance().findServiceByInterface(AbsPanelCallerService.class.getName());

        devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        // Without the plugin no cache manager exists, so mesh sub-devices cannot be opened.
        if(null != devicePlugin) dataCacheManager = devicePlugin.newThingDeviceDataCacheManager();
    }

    public void loadDevices() {
        view.showLoadingDialog();
        model.submitRoom(roomId);
    }

    /**
     * Binds only devices the SDK's local data already knows; an unknown id shows a toast and skips
     * the bind. Before binding it records "originId,lastUuid" as the device to add, for example
     * "abc,u1".
     */
    public void bindDevice(DeviceInfoBean deviceJson) {
        String deviceId = deviceJson.getDeviceId();
        DeviceBean device = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (device == null) {
            ToastUtil.d(activity, R.string.i);
            return;
        }
        LocalDataManager.setDevicePrepareToAdd(deviceJson.getOriginDeviceId()+ "," + deviceJson.getLastUuid());
        model.bindDevice(device);
    }


    /**
     * Reports through the callback whether any listed device has construction status 3, stopping
     * at the first match. A null or empty list reports false without looping.
     */
    public void queryConstructing(IThingResultCallback<Boolean> callback) {

        List<DeviceInfoBean> devices = model.getDeviceList();
        if (devices == null || devices.isEmpty()) {
            callback.onSuccess(false);
            return;
        }

        boolean isGetConstructioning = false;
        for (DeviceInfoBean device : devices) {
            if (device.getConstructionStatus() == 3) {
                isGetConstructioning = true;
                break;
            }
        }

        callback.onSuccess(isGetConstructioning);

    }
    @Override
    public boolean handleMessage(Message msg) {
        // Each handled code returns true; any other code falls through to the base presenter.
        switch (msg.what) {
            case 9024:
                // The whole list is shown. The empty state is hidden as soon as one device has
                // category "znmj" and is left unchanged otherwise.
                List<DeviceInfoBean> devices = model.getDeviceList();
                view.showDeviceList(devices);
                for (DeviceInfoBean d : devices) {
                    if (TextUtils.equals(d.getCategory(), "znmj")) {
                        view.showEmptyState(false);
                        break;
                    }
                }
                return true;
            case 9042:
            case 9092:
                // For these codes msg.obj must be a Result, or the cast fails.
                Result result = (Result) msg.obj;
                view.showToast(result.getError());
                return true;
            case 9025:
                view.showToast(activity.getResources().getString(R.string.q));
                return true;
            case 9026:
                view.showToast(activity.getResources().getString(R.string.V));
                view.finishActivity();
                return true;
            case 9028:
            case 9033:
            case 9091:
                refreshDevices();
                return true;
            case 9031:
                // The device id arrives in the Result's obj field; the error is shown only if the
                // model still holds that device.
                String devId = (String) ((Result) msg.obj).obj;
                DeviceInfoBean bean = model.getDeviceInfo(devId);
                if (bean != null) {
                    view.showErrorMessage(devId);
                }
                return true;
            case 9032:
                result = (Result) msg.obj;
                view.showToast(result.getError());
                return true;
            case 9029:
                // Reloads first, then shows the error carried by the Result.
                refreshDevices();
                result = (Result) msg.obj;
                view.showToast(result.getError());
                return true;
            case 9027:
                result = (Result) msg.obj;
                view.showToast(result.getError());
                view.hideLoadingDialog();
                return true;
            case 9041:
                return true;
        }
        return super.handleMessage(msg);
    }

    /**
     * Returns whatever the model's getMeterId gives for the argument.
     */
    public String getRoomName(String device) {
        return model.getMeterId(device);
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * True when some "aipad" or "znmj" device still has construction status 0. A null list gives
     * false.
     */
    public boolean hasUnactivatedDevice() {
        List<DeviceInfoBean> deviceInfoBeans = model.getDeviceList();
        if (deviceInfoBeans != null) {
            for (DeviceInfoBean bean : deviceInfoBeans) {
                if (("aipad".equals(bean.getCategory()) || "znmj".equals(bean.getCategory()))
                        && bean.getConstructionStatus()==0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // The panel caller is released only if it was found; the model is always released.
        super.onDestroy();
        if (panelCallerService != null) {
            panelCallerService.onDestroy();
        }

        model.onDestroy();
    }

    /**
     * Forwards the meter id, type and room id, in that order, to the model's water meter binding.
     */
    public void updateRoom(String meterId, String type, String roomId) {
        model.bindWaterMeter(meterId, type, roomId);
    }

    /**
     * Cases are checked in order and the first match returns. A status 0 "aipad" starts
     * SassActivator with the room. A status 0 "znmj" starts it with the house and "record". Other
     * status 0 devices start the curtains activator unless dismantling. In dismantle mode, status
     * 0 or 6 does nothing. Anything else opens the device panel.
     */
    public void onDeviceClick(DeviceInfoBean deviceBean) {
        if ("aipad".equals(deviceBean.getCategory()) && deviceBean.getConstructionStatus() == 0) {
            SassActivator.INSTANCE.startWithRoom(activity, hasNetTaskId, roomId);
            return;
        }
        if ("znmj".equals(deviceBean.getCategory()) && deviceBean.getConstructionStatus() == 0) {
            SassActivator.INSTANCE.startWithBiz(activity, houseId, hasNetTaskId, "record");
            return;
        }

        if (deviceBean.getConstructionStatus() == 0 && !isDismantle) {
            LocalDataManager.setDevicePrepareToAdd(deviceBean.getOriginDeviceId()+ "," + deviceBean.getLastUuid());
            // The config copies the manager's current config, marks the gateway as shared, and
            // passes a holder whose needGateway is true only when the device's service type is 9.
            FitmentActivatorConfig config = new FitmentActivatorConfig.Builder(FitmentActivatorCurtainsManager.INSTANCE.getConfig())
                    .shareGateway(new ShareGatewayTaskBean(true))
                    .customHolder(new ApartmentZigbeeGatewayHolder(deviceBean.getServiceType() == 9? true:false)).build();
            FitmentActivatorCurtainsManager.INSTANCE.startActivator(activity, config);
            // The curtains activator is started first, then the device activator.
            ThingDeviceActivatorManager.a.startDeviceActivator(activity);
            return;
        }

        if (isDismantle && (deviceBean.getConstructionStatus() == 0 || deviceBean.getConstructionStatus() == 6)) {
            return;
        }

        // Uses the SDK's local copy of the device when it has one. Otherwise a device with no mesh
        // id is queried by id, and a mesh device goes through openSubDevice.
        DeviceBean device = ThingHomeSdk.getDataInstance().getDeviceBean(deviceBean.getDeviceId());

        if (device != null) {
            openDevice(device);
        } else {
            // 如果设备丢失
            if (TextUtils.isEmpty(deviceBean.getMeshId())) {
                // not mesh device
                ThingHomeSdk.getDataInstance().queryDev(deviceBean.getDeviceId(), new IThingDataCallback<DeviceBean>() {
                    @Override
                    public void onSuccess(DeviceBean deviceBean) {
                        openDevice(deviceBean);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        ToastUtil.c(activity, "device information none.");
                    }
                });
            } else {
                openSubDevice(deviceBean.getMeshId(), deviceBean.getDeviceId());
            }

        }
    }

    public void handleIntent(Intent intent) {
        // Replaces the constructor's roomId, so later refreshes and activator starts use the
        // intent's room. serviceType defaults to 1 when the extra is absent.
        roomId = intent.getStringExtra("key_room_id");
        serviceType = intent.getIntExtra("serviceType", 1);
        model.setZoneId(roomId);
        model.setServiceType(serviceType);
        model.setApartmentId(hasNetTaskId);
        // The model's setters run before init, so init sees the new zone, service type and
        // apartment id.
        model.init();
    }

    public void refreshDevices() {
        // Uses the current roomId, which handleIntent may have replaced.
        model.loadDeviceList(roomId);
    }

    /*
        delete device
     */
    public void removeDevice(String devId) {
        // Both callbacks hide this dialog. On success the list reloads before the toast; on
        // failure the error text is appended to a fixed message.
        view.showLoadingDialog();
        deviceDetailService.removeDevice(devId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                view.hideLoadingDialog();
                ToastUtil.c(activity, activity.getString(R.string.Z) + " " + error);
            }

            @Override
            public void onSuccess() {
                view.hideLoadingDialog();
                refreshDevices();
                ToastUtil.b(activity, R.string.Y);
            }
        });
    }



    /**
     * Updates the construction status of a device that is in the room's list.
     */
    public void updateDeviceValue(String devId, int constructionStatus) {
        DeviceInfoBean deviceInfo = model.getDeviceInfo(devId);
        // Updates only when the model holds the device and its id matches exactly; unknown ids are
        // ignored.
        if (deviceInfo != null && deviceInfo.getDeviceId().equals(devId)) {
            model.updateConstructionStatus(devId, constructionStatus);
        }
    }

    public void selectRoom(String types) {
        // The types string is passed to the model unchanged.
        model.unbindDevice(types);
    }

}
