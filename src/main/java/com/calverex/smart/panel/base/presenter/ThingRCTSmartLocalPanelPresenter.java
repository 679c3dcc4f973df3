/*
 * Builds the launch Bundle for a React Native panel of a locally managed device, whose device bean
 * is looked up through FitmentManager by its real device id. getLaunchBundle collects that bean
 * and the matching fitment bean, and asks the relation service for the home and room. It turns the
 * schema, data points, names, panel config and meta into nested Bundles with the converter helpers
 * below. Device fields are added only when both beans are found. Network type, bundle id,
 * universal-panel flag and common config are always added, and everything is wrapped under the
 * single key "devInfo".
 */
package com.calverex.smart.panel.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.ThingCommonUtil;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.android.network.util.TimeStampManager;
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.start.LauncherApplicationAgent;
import com.calverex.smart.businessinject.BusinessInjectManager;
import com.calverex.smart.businessinject.api.bean.SubSpaceBean;
import com.calverex.smart.commonbiz.relation.api.AbsRelationService;
import com.calverex.smart.commonbiz.relation.api.IRelationService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import com.calverex.smart.panel.base.utils.PanelUtils;
import com.calverex.smart.panel.react_native.R;
import com.calverex.smart.panel.react_native.utils.FitmentPanelUtil;
import com.calverex.smart.panel.reactnative.utils.TypesUtil;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.StandSchema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThingRCTSmartLocalPanelPresenter extends ThingRCTPanelPresenter {

    /**
     * Must be an Activity: getLaunchBundle casts it to one when it looks up the fitment bean, and
     * any other Context throws ClassCastException there.
     */
    protected final Context context;

    protected String devId;

    public ThingRCTSmartLocalPanelPresenter(Context context, String devId) {
        this.context = context;
        this.devId = devId;
    }

    /**
     * Returns 0 when no relation service is registered; getLaunchBundle treats 0 as "no home" and
     * skips the admin and role lookup.
     */
    private static long getHomeId() {
		long homeId = 0;
		IRelationService absRelationService = (AbsRelationService) MicroServiceManager.getInstance()
				.findServiceByInterface(AbsRelationService.class.getName());
		if (absRelationService != null) {
			homeId = absRelationService.getCurrentHomeId();
		}
		return homeId;
    }

    // The room is the sub-space of the current home that holds the device.
    private static long getRoomId(String devId) {
        SubSpaceBean subSpaceByDevice;
        long roomId = 0;
        IRelationService absRelationService = (AbsRelationService) MicroServiceManager.getInstance().findServiceByInterface(
                AbsRelationService.class.getName());
        if (absRelationService != null) {
            long homeId = absRelationService.getCurrentHomeId();
            // The current home id is read here again rather than taken from getHomeId, and the
            // room id stays 0 when the device is in no sub-space.
            subSpaceByDevice = BusinessInjectManager.getInstance().getSpaceService().getSubSpaceByDevice(homeId, devId);
            if (subSpaceByDevice != null) {
                roomId = subSpaceByDevice.getSpaceId();
            }
        }
        return roomId;
    }

    @Override
    public Bundle getLaunchBundle() {
        DeviceBean deviceBean;
        FDeviceBean fDeviceBean;
        Map<String, String> dpNames;
        Bundle bundle = new Bundle();
        // Two beans describe the device: the SDK DeviceBean supplies most fields, while the
        // fitment bean supplies the online state and the id used for data point names.
        deviceBean = FitmentManager.getInstance().getDeviceBeanByRealDevId(this.devId);
        fDeviceBean = FitmentPanelUtil.getFDeviceBean((Activity) this.context, this.devId);
        FitmentManager.getInstance().queryDeviceDps(this.devId);
        if (fDeviceBean == null) {
            dpNames = null;
        } else {
            // Data point names are keyed by the fitment bean's own device id, which can differ
            // from the real id held in devId.
            dpNames = FitmentManager.getInstance().getDeviceDpNames(fDeviceBean.getDevId());
        }
        // Falling back to an empty map means "deviceDpI18N" is always written as a Bundle,
        // possibly empty, and never left out.
        if (dpNames == null) {
            dpNames = new HashMap<>();
        }
        // If either bean is missing, none of the device keys are written and only the four
        // trailing keys reach the panel.
        if (!(deviceBean == null || fDeviceBean == null)) {
            // A missing product bean passes null, which standSchemaToBundle turns into an empty
            // Bundle, so "standSchemaModel" is still present.
            bundle.putBundle("standSchemaModel", standSchemaToBundle(deviceBean.getProductBean() == null
                    ? null : deviceBean.getProductBean().getsSchema()));
            bundle.putBundle("schema", schemaMapToBundle(deviceBean.getSchemaMap()));
            bundle.putBoolean("isOnline", fDeviceBean.isOnline());
            bundle.putBundle("dps", scalarMapToBundle(deviceBean.getDps()));
            bundle.putBundle("deviceDpI18N", scalarMapToBundle(dpNames));
            bundle.putLong("attribute", deviceBean.getAttribute());
            if (deviceBean.getProductBean() != null) {
                bundle.putInt("capability", deviceBean.getProductBean().getCapability());
                bundle.putLong("bizAttribute", deviceBean.getProductBean().getBizAttribute());
            }
            // "dpName" is left out entirely when the map is null or empty, instead of being sent
            // as an empty Bundle.
            if (!(deviceBean.getDpName() == null || deviceBean.getDpName().size() <= 0)) {
                bundle.putBundle("dpName", TypesUtil.toBundle(deviceBean.getDpName()));
            }
            bundle.putInt("ability", deviceBean.getAbility());
            bundle.putString("icon", deviceBean.getIconUrl());
            bundle.putString("devId", deviceBean.getDevId());
            bundle.putString("gwId", deviceBean.getDevId());
            bundle.putString("verSw", deviceBean.getVerSw());
            bundle.putBoolean("isShare", deviceBean.getIsShare());
            // uiId is the part of the ui string before the first underscore; for example "abc_1.0"
            // gives "abc", and a string with no underscore is used whole. If the split yields no
            // elements, the exception is swallowed and uiId is not set.
            if (!TextUtils.isEmpty(deviceBean.getUi())) {
                try {
                    bundle.putString("uiId", deviceBean.getUi().split("_")[0]);
                } catch (Exception unused) {
                }
            }
            bundle.putString("bv", deviceBean.getBv());
            bundle.putString("productId", deviceBean.getProductId());
            bundle.putBundle("panelConfig", jsonMapToBundle(deviceBean.getPanelConfig()));
            // Single-mode BLE devices report local online from their BLE channel; all other
            // devices use the bean's local online flag.
            bundle.putBoolean("isLocalOnline", deviceBean.isSingleBle()
                    ? deviceBean.getCommunicationOnline(CommunicationEnum.BLE)
                    : deviceBean.getIsLocalOnline().booleanValue());
            bundle.putDouble("t", TimeStampManager.instance().getCurrentTimeStamp());
            bundle.putInt("appId", this.context.getResources().getInteger(R.integer.app_id));
            bundle.putString("appKey", ThingSmartNetWork.mAppId);
            bundle.putDouble("activeTime", deviceBean.getTime());
            bundle.putDouble("devAttribute", deviceBean.getDevAttribute());
            bundle.putString("timezoneId", ThingCommonUtil.getTimeZoneId());
            bundle.putString("parentDevId", deviceBean.getParentDevId());
            bundle.putString("category", deviceBean.getCategory());
            bundle.putString("categoryCode", deviceBean.getCategoryCode());
            bundle.putString("devTimezoneId", deviceBean.getTimezoneId());
            bundle.putLong("protocolAttribute", deviceBean.getProtocolAttribute());
            bundle.putBoolean("isVDevice", false);
            // Both ids default to 0 when the relation service or sub-space is unavailable, and
            // both are sent as doubles, not longs.
            long homeId = getHomeId();
            long roomId = getRoomId(deviceBean.getDevId());
            bundle.putDouble("homeId", homeId);
            bundle.putDouble("roomId", roomId);
            // Admin flag and role are set only for a real home that the SDK has cached; otherwise
            // both keys are absent.
            if (homeId != 0) {
                HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
                if (homeBean != null) {
                    bundle.putBoolean("isAdmin", homeBean.isAdmin());
                    bundle.putInt("role", homeBean.getRole());
                }
            }
            bundle.putString("pcc", "");
            // A null or empty node id is normalised to an empty string, so the key always carries
            // a non-null value.
            bundle.putString("nodeId", !TextUtils.isEmpty(deviceBean.getNodeId()) ? deviceBean.getNodeId() : "");
            bundle.putString("parentId", deviceBean.getMeshId());
            bundle.putString("name", FitmentPanelUtil.getDeviceDisplayName(this.context, deviceBean));
            if (deviceBean.getMeta() != null) {
                bundle.putBundle("meta", objectMapToBundle(deviceBean.getMeta()));
            }
        }
        // These four keys are written whether or not the device was found.
        bundle.putString("networkType", PanelUtils.getNetworkType());
        bundle.putString("bundleId", LauncherApplicationAgent.getInstance().getBundleId());
        // The flag is stored per device, under the prefix followed by devId, and defaults to
        // false.
        bundle.putBoolean("isUniversalPanel", PreferencesUtil.getBoolean("thingrct_universal_panel" + this.devId, false));
        bundle.putString("panelCommonConfig", ThingSecurityPreferenceGlobalUtil.getString("panel_common_config"));
        Bundle launchBundle = new Bundle();
        launchBundle.putBundle("devInfo", bundle);
        return launchBundle;
    }

    /**
     * Copies only Boolean, String, Integer and Long values, and silently drops any other type,
     * including Double, nested maps and null. The caller only passes a non-null map.
     */
    private static Bundle objectMapToBundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> next : map.entrySet()) {
            if (next.getValue() instanceof Boolean) {
                bundle.putBoolean(next.getKey(), ((Boolean) next.getValue()).booleanValue());
            } else if (next.getValue() instanceof String) {
                bundle.putString(next.getKey(), (String) next.getValue());
            } else if (next.getValue() instanceof Integer) {
                bundle.putInt(next.getKey(), ((Integer) next.getValue()).intValue());
            } else if (next.getValue() instanceof Long) {
                bundle.putLong(next.getKey(), ((Long) next.getValue()).longValue());
            }
        }
        return bundle;
    }

    /**
     * Converts the standard schema into a Bundle holding a compatibility flag and up to two lists
     * of per-entry Bundles. A null schema gives an empty Bundle, and a null list leaves its key
     * out rather than storing an empty list.
     */
    private Bundle standSchemaToBundle(StandSchema standSchema) {
        Bundle bundle = new Bundle();
        if (standSchema == null) {
            return bundle;
        }
        bundle.putBoolean("productCompatibled", standSchema.isProductCompatibled());
        List<StandSchema.FunctionSchemaListBean> functionSchemaList = standSchema.getFunctionSchemaList();
        if (functionSchemaList != null) {
            List functionBundles = new ArrayList();
            for (StandSchema.FunctionSchemaListBean functionSchemaListBean : functionSchemaList) {
                Bundle functionBundle = new Bundle();
                functionBundle.putString("standardCode", functionSchemaListBean.getStandardCode());
                functionBundle.putString("standardType", functionSchemaListBean.getStandardType());
                functionBundle.putString("strategyCode", functionSchemaListBean.getStrategyCode());
                functionBundle.putString("strategyValue", functionSchemaListBean.getStrategyValue());
                functionBundles.add(functionBundle);
            }
            // The raw ArrayList cast is needed because putParcelableArrayList wants an ArrayList
            // of Parcelables, and each element here is a Bundle.
            bundle.putParcelableArrayList("functionSchemaList", (ArrayList) functionBundles);
        }
        List<StandSchema.StatusSchemaListBean> statusSchemaList = standSchema.getStatusSchemaList();
        if (statusSchemaList != null) {
            List statusBundles = new ArrayList();
            for (StandSchema.StatusSchemaListBean statusSchemaListBean : statusSchemaList) {
                Bundle statusBundle = new Bundle();
                // Status entries are keyed by dpCode where function entries use standardCode; the
                // other three fields match.
                statusBundle.putString("dpCode", statusSchemaListBean.getDpCode());
                statusBundle.putString("standardType", statusSchemaListBean.getStandardType());
                statusBundle.putString("strategyCode", statusSchemaListBean.getStrategyCode());
                statusBundle.putString("strategyValue", statusSchemaListBean.getStrategyValue());
                statusBundles.add(statusBundle);
            }
            bundle.putParcelableArrayList("statusSchemaList", (ArrayList) statusBundles);
        }
        return bundle;
    }

    /**
     * Writes String, Integer and Boolean values with their own types, and every other Number as a
     * double. For example, a data point value of 5L becomes 5.0 while 5 stays an int. Null values
     * and other types are skipped, and a null map gives an empty Bundle.
     */
    protected <T> Bundle scalarMapToBundle(Map<String, T> map) {
        Bundle bundle = new Bundle();
        if (map == null) {
            return bundle;
        }
        for (Map.Entry<String, T> next : map.entrySet()) {
            String key = next.getKey();
            Object value = next.getValue();
            if (value != null) {
                if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof Number) {
                    if (value instanceof Integer) {
                        bundle.putInt(key, ((Number) value).intValue());
                    } else {
                        bundle.putDouble(key, ((Number) value).doubleValue());
                    }
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, ((Boolean) value).booleanValue());
                }
            }
        }
        return bundle;
    }

    /**
     * Turns every value into its fastjson string, so the panel parses each entry itself. For
     * example, true becomes "true" and a nested map becomes a JSON object string; a null value
     * becomes an empty string, so every key is kept.
     */
    protected Bundle jsonMapToBundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        if (map != null) {
            for (Map.Entry<String, Object> next : map.entrySet()) {
                String key = next.getKey();
                Object value = next.getValue();
                bundle.putString(key, value == null ? "" : JSON.toJSONString(value));
            }
        }
        return bundle;
    }

    /**
     * Produces one nested Bundle per data point key, holding that schema bean's string fields. An
     * empty map gives an empty Bundle.
     */
    protected Bundle schemaMapToBundle(Map<String, SchemaBean> map) {
        Bundle bundle = new Bundle();
        if (map == null) {
            return bundle;
        }
        for (Map.Entry<String, SchemaBean> next : map.entrySet()) {
            String key = next.getKey();
            SchemaBean schemaBean = next.getValue();
            Bundle schemaBundle = new Bundle();
            schemaBundle.putString("id", schemaBean.getId());
            schemaBundle.putString("code", schemaBean.getCode());
            schemaBundle.putString("name", schemaBean.getName());
            schemaBundle.putString("mode", schemaBean.getMode());
            schemaBundle.putString("type", schemaBean.getType());
            schemaBundle.putString("iconname", schemaBean.getIconname());
            schemaBundle.putString("schemaType", schemaBean.getSchemaType());
            // "passive" is written only when the bean holds a value, so a missing key means
            // unknown rather than false.
            if (schemaBean.getPassive() != null) {
                schemaBundle.putBoolean("passive", schemaBean.getPassive().booleanValue());
            }
            schemaBundle.putString("property", schemaBean.getProperty());
            schemaBundle.putString("extContent", schemaBean.getExtContent());
            bundle.putBundle(key, schemaBundle);
        }
        return bundle;
    }
}
