// Stand-in for the host's QR-code scanner module: hears the scanned text on the scanner page.
package com.calverex.smart.multimedia.qrcode.api;

import android.app.Activity;

public interface ScanResultListener {
    void a(Activity activity, String result);
}
