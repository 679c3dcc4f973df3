/*
 * Backs a device-repair selection screen: it looks up the given device ids in a fitment task-data
 * instance, reports whether any device is online, decides whether a device may be picked for
 * repair, and submits the copy-device request, passing results to the view. The constructor
 * registers this presenter for task device changes, and onDestroy unregisters it and releases the
 * device manager, so onDestroy has to run when the screen ends.
 */
package com.calverex.fitment.free.ui.contract.presenter.repair;

import android.text.TextUtils;

import com.calverex.fitment.free.ui.contract.RepairSelectDeviceView;
import com.calverex.fitment.free.ui.logic.device.TaskDeviceListener;
import com.calverex.fitment.free.ui.logic.device.TaskDeviceManager;
import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskDeviceListener;
import com.calverex.fitment.statistics.FitmentRPStatisticsManager;
import com.calverex.fitmentsdk.free.api.call.ResultCall;
import com.calverex.fitmentsdk.free.api.core.RepairFitmentManager;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RepairSelectDevicePresenter extends BasePresenter implements IThingFitmentTaskDeviceListener {

    private IThingFitmentTaskData taskData;
    private RepairSelectDeviceView view;
    private String homeId;
    private List<String> deviceIds;
    private String productId;
    private int repairType;
    private TaskDeviceManager deviceManager;

    //智能任务控制类
    private IThingFitmentSmartTask smartTask;

    public RepairSelectDevicePresenter(String homeId, String productId, int repairType, List<String> deviceIds, RepairSelectDeviceView view) {
        this.homeId = homeId;
        this.deviceIds = deviceIds;
        this.view = view;
        this.productId = productId;
        this.repairType = repairType;
        taskData = ThingFitmentSDK.newFitmentTaskDataInstance();
        smartTask = ThingFitmentSDK.newFitmentTaskInstance(homeId);
        deviceManager = new TaskDeviceManager(homeId);

        // Registration is skipped when the SDK gives no task instance, and onDestroy checks the
        // same null before unregistering.
        if (smartTask != null) {
            smartTask.registerTaskDeviceChangeListener(this);
        }
    }

    /**
     * Any device-info update for these beans makes the view show its empty state.
     */
    private void subscribeDevices(List<DeviceBean> deviceBeans) {
        deviceManager.registerAllListeners(deviceBeans, new TaskDeviceListener() {
            @Override
            public void onDeviceInfoUpdated(String devId) {
                if (view != null) {
                    view.showEmptyState();
                }
            }
        });
    }

    /**
     * Looks up each id in list order and subscribes to the results; a null or empty id list
     * returns an empty list and subscribes nothing. Each call subscribes again, including the call
     * inside hasOnlineDevice.
     */
    public List<DeviceBean> getDevices() {
        List<DeviceBean> deviceBeans = new ArrayList<>();
        if (deviceIds != null && deviceIds.size() > 0) {
            for (String deviceId :
                    deviceIds) {
                DeviceBean device = taskData.getDevice(deviceId);
                deviceBeans.add(device);
            }
            subscribeDevices(deviceBeans);
        }

        return deviceBeans;
    }


    public boolean hasOnlineDevice() {
        List<DeviceBean> list = getDevices();
        if (list == null || list.size() == 0) {
            return false;
        }
        for (DeviceBean deviceBean :
                list) {
            // Lookups can give null (isMatchingDevice guards the same call), so null entries are
            // skipped.
            if (deviceBean != null && deviceBean.getIsOnline()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Only repair type 1 can match: the device must exist, productId must be set and equal the
     * device's, and neither isBlueMeshWifi nor isSigMeshWifi may be true. With type 1 and
     * productId "p1", a "p1" device with neither flag returns true; under type 2 it returns false.
     */
    public boolean isMatchingDevice(String devId) {
        DeviceBean dev = taskData.getDevice(devId);
        if (repairType == 1 && dev != null) {
            if (!TextUtils.isEmpty(productId)) {
                if (TextUtils.equals(productId, dev.getProductId())) {
                    if (dev.isBlueMeshWifi() || dev.isSigMeshWifi()) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    public void submitRepairRequest(String devId, String oldDeviceLabelId, String newDevId) {

        RepairFitmentManager.INSTANCE.copyDevice(homeId, devId, oldDeviceLabelId, newDevId, new ResultCall<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The statistics stage is tracked only for repair type 1, and only after the copy
                // succeeds.
                if (repairType == 1) {
                    FitmentRPStatisticsManager.getInstance().trackStageA();
                }
                if (view != null) {
                    view.showDeviceError(oldDeviceLabelId);
                }
            }

            @Override
            public void onError(@NotNull String errorCode, @NotNull String errorMessage) {
                if (view != null) {
                    // Only the error code reaches the user; the message is not shown.
                    view.showToast(errorCode);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (smartTask != null) {
            smartTask.unRegisterTaskDeviceChangeListener(this);
        }
        deviceManager.release();
    }

    /**
     * A new device, like a new mesh in onMeshAdd, only ends the view's loading state; the id is
     * not used.
     */
    @Override
    public void onDeviceAdded(String devId) {
        if (view != null){
            view.hideLoading();
        }
    }

    @Override
    public void onDeviceRemoved(String devId) {

    }

    @Override
    public void onMeshAdd(String meshId) {
        if (view != null){
            view.hideLoading();
        }
    }
}
