/*
 * Maps a product id to one of three device icon drawables by substring match. A null id gets the
 * generic icon.
 */
package com.calverex.fitment.sdk.nonenet.util;

import com.calverex.fitment.sdk.nonenet.R;

public final class ImageUtil {
    public static int getDeviceIconRes(String pid) {
        if (pid == null) {
            return R.drawable.fitment_nonenet_device_other;
        }
        // "kg" is checked first, so an id containing both "kg" and "wg" gets the kg icon.
        if (pid.contains("kg")) {
            return R.drawable.fitment_nonenet_device_kg;
        } else if (pid.contains("wg") || pid.contains("wfcon")) {
            return R.drawable.fitment_nonenet_device_wg;
        } else {
            return R.drawable.fitment_nonenet_device_other;
        }
    }
}
