// Stand-in for the device SDK's ThingOSActivator (outside code, members as the app calls them).
package com.calverex.sdk.os;

import com.calverex.standin.Activators;

public class ThingOSActivator {
    public static Activators deviceActivator() {
        return Activators.get();
    }

    public static Activators activator() {
        return Activators.get();
    }
}
