/*
 * Listens for device events and passes data-point updates to the presenter's reportSchemaDps, but
 * only while the presenter's device is virtual. Removal, status, network and info events do
 * nothing.
 */
package com.calverex.smart.bluemesh.presenter;

import com.calverex.smart.sdk.api.IDevListener;

class SigMeshPanelPresenter$1 implements IDevListener {
    SigMeshPanelPresenter presenter;

    @Override
    public void  onDpUpdate(String devId, String dps) {
        if (this.presenter.deviceBean.isVirtual()) {
            this.presenter.reportSchemaDps(dps);
        }
    }

    @Override
    public void onRemoved(String devId) {
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean online) {
    }

    @Override
    public void onDevInfoUpdate(String devId) {
    }
}
