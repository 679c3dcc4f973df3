/*
 * Presents a single device to a React Native panel. It looks up device info in either the
 * taste-device store or the core proxy, passes SDK device callbacks (DP reports, info changes,
 * online and network changes, removal) to mManager, and publishes DP commands through device.
 * initDevice reads the share flag and registers the SDK listener, but only for non-taste devices.
 * Bus events mark self-removal, relay scans, re-initialise after this device relinks, and start
 * the OTA check once this devId's panel reports a successful load.
 */
package com.calverex.smart.panel.base.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.facebook.react.bridge.WritableMap;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.panel.base.event.RNPanelLoadSuccessEvent;
import com.calverex.smart.panel.base.event.SelfRemove;
import com.calverex.smart.panel.base.presenter.v2.BaseDeviceRNPanelPresenter;
import com.calverex.smart.panel.base.utils.InnerDeviceCoreProxy;
import com.calverex.smart.rnplugin.trctpanelmanager.IGotoAlarm;
import com.calverex.smart.rnplugin.trctpanelmanager.R;
import com.calverex.smart.rnplugin.trctpanelmanager.action.OTAUpgradeManager;
import com.calverex.smart.sdk.api.IExtDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.DpsInfoBean;
import com.calverex.smart.sdk.enums.DPEventSrcEnum;
import com.calverex.smart.sdk.enums.ThingDevicePublishModeEnum;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.stencil.event.DeviceRelinkEvent;
import com.calverex.stencil.event.ScanEvent;
import com.calverex.stencil.event.type.DevRelinkEventModel;
import com.calverex.stencil.event.type.ScanEventModel;
import com.calverex.stencil.global.model.ThingSmartTasteDevice;

import java.util.Map;

public class RNDevicePanelPresenter extends BaseDeviceRNPanelPresenter
        implements ScanEvent, DeviceRelinkEvent, IGotoAlarm {

    /**
     * Set by the SelfRemove event. Once it is true, onRemoved no longer routes the removal dialog.
     */
    private boolean removed;
    /**
     * Created on the first OTA check and reused afterwards. It stays null if no check runs, so
     * each lifecycle forward checks it for null first.
     */
    private OTAUpgradeManager otaUpgradeManager;
    /**
     * Copied from the device bean's share flag in initDevice and passed to the OTA check. It stays
     * false until then, or if the bean is null.
     */
    private boolean shared;

    /**
     * isTasteDevice is assigned only after super(activity, devId) returns, so nothing that runs
     * during that constructor sees the value passed here.
     */
    public RNDevicePanelPresenter(Activity activity, String devId, boolean isTasteDevice) {
        this(activity, devId);
        this.isTasteDevice = isTasteDevice;
    }

    private RNDevicePanelPresenter(Activity activity, String devId) {
        super(activity, devId);
    }

    @Override
    public WritableMap getDevInfo() {
        // Taste devices are looked up in the ThingSmartTasteDevice singleton and all others in the
        // core proxy. The chosen bean, which may be null, goes to the base getDevInfo(DeviceBean).
        DeviceBean deviceBean;
        if (isTasteDevice) {
            deviceBean = ThingSmartTasteDevice.getInstance().getDeviceBean(devId);
        } else {
            deviceBean = InnerDeviceCoreProxy.getDeviceBean(devId);
        }
        return getDevInfo(deviceBean);
    }

    /**
     * Re-reads the bean after an online or network change and pushes its local-online flag.
     * Nothing is sent when the proxy returns null.
     */
    private void syncLocalOnline(String devId) {
        DeviceBean bean = InnerDeviceCoreProxy.getDeviceBean(devId);
        if (bean != null) {
            mManager.onLocalOnlineChanged(bean.getIsLocalOnline());
        }
    }

    /**
     * Returns early when the base class disables OTA checks. It is only reached from the
     * load-success event for this devId.
     */
    private void checkOtaUpgrade() {
        if (isOTACheckDisabled()) {
            return;
        }
        if (otaUpgradeManager == null) {
            otaUpgradeManager = new OTAUpgradeManager();
        }
        // runOnUiThread runs the task at once on the UI thread or queues it from any other thread.
        // The ability and share flags are read when the task runs, not when it is posted.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                otaUpgradeManager.checkUpgrade(mContext, devId, isAbilityTypeFive(), shared);
            }
        });
    }

    /**
     * True only when the proxy has a bean whose ability equals 5. A missing bean counts as false.
     */
    private boolean isAbilityTypeFive() {
        DeviceBean bean = InnerDeviceCoreProxy.getDeviceBean(devId);
        return bean != null && bean.getAbility() == 5;
    }

    /**
     * Used by getMenuType. It is false when no bean is found.
     */
    private boolean isGroupSupported() {
        DeviceBean bean = InnerDeviceCoreProxy.getDeviceBean(devId);
        return bean != null && bean.isSupportGroup();
    }

    /**
     * Called from initDevice only when the device is not a taste device. The listener forwards
     * everything to mManager.
     */
    private void initDeviceListener() {
        L.i("DeviceListener","RNDevicePanelPresenterV2 start registerDevListener => mDevId:" + devId);
        device.registerDevListener(new IExtDevListener() {
            @Override
            public void onDpUpdate(String devId, DpsInfoBean schemaInfo) {
                // A null info object drops the whole report.
                if (schemaInfo == null) {
                    return;
                }
                String dps = schemaInfo.getDps();
                // A report for this panel's devId is forwarded twice: once with the per-DP
                // timestamps and source, then as plain dps. Any other devId is treated as a
                // sub-device and forwarded with its own id.
                if (TextUtils.equals(devId, RNDevicePanelPresenter.this.devId)) {
                    Map dpsTime = schemaInfo.getDpsTime();
                    int dpsSource = schemaInfo.getDpsSource();
                    L.i("<==>", "Report dps = " + dps + ", dpsTime = " + dpsTime + ", dpsSource = " + dpsSource);
                    mManager.onDpUpdateWithTime(dps, dpsTime, dpsSource);
                    mManager.onDpUpdate(dps);
                } else {
                    L.i("<==>", "Report sub dev dps：" + dps);
                    mManager.onSubDevDpUpdate(devId, dps);
                }
            }

            @Override
            public void onDevInfoUpdate(String devId) {
                mManager.onDevInfoUpdate();
            }

            @Override
            public void onRemoved(String devId) {
                new StringBuilder().append("onRemoved").append(devId);
                // No dialog is shown after a SelfRemove event or while the activity is finishing.
                // Otherwise it routes to home with a show_dialog request that carries the removal
                // text.
                if (removed || mContext.isFinishing()) {
                    return;
                }
                UrlBuilder builder = new UrlBuilder(mContext, "home");
                builder.putString("event_type", "show_dialog");
                builder.putString("dialog_id", "devRemove");
                InnerDeviceCoreProxy.getDeviceBean(devId);
                builder.putString("dialog_txt", mContext.getString(R.string.device_removed_tip));
                UrlRouter.execute(builder);
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                // Both status callbacks forward the new flag and then resync the local-online flag
                // from the bean of the devId that reported.
                mManager.onDeviceOnlineChanged(online);
                syncLocalOnline(devId);
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean online) {
                mManager.onNetworkStatusChanged(online);
                syncLocalOnline(devId);
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 1011 shows a toast of the string resource carried in arg1. 1010 is posted by
        // isShareDevice for taste devices. Every message, handled here or not, also goes to the
        // base handler.
        switch (msg.what) {
            case 1011:
                ToastUtil.showToast(mContext, msg.arg1);
                break;
            case 1010:
                ToastUtil.showShortToast(mContext, R.string.taste_device_unsupported_tip);
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        // The OTA manager is torn down after the base destroy. It is null if no OTA check ever
        // ran.
        super.onDestroy();
        if (otaUpgradeManager != null) otaUpgradeManager.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (otaUpgradeManager != null) otaUpgradeManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEvent(SelfRemove event) {
        removed = true;
    }

    @Override
    public void onEvent(ScanEventModel scanModel) {
        mManager.onScanEvent(scanModel);
    }

    @Override
    public void onEvent(DevRelinkEventModel devRelinkModel) {
        // Only a relink of this devId is acted on. The panel is told the device is online, and
        // initPresenter runs again unless the bean's ability is 5. The event's devId must not be
        // null, because equals is called on it.
        if (devRelinkModel.getDevId().equals(devId)) {
            mManager.onDeviceOnlineChanged(true);
            if (!isAbilityTypeFive()) {
                initPresenter();
            }
        }
    }

    public void onEvent(RNPanelLoadSuccessEvent loadSuccessEvent) {
        String id = loadSuccessEvent.getDevId();
        if (id != null && id.equals(devId)) {
            checkOtaUpgrade();
        }
    }

    @Override
    public int getMenuType() {
        // Shared devices give 4. Otherwise the result is 2 when the bean supports groups, and 1
        // when it does not or is missing. Example: a non-shared device that supports groups gives
        // 2.
        return isShare() ? 4 : (isGroupSupported() ? 2 : 1);
    }

    @Override
    public void gotoAlarmActivity(String dp) {
        // devId is passed as both the gateway id and the device id, and the bundle is routed to
        // alarm.
        Bundle bundle = new Bundle();
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putString("extra_dp", dp);
        UrlRouter.execute(UrlRouter.makeBuilderWithExtras(mContext, "alarm", bundle));
    }

    @Override
    public void gotoDpAlarmWithFilter(String dp, String name, int backgroundId, boolean isEnableFilter, int emptyModel) {
        // backgroundId is stored as extra_repeat_mode and emptyModel as
        // extra_title_background_color, so the caller's argument order decides those two extras.
        Bundle bundle = new Bundle();
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putBoolean("enableFilter", isEnableFilter);
        bundle.putString("extra_dp", dp);
        bundle.putString("extra_task_name", name);
        bundle.putInt("extra_repeat_mode", backgroundId);
        bundle.putInt("extra_title_background_color", emptyModel);
        UrlRouter.execute(UrlRouter.makeBuilderWithExtras(mContext, "newAlarm", bundle));
    }

    @Override
    public void gotoDpAlarmActivity(String dpId, String taskName, int repeatModel, int titleBackgroundColor) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putString("extra_dp", dpId);
        bundle.putString("extra_task_name", taskName);
        bundle.putInt("extra_repeat_mode", repeatModel);
        bundle.putInt("extra_title_background_color", titleBackgroundColor);
        UrlRouter.execute(UrlRouter.makeBuilderWithExtras(mContext, "newAlarm", bundle));
    }

    @Override
    public void gotoBleAlarmWithFilter(String dp, String name, int backgroundId, boolean isEnableFilter, int emptyModel) {
        // Builds the same extras as gotoDpAlarmWithFilter but routes to bleAlarm instead of
        // newAlarm.
        Bundle bundle = new Bundle();
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putBoolean("enableFilter", isEnableFilter);
        bundle.putString("extra_dp", dp);
        bundle.putString("extra_task_name", name);
        bundle.putInt("extra_repeat_mode", backgroundId);
        bundle.putInt("extra_title_background_color", emptyModel);
        UrlRouter.execute(UrlRouter.makeBuilderWithExtras(mContext, "bleAlarm", bundle));
    }

    @Override
    public void gotoBleAlarmActivity(String dpId, String taskName, int repeatModel, int titleBackgroundColor) {
        // Builds the same extras as gotoDpAlarmActivity, routed to bleAlarm.
        Bundle bundle = new Bundle();
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putString("extra_dp", dpId);
        bundle.putString("extra_task_name", taskName);
        bundle.putInt("extra_repeat_mode", repeatModel);
        bundle.putInt("extra_title_background_color", titleBackgroundColor);
        UrlRouter.execute(UrlRouter.makeBuilderWithExtras(mContext, "bleAlarm", bundle));
    }

    @Override
    public void initDevice() {
        // Reads the base-class deviceBean. When it is null, shared keeps its previous value. Taste
        // devices get no SDK listener, so this class receives no DP or status callbacks for them.
        DeviceBean deviceBean = this.deviceBean;
        if (deviceBean != null) {
            shared = deviceBean.getIsShare();
        }
        if (!isTasteDevice) {
            initDeviceListener();
        }
        L.i("Panel-no-callback","RNDevicePanelPresenterV2 initDevice => {mDevId:" + devId + ",mIsTasteDevice:" + isTasteDevice + ",mShare:" + shared + "}");
    }

    @Override
    public boolean isShareDevice() {
        // Returns true only for taste devices. In that case it also posts 1010, so handleMessage
        // shows the unsupported toast.
        if (isTasteDevice) {
            mHandler.sendEmptyMessage(1010);
        }
        return isTasteDevice;
    }

    @Override
    public void send(String code, final IResultCallback resultCallback) {
        L.i("Panel-no-callback","RNDevicePanelPresenterV2 send => {mDevId:" + devId + ",command:" + code + "}");
        // The publish is recorded as an RN-sourced DP event before it is sent. sendByInternet and
        // sendByIntranet skip this record and force a publish mode instead.
        device.recordPublishDpEvent(DPEventSrcEnum.DP_EVENT_SRC_RN, code);
        device.publishDps(code, resultCallback);
    }

    @Override
    protected boolean isSigMeshWifi() {
        return true;
    }

    @Override
    public void sendByInternet(String command, IResultCallback callback) {
        // Forces the internet publish mode. sendByIntranet forces the local mode.
        device.publishDps(command, ThingDevicePublishModeEnum.ThingDevicePublishModeInternet, callback);
    }

    @Override
    public void sendByIntranet(String command, IResultCallback callback) {
        device.publishDps(command, ThingDevicePublishModeEnum.ThingDevicePublishModeLocal, callback);
    }

    @Override
    public void sendCustomOrderDpData(String dpCodeData, String order, IResultCallback callback) {
        // Records the event, then publishes with the order string the caller passed.
        device.recordPublishDpEvent(DPEventSrcEnum.DP_EVENT_SRC_RN, dpCodeData);
        device.publishDps(dpCodeData, order, callback);
    }
}
