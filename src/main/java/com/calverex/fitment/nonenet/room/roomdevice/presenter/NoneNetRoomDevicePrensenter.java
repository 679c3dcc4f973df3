/*
 * Presenter for one room's device list that connects a room device view to its model and to
 * gateway, scanning and activation helpers. getFilteredDevices filters the house device list for
 * display and attaches a listener to each real device, so any data-point update refreshes the
 * first list item. Device clicks, moves between gateways, QR-code binding and panel opening each
 * run a chain of checks before delegating to the model or activator. The model posts numbered
 * messages on the shared handler, which handleMessage turns into loading, progress and tip UI,
 * with a 60-second progress watchdog. The constructor registers on the SDK event bus and onDestroy
 * unregisters it and releases all listeners, so onDestroy must run once the screen ends.
 */
package com.calverex.fitment.nonenet.room.roomdevice.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.activator.nonenet.api.NonenetActivator;
import com.calverex.fitment.activator.nonenet.event.DeviceConfigStatusEvent;
import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.room.roomdevice.fragment.INoneNetRoomDeviceView;
import com.calverex.fitment.nonenet.room.roomdevice.model.INoneNetRoomDeviceModel;
import com.calverex.fitment.nonenet.room.roomdevice.model.NoneNetRoomDeviceModel;
import com.calverex.fitment.nonenet.room.roomsmart.activity.NoneNetRoomDeviceSwitchActivity;
import com.calverex.fitment.nonenet.utils.NonenetClickKt;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.model.bean.DeviceConfigBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentConfigBean;
import com.calverex.fitment.sdk.api.model.bean.ProductConfigBean;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.ScanInstallCodeBean;
import com.calverex.fitment.sdk.nonenet.event.LanAnalysisManager;
import com.calverex.fitment.sdk.nonenet.manager.CheckManager;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.nonenet.manager.LocalDeviceManager;
import com.calverex.fitment.sdk.nonenet.model.LanControlModel;
import com.calverex.fitment.sdk.nonenet.util.DevUtil;
import com.calverex.fitment.sdk.nonenet.util.VRFProductUtil;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.modular.annotation.ThingRequireRoute;
import com.calverex.smart.multimedia.qrcode.ScanQRCodeManager;
import com.calverex.smart.multimedia.qrcode.ScanQRCodeOptions;
import com.calverex.smart.multimedia.qrcode.api.ScanResultListener;
import com.calverex.smart.multimedia.qrcode.api.ScanType;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerSecondBean;
import com.calverex.smart.uispecs.component.toast.ThingToast;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.stencil.event.type.DeviceConfigStatusEventModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@ThingRequireApi
@ThingRequireRoute
public class NoneNetRoomDevicePrensenter extends BasePresenter implements DeviceConfigStatusEvent {
    private final INoneNetRoomDeviceView view;
    private final INoneNetRoomDeviceModel model;
    private final AbsNoneNetFitmentService fitmentService;
    private final Activity activity;
    /**
     * Filter mode read by getFilteredDevices: 0 shows all, 1 non-real devices, 2 offline real
     * devices, 3 online real devices; any other value falls into the same branch as 0.
     */
    private int filterType = 0;
    /**
     * Replaced with the model's house list on every getFilteredDevices call.
     */
    private List<FDeviceBean> deviceList;
    /**
     * Last candidate list from getShiftableDevices, kept from the most recent showRelatedDevices
     * call.
     */
    private List<FDeviceBean> relatedDeviceList;
    /**
     * Room name to devices grouping, written by buildRoomPickerData and read by onRoomSelected as
     * a fallback; null until a picker has been built.
     */
    private Map<String, List<FDeviceBean>> roomDeviceMap;
    /**
     * Devices that currently have devListener registered; each must be unregistered before the
     * list is cleared, which getFilteredDevices and onDestroy both do.
     */
    private final List<IThingDevice> localDeviceList = new ArrayList<>();
    /**
     * 最近一次更新时间
     */
    private long lastUpdateTime = 0;

    private final String homeId;
    private final String roomId;

    /**
     * Shared by every registered device; only onDpUpdate acts, and it refreshes list item 0
     * whichever device reported the change.
     */
    private final IDevListener devListener = new IDevListener() {
        @Override
        public void onDevInfoUpdate(String s) {
        }

        @Override
        public void onDpUpdate(String s, String s1) {
            view.notifyItemChanged(0);
        }

        @Override
        public void onRemoved(String s) {

        }

        @Override
        public void onStatusChanged(String s, boolean b) {

        }

        @Override
        public void onNetworkStatusChanged(String s, boolean b) {

        }
    };

    /**
     * The model is given mHandler, so its messages arrive in handleMessage below. Event bus
     * registration makes onEventMainThread receive configuration status events until onDestroy
     * unregisters.
     */
    public NoneNetRoomDevicePrensenter(Activity activity, INoneNetRoomDeviceView view, String homeId, String roomId) {
        this.activity = activity;
        this.view = view;
        this.homeId = homeId;
        this.roomId = roomId;
        model = new NoneNetRoomDeviceModel(activity, mHandler, roomId, homeId);
        ThingSmartSdk.getEventBus().register(this);
        fitmentService = ((AbsFitmentService) MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentService.class.getName())).getNoneNetFitmentService();
    }

    /**
     * Source-only marker with no value list; it documents the int accepted by setFilterType but
     * does not restrict which values compile.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
    public @interface FilterOption {

    }

    /**
     * Parses a scanned "mac|installcode" text and, when a gateway id is given, forwards both to
     * the gateway; sdkmeshid receives the gateway bean's id from bindDeviceByScan.
     */
    private void handleScanResult(String result, String sdkmeshid, String devId, String gatewayID) {
        L.i("ScanResultHandle", "scanResult:" + result);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // 假设result的格式是：110110110|12345671
        String mac = null;
        String installcode = null;
        try {
            // split takes a regex, so the pipe is escaped to split on a literal '|'. Example:
            // "A|B" gives mac "A" and installcode "B". With no '|' the array has length 1,
            // strings[1] throws, the catch shows a toast, and installcode stays null, so nothing
            // is sent.
            String[] strings = result.split("\\|");
            L.i("ScanResultHandle", "strings" + JSON.toJSON(strings));
            if (strings.length > 0) {
                mac = strings[0];
                installcode = strings[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
            ThingToast.d(activity, activity.getResources().getString(R.string.n1));
        }
        // 如果当前有网关，则调网关做扫码配网
        if (gatewayID != null && mac != null && installcode != null) {
            sendInstallCode(sdkmeshid, devId, gatewayID, mac, installcode);
        }
    }

    private void sendInstallCode(String sdkmeshid, String devId, String gatewayID, String mac, String installcode) {
        // Sends a one-element list with type NONE; activation runs only after the gateway accepts
        // it, otherwise the error is logged and its message toasted.
        ScanInstallCodeBean bean = new ScanInstallCodeBean(ScanInstallCodeBean.NONE);
        bean.setMac(mac);
        bean.setInstallcode(installcode);
        List<ScanInstallCodeBean> list = new ArrayList<>();
        list.add(bean);
        model.sendScanConfigInfo(gatewayID, list, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LanAnalysisManager.instance.logBehavior("send install_code callbacll error: " + code + " " + error);
                ThingToast.d(activity, error);
            }

            @Override
            public void onSuccess() {
                NonenetActivator.INSTANCE.activateInstallCode(activity, devId, sdkmeshid);
            }
        });
    }

    /**
     * description 构建分段筛选pick数据
     */
    private List<ContentMultiNumberPickerBean> buildRoomPickerData(List<FDeviceBean> list) {
        // Returns null for a null or empty input but an empty list when no device has a room;
        // showRelatedDevices passes either result to the view.
        List<ContentMultiNumberPickerBean> pickerBeans = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return null;
        }
        // LinkedHashMap keeps rooms in first-seen order, so picker columns follow the device list
        // order; devices with an empty room are left out.
        Map<String, List<FDeviceBean>> roomsGroup = new LinkedHashMap<>();
        for (FDeviceBean fDeviceBean : list) {
            String room = fDeviceBean.getRoom();
            if (!TextUtils.isEmpty(room)) {
                List<FDeviceBean> devices = roomsGroup.get(room);
                if (devices == null) {
                    devices = new ArrayList<>();
                    roomsGroup.put(room, devices);
                }
                devices.add(fDeviceBean);
            }
        }
        // Stored before the empty check so onRoomSelected always reads the grouping behind the
        // picker just shown.
        roomDeviceMap = roomsGroup;
        if (roomsGroup.isEmpty()) {
            return pickerBeans;
        }
        Set<String> strings = roomsGroup.keySet();
        for (String room : strings) {
            ContentMultiNumberPickerBean contentMultiNumberPickerBean = new ContentMultiNumberPickerBean();
            contentMultiNumberPickerBean.setMainItem(room);
            List<ContentMultiNumberPickerSecondBean> contentMultiNumberPickerSecondBeans = new ArrayList<>();
            List<FDeviceBean> deviceBeans = roomsGroup.get(room);
            if (deviceBeans != null && !deviceBeans.isEmpty()) {
                for (int j = 0; j < deviceBeans.size(); j++) {
                    FDeviceBean roomDevice = deviceBeans.get(j);
                    // Devices without a place detail are left out of the second column but stay in
                    // roomDeviceMap. Example: a room whose devices all lack details gets empty
                    // secItems, and onRoomSelected then falls back to that room's first device.
                    if (TextUtils.isEmpty(roomDevice.getPlaceDetail())) {
                        continue;
                    }
                    ContentMultiNumberPickerSecondBean bean = new ContentMultiNumberPickerSecondBean();
                    bean.setId(roomDevice.getDevId());
                    bean.setName(roomDevice.getPlaceDetail());
                    contentMultiNumberPickerSecondBeans.add(bean);
                }
            }
            contentMultiNumberPickerBean.setSecItems(contentMultiNumberPickerSecondBeans);
            pickerBeans.add(contentMultiNumberPickerBean);
        }
        return pickerBeans;
    }

    public void stopLocalDevice() {
        // Only delegates to LocalDeviceManager.resumeHgwBeans.
        LocalDeviceManager.getInstance().resumeHgwBeans();
    }

    /**
     * description 进行设备点击区分
     */
    public void clickDevice(FDeviceBean fDeviceBean) {
        // Checks run in order: the device's gateway exists and is real and online, the device is
        // online, and every device is configured. Each failed check shows its own tip and stops.
        FDeviceBean gatewayFDeviceBean = model.getGatewayFDeviceBean(fDeviceBean.getDevId());
        if (gatewayFDeviceBean != null && gatewayFDeviceBean.isAlwaysRealDevice() && gatewayFDeviceBean.isOnline()) {
            //判断设备是否在线
            if (fDeviceBean.isOnline()) {
                //判断设备是否配置成功
                if (fitmentService.getFitmentManager().areAllDeviceConfig()) {
                    ProductConfigBean productConfigBean = fDeviceBean.getProductConfigBean();
                    //低功耗设备先确认
                    if (productConfigBean != null && productConfigBean.getLowPower() == 1) {
                        view.confirmRemoveDevice(fDeviceBean);
                    } else {
                        configDevice(fDeviceBean);
                    }
                } else {
                    view.showTip(activity.getResources().getString(R.string.C1));
                }
            } else {
                view.showTip(activity.getResources().getString(R.string.r0));
            }
        } else {
            view.showTip(activity.getResources().getString(R.string.H0));
        }
    }

    public void configDevice(FDeviceBean fDeviceBean) {
        model.configureSceneSwitch(fDeviceBean);
    }

    /**
     * description 设置筛选项
     */
    public void setFilterType(@FilterOption int type) {
        filterType = type;
    }

    /**
     * description 调用网关子设备转移数据通路
     *
     * @param gatewayId 目标网关id，即想要移动到的目标位置网关id
     * @param slaveId   被移动设备id
     */
    public void sendDeviceCommand(String gatewayId, int slaveId) {
        model.shiftChannel(gatewayId, slaveId);
    }

    /**
     * description 发送网关子设备转移数据通路
     *
     * @param device      源device
     * @param gatewayBean 目标设备
     */
    public void moveDeviceToRoom(FDeviceBean device, FDeviceBean gatewayBean) {
        // The model answers synchronously; on success the bound list is refreshed and a toast
        // shown, on failure only a tip.
        boolean result = model.shiftDeviceRoom(device, gatewayBean);
        if (result) {
            view.refreshBound();
            if (activity != null) {
                ToastUtil.c(activity, activity.getResources().getString(R.string.t1));
            }
        } else {
            view.showTip(activity.getResources().getString(R.string.s1));
        }
    }

    public void showOperationTip() {
        view.showTip(activity.getResources().getString(R.string.E));
    }

    /**
     * description 检测网关升级状态
     */
    public void checkGatewayUpgrade(String devId, IThingResultCallback<Boolean> callback) {
        model.checkGatewayUpgrade(devId, callback);
    }


    /**
     * Resolves the target from the picked entry: the first second-column item's id, or, when that
     * column is empty, the first device stored for the main item in roomDeviceMap. Example: room
     * "A" with items [x, y] targets x.
     */
    public void onRoomSelected(FDeviceBean device, ContentMultiNumberPickerBean contentMultiNumberPickerBean) {
        if (contentMultiNumberPickerBean == null) {
            return;
        }
        String deviceId = null;
        if (contentMultiNumberPickerBean.getSecItems() != null && !contentMultiNumberPickerBean.getSecItems().isEmpty()) {
            // The cast is needed because getSecItems is not typed as a list of second-column beans
            // here.
            ContentMultiNumberPickerSecondBean contentMultiNumberPickerSecondBean = (ContentMultiNumberPickerSecondBean) contentMultiNumberPickerBean.getSecItems().get(0);
            deviceId = contentMultiNumberPickerSecondBean.getId();
        } else if (roomDeviceMap != null) {
            if (contentMultiNumberPickerBean.getMainItem() == null) {
                return;
            }
            List<FDeviceBean> fDeviceBeans = roomDeviceMap.get(contentMultiNumberPickerBean.getMainItem());
            if (fDeviceBeans == null || fDeviceBeans.isEmpty()) {
                return;
            }
            deviceId = fDeviceBeans.get(0).getDevId();
        }
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        FDeviceBean gatewayBean = FitmentManager.getInstance().getFDeviceBeanByFDevId(deviceId);
        if (gatewayBean == null) {
            return;
        }
        // A real gateway target needs the user's confirmation through the view; a virtual target
        // is moved at once.
        if (gatewayBean.isAlwaysRealDevice()) {
            view.showConfirmDialog(device, gatewayBean);
        } else {
            moveDeviceToRoom(device, gatewayBean);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message ids are posted by the model through mHandler; every case falls through to the
        // base handler's result.
        switch (msg.what) {
            case 301:
                view.showLoadingMessage(activity.getResources().getString(R.string.l));
                break;
            case 302:
                view.showTip(activity.getResources().getString(R.string.k));
                view.hideProgress();
                break;
            case 303:
                view.showTip(activity.getResources().getString(R.string.m));
                view.hideProgress();
                // Drops any pending watchdog check so no further 303 is posted after this one.
                mHandler.removeMessages(309);
                break;
            case 304:
                view.showLoadingMessage(activity.getResources().getString(R.string.o));
                view.hideProgress();
                // Also cancels the pending watchdog check, ending the timeout for this run.
                mHandler.removeMessages(309);
                break;
            case 305:
                ToastUtil.b(activity, R.string.S);
                // msg.obj must be an FDeviceBean for this message.
                openSwitchActivity((FDeviceBean) msg.obj);
                break;
            case 306:
                view.showTip(activity.getResources().getString(R.string.R));
                break;
            case 307:
                view.refreshUnbound();
                break;
            case 308:
                // msg.obj must be a boxed Float; the cast to int truncates, so 42.7 shows as 42.
                float progress = (float) msg.obj;
                view.showProgress((int) progress, R.string.x0);
                lastUpdateTime = System.currentTimeMillis();
                // Each progress message queues its own check. Example: progress at 0 s and 30 s;
                // the check at 60 s sees 30 s elapsed and does nothing, the one at 90 s sees 60 s
                // and posts 303.
                mHandler.sendEmptyMessageDelayed(309, 60 * 1000);
                break;
            case 309:
                long delay = System.currentTimeMillis() - lastUpdateTime;
                // Only when no progress arrived for a full minute is the timeout path (303) taken.
                if (delay >= 60 * 1000) {
                    mHandler.sendEmptyMessage(303);
                }
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * description 根据分类进行相关过滤
     */
    public List<FDeviceBean> getFilteredDevices() {
        // Releases the previous listeners before reloading, so repeated calls never leave
        // listeners on devices that were replaced.
        List<FDeviceBean> fDeviceBeanList = new ArrayList<>();
        for (IThingDevice iThingDevice : localDeviceList) {
            iThingDevice.unRegisterDevListener();
        }
        localDeviceList.clear();
        deviceList = model.getHouseDeviceList();
        // deviceList must be non-null here, because iterating null throws. Each call replaces the
        // listener-registered devices in localDeviceList with one per real device.
        for (FDeviceBean fDeviceBean : deviceList) {
            switch (filterType) {
                // 全部：默认
                case 0:
                // Sharing the branch with 0 makes an unknown filter value show every device.
                default:
                    fDeviceBeanList.add(fDeviceBean);
                    break;
                // 虚设备
                case 1:
                    if (!fDeviceBean.isAlwaysRealDevice()) {
                        fDeviceBeanList.add(fDeviceBean);
                    }
                    break;
                // 离线
                case 2:
                    if (fDeviceBean.isAlwaysRealDevice() && !fDeviceBean.isOnline()) {
                        fDeviceBeanList.add(fDeviceBean);
                    }
                    break;
                // 在线
                case 3:
                    if (fDeviceBean.isAlwaysRealDevice() && fDeviceBean.isOnline()) {
                        fDeviceBeanList.add(fDeviceBean);
                    }
                    break;
            }
            // Listener registration is independent of the filter, so real devices hidden by it
            // still get a listener; real devices whose DeviceBean has an empty id are skipped.
            if (fDeviceBean.isAlwaysRealDevice() && fDeviceBean.getDeviceBean() != null) {
                String devId = fDeviceBean.getDeviceBean().getDevId();
                if (TextUtils.isEmpty(devId)) {
                    continue;
                }
                IThingDevice iThingDevice = FitmentManager.getInstance().generateLocalThingDevice(devId);
                iThingDevice.registerDevListener(devListener);
                localDeviceList.add(iThingDevice);
            }
        }
        return fDeviceBeanList;
    }

    /**
     * description 根据id获取FDeviceBean
     */
    public FDeviceBean getGatewayFDeviceBean(String fDevId) {
        return model.getGatewayFDeviceBean(fDevId);
    }

    public void removeDevice(String devId) {
        // Delegates to the model's gateway log request with the given id.
        model.requestGatewayLog(devId);
    }
    public String getHomeId() {
        return homeId;
    }

    @Override
    public void onDestroy() {
        // Parent cleanup runs first, then the model, then the device listeners, and finally the
        // bus registration. The model is cast because its interface has no onDestroy.
        super.onDestroy();
        if (model != null) {
            ((NoneNetRoomDeviceModel) model).onDestroy();
        }
        for (IThingDevice iThingDevice : localDeviceList) {
            iThingDevice.unRegisterDevListener();
        }
        localDeviceList.clear();
        ThingSmartSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEventMainThread(DeviceConfigStatusEventModel statusEventModel) {
        L.i("NoneNetRoomDevicePrensenter", "onEventMainThread() DeviceConfigStatusEventModel");
        // Only status value 1 is handled. The loop stops at the first device whose DeviceBean id
        // matches the event, and only a gateway triggers an upgrade check, whose result is ignored
        // and whose error is only logged.
        if (statusEventModel.b() == 1) {
            List<FDeviceBean> list = model.getHouseDeviceList();
            if (list != null && !list.isEmpty()) {
                for (FDeviceBean fDeviceBean : list) {
                    DeviceBean deviceBean = fDeviceBean.getDeviceBean();
                    if (deviceBean != null && TextUtils.equals(deviceBean.getDevId(), statusEventModel.a())) {
                        if (fDeviceBean.isGateway()) {
                            checkGatewayUpgrade(statusEventModel.a(), new IThingResultCallback<Boolean>() {
                                @Override
                                public void onError(String code, String error) {
                                    L.i("NoneNetRoomDevicePrensenter", "Error " + code + " : " + error);
                                }

                                @Override
                                public void onSuccess(Boolean result) {
                                }
                            });
                        }
                        break;
                    }
                }
            }
        }
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * description 查询设备关联设备数据
     */
    public void showRelatedDevices(FDeviceBean fDeviceBean) {
        // Gateways and non-real devices are not moved, and a device whose local bean has no mesh
        // id is ignored.
        if (fDeviceBean == null || !fDeviceBean.isAlwaysRealDevice()) {
            return;
        }
        if (fDeviceBean.isGateway()) {
            return;
        }
        String gatewayId = fDeviceBean.getLocalBean().getMeshId();
        if (TextUtils.isEmpty(gatewayId)) {
            return;
        }
        // 检查当前要移动数据通路的网关是否在线
        boolean isGatewayOnline = model.isGatewayOnline(gatewayId);
        if (!isGatewayOnline) {
            // 若网关离线不允许数据通路移动动作
            view.showTip(activity.getResources().getString(R.string.E));
            return;
        }
        relatedDeviceList = model.getShiftableDevices(fDeviceBean);
        if (relatedDeviceList == null || relatedDeviceList.isEmpty()) {
            view.showTip(activity.getResources().getString(R.string.G));
            return;
        }
        // Building the picker also refreshes roomDeviceMap, which onRoomSelected later reads for
        // the chosen room.
        List<ContentMultiNumberPickerBean> contentMultiNumberPickerBeans = buildRoomPickerData(relatedDeviceList);
        view.showMultiNumberPicker(fDeviceBean, contentMultiNumberPickerBeans, false);
    }

    public List<FDeviceBean> getAllDevices() {
        return model.getHouseDeviceList();
    }

    public void openDevicePanel(FDeviceBean fDeviceBean) {
        // The panel opens first; the preset and gateway steps that follow do not block it.
        NonenetClickKt.INSTANCE.openLocalPanel(activity, fDeviceBean);
        // For a "ground_heater" product, preset data-point values stored under its id in the
        // current config are published to the device; any missing config level or id is only
        // logged.
        if (fDeviceBean.getDeviceBean() != null && fDeviceBean.getDeviceConfigBean() != null && TextUtils.equals(fDeviceBean.getDeviceConfigBean().getProductType(), "ground_heater")) {
            DeviceConfigBean deviceConfigBean = fDeviceBean.getDeviceConfigBean();
            LanAnalysisManager.instance.logBehavior("ground_heater gotoPanel preset Dp:" + deviceConfigBean.getDevId());
            FitmentConfigBean configBean = FitmentManager.getInstance().getCurrentConfig();
            if (configBean == null || configBean.getInfo() == null || configBean.getInfo().getDeviceDPValue() == null) {
                LanAnalysisManager.instance.logBehavior("configBean==" + (configBean != null ? configBean.toString() : "null"));
            } else {
                Map dpMap = configBean.getInfo().getDeviceDPValue();
                if (dpMap.containsKey(deviceConfigBean.getDevId())) {
                    DevUtil.publishPresetDpInfos((List) dpMap.get(deviceConfigBean.getDevId()), fDeviceBean, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            LanAnalysisManager.instance.logBehavior("presetSwitchModel error");
                        }

                        @Override
                        public void onSuccess() {
                            LanAnalysisManager.instance.logBehavior("presetSwitchModel onSuccess");
                        }
                    });
                } else {
                    LanAnalysisManager.instance.logBehavior("dpMap==" + dpMap);
                }
            }
        }
        try {
            if (fDeviceBean.getDeviceBean() == null) {
                return;
            }
            // The gateway query below applies only to non-gateway devices that have a mesh id.
            if (fDeviceBean.isGateway()) {
                L.i("NoneNetRoomDevicePrensenter", "device is gateway");
                return;
            }
            String gatewayId = fDeviceBean.getDeviceBean().getMeshId();
            if (TextUtils.isEmpty(gatewayId)) {
                L.i("NoneNetRoomDevicePrensenter", "gatewayId is null");
                return;
            }
            Map<String, Boolean> mcuMap = CheckManager.getInstance().getMcuOtaSupportMap();
            L.i("NoneNetRoomDevicePrensenter", "mcuMap:" + mcuMap);
            boolean hasSupportMcu = false;
            // When the gateway already has a true entry in the support map, no request is sent; a
            // null map sends the request.
            if (mcuMap != null) {
                for (Map.Entry<String, Boolean> entry : mcuMap.entrySet()) {
                    String key = entry.getKey();
                    Boolean value = entry.getValue();
                    if (TextUtils.equals(gatewayId, key) && value != null && value) {
                        hasSupportMcu = true;
                        break;
                    }
                }
                if (hasSupportMcu) {
                    return;
                }
                L.i("NoneNetRoomDevicePrensenter", "hasSupportMcu:" + hasSupportMcu);
            }
            // Builds {"data":{"reqType":"engineer_abi"}} and sends it to the gateway; the reply is
            // only logged.
            JSONObject jsonObject = new JSONObject();
            JSONObject dataJson = new JSONObject();
            dataJson.put("reqType", "engineer_abi");
            jsonObject.put("data", dataJson);
            LanControlModel.sendGwUpgradeStatus(gatewayId, jsonObject.toString(), new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    L.i("NoneNetRoomDevicePrensenter", "onError:" + code + error);
                }

                @Override
                public void onSuccess() {
                    L.i("NoneNetRoomDevicePrensenter", "onSuccess:gateWay Support Mcu");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            L.i("NoneNetRoomDevicePrensenter", "gateWay Support Mcu Exception");
        }
    }

    public void startDeviceActivator(FDeviceBean deviceBean) {
        NonenetActivator.INSTANCE.showActivatorTip(activity, deviceBean.getDevId());
    }

    public void openSwitchActivity(FDeviceBean deviceBean) {
        // The "fdev_id" and "fdev_name" keys must match what the switch activity reads.
        Intent intent = new Intent(activity, NoneNetRoomDeviceSwitchActivity.class);
        intent.putExtra("fdev_id", deviceBean.getDevId());
        intent.putExtra("fdev_name", deviceBean.getName());
        activity.startActivity(intent);
    }

    public void bindDeviceByScan(FDeviceBean deviceBean, FDeviceBean gatewayBean, boolean scan) {
        // Checks run in order: the gateway must be online and the device must not be a VRF device;
        // then binding goes through QR scan or direct sub-device activation.
        if (!gatewayBean.isOnline()) {
            this.view.showTip(this.activity.getResources().getString(R.string.H0));
        } else if (VRFProductUtil.isVrfFDevice(deviceBean.getDevId())) {
            this.view.showTip(this.activity.getResources().getString(R.string.A1));
        } else if (scan) {
            // The gateway's DeviceBean id is the one the install code is sent to, while
            // gatewayBean.getDevId() is passed as the activation's mesh argument.
            String gatewayId = gatewayBean.getDeviceBean().getDevId();
            ScanQRCodeManager.a.c(this.activity, new ScanQRCodeOptions(new ArrayList(), "", false, ScanType.Default), new Bundle(), new ScanResultListener() {
                @Override
                public void a(@NonNull Activity activity, @Nullable String scanResult) {
                    // The scanner activity is closed before the result is parsed, so it does not
                    // stay on screen while the send runs.
                    activity.finish();
                    NoneNetRoomDevicePrensenter.this.handleScanResult(scanResult, gatewayBean.getDevId(), deviceBean.getDevId(), gatewayId);
                }
            });
        } else {
            NonenetActivator.INSTANCE.activateSubDevice(this.activity, deviceBean.getDevId(), gatewayBean.getDevId());
        }
    }
}
