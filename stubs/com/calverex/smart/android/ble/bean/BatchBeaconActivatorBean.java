// Stand-in for the device SDK's BatchBeaconActivatorBean (outside code, members as the app calls them).
package com.calverex.smart.android.ble.bean;

public class BatchBeaconActivatorBean {
}
