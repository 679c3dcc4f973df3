// Stand-in for the device SDK's DeviceBizPropBean (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.bean;

public class DeviceBizPropBean {
}
