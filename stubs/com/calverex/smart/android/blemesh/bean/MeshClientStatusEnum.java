// Stand-in for the device SDK's MeshClientStatusEnum (outside code, members as the app calls them).
package com.calverex.smart.android.blemesh.bean;

public enum MeshClientStatusEnum {
    INIT, CONNECTING, CONNECTED, DISCONNECTED, DESTROYED;
}
