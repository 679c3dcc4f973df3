// Stand-in for the device SDK's IThingLightningActivator (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.api;

public interface IThingLightningActivator {
}
