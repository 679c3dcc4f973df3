/*
 * Rewrites outgoing network requests while jurisdiction mode is on, so device and gateway queries
 * go to their device-group variants and certain calls carry the current home id. init registers
 * one callback with the fitment interceptor plugin, and each request's params then pass through
 * rewriteApiParams, which picks a rewrite by API name. Batch calls are handled by editing the
 * embedded list of ApiBean entries, whose params are read through a reflected private field. The
 * home id comes from the family service and is 0 when that service is absent.
 */
package com.calverex.fitment.home.utils;

import android.text.TextUtils;

import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager;
import com.calverex.fitment.interior.api.IThingFitmentInterceptorPlugin;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.bean.ApiBean;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.api.family.AbsFamilyService;
import com.calverex.smart.modular.annotation.ThingRequireApi;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

@ThingRequireApi
public final class DeviceGroupNetworkInterceptor {
    // ApiBean keeps its params in a private field, read by reflection
    private static Field apiParamsField;

    static {
        try {
            // The lookup runs once, when the class loads. If it fails, the field stays null and
            // buildGroupApiBean returns null for every bean.
            apiParamsField = ApiBean.class.getDeclaredField("apiParams");
            apiParamsField.setAccessible(true);
        } catch (NoSuchFieldException exception) {
            L.e("InterceptorExecutorService", exception.getMessage());
        }
    }

    private DeviceGroupNetworkInterceptor() {
    }

    // Copies the bean's params, flagged as non-shared and bound to the current group id
    private static ApiBean buildGroupApiBean(ApiBean apiBean) {
        ApiBean result = null;
        try {
            if (apiParamsField == null) {
                return null;
            }
            if (apiBean == null) {
                return null;
            }
            // The params read from the given bean are changed in place before they are wrapped in
            // a new ApiBean. Unlike rewriteApiParams, this sets the gid even when it is 0.
            ThingApiParams apiParams =
                    (ThingApiParams) apiParamsField.get(apiBean);
            apiParams.putPostData("device_no_share_flag", "1");
            apiParams.setGid(getFamilyGid());
            result = new ApiBean(apiParams);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }

    private static void rewriteBatchInvoke(ThingApiParams params) {
        if (params == null) {
            return;
        }
        try {
            // The batch body keeps its sub-requests under the "apis" post-data key. A failed cast
            // or lookup is caught below and only logged.
            List<ApiBean> apis =
                    (List<ApiBean>) params.getPostData().get("apis");
            ApiBean groupBean = null;
            if (apis == null || apis.isEmpty()) {
                return;
            }

            // Removal goes through the iterator so the list can change during the walk. Every
            // matching entry is removed, and groupBean holds the bean built from the last match. A
            // null result from buildGroupApiBean still removes the entry.
            for (Iterator<ApiBean> iterator = apis.iterator(); iterator.hasNext(); ) {
                ApiBean apiBean = iterator.next();
                if (TextUtils.equals(apiBean.getA(), "thing.m.device.get")) {
                    groupBean = buildGroupApiBean(apiBean);
                    iterator.remove();
                }
            }
            // The rebuilt entry is appended, so it moves to the end of the batch.
            if (groupBean != null) {
                apis.add(groupBean);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Returns 0 when no family service is registered.
     */
    private static long getFamilyGid() {
        long gid = 0;
        AbsFamilyService familyService =
                MicroServiceManager.getInstance().findServiceByInterface(AbsFamilyService.class.getName());

        if (familyService != null)
            gid = familyService.getCurrentHomeId();

        return gid;
    }

    private static boolean isActivatorEnabled() {
        return FitmentActivatorCurtainsManager.INSTANCE.isJurisdictionMode();
    }

    // Maps API names and versions to their device group variants
    private static void rewriteApiParams(ThingApiParams params) {
        // Outside jurisdiction mode, every request passes through unchanged.
        if (!isActivatorEnabled()) {
            return;
        }

        String apiName = params.getApiName();
        // Only an exact name match selects a rewrite, and a name that matches none is left as it
        // is. For example, thing.m.device.get becomes thing.m.dg.device.get at version 2.0, while
        // s.m.gw.get changes only its name.
        if (TextUtils.equals(apiName, "thing.m.api.batch.invoke")) {
            rewriteBatchInvoke(params);
        } else if (TextUtils.equals(apiName, "thing.m.device.get")) {
            params.setApiName("thing.m.dg.device.get");
            params.setApiVersion("2.0");
        } else if (TextUtils.equals(apiName, "s.m.gw.get")) {
            params.setApiName("thing.m.dg.gw.get");
        } else if (TextUtils.equals(apiName, "thing.m.infrared.data.bind")
        ) {
            long groupId = getFamilyGid();
            params.setApiName(apiName);
            params.setApiVersion("2.0");
            // dgId is added only for a positive home id and a post body that exists.
            if (groupId > 0 && params.getPostData() != null) {
                params.getPostData().put("dgId", groupId);
            }
        } else if (isGroupSensitiveApi(apiName)) {
            long groupId = getFamilyGid();
            // For these APIs only the gid changes, and only when it is positive.
            if (groupId > 0) {
                params.setGid(groupId);
            }
        } else if (TextUtils.equals(apiName, "thing.m.transfer.gw.enable")) {
            params.setApiName("thing.industry.construction.transfer.gw.enable");
            params.setApiVersion("1.0");
        } else if (TextUtils.equals(apiName, "thing.m.transfer.gw")) {
            params.setApiName("thing.industry.construction.transfer.gw");
            params.setApiVersion("1.0");
        } else if (TextUtils.equals(apiName, "thing.m.transfer.gw.status")) {
            params.setApiName("thing.industry.construction.gw.status");
            params.setApiVersion("1.0");
        } else if (TextUtils.equals(apiName, "thing.m.transfer.gw.enable.list")) {
            params.setApiName("thing.industry.construction.gw.enable.list");
            params.setApiVersion("1.0");
        }
    }

    private static boolean isGroupSensitiveApi(String apiName) {
        return TextUtils.equals(apiName, "thing.m.device.ble.mesh.join")
                || TextUtils.equals(apiName, "thing.m.device.sub.bind")
                || TextUtils.equals(apiName, "thing.m.device.reset")
                || TextUtils.equals(apiName, "thing.m.device.bind.status.get");
    }

    private static void registerInterceptor() {
        IThingFitmentInterceptorPlugin interceptorPlugin =
                PluginManager.service(IThingFitmentInterceptorPlugin.class);
        if (interceptorPlugin != null) {
            // If the plugin service is missing, nothing is registered and requests are never
            // rewritten.
            interceptorPlugin.addNetWorkInterceptor(params -> {
                rewriteApiParams(params);
            });
        }

    }

    public static void init() {
        registerInterceptor();
    }
}
