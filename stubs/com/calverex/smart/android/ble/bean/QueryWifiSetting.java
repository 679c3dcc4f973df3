// Stand-in for the device SDK's QueryWifiSetting (outside code, members as the app calls them).
package com.calverex.smart.android.ble.bean;

public class QueryWifiSetting {
}
