/*
 * Static helpers that compare a room position's sub-devices that have a virtual device name with
 * the switch list that DpControlModel builds for a device fetched from the ThingHomeSdk data cache
 * by ID. getVirtualSubDevices supplies that subset, and both filterSwitch and compareSwitchCount
 * measure the switch list against its size. filterSwitch pads the switch list with placeholder
 * entries up to that size, then returns it whole for task type 9 or cut to that size otherwise.
 * createPositionsBean copies identity fields from a DeviceBean, and setDefaultDpNames gives every
 * switch data point a placeholder name.
 */
package com.calverex.fitment.hotel.room.model;

import com.calverex.fitment.hotel.room.roomDevice.bean.PositionsBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.SubDevicesBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.SwitchDpUiBean;
import com.calverex.fitment.hotel.room.roomDevice.dp.DpControlModel;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HotelPositionsBeanFactory {
    private static final String TAG = "HotelPositionsBeanFactory";

    /**
     * The private constructor blocks instantiation, since every member is static.
     */
    private HotelPositionsBeanFactory() {
    }

    /**
     * 根据任务类型, 如果是虚拟灯开关(taskType 9)展示所有dp点
     * 如果是普通任务选择开关调用这个方法 截取开关的size 和虚拟的开关数量保持一致
     *
     * @param deviceId 设备ID
     */
    public static List<SwitchDpUiBean> filterSwitch(String deviceId, PositionsBean mPositionsBean, int taskType) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
        List<SwitchDpUiBean> lzpSwitches = DpControlModel.getInstance().getSwitches(deviceBean);
        List<SubDevicesBean> virtualSubDevices = getVirtualSubDevices(mPositionsBean);
        final int virtualSubDeviceSize = virtualSubDevices.size();
        // For task type 9, any switch whose parent ID and ID pair has no virtual device in
        // HotelRoomModel is renamed to the placeholder name.
        if (taskType == 9) {
            for (SwitchDpUiBean lzpSwitch : lzpSwitches) {
                if (HotelRoomModel.getInstance().findVirtualDevice(lzpSwitch.getParentId(), lzpSwitch.getId()) == null) {
                    //dp没有使用过，使用默认名称
                    lzpSwitch.setDpName("DefaultDpName");
                    L.i(TAG, "HotelPositionsBeanFactory filterSwitch() taskType:9");
                }
            }
        }

        //补齐开关时，使用默认名称
        if (virtualSubDeviceSize > lzpSwitches.size()) {
            int addSize = virtualSubDeviceSize - lzpSwitches.size();
            for (int i = 0; i < addSize; i++) {
                SwitchDpUiBean dpUiBean = new SwitchDpUiBean();
                dpUiBean.setDpName("DefaultDpName");
                // Adding at index size appends to the end, and the new entry has only its dp name
                // set.
                lzpSwitches.add(lzpSwitches.size(), dpUiBean);
            }
        }
        if (taskType == 9) {
            return lzpSwitches;
        } else {
            // After padding, the list holds at least virtualSubDeviceSize entries, so this subList
            // stays in range; for example, 4 switches and 2 virtual sub-devices return the first
            // 2. The result is a view backed by lzpSwitches.
            return lzpSwitches.subList(0, virtualSubDeviceSize);
        }
    }

    /**
     * 初始化positionsBean
     */
    public static PositionsBean createPositionsBean(DeviceBean deviceBean) {
        PositionsBean positionsBean = new PositionsBean();
        positionsBean.setDeviceId(deviceBean.getDevId());
        positionsBean.setCategory(deviceBean.getCategory());
        positionsBean.setCategoryCode(deviceBean.getCategoryCode());
        positionsBean.setDeviceName(deviceBean.getName());
        positionsBean.setIcon(deviceBean.getIconUrl());
        return positionsBean;
    }

    /**
     * 获取所有的多控开关
     */
    public static List<SubDevicesBean> getVirtualSubDevices(PositionsBean nPositionsBean) {
        List<SubDevicesBean> subDevicesBeans = new ArrayList<>();
        // The original order is kept, and the result is empty when no sub-device has a virtual
        // device name.
        for (SubDevicesBean mSubDevicesBean : nPositionsBean.getSubDevices()) {
            if (mSubDevicesBean.getVirtualDeviceName() != null) {
                subDevicesBeans.add(mSubDevicesBean);
            }
        }
        return subDevicesBeans;
    }

    /**
     * 设置默认的dp_name
     */
    public static void setDefaultDpNames(String deviceId) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (deviceBean != null) {
            Map<String, SchemaBean> schemaMap = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId).getSchemaMap();
            Map<String, String> dpNames = new HashMap<>();
            for (SchemaBean schema : schemaMap.values()) {
                // The map is keyed by schema ID and filled only for codes containing switch_, each
                // mapped to the placeholder name.
                if (schema.getCode().contains("switch_")) {
                    dpNames.put(schema.getId(), "DefaultDpName");
                }
            }
            deviceBean.setDpName(dpNames);
        }
    }

    /**
     * 比较过滤全邸灯后的开关数量与virtualDevices的数量
     *
     * @return 0 相等，1 开关数量多于虚拟开关，2 开关数量少于虚拟开关，3 失败
     */
    public static int compareSwitchCount(PositionsBean mPositionsBean, String deviceId) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
        List<SubDevicesBean> virtualSubDevices = getVirtualSubDevices(mPositionsBean);
        // Code 3 covers a device missing from the cache, a null schema map, or no virtual
        // sub-devices.
        if (deviceBean == null || deviceBean.getSchemaMap() == null || virtualSubDevices.size() == 0) {
            return 3;
        }
        Map<String, SchemaBean> schemaMap = deviceBean.getSchemaMap();
        for (SchemaBean value : schemaMap.values()) {
            // This only checks that one bool switch dp other than switch_all exists. The count
            // itself comes from getSwitches, and the loop returns on the first match.
            if (value.getCode().contains("switch_") && !value.getCode().startsWith("switch_all") && "bool".equals(value.getSchemaType())) {
                List<SwitchDpUiBean> lzpSwitches = DpControlModel.getInstance().getSwitches(deviceBean);
                // Example: 2 virtual sub-devices against 3 switches returns 1, and against 2
                // switches returns 0.
                if (virtualSubDevices.size() > lzpSwitches.size()) {
                    return 2;
                } else if (virtualSubDevices.size() == lzpSwitches.size()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }
        // Reached only when no schema is a bool switch data point other than switch_all.
        return 3;
    }
}
