// Stand-in for the device SDK's ThingOSMesh (outside code, members as the app calls them).
package com.calverex.sdk.os;

public class ThingOSMesh {
}
