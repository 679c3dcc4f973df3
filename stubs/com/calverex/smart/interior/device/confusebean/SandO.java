// Stand-in for the device SDK's SandO (outside code, members as the app calls them).
package com.calverex.smart.interior.device.confusebean;

public class SandO {
}
