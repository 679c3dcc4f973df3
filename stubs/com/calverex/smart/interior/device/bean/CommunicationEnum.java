// Stand-in for the device SDK's CommunicationEnum (outside code, members as the app calls them).
package com.calverex.smart.interior.device.bean;

public enum CommunicationEnum {
    BLE, WIFI, ZIGBEE, MESH, SIGMESH, LAN;
}
