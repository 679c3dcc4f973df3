/*
 * Turns gateway sub-device events into panel updates through the presenter's mManager. Added and
 * removed sub-devices are passed on with the info built by getDevInfo. Info and status changes are
 * passed on only for sub-devices whose owner id matches ownerId. Data-point reports are first
 * mapped from a node id to a device id under the presenter's device.
 */
package com.calverex.smart.bluemesh.presenter;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.ISubDevListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.Iterator;
import java.util.List;

class SigMeshPanelPresenter$4 implements ISubDevListener {
    /**
     * Compared as text with DeviceBean.getOwnerId, so an ownerId of 12 matches only the owner
     * string "12".
     */
    long ownerId;
    SigMeshPanelPresenter presenter;

    @Override
    public void onSubDevRemoved(String devId) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        // Unlike onSubDevInfoUpdate, no null or owner check runs before the change is sent.
        this.presenter.mManager.notifyDeviceChange(devId, "rm", this.presenter.getDevInfo(deviceBean));
    }

    @Override
    public void onSubDevInfoUpdate(String devId) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        // A missing bean or a different owner drops the update without any report.
        if (deviceBean != null && String.valueOf(this.ownerId).equals(deviceBean.getOwnerId())) {
            this.presenter.mManager.onSubDevInfoUpdate(devId, this.presenter.getDevInfo(deviceBean));
        }
    }

    @Override
    public void onSubDevDpUpdate(String cid, String dpStr) {
        // cid is a node id resolved under this device, and unknown node ids are dropped. 433 Wi-Fi
        // gateways relay through onSubDev433DpUpdate, others through onSubDevDpUpdate.
        DeviceBean subDeviceBeanByNodeId = ThingHomeSdk.getDataInstance().getSubDeviceBeanByNodeId(this.presenter.deviceId, cid);
        if (subDeviceBeanByNodeId != null) {
            String devId = subDeviceBeanByNodeId.getDevId();
            // The presenter's own device is read again only to choose the 433 path. If it is
            // missing, the report is dropped even though the sub-device was found.
            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(this.presenter.deviceId);
            if (deviceBean == null) {
                return;
            }
            if (deviceBean.is433Wifi()) {
                this.presenter.mManager.onSubDev433DpUpdate(devId, dpStr);
            } else {
                this.presenter.mManager.onSubDevDpUpdate(devId, dpStr);
            }
        }
    }

    @Override
    public void onSubDevAdded(String devId) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        this.presenter.mManager.notifyDeviceChange(devId, "add", this.presenter.getDevInfo(deviceBean));
    }

    @Override
    public void onSubDevStatusChanged(List<String> onlineList, List<String> offlineList) {
        // Online and offline sub-devices are reported the same way, through onSubDevInfoUpdate with fresh device
        // info. The list a node is in only decides which beans get refreshed.
        Iterator<String> it = onlineList.iterator();
        while (it.hasNext()) {
            DeviceBean subDeviceBeanByNodeId = ThingHomeSdk.getDataInstance().getSubDeviceBeanByNodeId(this.presenter.deviceId, it.next());
            // Each node id is resolved under the presenter's device, and unknown nodes and other
            // owners are skipped. So a list of three ids with one unknown yields two updates.
            if (subDeviceBeanByNodeId != null && String.valueOf(this.ownerId).equals(subDeviceBeanByNodeId.getOwnerId())) {
                this.presenter.mManager.onSubDevInfoUpdate(subDeviceBeanByNodeId.getDevId(), this.presenter.getDevInfo(subDeviceBeanByNodeId));
            }
        }
        for (String nodeId : offlineList) {
            DeviceBean offlineDeviceBean = ThingHomeSdk.getDataInstance().getSubDeviceBeanByNodeId(this.presenter.deviceId, nodeId);
            if (offlineDeviceBean != null && String.valueOf(this.ownerId).equals(offlineDeviceBean.getOwnerId())) {
                this.presenter.mManager.onSubDevInfoUpdate(offlineDeviceBean.getDevId(), this.presenter.getDevInfo(offlineDeviceBean));
            }
        }
    }
}
