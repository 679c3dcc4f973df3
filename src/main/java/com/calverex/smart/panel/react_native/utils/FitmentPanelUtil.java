/*
 * Static helpers that link fitment device data to panel launching. They read the local UI path and
 * the UI info out of a panel config Bundle, either into a bundle-info object or into a file URL.
 * They look up the fitment device record for a device id, narrowed by the activity intent's mesh
 * id when one is present, and report whether that device is online. They also choose a display
 * name, using a localized placeholder when the fitment service flags the device as unknown. The
 * methods share no state and can be called in any order.
 */
package com.calverex.smart.panel.react_native.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.panel.react_native.R;
import com.calverex.smart.reactnative.bean.ThingBundleInfo;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.UiInfo;

public class FitmentPanelUtil {

    public static boolean isDeviceOnline(FDeviceBean fDeviceBean) {
        // The null check on the wrapped DeviceBean short-circuits, so a record without one reads
        // as offline; fDeviceBean itself must not be null.
        return fDeviceBean.getDeviceBean() != null && fDeviceBean.getDeviceBean().getIsOnline();
    }

    public static ThingBundleInfo toThingBundleInfo(Bundle panelBundleConfig) {
        ThingBundleInfo bundleInfo = new ThingBundleInfo();

        String uiPath = panelBundleConfig.getString("LOCAL_UI_PATH");
        bundleInfo.setJsBundleFilePath(uiPath);
        Object panelBundle = panelBundleConfig.getSerializable("extra_panel_uiinfo");
        UiInfo panelBundleUiinfo = null;
        if (panelBundle instanceof UiInfo) {
            panelBundleUiinfo = (UiInfo) panelBundle;
        }
        // When the "extra_panel_uiinfo" extra is missing or is not a UiInfo, the name falls back
        // to the raw UI path.
        bundleInfo.setName(panelBundleUiinfo != null ? panelBundleUiinfo.getUi() : uiPath);

        return bundleInfo;
    }

    /** The address of the panel's JS bundle: its local file. */
    public static String getBundleUrl(Bundle panelBundleConfig) {
        String uiPath = panelBundleConfig.getString("LOCAL_UI_PATH");
        return uiPath == null ? null : "file://" + uiPath;
    }

    public static String getDeviceDisplayName(Context context, DeviceBean deviceBean) {
        // The service lookup may return null, and then the raw device name is used without the
        // unknown-device check.
        AbsNoneNetFitmentService service = (AbsNoneNetFitmentService) MicroServiceManager.getInstance().findServiceByInterface(AbsNoneNetFitmentService.class.getName());
        if (service != null) {
            boolean isUnKnowDevice = service.getFitmentManager().checkIsUnKnowDevice(deviceBean.getDevId());
            if (isUnKnowDevice) {
                return context.getResources().getString(R.string.fitment_unknown_device);
            } else {
                return deviceBean.name;
            }
        } else {
            return deviceBean.name;
        }
    }

    public static FDeviceBean getFDeviceBean(Activity activity, String deviceId) {
        String mMeshId = activity.getIntent().getStringExtra("meshId");
        FDeviceBean mFDevice;
        // A missing or empty "meshId" extra makes the lookup use the device id alone; otherwise
        // the lookup is narrowed to that mesh.
        if (TextUtils.isEmpty(mMeshId)) {
            mFDevice = FitmentManager.getInstance().getFDeviceBeanByRealDevId(deviceId);
        } else {
            mFDevice = FitmentManager.getInstance().getFDeviceBeanByRealDevId(deviceId, mMeshId);
        }

        return mFDevice;
    }
}
