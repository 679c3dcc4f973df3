// Stand-in for the device SDK's ConfigErrorBean (outside code, members as the app calls them).
package com.calverex.smart.android.ble.api;

public class ConfigErrorBean {
}
