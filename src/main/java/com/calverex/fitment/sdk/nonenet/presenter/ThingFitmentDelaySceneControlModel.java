/*
 * Runs a scene on a gateway over the local network and reports one result. The result is success
 * once every device the scene acts on has sent a data-point update, or an error if the send fails
 * or the timeout fires first. executeScene makes a listening device for each non-delay task and
 * keys it by entity id in entityDevices, adds up the delay tasks, then sends the scene. onDpUpdate
 * takes one device off the map per report, and the handler turns the last report or the timeout
 * into the callback.
 */
package com.calverex.fitment.sdk.nonenet.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.nonenet.model.LanControlModel;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ThingFitmentDelaySceneControlModel implements IDevListener {

    private static final int MSG_SCENE_TIMEOUT = 3001;
    private static final int MSG_RESP_SUCCESS = 3002;

    private IResultCallback callback;

    private List<SceneTask> sceneTasks;

    /**
     * Handler(Callback) binds to the Looper of the thread that builds this object, so the object
     * must be created on a Looper thread. Both messages end in releaseDevices, so whichever
     * outcome comes first clears the listeners and the pending timeout.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_RESP_SUCCESS:
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    releaseDevices();

                    break;

                case MSG_SCENE_TIMEOUT:
                    if (callback != null) {
                        callback.onError("103201", "timeout");
                    }
                    releaseDevices();
                    break;
            }

            return false;
        }
    });

    /**
     * Maps each entity id to the devices still waiting for a report. Several tasks may target one
     * entity: two tasks on entity A give a list of two, and A leaves the map only after two
     * updates.
     */
    private Map<String, List<IThingDevice>> entityDevices = new ConcurrentHashMap<>();

    public ThingFitmentDelaySceneControlModel(List<SceneTask> sceneTasks) {
        this.sceneTasks = sceneTasks;
    }

    public void executeScene(final String devId,
                             final String meshId,
                             IResultCallback callback) {
        this.callback = callback;

        for (SceneTask task : sceneTasks) {
            // Delay tasks target no device, so they get no listener here and only add to the wait
            // time below.
            if (TextUtils.equals(task.getActionExecutor(), "delay")) {
                continue;
            }

            IThingDevice device = FitmentManager.getInstance()
                    .generateLocalThingDevice(task.getEntityId());
            device.registerDevListener(this);

            List<IThingDevice> deviceList = entityDevices.get(task.getEntityId());
            if (deviceList == null) {
                deviceList = Collections.synchronizedList(new ArrayList<>());

                entityDevices.put(task.getEntityId(), deviceList);
            }
            deviceList.add(device);
        }


        long delayTime = 0;
        for (SceneTask task : sceneTasks) {
            if (TextUtils.equals(task.getActionExecutor(), "delay")) {
                // Example: minutes 1 and seconds 30 give 1*60*1000 + 30*1000 = 90000 ms, so the
                // timeout fires at 100000 ms. The delays of several delay tasks add up.
                long t = Integer.parseInt(task.getExecutorProperty().get("minutes")
                        + "") * 60L * 1000
                        + Integer.parseInt(task.getExecutorProperty().get("seconds") + "") * 1000;
                delayTime += t;
            }
        }

        final long delay = delayTime;
        LanControlModel.sendScene(devId, meshId, new IResultCallback() {

            @Override
            public void onError(String code, String error) {
                L.e("ThingFitmentDelayScene", "Send scene error {" + code + "} {" + error + "}");
                if (ThingFitmentDelaySceneControlModel.this.callback != null) {
                    ThingFitmentDelaySceneControlModel.this.callback.onError(code, error);
                }

                // No timeout exists yet, because it is only posted after a successful send.
                releaseDevices();
            }

            @Override
            public void onSuccess() {
                // Give the devices 10 s beyond the total scene delay to report back
                handler.sendEmptyMessageDelayed(MSG_SCENE_TIMEOUT, delay + 10000);
            }
        });
    }

    public void releaseDevices() {
        // Cancels the pending timeout first, so a result already reported is not followed by a
        // timeout error.
        handler.removeMessages(MSG_SCENE_TIMEOUT);

        Iterator<Map.Entry<String, List<IThingDevice>>> iterator = entityDevices.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<IThingDevice>> entry = iterator.next();

            List<IThingDevice> deviceList = entry.getValue();
            for (IThingDevice device : deviceList) {
                device.unRegisterDevListener();
            }
        }

        entityDevices.clear();
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        if (entityDevices.containsKey(devId)) {
            List<IThingDevice> deviceList = entityDevices.get(devId);
            if (deviceList != null && !deviceList.isEmpty()) {
                // Each update removes only one device, matching one task. The entity is dropped
                // when its list is empty.
                IThingDevice device = deviceList.remove(0);
                if (device != null) {
                    device.unRegisterDevListener();
                }
                if (deviceList.isEmpty()) {
                    entityDevices.remove(devId);
                }
            }

            if (entityDevices.isEmpty()) {
                // Success goes through the handler, so the callback and the release run on the
                // handler's thread.
                handler.sendEmptyMessage(MSG_RESP_SUCCESS);
            }
        }

    }

    @Override
    public void onRemoved(String devId) {
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
    }

    @Override
    public void onDevInfoUpdate(String devId) {
    }
}
