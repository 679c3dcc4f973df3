/*
 * Static helpers that turn device and position data into forms the UI uses. They trim a device's
 * switch data points to the position's sub device count, list a position's non-null sub devices,
 * and build a new unbound position from a device. They also reset switch names to a placeholder
 * and compare the sub device count with the switch count.
 */
package com.calverex.fitment.free.ui.logic.position;

import com.calverex.fitment.free.ui.data.SwitchDpUiBean;
import com.calverex.fitment.free.ui.logic.device.DeviceCacheHelp;
import com.calverex.fitment.free.ui.logic.dp.DpControlModel;
import com.calverex.fitment.sdk.bean.FitmentTemplateDp;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PositionsBeanFactory {

    private PositionsBeanFactory() {

    }

    public static List<SwitchDpUiBean> getLimitedSwitchDps(String deviceId, ThingFitmentPositionBean position, String fitmentId) {
        DeviceBean deviceBean = DeviceCacheHelp.getInstance().getDevice(deviceId);

        List<SwitchDpUiBean> orSwitchDps = DpControlModel.getInstance().buildSwitchDps(deviceBean, fitmentId, position);

        // The count is capped at the switch list size so subList stays in range; for example, 3
        // sub devices and 2 switches give the first 2 switches, and 1 sub device gives only the
        // first.
        int subDevCount = getSubDeviceList(position).size();

        if (subDevCount > orSwitchDps.size()) {
            subDevCount = orSwitchDps.size();
        }
        List<SwitchDpUiBean> limitedSwitchDps = new ArrayList<>();

        try {
            // subList returns a view backed by the list from buildSwitchDps, not a copy.
            limitedSwitchDps = orSwitchDps.subList(0, subDevCount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return limitedSwitchDps;
    }




    /**
     * Returns a new list with null entries dropped; a null or empty source yields an empty list
     * rather than null.
     */
    public static List<FitmentTemplateDp> getSubDeviceList(ThingFitmentPositionBean position) {
        List<FitmentTemplateDp> dps = new ArrayList<>();
        List<FitmentTemplateDp> subDevices = position.getSubDevices();
        if (subDevices == null) {
            return dps;
        }

        if (subDevices.isEmpty()) {
            return dps;
        }

        for (FitmentTemplateDp dp :
                position.getSubDevices()) {
            if (dp == null) {
                continue;
            }
            dps.add(dp);
        }

        return dps;
    }


    public static ThingFitmentPositionBean createPositionBean(DeviceBean deviceBean) {
        ThingFitmentPositionBean positionBean = new ThingFitmentPositionBean();
        positionBean.setDeviceId(deviceBean.getDevId());
        // Category comes from the product bean when one is present, otherwise from the device
        // itself.
        positionBean.setCategory(deviceBean.getProductBean()!=null ? deviceBean.getProductBean().getCategory() : deviceBean.getCategory());
        positionBean.setCategoryCode(deviceBean.getCategoryCode());
        positionBean.setDeviceName(deviceBean.getName());
        positionBean.setIcon(deviceBean.getIconUrl());
        positionBean.setPlaceDetail("NO_RELATION");
        positionBean.setProductId(deviceBean.getProductId());
        positionBean.setDeviceId(deviceBean.getDevId());

        return positionBean;
    }

    /**
     * Every schema data point whose code contains "switch_" gets the placeholder name
     * "DefaultDpName", which replaces all existing dp names on the device; checkDpMatch skips this
     * placeholder.
     */
    public static void setDefaultDpNames(String deviceId) {

        DeviceBean bean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);

        if (bean == null) {
            return;
        }

        Map<String, SchemaBean> schema = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId).getSchemaMap();
        Map<String, String> dpNames = new HashMap<>();
        for (SchemaBean schemaBean: schema.values()) {
            if (schemaBean.getCode().contains("switch_")) {
                dpNames.put(schemaBean.getId(), "DefaultDpName");
            }
        }
        bean.setDpName(dpNames);
    }

    /**
     * 返回 0 正常 返回1 不正常 多的情况 返回2 不正常 少的情况
     */
    public static int compareSwitchCount(ThingFitmentPositionBean positionBean, String deviceId) {

        DeviceBean deviceBean = DeviceCacheHelp.getInstance().getDevice(deviceId);

        int subDeviceCount = getSubDeviceList(positionBean).size();

        if (deviceBean != null && deviceBean.getSchemaMap() != null) {
            for (SchemaBean bean : deviceBean.getSchemaMap().values()) {
                // The first bool switch data point other than switch_all only proves the device
                // has switches; the full switch count then comes from DpControlModel.
                if (bean.getCode().contains("switch_") && !bean.getCode().startsWith("switch_all") && "bool".equals(bean.getSchemaType())) {
                    int switchCount = DpControlModel.getInstance().getSwitchDps(deviceBean).size();

                    // Example with 3 switches: 4 sub devices gives 2, 2 gives 1, 0 gives 0, and 3
                    // gives 0.
                    if (subDeviceCount > switchCount) {
                        return 2;

                    } else if (subDeviceCount != switchCount) {

                        if (subDeviceCount == 0) {
                            return 0;
                        }

                        return 1;
                    }

                    return 0;
                }
            }
        }
        // 3 covers a device missing from DeviceCacheHelp, a null schema, or no qualifying switch
        // data point.
        return 3;
    }
}
