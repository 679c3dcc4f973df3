// Stand-in for the device SDK's IThingUserPlugin (outside code, members as the app calls them).
package com.calverex.smart.interior.api;

import com.calverex.smart.sdk.api.IThingUser;

public interface IThingUserPlugin extends IThingUserListenerPlugin {
    IThingUser getUserInstance();
}
