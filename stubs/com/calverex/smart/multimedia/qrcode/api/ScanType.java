// Stand-in for the host's QR-code scanner module: the kind of scan asked for.
package com.calverex.smart.multimedia.qrcode.api;

public enum ScanType {
    Default
}
