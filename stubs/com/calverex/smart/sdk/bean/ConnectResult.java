// Stand-in for the device SDK's ConnectResult (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class ConnectResult {
}
