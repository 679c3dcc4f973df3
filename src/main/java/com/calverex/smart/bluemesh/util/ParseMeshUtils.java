package com.calverex.smart.bluemesh.util;

import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.Set;

/** Mesh helpers of the mesh panels. */
public class ParseMeshUtils {

    /** The category a mesh node's dps go out with: the node's own, whichever dps are sent. */
    public static String getCategory(Set<String> dpIds, String category) {
        return category;
    }

    /** Whether a mesh node counts as on line. */
    public static boolean isOnline(DeviceBean deviceBean) {
        return deviceBean != null && Boolean.TRUE.equals(deviceBean.getIsOnline());
    }
}
