/*
 * Drives batch device removal for a view over a device list that it prunes in place. getDevices
 * can move offline devices to the end, then registers SDK listeners so that external removals or
 * info changes prune the list and refresh the view. removeDevices shows one loading dialog and
 * hands the ids to MultiDeviceRemoveManager. It removes the succeeded ids from the list, then
 * reports success or failure once the manager finishes. onDestroy releases the listener manager.
 */
package com.calverex.fitment.free.ui.activity.repair.batchremove.contract.persenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.calverex.fitment.free.ui.activity.repair.batchremove.contract.BatchRemoveContract;
import com.calverex.fitment.free.ui.activity.repair.batchremove.remove.MultiDeviceRemoveManager;
import com.calverex.fitment.free.ui.logic.device.TaskDeviceListener;
import com.calverex.fitment.free.ui.logic.device.TaskDeviceManager;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.uispecs.component.ProgressUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;


public class BatchRemoveUnLinkPresenter extends BatchRemoveContract.IBatchRemovePresenter {

    private static final String TAG = BatchRemoveUnLinkPresenter.class.getSimpleName();
    /**
     * onFinished casts this to Activity to check isFinishing before it touches the view.
     */
    private final Context context;   //传过去的是activity
    private final BatchRemoveContract.IBatchRemoveView view;
    private final MultiDeviceRemoveManager removeManager = new MultiDeviceRemoveManager();
    /**
     * The caller's list is stored without copying, so removals and reordering here also change the
     * caller's list and any list returned by getDevices.
     */
    private List<ThingFitmentPositionBean> devices;
    private final TaskDeviceManager taskManager;
    private final boolean offlineFirst;

    /**
     * Null when no removal is in progress. A second removeDevices call made before onFinished
     * reuses the dialog that is already showing.
     */
    private Dialog progressDialog = null;

    public BatchRemoveUnLinkPresenter(Context context, BatchRemoveContract.IBatchRemoveView view, List<ThingFitmentPositionBean> devices,  String homeId, boolean offlineFirst) {
        this.context = context;
        this.view = view;
        this.devices = devices;
        this.offlineFirst = offlineFirst;
        taskManager = new TaskDeviceManager(homeId);
    }

    /**
     * 更新设备信息
     * 1.注册监听
     * 2.更新对应UI
     */
    private void updateDevices(List<DeviceBean> deviceBeans) {
        // Only devices present in the SDK cache are passed in, so devices without a cached bean
        // get no listener.
        taskManager.registerAllListeners(deviceBeans, new TaskDeviceListener() {
            /**
             * 删除设备时回调
             *
             * @param deviceId The ID of the removed device.
             */
            @Override
            public void onRemoved(String deviceId) {
                //删除
                if (devices != null) {
                    // Every entry with a matching id is removed, not only the first, so duplicate
                    // entries for one device all go.
                    Iterator<ThingFitmentPositionBean> iterator = devices.iterator();
                    while (iterator.hasNext()) {
                        ThingFitmentPositionBean item = iterator.next();
                        if (TextUtils.equals(item.getDeviceId(), deviceId)) {
                            //iterator  安全  for循环 不安全
                            iterator.remove();
                        }
                    }
                }
                if(view != null) view.refresh();
                L.i(TAG, "onRemove success:" + deviceId);
            }

            /**
             * 当设备的DP状态发生更新回调。
             *
             * @param deviceId      设备Id
             * @param dps           更新的的数据点。
             * @param bytePassThrou 数据透传类型。
             */
            @Override
            public void onDpUpdate(String deviceId, Map dps, boolean bytePassThrou) {
                TaskDeviceListener.super.onDpUpdate(deviceId, dps, bytePassThrou);
            }

            /**
             * 当设备信息更新时回调
             * @param deviceId The ID of the updated device.
             */
            @Override
            public void onDeviceInfoUpdated(String deviceId) {
                //界面刷新
                if(view != null) view.refresh();
                L.i(TAG, "updateDevice:" + deviceId);
            }
        });
    }

    /**
     * A null or empty id list returns at once, with no dialog and no callback. onRemoveFinished
     * gets totalCount, not successCount; with 5 requested and 3 succeeding, the view receives 5.
     */
    public void removeDevices(List<String> deviceIds, final int totalCount) {
        if (deviceIds == null || deviceIds.isEmpty()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = ProgressUtils.showLoadingDialog(context);
        }

        removeManager.removeDevices(deviceIds, new MultiDeviceRemoveManager.DeviceRemoveResult() {
            @Override
            public void onItemRemoved(boolean isSuccessfulStep, @NotNull String curDevId) {
                L.i(TAG, "onStep:" + curDevId);
            }

            @Override
            public void onSuccessItems(@NotNull ArrayList<String> successItems) {
                L.i(TAG, "onSuccessResult:" + successItems);
                // For each succeeded id, the whole list is scanned and all matching entries are
                // removed.
                if(devices != null) {
                    for (String item : successItems) {
                        Iterator<ThingFitmentPositionBean> iterator = devices.iterator();
                        while (iterator.hasNext()) {
                            ThingFitmentPositionBean device = iterator.next();
                            if (TextUtils.equals(device.getDeviceId(), item)) {
                                iterator.remove();
                                L.i(TAG, "updateDevice:remove=" + device);
                            }
                        }
                    }
                }
                // The view receives the same list object that the manager passed in.
                view.onRemoveSucceeded(successItems);
                if(view != null) { //onRemove  也会调用
                    view.refresh();
                }
            }

            @Override
            public void onFailedItems(@NotNull ArrayList<String> failedItems) {
                L.i(TAG, "onFailResult:" + failedItems);
            }

            @Override
            public void onFinished(int successCount, int errorCount) {
                try {
                    // If the activity is finishing, only the dialog is cancelled and the method
                    // returns before the final log line. The finally block still resets
                    // progressDialog, so the next removal creates a new dialog.
                    if (!((Activity) context).isFinishing()) {
                        if (successCount > 0) {
                            view.onRemoveFinished(totalCount);
                        } else {
                            view.onRemoveFailed();
                        }
                        progressDialog.cancel();
                    }
                    else {
                        progressDialog.cancel();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    progressDialog = null;
                }
                L.i(TAG, "removeCompleted: successCount:" + successCount);
            }
        });
    }

    /**
     * Reorders the given list in place and keeps relative order inside each group. Devices missing
     * from the SDK cache count as online and stay put. For example, [A on, B off, C on, D off]
     * becomes [A, C, B, D].
     */
    private  List<ThingFitmentPositionBean> moveOfflineToEnd(List<ThingFitmentPositionBean> originalList) {
        if (originalList == null || originalList.isEmpty()) {
            return originalList;
        }
        List<ThingFitmentPositionBean> offlineList = new ArrayList<>();
        Iterator<ThingFitmentPositionBean> iterator = originalList.iterator();
        while (iterator.hasNext()) {
            ThingFitmentPositionBean roomDeviceBean = iterator.next();
            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(roomDeviceBean.getDeviceId());
            if (deviceBean != null && !deviceBean.getIsOnline()) {
                offlineList.add(roomDeviceBean);
                iterator.remove();
            }
        }
        originalList.addAll(offlineList);
        return originalList;
    }

    /**
     * Each call re-sorts when offlineFirst is set, registers listeners again for every cached
     * device, and returns the same list reference.
     */
    public List<ThingFitmentPositionBean> getDevices() {
        if (devices != null) {
            //离线设备移到列表末尾
            if(offlineFirst) {
                devices = moveOfflineToEnd(devices);
            }
            List<DeviceBean> deviceBeans = new ArrayList<>();
            for (ThingFitmentPositionBean item : devices) {
                DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(item.getDeviceId());
                if (deviceBean != null) {
                    deviceBeans.add(deviceBean);
                }
            }
            updateDevices(deviceBeans);
        }
        return devices;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the listeners registered through updateDevices once the presenter is destroyed.
        if(taskManager != null) taskManager.release();
    }
}
