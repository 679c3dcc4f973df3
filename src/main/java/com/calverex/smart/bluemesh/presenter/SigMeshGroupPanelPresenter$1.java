/*
 * Mesh listener for the group panel. Dp updates for the presenter's device node go through the
 * schema filter, and info and network events reach the panel manager only when the id matches
 * devId or meshId. Removal, status and raw-data events do nothing here.
 */
package com.calverex.smart.bluemesh.presenter;

import android.text.TextUtils;

import com.calverex.smart.sdk.api.bluemesh.IMeshDevListener;

import java.util.List;

class SigMeshGroupPanelPresenter$1 implements IMeshDevListener {
    SigMeshGroupPanelPresenter presenter;

    @Override
    public void onDpUpdate(String nodeId, final String dps, boolean online) {
        if (nodeId.equals(presenter.deviceBean.getNodeId())) {
            if (online) {
                presenter.sendSchemaDps(dps);
            } else {
                // Offline reports are forwarded only while the held bean says the device is not
                // locally online.
                if (!presenter.deviceBean.getIsLocalOnline()) {
                    presenter.sendSchemaDps(dps);
                }
            }
        }
    }

    @Override
    public void onRemoved(String devId) {
    }

    @Override
    public void onStatusChanged(List<String> onLineNodeIds, List<String> offLineNodeIds, String meshId) {
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        if (TextUtils.equals(presenter.devId, devId)) {
            presenter.mManager.onDevInfoUpdate();
        }
    }

    @Override
    public void onRawDataUpdate(byte[] deviceRawDataBean) {

    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
        if (TextUtils.equals(presenter.meshId, devId)) {
            presenter.mManager.onNetworkStatusChanged(status);
        }
    }


}
