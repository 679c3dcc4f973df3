/*
 * Maps a device model string to a drawable resource ID for its icon, with a generic icon as the
 * fallback.
 */
package com.calverex.fitment.free.util;

import com.calverex.fitment.free.R;

public class ImageUtil {

    public static int getDeviceIconRes(String model) {
        if (model == null) {
            return R.drawable.fitment_nonenet_device_other;
        }
        // Checks are case-sensitive substring tests in this order, so a model containing both "kg"
        // and "wg" gets the kg icon. Null, or no match, gets the "other" icon.
        if (model.contains("kg")) {
            return  R.drawable.fitment_nonenet_device_kg;
        } else if (model.contains("wg")|| model.contains("wfcon")) {
            return R.drawable.fitment_nonenet_device_wg;
        } else {
            return R.drawable.fitment_nonenet_device_other;
        }
    }

}
