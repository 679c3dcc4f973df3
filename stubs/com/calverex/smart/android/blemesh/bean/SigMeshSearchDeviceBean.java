// Stand-in for the device SDK's SigMeshSearchDeviceBean (outside code, members as the app calls them).
package com.calverex.smart.android.blemesh.bean;

public class SigMeshSearchDeviceBean {
}
