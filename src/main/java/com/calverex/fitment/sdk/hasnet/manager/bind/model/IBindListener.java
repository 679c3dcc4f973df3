/*
 * Device add, rename and removal events that CoreBindManager receives from TaskManager.
 */
package com.calverex.fitment.sdk.hasnet.manager.bind.model;

public interface IBindListener {
    void onDeviceAdd(String devId);

    void onDeviceNameChanged(String devId, String devName);

    void onDeviceRemoved(String devId);
}
