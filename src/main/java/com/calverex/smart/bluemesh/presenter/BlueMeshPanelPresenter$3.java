/*
 * Handles mesh events for the panel's device. Dp updates for its node go through the schema
 * filter, and removal of devId opens a dialog on the home route. Info and network events are
 * passed on only when devId or meshId matches. Online and offline node lists drive the panel's
 * online state with a delay: going offline posts message 241 after 2000 ms and clears
 * subDevOnline, while coming online cancels that message, reports online at once and queries the
 * local link again when subDevOnline is false.
 */
package com.calverex.smart.bluemesh.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.base.R;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.bluemesh.IMeshDevListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

class BlueMeshPanelPresenter$3 implements IMeshDevListener {
    Activity activity;
    BlueMeshPanelPresenter presenter;

    @Override
    public void onDpUpdate(String nodeId, final String dps, boolean online) {
        if (presenter.deviceBean.getNodeId().equals(nodeId)) {
            if (online) {
                presenter.sendSchemaDps(dps);
            } else {
                // An offline report is forwarded only while the held bean says the device is not
                // locally online; otherwise it is dropped.
                if (!presenter.deviceBean.getIsLocalOnline()) {
                    presenter.sendSchemaDps(dps);
                }
            }
        }
    }

    @Override
    public void onRemoved(String devId) {
        // removed becomes true when the presenter gets a SelfRemove event, and after that no
        // dialog is shown.
        if (devId.equals(presenter.devId) && !presenter.removed && !activity.isFinishing()) {
            UrlBuilder urlBuilder = new UrlBuilder(presenter.mContext, "home");
            // 展示弹窗
            urlBuilder.putString("event_type", "show_dialog");
            urlBuilder.putString("dialog_id", "devRemove");
            urlBuilder.putString("dialog_txt", presenter.mContext.getString(R.string.z));
            UrlRouter.execute(urlBuilder);
        }
    }

    @Override
    public void onStatusChanged(List<String> onLineNodeIds, List<String> offLineNodeIds, String meshId) {
        // Reads a fresh bean from the SDK cache, not presenter.deviceBean; without one, both lists
        // are ignored.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(presenter.devId);
        if (deviceBean == null) {
            return;
        }
        if (onLineNodeIds != null) {
            for (String nodeId : onLineNodeIds) {
                if (TextUtils.equals(deviceBean.getNodeId(), nodeId)) {
                    // Removing the pending 241 means an offline spell under 2000 ms is never
                    // reported. Example: offline at 0 ms and online at 1500 ms, so onDeviceOnlineChanged(false) never
                    // runs.
                    presenter.handler.removeMessages(241);
                    presenter.mManager.onDeviceOnlineChanged(true);
                    if (!presenter.subDevOnline) {
                        presenter.querySubDevStatus();
                    }
                }
            }
        }
        if (offLineNodeIds != null) {
            for (String nodeID : offLineNodeIds) {
                if (TextUtils.equals(deviceBean.getNodeId(), nodeID)) {
                    // The online list is handled first, so a node listed in both ends with 241
                    // pending and is reported offline after 2000 ms.
                    presenter.handler.sendEmptyMessageDelayed(241, 2000L);
                    presenter.subDevOnline = false;
                }
            }
        }
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        if (presenter.devId.equals(devId)) {
            presenter.mManager.onDevInfoUpdate();
        }
    }

    @Override
    public void onRawDataUpdate(byte[] deviceRawDataBean) {

    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
        if (TextUtils.equals(devId, presenter.meshId)) {
            presenter.mManager.onNetworkStatusChanged(status);
        }
    }

}
