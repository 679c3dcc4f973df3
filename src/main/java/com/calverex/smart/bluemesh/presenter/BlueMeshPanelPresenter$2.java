/*
 * Listens to device events but acts only on dp updates: for a virtual device it passes the dps
 * through the presenter's schema filter. Every other event is ignored.
 */
package com.calverex.smart.bluemesh.presenter;

import com.calverex.smart.sdk.api.IDevListener;

class BlueMeshPanelPresenter$2 implements IDevListener {
    BlueMeshPanelPresenter presenter;

    @Override
    public void onDpUpdate(String devId, final String dps) {
        if (presenter.deviceBean.isVirtual()) {
            presenter.sendSchemaDps(dps);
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
