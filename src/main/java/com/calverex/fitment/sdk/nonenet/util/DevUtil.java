/*
 * Helpers that link planned fitment devices to devices found on the local network and prepare
 * their data points (DPs). bindLocalDevice links the two beans, builds a DeviceBean from the
 * config plus local fields, registers the binding, then calls presetDpValues. presetDpValues sends
 * the configured preset DP values through publishPresetDpInfos and records each device in the
 * static presetDevIdCache so the presets are not sent twice. Other methods Base64-encode raw-type
 * DP values, pick a device's real id, and build or refresh the list of switch DPs shown for a
 * device.
 */
package com.calverex.fitment.sdk.nonenet.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.sdk.api.model.bean.DeviceConfigBean;
import com.calverex.fitment.sdk.api.model.bean.DeviceDpInfoBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentConfigBean;
import com.calverex.fitment.sdk.api.model.bean.SubDeviceVOS;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.NoneNetSwitchDpBean;
import com.calverex.fitment.sdk.base.bean.ConfigDeviceBean;
import com.calverex.fitment.sdk.base.utils.ConfigUtil;
import com.calverex.fitment.sdk.nonenet.bean.LocalMapKey;
import com.calverex.fitment.sdk.nonenet.event.LanAnalysisManager;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.nonenet.manager.LocalDeviceManager;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.smart.android.common.utils.Base64;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.android.device.enums.DataTypeEnum;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DevUtil {

    /**
     * Maps a (configure id, device id) key to the real device ids whose presets have been sent or
     * are being sent. getPresetDevIds creates each list on first use and hands out the live list,
     * which callers change in place.
     */
    private static final Map<LocalMapKey, List<String>> presetDevIdCache = new HashMap<>();

    /**
     * Drops every preset record, so the next bind of any device publishes its presets again.
     */
    public static void release() {
        presetDevIdCache.clear();
    }

    /**
     * The real id must resolve to a known device, because the returned bean is used without a
     * check.
     */
    public static String encodeRawDpValuesByRealDevId(String realDeviceId, String dpsJson, Map<String, Object> dpMap) {
        DeviceBean deviceBean = NoneNetManagerFactory.getDeviceManager().getDeviceBeanByRealDevId(realDeviceId);
        return encodeRawDpValues(deviceBean.getSchemaMap(), dpsJson, dpMap);
    }

    /**
     * Replaces in place every dpMap value whose schema type is raw with the Base64 of its bytes in
     * the platform default charset, e.g. {"101":"ab"} becomes {"101":"YWI="}. dpMap is
     * re-serialized only when at least one raw DP was seen; otherwise, and whenever schemaMap is
     * null, the original dpsJson is returned as given.
     */
    public static String encodeRawDpValues(Map<String, SchemaBean> schemaMap, String dpsJson, Map<String, Object> dpMap) {
        if (schemaMap == null) {
            return dpsJson;
        }
        boolean needUpdate = false;
        for (Map.Entry<String, Object> entry : dpMap.entrySet()) {
            SchemaBean schemaBean = schemaMap.get(entry.getKey());
            if (schemaBean != null && schemaBean.getType().equals(DataTypeEnum.RAW.getType())) {
                try {
                    // A value that is not a String throws here; the error is printed and the entry
                    // keeps its value, but needUpdate is still set, so the map is re-serialized.
                    String dp = (String) entry.getValue();
                    entry.setValue(new String(Base64.encodeBase64(dp.getBytes())));
                } catch (Exception error) {
                    error.printStackTrace();
                }
                needUpdate = true;
            }
        }
        if (needUpdate) {
            return JSON.toJSONString(dpMap);
        }
        return dpsJson;
    }

    /**
     * A device without a mesh id is addressed by its gwId, and a mesh device by its MAC.
     */
    public static String getRealDevId(DeviceLocalBean deviceLocalBean) {
        if (isStandaloneLocalDevice(deviceLocalBean)) {
            return deviceLocalBean.getGwId();
        }
        return deviceLocalBean.getMac();
    }

    /**
     * The key combines the configure id looked up for deviceId with deviceId itself. The same list
     * instance is returned on every later call until release().
     */
    public static List<String> getPresetDevIds(String deviceId) {
        String gwId = NoneNetManagerFactory.getDeviceManager().getConfigureId(deviceId);
        LocalMapKey key = new LocalMapKey(gwId, deviceId);
        Map<LocalMapKey, List<String>> cache = presetDevIdCache;
        if (!cache.containsKey(key)) {
            cache.put(key, new ArrayList<>());
        }
        return cache.get(key);
    }

    /**
     * Returns one bean per switch-like DP whose default value is a Boolean, sorted by DP id.
     * Values come from buildDefaultDps keyed by DP id. Names come from customNameMap[devId][dpId]
     * when present, and from the schema otherwise.
     */
    public static List<NoneNetSwitchDpBean> getNoneNetSwitchDpBeans(final FDeviceBean fDeviceBean, ProductBean.SchemaInfo schemaInfo, Map<String, Map<String, String>> customNameMap) {
        Map<String, Object> dpValueMap = LocalDeviceManager.getInstance().buildDefaultDps(fDeviceBean.getDevId(),fDeviceBean.getProductId());
        if (dpValueMap.isEmpty()) {
            FitmentLogUtil.getInstance().log("dp values is empty!!!");
        } else {
            FitmentLogUtil.getInstance().log("dp values Map: " + fDeviceBean.getName() + " " + JSON.toJSONString(dpValueMap));
        }
        List<NoneNetSwitchDpBean> noneNetSwitchDpBeans = new ArrayList<>();
        List<SubDeviceVOS> subDeviceVOSs = null;
        DeviceConfigBean deviceConfigBean = fDeviceBean.getDeviceConfigBean();
        // Only compound scene switch products exclude DPs that their sub-devices have claimed.
        if (deviceConfigBean != null && TextUtils.equals(deviceConfigBean.getProductType(), "compound_scene_switch")) {
            subDeviceVOSs = deviceConfigBean.getSubDeviceVOS();
        }
        if (schemaInfo != null && schemaInfo.getDpCodeSchemaMap() != null && !schemaInfo.getDpCodeSchemaMap().isEmpty()) {
            for (Map.Entry<String, SchemaBean> item : schemaInfo.getDpCodeSchemaMap().entrySet()) {
                // Any code containing "switch_" passes. Both regex tests match only codes that
                // already contain it, so the first test decides.
                if (item.getKey().contains("switch_") || item.getKey().matches("switch_[0-9]+$") || item.getKey().matches("^led_switch_\\d*")) {
                    String dpId = item.getValue().getId();
                    if (subDeviceVOSs != null && containsSwitchDpInSubDevices(subDeviceVOSs, dpId)) {
                        continue;
                    }
                    NoneNetSwitchDpBean bean = new NoneNetSwitchDpBean();
                    bean.setFDeviceBean(fDeviceBean);
                    bean.setDpId(dpId);
                    if (customNameMap != null && !customNameMap.isEmpty()) {
                        Map<String, String> perDevNames = customNameMap.get(fDeviceBean.getDevId());
                        // A custom name also sets the custom flag; a schema name leaves the flag
                        // unset.
                        if (perDevNames != null && perDevNames.containsKey(dpId)) {
                            bean.setDpName(perDevNames.get(dpId));
                            bean.setCustomName(true);
                        } else {
                            bean.setDpName(item.getValue().getName());
                        }
                    } else {
                        bean.setDpName(item.getValue().getName());
                    }
                    Object value = dpValueMap.get(dpId);
                    // A DP without a Boolean value is dropped, even though its bean was already
                    // named.
                    if (value instanceof Boolean) {
                        bean.setEnable((Boolean) value);
                        noneNetSwitchDpBeans.add(bean);
                    }
                }
            }
        }
        FitmentLogUtil.getInstance().log("DeviceId: " + fDeviceBean.getDevId() + "  noneNetSwitchDpBeans:  " + noneNetSwitchDpBeans.toString());
        // Ids are compared as strings ignoring case, so "10" sorts before "2". The log line above
        // shows the order before sorting.
        Collections.sort(noneNetSwitchDpBeans, (o1, o2) -> compareByDpId(o1, o2));
        return noneNetSwitchDpBeans;
    }

    /**
     * A null mesh id means standalone. The three checks below use the same null test, so for any
     * bean exactly one of the standalone and mesh checks holds.
     */
    public static boolean isStandaloneLocalDevice(DeviceLocalBean deviceLocalBean) {
        return deviceLocalBean.getMeshId() == null;
    }

    public static boolean isStandaloneConfigDevice(ConfigDeviceBean configDeviceBean) {
        return configDeviceBean.getMeshId() == null;
    }

    public static boolean isMeshLocalDevice(DeviceLocalBean deviceLocalBean) {
        return deviceLocalBean.getMeshId() != null;
    }

    public static boolean isMeshConfigDevice(ConfigDeviceBean configDeviceBean) {
        return configDeviceBean.getMeshId() != null;
    }

    /**
     * Matches when the string form of a sub-device's switchDpId equals targetDpId and its
     * dpTypeSelect is 2. A null in either field means no match for that sub-device.
     */
    public static boolean containsSwitchDpInSubDevices(List<SubDeviceVOS> subDeviceVOSList, String targetDpId) {
        for (SubDeviceVOS subDeviceVOS : subDeviceVOSList) {
            if (Objects.nonNull(subDeviceVOS.getSwitchDpId()) && TextUtils.equals(subDeviceVOS.getSwitchDpId().toString(), targetDpId) && Objects.nonNull(subDeviceVOS.getDpTypeSelect()) && subDeviceVOS.getDpTypeSelect() == 2) {
                return true;
            }
        }
        return false;
    }

    private static int compareByDpId(NoneNetSwitchDpBean bean1, NoneNetSwitchDpBean bean2) {
        // Case-insensitive string order of the DP ids.
        return bean1.getDpId().compareToIgnoreCase(bean2.getDpId());
    }

    /**
     * dp 为 data_source 或产品为温度面板时, 其值中的 device_id 需要转换
     */
    private static boolean isDataSourceDp(DeviceDpInfoBean dpInfoBean, FDeviceBean fdevBean) {
        DeviceConfigBean deviceConfigBean = fdevBean.getDeviceConfigBean();
        if (TextUtils.equals(dpInfoBean.getDpCode(), "data_source")) return true;
        // Reached only when the DP code is not data_source, and it needs a non-null config here.
        // publishPresetDpInfos skips every DP before calling this when the config is null.
        return TextUtils.equals(deviceConfigBean.getProductType(), "compound_temperature_panel");
    }

    /**
     * Each DP is published on its own as a one-entry JSON object {dpId: value}, sent through the
     * local device built from devId and meshId. resultCallback is therefore invoked once per
     * published DP. DPs with a null id or null value are skipped, and so is the whole list when
     * the config is null.
     */
    public static void publishPresetDpInfos(List<DeviceDpInfoBean> dpInfoBeans, FDeviceBean fdevBean, IResultCallback resultCallback) {
        LanAnalysisManager.instance.logBehavior("presetDeviceDpInfoBean fDeId=" + fdevBean.getDevId());
        DeviceConfigBean deviceConfigBean = fdevBean.getDeviceConfigBean();
        String devId = fdevBean.getDeviceBean().getDevId();
        for (DeviceDpInfoBean dpInfoBean : dpInfoBeans) {
            if (deviceConfigBean == null) continue;
            if (dpInfoBean.getDpId() == null) continue;
            Object dpValue = dpInfoBean.getDpValue();
            if (dpValue == null) continue;
            if (dpValue instanceof String) {
                String s = dpValue.toString();
                try {
                    // For data-source DPs the string is parsed as JSON. If its device_id names an
                    // always-real fitment device that has a local bean, the id is replaced by that
                    // local bean's MAC.
                    if (isDataSourceDp(dpInfoBean, fdevBean)) {
                        JSONObject jsonObject = JSON.parseObject(s);
                        if (jsonObject != null) {
                            String device_id = jsonObject.getString("device_id");
                            if (device_id != null) {
                                LanAnalysisManager.instance.logBehavior("device_id:" + device_id);
                                FDeviceBean fDeviceBean = FitmentManager.getInstance().getFDeviceBeanByFDevId(device_id);
                                if (fDeviceBean != null && fDeviceBean.isAlwaysRealDevice()) {
                                    DeviceLocalBean deviceLocalBean = fDeviceBean.getLocalBean();
                                    if (deviceLocalBean != null) {
                                        jsonObject.put("device_id", deviceLocalBean.getMac());
                                    }
                                }
                            }
                        }
                        // The object is re-serialized even when nothing was replaced. Any
                        // exception in this block, including a string that is not a JSON object,
                        // is only logged and leaves dpValue as the original string.
                        dpValue = jsonObject.toString();
                    }
                } catch (Exception exception) {
                    LanAnalysisManager.instance.logBehavior("parseObject" + exception.toString());
                }
            }
            LanAnalysisManager.instance.logBehavior("presetSwitchModel  dpValue:" + dpValue);
            HashMap<String, Object> raw = new HashMap<>();
            raw.put(dpInfoBean.getDpId().toString(), dpValue);
            String dps = JSON.toJSONString(raw);
            FitmentManager.getInstance().generateLocalThingDevice(devId, fdevBean.getDeviceBean().getMeshId()).publishDps(dps, resultCallback);
        }
    }

    /**
     * Runs only for scene switches or configs flagged for preset DPs, and only when the current
     * fitment config has a DP list for this config's devId. The real devId is recorded before
     * publishing, so a repeat call while publishes are in flight is skipped. An error callback
     * removes the record so a later bind retries. Because the callback fires per DP, a later
     * success adds the record back.
     */
    public static void presetDpValues(final String fDevId, final FDeviceBean fDeviceBean) {
        DeviceConfigBean deviceConfigBean = fDeviceBean.getDeviceConfigBean();
        if (deviceConfigBean == null) return;
        boolean isSceneSwitch = TextUtils.equals(deviceConfigBean.getProductType(), "compound_scene_switch");
        if (isSceneSwitch || deviceConfigBean.isNeedPreSetDp()) {
            FitmentConfigBean fitmentConfigBean = FitmentManager.getInstance().getCurrentConfig();
            if (fitmentConfigBean.getInfo() == null || fitmentConfigBean.getInfo().getDeviceDPValue() == null) {
                return;
            }
            Map<String, List<DeviceDpInfoBean>> deviceDPValue = fitmentConfigBean.getInfo().getDeviceDPValue();
            if (deviceDPValue.containsKey(deviceConfigBean.getDevId())) {
                List<DeviceDpInfoBean> dpInfoBeans = deviceDPValue.get(deviceConfigBean.getDevId());
                final List<String> presetIds = getPresetDevIds(fDevId);
                final String devId = fDeviceBean.getDeviceBean().getDevId();
                LanAnalysisManager.instance.logBehavior("start preset Dp [devId]:" + devId);
                if (presetIds.contains(devId)) {
                    LanAnalysisManager.instance.logBehavior("has contains [devId:]" + devId);
                    return;
                }
                // Added before publishing; adding it only on success would let a second bind
                // publish the same presets again.
                presetIds.add(devId);
                publishPresetDpInfos(dpInfoBeans, fDeviceBean, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        LanAnalysisManager.instance.logBehavior("presetSwitchModel error");
                        if (presetIds.contains(devId)) {
                            presetIds.remove(devId);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LanAnalysisManager.instance.logBehavior("presetSwitchModel onSuccess");
                        if (!presetIds.contains(devId)) {
                            presetIds.add(devId);
                        }
                    }
                });
            }
        }
    }

    /**
     * The key is derived the same way as in presetDpValues, so fDevId must be the same first id
     * used there; bindLocalDevice passes localDevId.
     */
    public static void removePresetDevId(String fDevId, String devId) {
        List<String> presetIds = getPresetDevIds(fDevId);
        presetIds.remove(devId);
    }

    /**
     * Writes a null fitment id into the config binding for the local device, then breaks the link
     * in both directions. A null bean is ignored.
     */
    public static void unbindLocalDevice(FDeviceBean fDeviceBean) {
        if (fDeviceBean == null) {
            return;
        }
        DeviceLocalBean localDeviceBean = fDeviceBean.getLocalBean();
        if (localDeviceBean != null) {
            LocalDeviceManager.getInstance().updateConfigBean(ConfigDeviceBean.getDevId(localDeviceBean), null, localDeviceBean.getHid());
            localDeviceBean.setfDevId(null);
        }
        fDeviceBean.setDeviceBean(null);
        fDeviceBean.setLocalBean(null);
    }

    /**
     * A local device without a mesh id uses gwId as its devId, and a mesh device uses its MAC,
     * matching getRealDevId. The node id is always the MAC, and both online flags take the local
     * online state.
     */
    private static void copyLocalBeanToDeviceBean(DeviceLocalBean deviceLocalBean, DeviceBean deviceBean) {
        deviceBean.setProductId(deviceLocalBean.getPid());
        deviceBean.setNodeId(deviceLocalBean.getMac());
        deviceBean.setVirtual(false);
        deviceBean.setHgwBean(deviceLocalBean.getHgwBean());
        deviceBean.setIsOnline(deviceLocalBean.isOnline());
        deviceBean.setLocalOnline(deviceLocalBean.isOnline());
        deviceBean.setMeshId(deviceLocalBean.getMeshId());
        deviceBean.setIsShare(false);
        deviceBean.setMac(deviceLocalBean.getMac());
        if (TextUtils.isEmpty(deviceLocalBean.getMeshId())) {
            deviceBean.setDevId(deviceLocalBean.getGwId());
        } else {
            deviceBean.setDevId(deviceLocalBean.getMac());
        }
    }

    /**
     * Order matters. The beans are linked and the DeviceBean is built from the config and then
     * overwritten with local fields before presetDpValues runs, because that method reads
     * getDeviceBean().getDevId().
     */
    public static void bindLocalDevice(String gwId, String localDevId, FDeviceBean fDeviceBean, DeviceLocalBean deviceLocalBean, FitmentConfigBean fitmentConfigBean) {
        deviceLocalBean.setfDevId(fDeviceBean.getDevId());
        fDeviceBean.setLocalBean(deviceLocalBean);
        fDeviceBean.setDeviceBean(ConfigUtil.createDeviceBean(fDeviceBean.getDeviceConfigBean(), fitmentConfigBean));
        copyLocalBeanToDeviceBean(deviceLocalBean, fDeviceBean.getDeviceBean());
        LocalDeviceManager.getInstance().addLocalBean(gwId, localDevId, deviceLocalBean);
        // The fitment id passed here is the one set on the local bean at the start of this method.
        LocalDeviceManager.getInstance().updateConfigBean(ConfigDeviceBean.getDevId(deviceLocalBean), deviceLocalBean.getfDevId(), deviceLocalBean.getHid());
        presetDpValues(localDevId, fDeviceBean);
    }

    /**
     * Tells the house listeners that this device's info changed.
     */
    public static void updateDevice(FDeviceBean fDeviceBean) {
        if (fDeviceBean != null) {
            FitmentManager.getInstance().dispatchDevInfoUpdate(fDeviceBean.getDevId());
        }
    }

    /**
     * Updates only the enable state of switch beans already on the device, using the current
     * gateway DP values. A missing or non-Boolean value keeps the previous state, and no beans are
     * added or removed.
     */
    public static void refreshSwitchDpStates(FDeviceBean fDeviceBean) {
        if (fDeviceBean != null && fDeviceBean.getDeviceBean() != null) {
            Map<String, Object> dpMap = LocalDeviceManager.getInstance().getGwDeviceInfo(
                    fDeviceBean.getDeviceBean().getDevId(),fDeviceBean.getProductId());
            for (NoneNetSwitchDpBean dpBean : fDeviceBean.getSwitchDpBeans()) {
                Object value = dpMap.get(dpBean.getDpId());
                if (value instanceof Boolean) {
                    dpBean.setEnable((Boolean) value);
                }
            }
        }
    }
}
