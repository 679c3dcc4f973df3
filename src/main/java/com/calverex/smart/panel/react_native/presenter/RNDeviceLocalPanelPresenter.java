/*
 * Acts as the panel presenter for one locally managed device. It wraps an IThingDevice made by
 * FitmentManager, listens for its dp, info, status and removal events, and forwards them to
 * mManager for the JS side. Commands go through publishDps in default, internet or local mode,
 * properties through RNPanelBusiness, and navigation through UrlRouter with the device id in a
 * Bundle. For VRF devices the constructor also starts a LAN gateway sub-device activator whose
 * successes are reported as "add" device changes, and a relink event for this device rebuilds the
 * wrapped device.
 */
package com.calverex.smart.panel.react_native.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.builder.ThingLanGwSubActivatorBuilder;
import com.calverex.fitment.sdk.api.nonenet.listener.IThingLanSubDevActivatorListener;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.nonenet.manager.LocalDeviceManager;
import com.calverex.fitment.sdk.nonenet.presenter.ThingLANConfig;
import com.calverex.fitment.sdk.nonenet.util.VRFProductUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.api.IPropertyCallback;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.api.family.AbsFamilyService;
import com.calverex.smart.panel.base.presenter.RNPanelPresenter;
import com.calverex.smart.panel.base.utils.PanelUtils;
import com.calverex.smart.panel.react_native.R;
import com.calverex.smart.panel.react_native.utils.FitmentPanelUtil;
import com.calverex.smart.panel.reactnative.utils.TRCTCommonUtil;
import com.calverex.smart.rnplugin.trctpanelmanager.business.RNPanelBusiness;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.enums.ThingDevicePublishModeEnum;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.stencil.event.DeviceRelinkEvent;
import com.calverex.stencil.event.ScanEvent;
import com.calverex.stencil.event.type.DevRelinkEventModel;
import com.calverex.stencil.event.type.ScanEventModel;

import java.util.HashMap;
import java.util.Map;

/**
 * device panel presenter
 */
@SuppressLint("TuyaCheckDestroy")
public class RNDeviceLocalPanelPresenter extends RNPanelPresenter implements IDevListener, ScanEvent , DeviceRelinkEvent {

    private static final String TAG = "RNDevicePanelPresenter";

    /**
     * Replaced on each updateTuyaDevice call, with the previous instance destroyed first.
     */
    private IThingDevice mDevice;
    /**
     * Real device id used for lookups, routing and the VRF check; fixed for the presenter's life.
     */
    private final String mDevId;

    /**
     * Message codes handled in handleMessage: 1010 shows a fixed tip toast, 1011 shows the string
     * resource carried in arg1.
     */
    private static final int MSG_TASTE_MENU_CLICK = 1010;

    private static final int MSG_TOASTE = 1011;

    /**
     * Returned by getMenuType to mark the panel menu as local.
     */
    private static final int TYPE_MENU_LOCAL = 99;

    public RNDeviceLocalPanelPresenter(Activity activity, String devId) {
        super(activity);
        mDevId = devId;
        // Must run here because mDevice is otherwise assigned only on relink, and send, getDp and
        // onDestroy all use it.
        updateTuyaDevice();

        if (VRFProductUtil.isVrfDevice(mDevId)) {
            // The VRF device's mesh id serves as the gateway id for sub-device activation.
            DeviceBean bean = FitmentManager.getInstance().getDeviceBeanByRealDevId(mDevId);
            ThingLanGwSubActivatorBuilder builder = new ThingLanGwSubActivatorBuilder()
                    .setGwId(bean.getMeshId())
                    .setListener(lanSubDevActivatorListener);
            // lanSubDevActivatorListener is an instance field, so it is already set when the
            // constructor body runs and passes a non-null listener here.
            ThingLANConfig.getInstance().newGwSubDevActivator(builder);
        }

    }

    /**
     * Dialog shown when the device is removed; dismissed in onDestroy.
     */
    private AlertDialog mRemovedDialog = null;

    private void closePanel() {
        // Finishes the hosting activity, which closes the panel.
        mContext.finish();
    }

    private void initDeviceListener() {
        mDevice.registerDevListener(this);
    }

    private boolean isDevExist() {
        // Existence is checked against FitmentManager's beans by real id, not against mDevice.
        return
                FitmentManager
                        .getInstance()
                        .getDeviceBeanByRealDevId(mDevId) != null;
    }

    /**
     * 更新设备
     */
    private void updateTuyaDevice() {
        // Releases the previous device before creating a new one, so the presenter holds at most
        // one wrapped device.
        if (mDevice != null) {
            mDevice.onDestroy();
        }
        mDevice = FitmentManager.getInstance().generateLocalThingDevice(mDevId);
        // The listener is registered on each new device, so dp and status updates keep reaching
        // this presenter after a relink.
        initDeviceListener();
        // Requests the device's dps right after creation; a failure is only logged and success
        // needs no action here.
        LocalDeviceManager.getInstance()
                .queryDeviceDp(mDevId, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        L.e(TAG, "queryDeviceDps failed " + error);
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
    }

    @Override
    public void getDeviceProperty(final IPropertyCallback<Map> propertyCallback) {
        // A removed device fails at once with code 11002 and no request; saveDeviceProperty uses
        // the same code and message.
        if (!isDevExist()) {
            propertyCallback.onError("11002", "device is removed");
        } else {
            // The business layer gets 0 as its first argument and the real device id; failure
            // passes on the response's error code and message, and success passes the map straight
            // to the callback.
            new RNPanelBusiness()
                    .getDeviceProperty(
                            0,
                            mDevId,
                            new Business.ResultListener<Map>() {
                                @Override
                                public void onFailure(BusinessResponse bizResponse, Map map, String apiName) {
                                    if (null != propertyCallback) {
                                        propertyCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                                    }
                                }

                                @Override
                                public void onSuccess(BusinessResponse bizResponse, Map map, String apiName) {
                                    if (null != propertyCallback) {
                                        propertyCallback.onSuccess(map);
                                    }
                                }
                            });
        }
    }

    @Override
    public void getDp(String dp, IResultCallback iResultCallback) {
        mDevice.getDp(dp, iResultCallback);
    }

    @Override
    public int getMenuType() {
        return TYPE_MENU_LOCAL;
    }

    @Override
    public String getTitle() {
        // Falls back to an empty title, not null, when the device is no longer known.
        DeviceBean deviceBean = FitmentManager.getInstance().getDeviceBeanByRealDevId(mDevId);
        if (deviceBean == null) {
            return "";
        } else {
            return deviceBean.getName();
        }
    }

    @Override
    public void gotoAlarmActivity(String dpCode) {
        Bundle bundle = new Bundle();
        // Both "extra_gwid" and "extra_devid" carry mDevId; gotoDpAlarmActivity sends the same
        // pair plus task name, repeat mode and title colour to the "newAlarm" route.
        bundle.putString("extra_gwid", mDevId);
        bundle.putString("extra_devid", mDevId);
        bundle.putString("extra_dp", dpCode);
        UrlRouter.execute(UrlRouter.makeBuilder(mContext, "alarm", bundle));
    }

    @Override
    public void gotoDpAlarmActivity(String dpCode, String taskName, int repeatMode, int color) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_gwid", mDevId);
        bundle.putString("extra_devid", mDevId);
        bundle.putString("extra_dp", dpCode);
        bundle.putString("extra_task_name", taskName);
        bundle.putInt("extra_repeat_mode", repeatMode);
        bundle.putInt("extra_title_background_color", color);
        UrlRouter.execute(UrlRouter.makeBuilder(mContext, "newAlarm", bundle));
    }

    @Override
    public void gotoMoreActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("devId", mDevId);
        // meshId is copied from the hosting activity's intent only when non-empty, so the more
        // screen gets no key rather than an empty value.
        String meshId = mContext.getIntent().getStringExtra("meshId");
        if (!TextUtils.isEmpty(meshId)) {
            bundle.putString("meshId", meshId);
        }
        UrlRouter.execute(UrlRouter.makeBuilder(mContext, "local_panel_more", bundle));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes other than the two handled here pass through untouched, and every message is still
        // handed to the superclass.
        switch (msg.what) {
            case MSG_TASTE_MENU_CLICK:
                Toast.makeText(mContext, R.string.taste_menu_click_tip, Toast.LENGTH_SHORT).show();
                break;
            case MSG_TOASTE:
                ToastUtil.showToast(mContext, msg.arg1);
                break;
        }
        return super.handleMessage(msg);
    }


    @Override
    public void onDestroy() {
        // Superclass cleanup runs first, then the wrapped device and any removal dialog are
        // released and a pending toast is cancelled.
        super.onDestroy();
        mDevice.onDestroy();
        if (mRemovedDialog != null) {
            mRemovedDialog.dismiss();
        }
        ToastUtil.cancelToast();
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        // The devId argument is not used; info, dp and online-status updates are forwarded to
        // mManager as they arrive.
        mManager.updateDevInfo();

    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        mManager.updateDps(dpStr);
    }

    @Override
    public void onEvent(ScanEventModel model) {
        mManager.onScanEvent(model);
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {

    }

    @Override
    public void onRemoved(String devId) {
        new StringBuilder().append("onRemoved").append(devId);
        // The dialog is shown only while the activity is not finishing; confirming it finishes the
        // activity through closePanel.
        if (!mContext.isFinishing()) {
            mRemovedDialog = PanelUtils.showConfirmDialog(mContext, R.string.device_removed_tip, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            closePanel();
                        }
                    }
            );
        }
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        mManager.updateOnlineStatus(online);
    }

    @Override
    public void saveDeviceProperty(String dpCode, String data, final IResultCallback resultCallback) {
        // Same removed-device guard as getDeviceProperty; on the request path only success or
        // failure matters, and the Boolean body is not inspected.
        if (!isDevExist()) {
            resultCallback.onError("11002", "device is removed");
        } else {
            new RNPanelBusiness().saveDeviceProperty(
                    0,
                    mDevId,
                    dpCode,
                    data,
                    new Business.ResultListener<Boolean>() {
                        @Override
                        public void onFailure(BusinessResponse bizResponse, Boolean resp, String apiName) {
                            if (null != resultCallback) {
                                resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                            }
                        }

                        @Override
                        public void onSuccess(BusinessResponse bizResponse, Boolean resp, String apiName) {
                            if (null != resultCallback) {
                                resultCallback.onSuccess();
                            }
                        }
                    });
        }
    }


    @Override
    public void send(String dps, IResultCallback iResultCallback) {
        // Default publish mode left to the device; sendByInternet and sendByIntranet force
        // internet or local mode.
        mDevice.publishDps(dps, iResultCallback);
    }

    @Override
    public void sendByInternet(String dps, IResultCallback iResultCallback) {
        mDevice.publishDps(dps, ThingDevicePublishModeEnum.ThingDevicePublishModeInternet, iResultCallback);

    }

    @Override
    public void sendByIntranet(final String dps, final IResultCallback iResultCallback) {
        mDevice.publishDps(dps, ThingDevicePublishModeEnum.ThingDevicePublishModeLocal, iResultCallback);
    }

    @Override
    public WritableMap getDevInfo() {
        // Can return null when the device is no longer known, since getDevInfo(DeviceBean) maps a
        // null bean to null.
        return getDevInfo(FitmentManager.getInstance().getDeviceBeanByRealDevId(mDevId));
    }

    /**
     * Each sub-device activated through the LAN gateway is reported to mManager as an "add" change
     * with its full info map.
     */
    IThingLanSubDevActivatorListener lanSubDevActivatorListener = new IThingLanSubDevActivatorListener() {
        @Override
        public void onActiveSuccess(DeviceBean deviceBean) {
            new StringBuilder().append("DeviceFound success devid=").append(deviceBean.getDevId());
            mManager.notifyDeviceChange(deviceBean.getDevId(), "add", getDevInfo(deviceBean));
        }

        @Override
        public void onError(String s, String s1) {
            new StringBuilder().append("s=====").append(s).append("---s1=").append(s1);
        }
    };

    @Override
    public void onEvent(DevRelinkEventModel model) {
        // Relink events for other devices are ignored; for this one the panel is marked online and
        // the wrapped device is rebuilt with a fresh listener and dp query.
        if (model.getDevId().equals(mDevId)) {
            mManager.updateOnlineStatus(true);
            updateTuyaDevice();
        }
    }

    @Override
    public WritableMap getDevInfo(DeviceBean deviceBean) {
        if (deviceBean == null) {
            return null;
        } else {
            // The fitment record is found by mDevId, not by the passed bean's id, so dp names and
            // online state come from this presenter's device even when another bean is passed, as
            // in onActiveSuccess.
            FDeviceBean fDeviceBean = FitmentPanelUtil.getFDeviceBean(mContext, mDevId);
            Map<String, String> deviceDpNames = null;
            if (fDeviceBean != null) {
                deviceDpNames = FitmentManager.getInstance().getDeviceDpNames(fDeviceBean.getDevId());
            }

            // A missing record or missing names give an empty map, so "deviceDpI18N" is always
            // present.
            if (deviceDpNames == null) {
                deviceDpNames = new HashMap<>();
            }

            WritableMap writableMap = Arguments.createMap();
            if (deviceBean.getSchemaMap() != null) {
                writableMap.putArray("schema", TRCTCommonUtil.schemaToArray(deviceBean.getSchemaMap()));
            }
            // Online state comes from the fitment record via FitmentPanelUtil, while
            // "isLocalOnline" below is read from the bean itself.
            writableMap.putBoolean("isOnline", FitmentPanelUtil.isDeviceOnline(fDeviceBean));
            writableMap.putMap("dps", TRCTCommonUtil.mapToWritableMap(deviceBean.getDps()));
            writableMap.putMap("deviceDpI18N", TRCTCommonUtil.mapToWritableMap(deviceDpNames));
            // attribute passes through its string form to become a double for the bridge map.
            writableMap.putDouble("attribute", Double.parseDouble(String.valueOf(deviceBean.getAttribute())));
            if (deviceBean.getProductBean() != null) {
                writableMap.putInt("capability", deviceBean.getProductBean().getCapability());
            }
            writableMap.putInt("ability", deviceBean.getAbility());
            writableMap.putString("icon", deviceBean.getIconUrl());
            writableMap.putString("devId", deviceBean.getDevId());
            // gwId repeats the device id; the mesh id goes into parentId instead.
            writableMap.putString("gwId", deviceBean.getDevId());
            writableMap.putString("name", FitmentPanelUtil.getDeviceDisplayName(mContext, deviceBean));
            writableMap.putString("verSw", deviceBean.getVerSw());
            writableMap.putBoolean("isShare", deviceBean.getIsShare());
            writableMap.putString("bv", deviceBean.getBv());
            writableMap.putString("productId", deviceBean.getProductId());
            writableMap.putMap("panelConfig", TRCTCommonUtil.panelConfigToMap(deviceBean.getPanelConfig()));
            writableMap.putBoolean("isLocalOnline", deviceBean.getIsLocalOnline());
            writableMap.putString("pcc", "");
            String nodeId = !TextUtils.isEmpty(deviceBean.getNodeId()) ? deviceBean.getNodeId() : "";
            writableMap.putString("nodeId", nodeId);
            try {
                writableMap.putInt("appId", mContext.getResources().getInteger(R.integer.app_id));
            } catch (Exception e) {
                L.e("RNDevicePanelPresenter", "Failed to get appId");
            }
            // homeId comes from the family micro-service when one is registered, else 0, and is
            // stored as a double because the bridge map offers no long setter; activeTime is
            // stored the same way.
            AbsFamilyService familyService = (AbsFamilyService) MicroServiceManager.getInstance().findServiceByInterface(AbsFamilyService.class.getName());
            long homeId = familyService != null ? familyService.getCurrentHomeId() : 0;
            writableMap.putDouble("homeId", homeId);
            writableMap.putString("parentId", deviceBean.getMeshId());
            writableMap.putInt("appId", mContext.getResources().getInteger(R.integer.app_id));
            writableMap.putDouble("activeTime", deviceBean.getTime());
            return writableMap;
        }
    }
}
