// Stand-in for the host's QR-code scanner module: no camera here. A scan opens the scanner page
// (Page), which "reads" the data file's "qrCode" text (null without one) and hands it, with the
// page, to the caller's listener, as the real scanner does.
package com.calverex.smart.multimedia.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calverex.smart.multimedia.qrcode.api.ScanResultListener;
import com.calverex.standin.CloudServer;
import com.calverex.standin.Main;

public final class ScanQRCodeManager {
    public static final ScanQRCodeManager a = new ScanQRCodeManager();
    private static ScanResultListener pending;

    public void c(Activity activity, ScanQRCodeOptions options, Bundle extras, ScanResultListener listener) {
        pending = listener;
        activity.startActivity(new Intent(activity, Page.class).putExtras(extras));
    }

    public static class Page extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ScanResultListener listener = pending;
            pending = null;
            String code = CloudServer.get().data().getString("qrCode");
            if (listener != null) {
                Main.post(() -> listener.a(this, code));
            }
        }
    }
}
