// Stand-in for the device SDK's IDevDpUpdateListener (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

public interface IDevDpUpdateListener extends IDevListener {
}
