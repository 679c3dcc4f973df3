// Stand-in for the device SDK's ThingSecurityPreferenceGlobalUtil (outside code, members as the app calls them).
package com.calverex.smart.android.sec.storage;

public class ThingSecurityPreferenceGlobalUtil {
}
