/*
 * Gathers and drives a device's switch DPs for the fitment UI, as one lazily created singleton.
 * The getSubDps helpers pick the template entries configured for one device from a position or a
 * position list. They keep every entry for a network task and only named entries otherwise, and
 * the map variants key those entries by DP id. buildSwitchDps walks the device schema for switch_N
 * codes, filters and names them against that map, reads on/off state from the current DP values
 * and sorts by id. publishPresetDps and toggleDp send DP commands built by ShortcutDialogDataUtil
 * and only log the outcome.
 */
package com.calverex.fitment.free.ui.logic.dp;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.calverex.fitment.free.ui.data.SwitchDpUiBean;
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache;
import com.calverex.fitment.free.ui.logic.task.TemplateTypeUtil;
import com.calverex.fitment.interior.bean.PresetDpValue;
import com.calverex.fitment.sdk.bean.FitmentTemplateDp;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * 此类用于管理设备的点位状态。
 */
@ThingRequireApi
public class DpControlModel implements IDpStatusModel {
    /**
     * Resolved once, when the singleton is created.
     */
    private final AbsDeviceService deviceService;

    /**
     * volatile makes the double-checked lock in getInstance hand a fully built object to other
     * threads.
     */
    private static volatile DpControlModel instance;

    private DpControlModel() {
        deviceService = MicroServiceManager.getInstance().findServiceByInterface(AbsDeviceService.class.getName());
    }

    /** 获取DpControlModel实例。 */
    public static DpControlModel getInstance() {
        // The outer check skips locking once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from creating two objects.
        if (instance == null) {
            synchronized (DpControlModel.class) {
                if (instance == null) {
                    instance = new DpControlModel();
                }
            }
        }

        return instance;
    }

    /** 发布预置DP指令。 */
    public void publishPresetDps(Context context, ThingFitmentPositionBean positionBean) {
        List<PresetDpValue> presetDpValues = positionBean.getPresetDpValues();
        // No command is sent when the position has no preset values.
        if (presetDpValues == null || presetDpValues.isEmpty()) return;
        // All preset values go to the position's device in one publish, and the result is only
        // logged.
        ThingHomeSdk.newDeviceInstance(positionBean.getDeviceId()).publishDps(ShortcutDialogDataUtil.buildPresetJson(presetDpValues), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e("DpControlModel","publishDps error : "+ error);
            }

            @Override
            public void onSuccess() {
                L.i("DpControlModel","publishDps success:");
            }
        });
    }

    /**
     * 获取设备被配置的点位。
     */
    public List<FitmentTemplateDp> getSubDps(String homeId, String deviceId, ThingFitmentPositionBean positionBean) {
        // The home's task type decides whether entries without a sub-device name are kept.
        boolean isNetworkingTask = TemplateTypeUtil.INSTANCE.isNetworkTask(homeId);
        List<FitmentTemplateDp> subDpBeans = new ArrayList<>();
        // A position without a device id gives an empty list, and so does one whose device id
        // differs from deviceId or that has no sub devices.
        if (TextUtils.isEmpty(positionBean.getDeviceId())) {
            return subDpBeans;
        }
        if (TextUtils.equals(positionBean.getDeviceId(), deviceId) && positionBean.getSubDevices() != null && positionBean.getSubDevices().size()>0) {
            for (FitmentTemplateDp fitmentTemplateDp: positionBean.getSubDevices()) {
                if(isNetworkingTask){
                    subDpBeans.add(fitmentTemplateDp);
                }else{
                    // Outside a network task, entries with an empty sub-device name are dropped,
                    // e.g. entries named "A", "" and "B" give a list of two.
                    if (!TextUtils.isEmpty(fitmentTemplateDp.getSubDeviceName())) {
                        subDpBeans.add(fitmentTemplateDp);
                    }
                }
            }
        }

        return subDpBeans;
    }

    /**
     * 模板中存储的 点位-fitmentTemplateDp 集合
     */
    public List<FitmentTemplateDp> getSubDpsFromList(String homeId, String deviceId, List<ThingFitmentPositionBean> positionBeans) {
        boolean isNetworkingTask = TemplateTypeUtil.INSTANCE.isNetworkTask(homeId);
        List<FitmentTemplateDp> subDpBeans = new ArrayList<>();
        // Null or empty input gives an empty list, never null.
        if (positionBeans == null || positionBeans.size() <= 0) {
            return subDpBeans;
        }
        for (ThingFitmentPositionBean bean: positionBeans) {
            if(TextUtils.isEmpty(bean.getDeviceId())) {
                continue;
            }
            if (TextUtils.equals(bean.getDeviceId(), deviceId)) {
                if (bean.getSubDevices() != null && bean.getSubDevices().size() > 0){
                    for (FitmentTemplateDp fitmentTemplateDp: bean.getSubDevices()) {
                        if(isNetworkingTask) {
                            subDpBeans.add(fitmentTemplateDp);
                        }else {
                            if (!TextUtils.isEmpty(fitmentTemplateDp.getSubDeviceName())) {
                                subDpBeans.add(fitmentTemplateDp);
                            }
                        }
                    }
                }
                // Only the first position matching deviceId is used, even if it has no sub
                // devices; later positions with the same id are never read.
                break;
            }
        }
        return subDpBeans;
    }

    /**
     * 获取模板中配置的子设备的Map
     */
    public HashMap<String, FitmentTemplateDp> getSubDpMap(String homeId, String deviceId, ThingFitmentPositionBean positionBean) {
        List<FitmentTemplateDp> subDps = getSubDps(homeId, deviceId, positionBean);
        HashMap<String, FitmentTemplateDp> subDpMap = new HashMap<>();
        for (FitmentTemplateDp fitmentTemplateDp: subDps) {
            // Entries with an empty DP id are dropped, and when two entries share a DP id the
            // later one in the list wins.
            if(!TextUtils.isEmpty(fitmentTemplateDp.getDpId())){
                subDpMap.put(fitmentTemplateDp.getDpId(), fitmentTemplateDp);
            }
        }
        return subDpMap;
    }

    /**
     * 获取模板位置列表中配置的子设备的Map
     */
    public HashMap<String, FitmentTemplateDp> getSubDpMapFromList(String homeId, String deviceId, List<ThingFitmentPositionBean> positionBeans) {
        List<FitmentTemplateDp> subDps = getSubDpsFromList(homeId,deviceId,positionBeans);
        HashMap<String, FitmentTemplateDp> subDpMap = new HashMap<>();
        for (FitmentTemplateDp fitmentTemplateDp: subDps) {
            // Keyed the same way as getSubDpMap: empty DP ids are skipped and later duplicates
            // replace earlier ones.
            if(!TextUtils.isEmpty(fitmentTemplateDp.getDpId())){
                subDpMap.put(fitmentTemplateDp.getDpId(), fitmentTemplateDp);
            }
        }
        return subDpMap;
    }

    /**
     * 获取设备下所有的开关DP点位。
     */
    public List<SwitchDpUiBean> getSwitchDps(DeviceBean data) {
        // Passing no home id turns off template filtering, so every switch_N DP is returned with
        // the device's own names.
        return getSwitchDpsWithTemplate(data, null);
    }

    /** 获取可控DP。 */
    @Deprecated
    public List<SwitchDpUiBean> getSwitchDpsWithTemplate(DeviceBean data, @Nullable String homeId) {
        // No single position is given, so a non-empty homeId makes buildSwitchDps read the cached
        // position list for that home.
        return buildSwitchDps(data, homeId, null);
    }

    /**
     * 构建 点位列表
     *
     * @param data    DeviceBean
     * @param homeId
     * @param tempPropertyBean  存放点位信息
     * @return 点位列表
     */
    public List<SwitchDpUiBean> buildSwitchDps(DeviceBean data, @Nullable String homeId, ThingFitmentPositionBean tempPropertyBean) {
        List<SwitchDpUiBean> uiDps = new ArrayList<>();
        if (data == null) return uiDps;
        //从模板中获取物模型
        HashMap<String, FitmentTemplateDp> subDpMap = new HashMap<>();
        // The template map stays empty without a home id. With one, the given position is used if
        // present, otherwise the cached positions for that home.
        if (!TextUtils.isEmpty(homeId)) {
            if(tempPropertyBean==null){
                List<ThingFitmentPositionBean> positionBeanList = TemplatePositionCache.getInstance().getPositions(homeId);
                subDpMap = getSubDpMapFromList(homeId, data.getDevId(), positionBeanList);
            }else{
                subDpMap = getSubDpMap(homeId, data.getDevId(), tempPropertyBean);
            }
        }
        Map<String, SchemaBean> firstLevelDps = data.getSchemaMap();
        if (firstLevelDps != null && !firstLevelDps.isEmpty()) {
            Map<String, Object> dps = data.getDps();
            Set<Map.Entry<String, SchemaBean>> entempfProPeries = firstLevelDps.entrySet();
            Iterator<Map.Entry<String, SchemaBean>> iterator = entempfProPeries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, SchemaBean> item = iterator.next();
                String id = item.getKey();
                SchemaBean schemaBean = item.getValue();
                String code = schemaBean.getCode();
                // Accepts codes such as "switch_1" or "switch_12" only; "switch_led" and
                // "switch_1a" fail the pattern.
                if (code.startsWith("switch_") && code.matches("switch_[0-9]+$")) {
                    // A DP is kept when no home is given, when the template lists its id, or when
                    // the template lists nothing for this device, so an unconfigured device shows
                    // all its switches.
                    if (TextUtils.isEmpty(homeId)
                            || subDpMap.containsKey(id)
                            || subDpMap.isEmpty()) {
                        SwitchDpUiBean uiBean = new SwitchDpUiBean();
                        uiBean.setId(schemaBean.getId());
                        // Template-listed DPs take their name from getDpName. Others use the
                        // device's own name for that id, which stays unset when the device has no
                        // name map.
                        if (subDpMap.containsKey(id)) {
                            uiBean.setDpName(getDpName(homeId, subDpMap.get(id), data.getDpName(), schemaBean.getId()));
                        } else {
                            if(data.getDpName() != null){
                                uiBean.setDpName(data.getDpName().get(id));
                            }
                        }
                        // A missing or non-Boolean value shows the switch as off.
                        Object dpValue = dps.get(id);
                        if (dpValue != null && dpValue instanceof Boolean) {
                            uiBean.setEnable((Boolean) dpValue);
                        } else {
                            uiBean.setEnable(false);
                        }
                        uiBean.setParentId(data.getDevId());

                        // For the two category codes named here, the switch_2 DP replaces
                        // everything gathered so far and the walk stops, so the result is that one
                        // DP and later schema entries are never read.
                        if (code.equals("switch_2") && (data.getCategoryCode().equals("ckqdkg_10s_2") || data.getCategoryCode().equals("ckqdkg_10s_7"))) {
                            uiDps.clear();
                            uiDps.add(uiBean);
                            break;
                        } else {
                            uiDps.add(uiBean);
                        }
                    }
                }
            }
            // List.sort needs API 24; on older versions the list keeps the schema map's iteration
            // order.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uiDps.sort(Comparator.comparing(SwitchDpUiBean::getId));
            }
        }
        return uiDps;
    }

    /**
     * 获取设备对应的开关点位
     */
    public List<SwitchDpUiBean> getSwitchDpList(DeviceBean data) {
        List<SwitchDpUiBean> uiDps = new ArrayList<>();
        if (data == null) return uiDps;
        Map<String, SchemaBean> firstLevelDps = data.getSchemaMap();
        if (firstLevelDps != null && !firstLevelDps.isEmpty()) {
            Map<String, Object> dps = data.getDps();
            Set<Map.Entry<String, SchemaBean>> entempfProPeries = firstLevelDps.entrySet();
            Iterator<Map.Entry<String, SchemaBean>> iterator = entempfProPeries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, SchemaBean> item = iterator.next();
                String id = item.getKey();
                SchemaBean schemaBean = item.getValue();
                String code = schemaBean.getCode();
                // Unlike buildSwitchDps, this also accepts the exact code "switch_led", applies no
                // template filter and sets no name.
                if (code.startsWith("switch_") && (code.matches("switch_[0-9]+$") || code.matches("switch_led"))) {
                    SwitchDpUiBean uiBean = new SwitchDpUiBean();
                    uiBean.setId(schemaBean.getId());
                    Object dpValue = dps.get(id);
                    if (dpValue != null && dpValue instanceof Boolean) {
                        uiBean.setEnable((Boolean) dpValue);
                    } else {
                        uiBean.setEnable(false);
                    }
                    uiBean.setParentId(data.getDevId());
                    uiDps.add(uiBean);
                }
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uiDps.sort(Comparator.comparing(SwitchDpUiBean::getId));
            }
        }
        return uiDps;
    }

    /** 切换开关DP的状态 */
    public void toggleDp(String deviceId, String dpId) {
        // Does nothing unless the device is in the local data and the DP currently holds a
        // Boolean.
        if (deviceId == null || dpId == null) return;
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (deviceBean == null) return;
        Map<String, Object> dps = deviceBean.getDps();
        if (dps == null || dps.isEmpty()) return;

        Object value = dps.get(dpId);
        if (!(value instanceof Boolean)) return;
        Boolean currentValue = (Boolean) value;
        boolean nextValue = !currentValue;
        // The JSON carries the inverse of the cached value, e.g. true for DP "1" sends
        // {"1":false}. The cached value is not changed here, and failures are only logged.
        ThingHomeSdk.newDeviceInstance(deviceId).publishDps(ShortcutDialogDataUtil.buildToggleJson(dpId, currentValue), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.i("DpStatusModelHuohuo", "dp issued fail: code=" + code + " error=" + error);
            }

            @Override
            public void onSuccess() {
                L.i("DpStatusModelHuohuo", "dp issued success");
            }
        });
    }


    /** 根据任务类型返回点位的显示名称 */
    private String getDpName(String homeId, FitmentTemplateDp fitmentTemplateDp, Map<String, String> map, String dpId) {
        // Without a home, or outside a network task, the template name is shown only when it is
        // non-empty and equals the device's current name for the DP; otherwise "DefaultDpName" is
        // returned. For example, template "Lamp" with device name "Lamp" gives "Lamp", and with
        // device name "Light" gives "DefaultDpName".
        if (TextUtils.isEmpty(homeId) || !TemplateTypeUtil.INSTANCE.isNetworkTask(homeId)) {
            if (fitmentTemplateDp == null || map == null || TextUtils.isEmpty(map.get(dpId)) || !map.get(dpId).equals(fitmentTemplateDp.getSubDeviceName()) || TextUtils.isEmpty(fitmentTemplateDp.getSubDeviceName())) {
                return "DefaultDpName";
            }
            return fitmentTemplateDp.getSubDeviceName();
        }else{
            // In a network task the template decides on its own: its name, or its default name
            // when the name is empty.
            if (fitmentTemplateDp == null ) {
                return "DefaultDpName";
            }
            if (TextUtils.isEmpty(fitmentTemplateDp.getSubDeviceName())) {
                return fitmentTemplateDp.getDefaultSubDeviceName();
            }
            return fitmentTemplateDp.getSubDeviceName();
        }
    }
}
