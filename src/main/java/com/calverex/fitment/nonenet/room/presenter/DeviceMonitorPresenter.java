/*
 * Runs the device monitor page: it lists bound or unplaced devices, opens a device's local panel
 * on click, and moves a real device to a device chosen from a picker grouped by room. The
 * constructor registers a house-info listener with the fitment manager and a control-response
 * listener with the local device manager. onDestroy unregisters both and releases the model.
 * House-info callbacks just ask the view to reload. Status pushes pass through isRapidRepeat and
 * reach the view only when the device's room matches the page's inRoom mode.
 */
package com.calverex.fitment.nonenet.room.presenter;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.room.roomdevice.fragment.MonitorView;
import com.calverex.fitment.nonenet.room.roomdevice.model.NoneNetRoomDeviceModel;
import com.calverex.fitment.nonenet.utils.NonenetClickKt;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.listener.IHouseInfoListener;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.nonenet.manager.IDeviceControlRespListener;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.modular.annotation.ThingRequireRoute;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerSecondBean;
import com.calverex.smart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 无网装修 设备巡检 Presenter
 * <p>
 * 功能描述：设备巡检页面的核心业务逻辑，负责数据加载、点击跳转、状态推送处理
 **/
@ThingRequireApi
@ThingRequireRoute
public class DeviceMonitorPresenter extends BasePresenter {

    private MonitorView view;
    private Context context;
    private NoneNetRoomDeviceModel deviceModel;
    private String homeId;
    private String roomId;
    /**
     * Page mode used by handleMessage and the status routing: true matches devices with a room,
     * false matches devices without one.
     */
    private boolean inRoom;
    private AbsNoneNetFitmentService fitmentService;
    private HouseInfoListener houseInfoListener;
    private DeviceControlRespListener deviceControlListener;
    /**
     * lastKey, currentKey and callTimestamps form the throttle state of isRapidRepeat: one window
     * shared by all devices and reset whenever the device id changes.
     */
    private String lastKey = "";
    private String currentKey = "";
    private List<FDeviceBean> roomDevices;
    long[] callTimestamps = null;

    /**
     * 功能描述：构造设备巡检 Presenter，订阅设备状态推送
     */
    public DeviceMonitorPresenter(Context context, MonitorView view, String homeId, String roomId, boolean inRoom) {
        super(context);
        this.context = context;
        this.view = view;
        this.homeId = homeId;
        this.roomId = roomId;
        this.inRoom = inRoom;

        deviceModel = new NoneNetRoomDeviceModel(context, mHandler, roomId, homeId);
        deviceControlListener = new DeviceControlRespListener();
        houseInfoListener = new HouseInfoListener();
        fitmentService = ((AbsFitmentService) MicroServiceManager.getInstance()
                .findService(AbsFitmentService.class.getName()))
                .getNoneNetFitmentService();
        // Both registrations are undone in onDestroy; if onDestroy is skipped, the managers keep
        // holding listeners that reference this presenter.
        fitmentService.getFitmentManager().registerDeviceListener(houseInfoListener);
        NoneNetManagerFactory.getLocalDeviceManager().registerControlListener(deviceControlListener);
    }

    /**
     * 功能描述：点击设备进入本地设备面板
     */
    public void handleDeviceClick(FDeviceBean device) {
        NonenetClickKt.INSTANCE.openLocalPanel(context, device);
    }

    /**
     * 功能描述：消息处理，不在房间内时收到 307 消息刷新数据
     */
    @Override
    public boolean handleMessage(Message resp) {
        if (resp == null) return false;

        switch (resp.what) {
            case 307:
                // Message 307 reloads only on the page that is not in room mode; the message is
                // passed to super afterwards either way.
                if (!inRoom) {
                    view.loadDevices();
                }
                break;
        }
        return super.handleMessage(resp);
    }

    /**
     * 显示设备列表
     */
    public void showDeviceList() {
        List<FDeviceBean> deviceBeans = deviceModel.getBoundDevices();
        view.showDevices(deviceBeans);
    }

    public void showSceneList() {
        view.showDevices(deviceModel.getUnPlacedDeviceList());
    }

    public void showRoomPicker(FDeviceBean deviceBean) {

        // Only real, non-gateway devices can be moved; any other device is ignored without
        // feedback.
        if (deviceBean == null || !deviceBean.isAlwaysRealDevice() || deviceBean.isGateway()) {
            return;
        }

        // The mesh id is used as the gateway id: a device without one is skipped silently, while
        // an offline gateway gets a tip.
        String gwId = deviceBean.getLocalBean().getMeshId();
        if (TextUtils.isEmpty(gwId)) {
            return;
        }
        boolean online = deviceModel.isGatewayOnline(gwId);
        if (!online) {
            view.showTip(context.getResources().getString(R.string.E));
            return;
        }
        roomDevices = deviceModel.getShiftableDevices(deviceBean);

        // A null or empty shiftable list shows a tip instead of opening an empty picker.
        if (roomDevices == null || roomDevices.isEmpty()) {
            view.showTip(context.getResources().getString(R.string.G));
            return;
        }
        List<ContentMultiNumberPickerBean> datas = buildRoomPickerItems(roomDevices);
        view.showMultiNumberPicker(deviceBean, datas, false);
    }

    /**
     * 功能描述：选择器选中目标设备后，真实设备需确认，否则直接移动
     */
    public void onPickerItemSelected(FDeviceBean deviceBean, ContentMultiNumberPickerBean pickerBean) {
        // Only the first second-level item of the chosen entry is used as the target.
        if (pickerBean == null || pickerBean.getSecItems().isEmpty()) {
            return;
        }
        String targetId = pickerBean.getSecItems().get(0).getId();
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        FDeviceBean targetDevice = FitmentManager.getInstance().getFDeviceBeanByFDevId(targetId);
        if (targetDevice == null) {
            return;
        }
        // A real target first goes to a confirmation dialog on the view; any other target is moved
        // at once.
        if (targetDevice.isAlwaysRealDevice()) {
            view.showConfirmDialog(deviceBean, targetDevice);
        } else {
            moveDevice(deviceBean, targetDevice);
        }
    }

    public void moveDevice(FDeviceBean fDeviceBean, FDeviceBean destDevice) {
        // On success the list is reloaded and a toast is shown; on failure only a tip appears and
        // the list is left as is.
        boolean result = deviceModel.shiftDeviceRoom(fDeviceBean, destDevice);
        if (result) {
            view.loadDevices();
            if (context != null) {
                ToastUtil.showToast(context, context.getResources().getString(R.string.t1));
            }

        } else {
            view.showTip(context.getResources().getString(R.string.s1));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fitmentService != null) {
            fitmentService.getFitmentManager().unregisterDeviceListener(houseInfoListener);
        }
        if (deviceModel != null) {
            deviceModel.onDestroy();
        }
        NoneNetManagerFactory.getLocalDeviceManager().unregisterControlListener(deviceControlListener);
    }

    /**
     * Groups devices by room into picker entries: each room becomes a main item, and its devices
     * become second items with the device id as id and the place detail as name. Null or empty
     * input returns null, but an empty list is returned when no device has a room. Example: A and
     * C in Kitchen, B with an empty room, and D in Bed give two entries, Kitchen with A then C and
     * Bed with D; B is dropped.
     */
    private List<ContentMultiNumberPickerBean> buildRoomPickerItems(List<FDeviceBean> devs) {
        List<ContentMultiNumberPickerBean> items = new ArrayList<>();
        if (devs == null || devs.isEmpty()) return null;

        // LinkedHashMap keeps rooms in the order in which their first device appears.
        Map<String, List<FDeviceBean>> typeToDevs = new LinkedHashMap<>();
        for (FDeviceBean fdev : devs) {
            String type = fdev.getRoom();
            if (TextUtils.isEmpty(type)) continue;

            List<FDeviceBean> list = typeToDevs.get(type);
            if (list == null) {
                list = new ArrayList<>();
                typeToDevs.put(type, list);
            }

            list.add(fdev);
        }

        if (typeToDevs.isEmpty()) return items;

        for (String type : typeToDevs.keySet()) {
            ContentMultiNumberPickerBean bean = new ContentMultiNumberPickerBean();
            bean.setMainItem(type);

            List<ContentMultiNumberPickerSecondBean> list = new ArrayList<>();
            List<FDeviceBean> devices = typeToDevs.get(type);
            if (devices == null || devices.isEmpty()) {
                bean.setSecItems(list);
                items.add(bean);
                continue;
            }

            for (FDeviceBean fDeviceBean : devices) {

                ContentMultiNumberPickerSecondBean secondBean = new ContentMultiNumberPickerSecondBean();
                secondBean.setId(fDeviceBean.getDevId());
                secondBean.setName(fDeviceBean.getPlaceDetail());
                list.add(secondBean);

            }

            bean.setSecItems(list);
            items.add(bean);
        }

        return items;
    }

    /**
     * Every house-info event triggers a full reload of the view, whatever its arguments.
     */
    class HouseInfoListener implements IHouseInfoListener {

        @Override
        public void onDevInfoUpdate(List<String> list) {
            view.loadDevices();
        }

        @Override
        public void onMultiDataUpdate() {
            view.loadDevices();
        }

        @Override
        public void onStatusChanged(String s, boolean b) {
            view.loadDevices();
        }
    }

    class DeviceControlRespListener implements IDeviceControlRespListener {

        @Override
        public void onStatusUpdate(String devId, String status) {
            // Pushes are dropped while the view reports the page inactive.
            if (view != null && !view.isPageActive()) {
                return;
            }
            // Processing continues only when isRapidRepeat returns true, which is on the third
            // update for the same device within 3000 ms; all other updates return here.
            boolean rapidRepeat = isRapidRepeat(devId, 3000, 3);
            if (!rapidRepeat) {
                return;
            }
            FDeviceBean deviceBean = deviceModel.getDeviceByRealDevId(devId);
            if (deviceBean == null || !deviceBean.isAlwaysRealDevice()) {
                return;
            }
            // A device without a room is forwarded only on the non-room page, and a device with a
            // room only on the room page.
            if (TextUtils.isEmpty(deviceBean.getRoom()) && !inRoom) {
                view.onDeviceChanged(deviceBean);
            } else if (!TextUtils.isEmpty(deviceBean.getRoom()) && inRoom) {
                view.onDeviceChanged(deviceBean);
            }
        }

        @Override
        public void onSuccess(String s, String s1) {

        }

        @Override
        public void onError(String s, String s1, String s2) {

        }
    }

    /**
     * Shifts the window left, stores now in the last slot, and returns true, clearing the window,
     * when the oldest slot is within timeSpan of now. Example with 3000 and 3: calls at 10000,
     * 11000 and 12000 ms leave [10000, 11000, 12000], and 12000 minus 10000 is 2000, so the third
     * call returns true. Unfilled slots stay 0, so earlier calls return true only if uptime itself
     * is at most timeSpan.
     */
    private boolean isRapidRepeat(String curentKey, long timeSpan, int maxCallNumInPeriod) {
        currentKey = curentKey;

        if (!TextUtils.equals(currentKey, lastKey)) {
            // 设备变化时重新计数
            lastKey = currentKey;
            callTimestamps = null;
        }
        if (null == callTimestamps) {
            callTimestamps = new long[maxCallNumInPeriod];
        }
        // 最近几次记录的一维数组，最早的在数组的左侧，最晚的在数组右侧
        System.arraycopy(callTimestamps, 1, callTimestamps, 0, callTimestamps.length - 1);
        callTimestamps[callTimestamps.length - 1] = SystemClock.uptimeMillis();
        if ((SystemClock.uptimeMillis() - callTimestamps[0]) <= timeSpan) {// 多次的间隔不大于timeSpan
            callTimestamps = null;
            return true;
        }
        return false;
    }

}
