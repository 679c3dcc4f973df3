/*
 * Relays device status events from an OnDeviceStatusListener to every registered
 * DeviceStatusListener, covering data point updates, online changes and info changes. Each relayed
 * callback first looks up the device in ThingHomeSdk's data instance and drops the event when no
 * DeviceBean is cached for that id. Group events reach a listener whose methods do nothing.
 * Listeners live in a copy-on-write list, so each dispatch walks a snapshot.
 */
package com.calverex.fitment.hotel.room.roomDevice.dp;

import com.calverex.smart.commonbiz.api.OnDeviceStatusListener;
import com.calverex.smart.commonbiz.api.OnGroupStatusListener;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@ThingRequireApi
public class DpStatusModel {

    private DpStatusModel() {

    }

    /**
     * Both group callbacks are empty, so group status changes are not forwarded to anyone.
     */
    private OnGroupStatusListener groupStatusListener = new OnGroupStatusListener() {
        @Override
        public void onGroupInfoUpdate(long groupId) {

        }

        @Override
        public void onDpUpdate(long groupId, String dpStr) {

        }
    };

    /**
     * Reads deviceStatusListeners when a callback runs, not when this object is built, so
     * declaring that list further down is harmless.
     */
    private OnDeviceStatusListener deviceStatusListener = new OnDeviceStatusListener() {
        @Override
        public void onDevInfoUpdate(String devId) {
            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean == null) {
                return;
            }

            for (DeviceStatusListener listener : deviceStatusListeners) {
                listener.onDevInfoUpdate(devId);
            }
        }

        @Override
        public void onDpUpdate(String devId, String dpStr) {
            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean == null) {
                return;
            }

            for (DeviceStatusListener listener : deviceStatusListeners) {
                listener.onDpUpdate(devId, dpStr);
            }
        }


        @Override
        public void onStatusChanged(String devId, boolean online) {
            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean == null) {
                return;
            }

            for (DeviceStatusListener listener : deviceStatusListeners) {
                listener.onStatusChanged(devId, online);
            }
        }

    };

    /**
     * CopyOnWriteArrayList lets a listener be added or removed during dispatch without
     * ConcurrentModificationException; the running loop keeps its old snapshot, so a listener
     * removed mid-dispatch may still get the current event.
     */
    private List<DeviceStatusListener> deviceStatusListeners = new CopyOnWriteArrayList<>();

    /**
     * Receives the three device events relayed above, only for devices with a cached DeviceBean.
     */
    public interface DeviceStatusListener {
        /**
         * 设备 DP点变更
         *
         * @param devId
         * @param dpStr
         */
        void onDpUpdate(String devId, String dpStr);


        /**
         * 设备上下线
         *
         * @param devId
         * @param online
         */
        void onStatusChanged(String devId, boolean online);


        /**
         * device info description changed
         *
         * @param devId
         */
        void onDevInfoUpdate(String devId);


    }
}
