/*
 * Tells whether a device belongs to a fixed set of product ids, looked up through the device
 * manager either by real device id or by fitment device id.
 */
package com.calverex.fitment.sdk.nonenet.util;

import android.text.TextUtils;

import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.smart.sdk.bean.DeviceBean;

public class VRFProductUtil {

    public static boolean isVrfDevice(String devId){
        DeviceBean deviceBean = NoneNetManagerFactory.getDeviceManager().getDeviceBeanByRealDevId(devId);
        // An unknown device id yields false; otherwise the product id must equal one of three
        // fixed values.
        if (deviceBean == null) return false;
        return TextUtils.equals("tngqq0ru", deviceBean.getProductId()) || TextUtils.equals("xmqybs18", deviceBean.getProductId()) || TextUtils.equals("qpf4oobq", deviceBean.getProductId());
    }

    public static boolean isVrfFDevice(String fDevId){
        FDeviceBean fDeviceBean = NoneNetManagerFactory.getDeviceManager().getFDeviceBeanByFDevId(fDevId);
        // The same rule applies to fitment devices, matched against a separate list of six product
        // ids.
        if (fDeviceBean == null) return false;
        return TextUtils.equals("vi5nb7iz", fDeviceBean.getProductId()) || TextUtils.equals("gpxyi1cv", fDeviceBean.getProductId()) || TextUtils.equals("zfob3no3", fDeviceBean.getProductId()) ||
                TextUtils.equals("51mb7vds", fDeviceBean.getProductId()) || TextUtils.equals("jpqfyecb", fDeviceBean.getProductId()) || TextUtils.equals("pca3q57r", fDeviceBean.getProductId());
    }
}
