// Stand-in for the device SDK's PreferencesUtil (outside code, members as the app calls them).
package com.calverex.smart.android.base.utils;

public class PreferencesUtil {
}
