package com.calverex.smart.rnplugin.trctpanelmanager.utils;

import android.app.Activity;
import android.os.Bundle;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.commonbiz.api.family.AbsFamilyService;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

/** Panel helpers: the current home, the panel's more page, a group seen as a device. */
public class PanelUtil {

    /** The current home's id (a device's owner id), 0 without a family service. */
    public static long getCurrentHomeId(Activity activity) {
        AbsFamilyService familyService = MicroContext.findService(AbsFamilyService.class.getName());
        return familyService != null ? familyService.getCurrentHomeId() : 0;
    }

    /** Opens the panel's more page (route "panelAction", action "gotoPanelMore"); groupId -1 for a device. */
    public static void gotoPanelMore(Activity activity, boolean isShare, int menuType, String devId, String title, long groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "gotoPanelMore");
        bundle.putInt("extra_panel_more_type", menuType);
        bundle.putBoolean("extra_panel_is_share", isShare);
        bundle.putString("extra_panel_dev_id", devId);
        bundle.putLong("extra_panel_group_id", groupId);
        bundle.putString("extra_panel_name", title);
        UrlRouter.execute(UrlRouter.makeBuilderWithExtras(activity, "panelAction", bundle));
    }

    /** The group as a device bean: its product, name, icon, online state and dps. */
    public static DeviceBean groupToDeviceBean(GroupBean groupBean) {
        DeviceBean deviceBean = new DeviceBean();
        deviceBean.setDevId(String.valueOf(groupBean.getId()));
        deviceBean.setName(groupBean.getName());
        deviceBean.setProductId(groupBean.getProductId());
        deviceBean.setIconUrl(groupBean.getIconUrl());
        deviceBean.setProductBean(groupBean.getProductBean());
        deviceBean.setIsOnline(groupBean.getIsOnline());
        deviceBean.setIsShare(groupBean.isShare());
        deviceBean.setHomeId(groupBean.getHomeId());
        if (groupBean.getDps() != null) {
            deviceBean.setDps(groupBean.getDps());
        }
        return deviceBean;
    }
}
