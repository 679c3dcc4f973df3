// Stand-in for the device SDK's ThingOSUser (outside code, members as the app calls them).
package com.calverex.sdk.os;

import com.calverex.smart.sdk.api.IThingUser;
import com.calverex.standin.UserSession;

public class ThingOSUser {
    public static IThingUser getUserInstance() {
        return UserSession.get();
    }
}
