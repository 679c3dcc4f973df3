// Stand-in for the device SDK's WiFiUtil (outside code, members as the app calls them).
package com.calverex.smart.android.device.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WiFiUtil {
    /** The SSID of the Wi-Fi the phone is on, without quotes; null when none. */
    public static String getCurrentSSID(Context context) {
        if (context == null) {
            return null;
        }
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return null;
        }
        String ssid = info.getSSID();
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return "<unknown ssid>".equals(ssid) ? null : ssid;
    }
}
