package com.calverex.smart.rnplugin.trctpanelmanager.view;

/** Told of each sub-device change event ("add", "rm") a panel's event manager sends. */
public interface IDeviceChangeCallback {

    void onDeviceChanged(String event);
}
