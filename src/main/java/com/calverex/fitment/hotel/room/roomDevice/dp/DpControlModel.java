/*
 * Provides a lazily created single instance that builds a sorted list of SwitchDpUiBean entries
 * from a DeviceBean's schema and flips a boolean data point on a device. getSwitches works only
 * from the DeviceBean it is given. toggleDp reads the cached DeviceBean for an id from
 * ThingHomeSdk's data instance and publishes the inverse value built by
 * ShortcutDialogDataUtil.buildToggleJson. The two methods share no state.
 */
package com.calverex.fitment.hotel.room.roomDevice.dp;

import android.os.Build;

import com.calverex.fitment.hotel.room.roomDevice.bean.SwitchDpUiBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.api.AbsDeviceService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

@ThingRequireApi
public class DpControlModel implements IDpStatusModel {
    private final AbsDeviceService deviceService;
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile DpControlModel instance;

    private DpControlModel() {
        // Resolved once, when the single instance is created.
        deviceService = MicroServiceManager.getInstance().findServiceByInterface(AbsDeviceService.class.getName());
    }

    /**
     * The outer null check skips locking after the first call; the inner check under the lock
     * stops two threads that both saw null from building two instances.
     */
    public static DpControlModel getInstance() {
        if (instance == null) {
            synchronized (DpControlModel.class) {
                if (instance == null) {
                    instance = new DpControlModel();
                }
            }
        }
        return instance;
    }

    /**
     * 获取设备的开关dp点列表
     *
     * @param deviceBean 设备
     */
    public List<SwitchDpUiBean> getSwitches(DeviceBean deviceBean) {
        // Returned as an empty list, never null, when the device is null or its schema map is null
        // or empty.
        List<SwitchDpUiBean> switchDpUIBeanList = new ArrayList<>();
        if (deviceBean == null) {
            return switchDpUIBeanList;
        }
        Map<String, SchemaBean> schemaBeanMap = deviceBean.getSchemaMap();
        if (schemaBeanMap == null || schemaBeanMap.isEmpty()) {
            return switchDpUIBeanList;
        }
        Map<String, Object> dpStatusMap = deviceBean.getDps();
        // Iteration follows the schema map's own order, which only matters below Android N, where
        // the final sort is skipped.
        for (Map.Entry<String, SchemaBean> schemaBeanEntry : schemaBeanMap.entrySet()) {
            String dpId = schemaBeanEntry.getKey();
            SchemaBean schemaBean = schemaBeanEntry.getValue();
            String paramsCode = schemaBean.getCode();
            //只保留 switch_N 类型的dp点
            if (!paramsCode.startsWith("switch_")) {
                continue;
            }
            // matches requires the whole code to fit, so "switch_1" and "switch_12" pass while
            // "switch_led" and "switch_1_a" are dropped; the startsWith check above just skips
            // most codes before the regex runs.
            String dpRule = "switch_[0-9]+$";
            if (!paramsCode.matches(dpRule)) {
                continue;
            }
            SwitchDpUiBean switchDpUIBean = new SwitchDpUiBean();
            //dp的id
            switchDpUIBean.setId(schemaBean.getId());
            // Names are looked up by the schema map key, not by schemaBean.getId(); with no entry
            // the placeholder "DefaultDpName" is used.
            if (deviceBean.getDpName() != null && deviceBean.getDpName().containsKey(dpId)) {
                switchDpUIBean.setDpName(deviceBean.getDpName().get(dpId));
                L.i("DpStatusModelHuohuo","DpControlModel getSwitches() setDpName:" + deviceBean.getDpName().get(dpId));
            } else {
                switchDpUIBean.setDpName("DefaultDpName");
                L.i("DpStatusModelHuohuo","DpControlModel getSwitches() setDpName:" + deviceBean.getDpName() + ": key=" + dpId);
            }
            //状态
            Object state = dpStatusMap.get(dpId);
            // A missing or non-Boolean cached value shows the switch as off.
            if (state == null || !(state instanceof Boolean)) {
                switchDpUIBean.setEnable(false);
            } else {
                switchDpUIBean.setEnable((Boolean) state);
            }
            switchDpUIBean.setParentId(deviceBean.getDevId());
            //这两类设备只返回 switch_2
            if(paramsCode.equals("switch_2") && (deviceBean.getCategoryCode().equals("ckqdkg_10s_2") || deviceBean.getCategoryCode().equals("ckqdkg_10s_7"))) {
                // For these two category codes the result holds only switch_2: clear drops
                // switches already added and break keeps later ones out, so iteration order does
                // not change the outcome.
                switchDpUIBeanList.clear();
                switchDpUIBeanList.add(switchDpUIBean);
                break;
            }
            switchDpUIBeanList.add(switchDpUIBean);
        }
        // Sorting compares ids as strings, so ids "1", "2", "10" come out as "1", "10", "2";
        // List.sort needs API 24, so older devices keep map order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            switchDpUIBeanList.sort(Comparator.comparing(SwitchDpUiBean::getId));
        }
        return switchDpUIBeanList;
    }

    /**
     * Does nothing on a null id, an uncached device or an empty dp map; the value sent is derived
     * from the local cache, so it inverts whatever state was last cached.
     */
    public void toggleDp(String devId, String dpId) {
        if (devId == null || dpId == null) {
            return;
        }

        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        Map<String, Object> statusDps = deviceBean == null ? null : deviceBean.getDps();
        if (statusDps != null && !statusDps.isEmpty()) {
            Object obj = statusDps.get(dpId);
            // A missing or non-Boolean cached value for dpId is ignored.
            if (!(obj instanceof Boolean)) {
                return;
            }
            boolean status = (boolean) obj;
            // buildToggleJson negates status, so a cached true for dp "1" publishes {"1":false};
            // both callback methods are empty, so the caller gets no success or failure signal.
            ThingHomeSdk.newDeviceInstance(devId).publishDps(ShortcutDialogDataUtil.buildToggleJson(dpId, status), new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                }

                @Override
                public void onSuccess() {
                }
            });
        }
    }

}
