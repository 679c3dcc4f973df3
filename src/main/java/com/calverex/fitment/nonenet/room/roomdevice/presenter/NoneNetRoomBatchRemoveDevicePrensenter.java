/*
 * Drives a screen that removes devices in bulk from a room, using two tabs: tab 0 lists unplaced
 * devices and tab 1 lists real devices, both read from the model. Each tab stores its own
 * selection state, and that state sets the select-all text and whether removal is enabled.
 * removeDevices resets three counters and starts one removal per selected bean. Successes are
 * counted when the local data observer reports a device update, failures when a removal callback
 * errors, and each count reruns checkRemoveProgress to update the dialog. Listeners registered in
 * the constructor are released in onDestroy.
 */
package com.calverex.fitment.nonenet.room.roomdevice.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.os.SystemClock;
import android.util.SparseArray;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.room.roomdevice.activity.INoneNetRoomBatchRemoveDeviceActivity;
import com.calverex.fitment.nonenet.room.roomdevice.adapter.NoneNetRoomBatchRemoveDeviceAdapter;
import com.calverex.fitment.nonenet.room.roomdevice.model.INoneNetRoomBatchRemoveDeviceModel;
import com.calverex.fitment.nonenet.room.roomdevice.model.NoneNetRoomBatchRemoveDeviceModel;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.listener.IHouseInfoListener;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.nonenet.manager.ILocalDataObserver;
import com.calverex.fitment.sdk.nonenet.manager.LocalDeviceManager;
import com.calverex.fitment.sdk.nonenet.util.DevUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.utils.ProgressUtil;

import java.util.List;

@ThingRequireApi
public class NoneNetRoomBatchRemoveDevicePrensenter extends BasePresenter{

    private Activity activity;
    private INoneNetRoomBatchRemoveDeviceActivity view;
    private INoneNetRoomBatchRemoveDeviceModel model;
    /**
     * Index of the current tab (0 or 1), used as the key into modeStates and to pick the device
     * list.
     */
    private int mode;
    /**
     * Both ids start empty; the constructor overwrites them from the intent, where a missing extra
     * gives null.
     */
    private String roomId = "";
    private String recordId = "";
    // Selection state per tab (0 and 1), stored as 0, 1 or 2
    private SparseArray<Integer> modeStates;
    private AbsNoneNetFitmentService fitmentService;
    private IHouseInfoListener houseInfoListener;
    /**
     * Reset at the start of each removeDevices batch and compared against each other in
     * checkRemoveProgress.
     */
    private int totalCount , removedCount, failedCount;
    /**
     * Identity token that lets removeCallbacksAndMessages cancel only the delayed hide-loading
     * runnables, not the other posted work.
     */
    private final Object hideLoadingToken = new Object();

    public NoneNetRoomBatchRemoveDevicePrensenter(Activity activity, INoneNetRoomBatchRemoveDeviceActivity view, Intent intent) {
        this.activity = activity;
        this.view = view;
        // Seeded before anything else so that state lookups for tabs 0 and 1 find a value.
        initModeStates();
        if (intent != null) {
            recordId = intent.getStringExtra("record_id");
            roomId = intent.getStringExtra("room_id");
        }
        // The model is built even without an intent, in which case it gets the empty default ids.
        model = new NoneNetRoomBatchRemoveDeviceModel(activity, mHandler, roomId, recordId);
        AbsFitmentService fitmentService = MicroServiceManager.getInstance()
                .findService(AbsFitmentService.class.getName());
        // The listener is only created and registered when the service is found; onDestroy checks
        // the same two references before unregistering.
        if (fitmentService != null) {
            this.fitmentService = fitmentService.getNoneNetFitmentService();
            houseInfoListener = new IHouseInfoListener() {
                @Override
                public void onDevInfoUpdate(List<String> list) {
                    L.i("NoneNetRoomBatchRemoveDevicePrensenter" , "onDevInfoUpdate--" + list);
                    view.refreshSelectedPage();
                    view.refreshDevicePage();
                }

                @Override
                public void onMultiDataUpdate() {
                    L.i("NoneNetRoomBatchRemoveDevicePrensenter" , "onMultiDataUpdate");
                    view.refreshSelectedPage();
                    view.refreshDevicePage();
                    // The bottom area stays visible unless an always-real gateway is offline; an
                    // empty gateway list counts as all online.
                    view.setBottomVisible(allRealDevicesOnline());
                }

                @Override
                public void onStatusChanged(String s, boolean b) {
                    L.i("NoneNetRoomBatchRemoveDevicePrensenter" , "onStatusChanged--" + s);
                    view.refreshSelectedPage();
                    view.refreshDevicePage();
                }
            };
            this.fitmentService.getFitmentManager().registerDeviceListener(houseInfoListener);
        }
        // This observer is what counts successful removals during a batch.
        LocalDeviceManager.getInstance().registerDataObserver(localDataObserver);
    }


    public int getMode() {
        return mode;
    }

    /**
     * Switching tabs re-evaluates the button and text from the new tab's stored state.
     */
    public void setMode(int mode) {
        this.mode = mode;
        updateEditButton();
        updateTabState();
    }

    /**
     * Selected stores 1 and unselected stores 2. Both count as a selection for the select-all
     * text, but only 2 lets removal be enabled.
     */
    public void setModeSelected(boolean selected) {
        if (selected) {
            modeStates.put(mode, 1);
        } else {
            modeStates.put(mode, 2);
        }
        updateEditButton();
        updateTabState();
    }

    public void clearModeState() {
        modeStates.put(mode, 0);
        updateEditButton();
        updateTabState();
    }

    /**
     * Removal is enabled only when the state is 0 or 2 and at least one always-real gateway is
     * online. For example, state 1 disables it even with gateways online.
     */
    private void updateEditButton() {
        if (view == null) {
            return;
        }
        // The Integer is unboxed, and only keys 0 and 1 are seeded, so mode is expected to be one
        // of them here.
        int state = modeStates.get(mode);
        if (state != 1 && hasOnlineRealDevice()) {
            view.setRemoveEnabled(true);
        } else {
            view.setRemoveEnabled(false);
        }
    }

    private void updateTabState() {
        if (view == null) {
            return;
        }
        boolean hasSelected;
        int state = modeStates.get(mode);
        if (state == 0) {
            hasSelected = false;
        } else {
            hasSelected = true;
        }
        // The flag passed is true only when the state is 0.
        view.updateSelectAllText(!hasSelected);
    }

    private void initModeStates() {
        modeStates = new SparseArray<>();
        // Both tabs start at state 1, so the remove button starts disabled.
        modeStates.put(0, 1);
        modeStates.put(1, 1);
    }


    /**
     * Any mode other than 0 or 1 yields null.
     */
    public List<FDeviceBean> getCurrentDevices() {
        switch (mode) {
            case 0:
                return getModeZeroDevices();
            case 1:
                return getModeOneDevices();
        }
        return null;
    }

    public List<FDeviceBean> getModeZeroDevices() {
        return model.getUnPlacedDeviceList();
    }

    public List<FDeviceBean> getModeOneDevices() {
        return model.getRealDevices();
    }

    /**
     * States 1 and 2 become 0, and 0 becomes 1. The result is true unless the new state is 1; for
     * example, 2 becomes 0 and returns true.
     */
    public boolean toggleModeState() {
        int state = modeStates.get(mode);
        switch (state) {
            case 1:
            case 2:
                state = 0;
                break;
            default:
                state = 1;
                break;
        }
        modeStates.put(mode, state);
        updateEditButton();
        updateTabState();
        return state != 1 ;
    }

    public void setRemovingState(boolean isRemoving) {
        // During a removal the tab is put at state 0; afterwards it returns to 1, which disables
        // removal.
        int state = isRemoving ? 0 : 1;
        modeStates.put(mode, state);
        updateEditButton();
        updateTabState();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 307:
                if (view != null) {
                    view.refreshDevicePage();
                }
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Example with 3 devices: after 1 removed and 1 failed, 3 differs from 1 and 1+1, so progress
     * shows "1/3". Once a second removal arrives, 2+1 equals 3, so the failure status shows,
     * because any failure in a finished batch reports failure.
     */
    private void checkRemoveProgress() {
        if (totalCount == removedCount) {
            ProgressUtil.hideLoading();
            ProgressUtils.showSuccessStatus(activity , activity.getString(R.string.remove_device_success));
            // After 500 ms the status dialog is dismissed, the selection cleared and the tab reset
            // to state 1.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String msg = activity.getString(R.string.remove_device_success);
                    ProgressUtils.dismissStatusDialog();
                    view.clearSelection();
                    setRemovingState(false);
                }
            } , 500);
        } else if (failedCount > 0 && totalCount == failedCount + removedCount) {
            ProgressUtil.hideLoading();
            ProgressUtils.showFailureStatus(activity , activity.getString(R.string.remove_device_failed));
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String msg = activity.getString(R.string.remove_device_failed);
                    ProgressUtils.dismissStatusDialog();
                    view.clearSelection();
                    setRemovingState(false);
                }
            } , 500);
        } else {
            String msg = activity.getString(R.string.removing_device) + removedCount;
          // The progress text counts only successful removals over the total; failures do not
          // raise the numerator.
          ProgressUtil.showLoading(activity, activity.getString(R.string.removing_device) + " " + removedCount + "/" + totalCount);

          // This drops only the pending hide posted here, so only the newest hide is left queued.
          mHandler.removeCallbacksAndMessages(hideLoadingToken);
          // The loading dialog hides itself 500 ms after the latest progress update; each new
          // update cancels the older hide and schedules a fresh one.
          mHandler.postAtTime(
              new Runnable() {
                  @Override
                  public void run() {
                      ProgressUtil.hideLoading();
                  }
              },
              hideLoadingToken,
              SystemClock.uptimeMillis() + 500);
        }
    }

    public void removeDevices(List<NoneNetRoomBatchRemoveDeviceAdapter.SelectedBean> beans) {
        // A null or empty list changes nothing, not even the counters.
        if (beans == null || beans.size() == 0) {
            return;
        }
        totalCount = beans.size();
        removedCount = 0;
        failedCount = 0;
        // Called before any removal starts, so the dialog first shows "0/total".
        checkRemoveProgress();
        // All removals are started one after another without waiting for results; their outcomes
        // arrive later through the observer and the callbacks.
        for (NoneNetRoomBatchRemoveDeviceAdapter.SelectedBean beanm : beans) {
            removeSelectedDevice(beanm);
        }
    }

    /**
     * Returns true unless some always-real gateway is offline, so a null or empty list gives true.
     */
    public boolean allRealDevicesOnline() {
        List<? extends FDeviceBean> list = model.getGateways();
        if (list == null || list.isEmpty()) {
            return true;
        }
        for (FDeviceBean fDeviceBean : list) {
            if (fDeviceBean != null && fDeviceBean.isAlwaysRealDevice() && !fDeviceBean.isOnline()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only if some always-real gateway is online, so a null or empty list gives
     * false.
     */
    public boolean hasOnlineRealDevice() {
        List<? extends FDeviceBean> list = model.getGateways();
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (FDeviceBean fDeviceBean : list) {
            if (fDeviceBean != null && fDeviceBean.isAlwaysRealDevice() && fDeviceBean.isOnline()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // The null token removes every pending runnable, including the delayed status and hide
            // ones that would touch the view after teardown.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (model != null) {
            ((NoneNetRoomBatchRemoveDeviceModel)model).onDestroy();
        }

        if (fitmentService != null && houseInfoListener != null) {
            fitmentService.getFitmentManager().unregisterDeviceListener(houseInfoListener);
        }
        LocalDeviceManager.getInstance().unregisterDataObserver(localDataObserver);
    }

    /**
     * Only onDeviceUpdated acts here: each local device update counts as one removed device in the
     * current batch.
     */
    private ILocalDataObserver localDataObserver = new ILocalDataObserver() {
        @Override
        public void onDataCleared() {
        }

        @Override
        public void onDevicesAdded(List<DeviceLocalBean> list) {
        }

        @Override
        public void onDeviceUpdated(String devId, DeviceLocalBean device) {
            L.i("NoneNetRoomBatchRemoveDevicePrensenter" , "remove success devId " + devId);
            removedCount ++;
            checkRemoveProgress();
        }

        @Override
        public void onDeviceListChanged(boolean isError, List<DeviceLocalBean> list) {
        }
    };

    /**
     * Non-gateway beans are resolved with both device id and mesh id; gateways use the device id
     * alone.
     */
    public void removeSelectedDevice(NoneNetRoomBatchRemoveDeviceAdapter.SelectedBean bean) {
        (!bean.isGateway()
                ? FitmentManager.getInstance().generateLocalThingDevice(bean.getDevId(), bean.getMeshId())
                : FitmentManager.getInstance().generateLocalThingDevice(bean.getDevId())).removeDevice(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.i("NoneNetRoomBatchRemoveDevicePrensenter" , "remove device fail " + code + " " + error);
                L.i("NoneNetRoomBatchRemoveDevicePrensenter" , "remove device fail thread = " + Thread.currentThread());
                // The failure count is updated inside a runnable posted to mHandler, the same
                // handler that runs the delayed progress runnables.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        failedCount ++ ;
                        checkRemoveProgress();
                    }
                });

                // This lookup only adds an error log for standalone local devices; it does not
                // change the counts.
                FDeviceBean fDeviceBean = FitmentManager.getInstance().getFDeviceBeanByRealDevId(bean.getDevId());
                if (fDeviceBean!=null && fDeviceBean.getLocalBean()!= null && DevUtil.isStandaloneLocalDevice(fDeviceBean.getLocalBean())) {
                    L.e("NoneNetRoomBatchRemoveDevicePrensenter" , "remove gate way device fail " + code + " " + error);
                }
            }

            @Override
            public void onSuccess() {
                // Success is only logged here; the removal is counted when the local data observer
                // reports the update.
                L.e("NoneNetRoomBatchRemoveDevicePrensenter" , "remove device suceess ");
            }
        });
    }

}
