// Stand-in for the host's QR-code scanner module: what a scan asks for (kept, not read here).
package com.calverex.smart.multimedia.qrcode;

import com.calverex.smart.multimedia.qrcode.api.ScanType;

import java.util.List;

public final class ScanQRCodeOptions {
    public final List<?> a;
    public final String b;
    public final boolean c;
    public final ScanType d;

    public ScanQRCodeOptions(List<?> a, String b, boolean c, ScanType d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
