// Stand-in for the device SDK's WifiSignalListener (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

public class WifiSignalListener {
}
