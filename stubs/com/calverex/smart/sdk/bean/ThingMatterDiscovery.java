// Stand-in for the device SDK's ThingMatterDiscovery (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class ThingMatterDiscovery {
}
