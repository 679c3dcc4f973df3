/*
 * Keeps one presenter's panel in step with mesh events by reading and setting the presenter's
 * package-level fields directly. Data-point reports for the presenter's node go through
 * reportSchemaDps. Removal of the shown device opens a removal dialog through the home route,
 * while removal of another device is passed on as a change only for BLE-mesh Wi-Fi devices.
 * Network status is matched against meshId, info updates against deviceId, and online changes
 * against the node id. subDevOnline and querySubDevStatus together decide whether a local status
 * query is sent.
 */
package com.calverex.smart.bluemesh.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.base.R;
import com.calverex.smart.bluemesh.util.ParseMeshUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.bluemesh.IMeshDevListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.Iterator;
import java.util.List;

class SigMeshPanelPresenter$2 implements IMeshDevListener {
    Activity activity;
    SigMeshPanelPresenter presenter;

    @Override
    public void  onDpUpdate(String nodeId, String dps, boolean isFromLocal) {
        // Reports from other nodes in the mesh are dropped, and so is a report with a null nodeId,
        // since equals(null) is false.
        if (!this.presenter.deviceBean.getNodeId().equals(nodeId)) {
            return;
        }
        if (isFromLocal) {
            this.presenter.reportSchemaDps(dps);
        } else {
            this.presenter.reportSchemaDps(dps);
        }
    }

    @Override
    public void onRawDataUpdate(byte[] bytes) {
    }

    @Override
    public void onRemoved(String devId) {
        L.e("SigMeshPanelPresenter", "onRemoved currentId:" + this.presenter.deviceId + "  removeId" + devId);
        if (devId.equals(this.presenter.deviceId)) {
            // selfRemoved is set by the presenter's SelfRemove event handler, so a removal the
            // user started from this panel shows no dialog. A finishing activity gets no dialog
            // either.
            if (!this.presenter.selfRemoved && !this.activity.isFinishing()) {
                UrlBuilder urlBuilder = new UrlBuilder(this.presenter.mContext, "home");
                urlBuilder.putString("event_type", "show_dialog");
                urlBuilder.putString("dialog_id", "devRemove");
                urlBuilder.putString("dialog_txt", this.presenter.mContext.getString(R.string.z));
                UrlRouter.execute(urlBuilder);
            }
        } else if (this.presenter.deviceBean.isBleMeshWifi()) {
            L.e("SigMeshPanelPresenter", "publishSubDevAddOrRemove " + devId);
            // No device info is attached to this removal, unlike the sub-device listener, which
            // sends getDevInfo of the bean.
            this.presenter.mManager.notifyDeviceChange(devId, "rm", null);
        }
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean online) {
        // The id is compared with meshId, not deviceId. TextUtils.equals treats one null side as
        // unequal without throwing.
        if(TextUtils.equals(devId,presenter.meshId)){
            presenter.mManager.onNetworkStatusChanged(online);
        }
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        if (this.presenter.deviceId.equals(devId)) {
            this.presenter.mManager.onDevInfoUpdate();
        }
    }

    @Override
    public void onStatusChanged(List<String> onlineList, List<String> offlineList, String gwId) {
        // The bean is read fresh from the data cache instead of presenter.deviceBean. A missing
        // bean makes the whole report be ignored.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(this.presenter.deviceId);
        if (deviceBean == null) {
            return;
        }

        // When online, the state comes from ParseMeshUtils.isOnline, and the local query runs only while
        // subDevOnline is false. When offline, subDevOnline is cleared so the next online report
        // queries again.
        if (onlineList != null && !onlineList.isEmpty()) {
            Iterator<String> onlineIterator = onlineList.iterator();
            while (onlineIterator.hasNext()) {
                if (TextUtils.equals(deviceBean.getNodeId(), onlineIterator.next())) {
                    this.presenter.mManager.onDeviceOnlineChanged(ParseMeshUtils.isOnline(deviceBean));
                    if (!this.presenter.subDevOnline) {
                        this.presenter.querySubDevStatus();
                    }
                }
            }
        }
        if (offlineList != null && !offlineList.isEmpty()) {
            Iterator<String> offlineIterator = offlineList.iterator();
            while (offlineIterator.hasNext()) {
                if (TextUtils.equals(deviceBean.getNodeId(), offlineIterator.next())) {
                    this.presenter.subDevOnline = false;
                    this.presenter.mManager.onDeviceOnlineChanged(deviceBean.getIsOnline());
                }
            }
        }
    }
}
