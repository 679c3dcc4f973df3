// Stand-in for the device SDK's IGetDataPointStatCallback (outside code, members as the app calls them).
package com.calverex.smart.android.device.api;

public interface IGetDataPointStatCallback {
}
