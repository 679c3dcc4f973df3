// Stand-in for the device SDK's ThingOSUser (outside code, members as the app calls them).
package com.calverex.sdk.os;

public class ThingOSUser {
}
