/*
 * Builds and sends requests for a home's devices, groups, meshes, products and related data, and
 * turns the responses into result beans. Most fetch methods gather several ApiBean requests from
 * the build helpers and send them together as one batch through batchInvoke. They then hand the
 * list of ApiResponeBean results to a parse method through ThingExecutor.executorBackupPolicy. The
 * parse methods route each response by its api name, fill lists that start empty, and report once
 * through the ResultCallback. Which requests fetchHomeData and fetchDeviceGroupList build depends
 * on HomeSwitchManager.isDeviceGroupStatus(), and the two request-time fields are written by batch
 * success handlers and read through their getters.
 */
package com.calverex.sdk.home;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.home.bean.DeviceSortResponseBean;
import com.calverex.sdk.home.bean.HomeResponseBean;
import com.calverex.sdk.home.bean.MeshListResponseBean;
import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.sdk.home.bean.ThingLocalDeviceListDataBean;
import com.calverex.sdk.home.bean.ThingRelationListDataBean;
import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.android.network.bean.ApiBean;
import com.calverex.smart.android.network.bean.ApiResponeBean;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;
import com.calverex.smart.home.sdk.bean.ProductRefBean;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.device.bean.GroupRespBean;
import com.calverex.smart.sdk.bean.BeaconMeshBean;
import com.calverex.smart.sdk.bean.BleMeshBean;
import com.calverex.smart.sdk.bean.BlueMeshBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.ProductPanelInfoBean;
import com.calverex.smart.sdk.bean.ProductStandardConfig;
import com.calverex.smart.sdk.bean.ShortCutBean;
import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Extends Business, whose constructor receives the Handler given here or null; asyncRequest and
 * asyncArrayList, called below without a receiver, are inherited from it.
 */
public class HomeDeviceListBusiness extends Business {

    /**
     * Each *_API constant is both the api name sent in a request and the key the parse methods
     * switch on to route a response, so a constant must stay equal to the value getApi() returns
     * for that response or the response falls into the default case and is ignored.
     */
    public static final String MESH_LIST_API = "thing.m.dg.mesh.list";

    public static final String DEVICE_REF_INFO_MY_LIST_API = "m.life.device.ref.info.my.list";
    public static final String DG_DEVICE_REF_INFO_LIST_API = "thing.m.dg.device.ref.info.list";
    public static final String DG_DEVICE_LIST_API = "thing.m.dg.device.list";
    public static final String MY_GROUP_DEVICE_LIST_API = "m.life.my.group.device.list";
    public static final String MY_GROUP_DEVICE_GROUP_LIST_API = "m.life.my.group.device.group.list";
    public static final String MY_GROUP_MESH_LIST_API = "m.life.my.group.mesh.list";
    public static final String SIG_MESH_LIST_API = "thing.m.device.sig.mesh.list";
    public static final String MY_GROUP_DEVICE_RELATION_LIST_API = "m.life.my.group.device.relation.list";
    public static final String LOCATION_GET_API = "m.life.location.get";
    public static final String MY_SHARED_DEVICE_LIST_API = "thing.m.my.shared.device.list";
    public static final String DG_LOCATION_GET_API = "thing.m.dg.location.get";
    public static final String MY_SHARED_DEVICE_GROUP_LIST_API = "thing.m.my.shared.device.group.list";
    public static final String MY_GROUP_DEVICE_SORT_LIST_API = "m.life.my.group.device.sort.list";
    /**
     * Used only by the deprecated fetchProductRefList.
     */
    @Deprecated()
    public static final String PRODUCT_REF_LIST_API = "thing.m.device.product.ref.list";
    public static final String MY_RULE_DEVICE_LIST_API = "thing.m.my.rule.device.list";

    public static final String PRODUCT_EXT_PROP_LIST_API = "m.life.product.ext.prop.list";
    public static final String APP_SMART_LOCAL_DEVICE_LIST_API = "m.life.app.smart.local.device.list";
    public static final String DEVICE_EXT_PROP_LIST_API = "m.life.device.ext.prop.list";
    @Deprecated()
    public static final String DEVICE_BIZ_PROP_LIST_API = "thing.m.device.biz.prop.list";
    @Deprecated()
    public static final String PRODUCT_STANDARD_CONFIG_LIST_API = "m.life.product.standard.config.list";

    public static final String PRODUCT_UI_INFO_BATCH_GET_API = "thing.m.product.ui.info.batch.get";

    /**
     * Set on each successful fetchHomeData batch to the BusinessResponse response time minus its
     * request time; e.g. a request time of 1000 and a response time of 1350 store 350. It stays 0
     * until the first success, and fetchDeviceGroupList does not touch it.
     */
    public long groupRequestTime;
    /**
     * Written by the success handlers of both fetchRelationList and fetchSecondaryList, so it
     * holds the elapsed time of whichever of the two succeeded last.
     */
    public long relationRequestTime;

    public long getGroupRequestTime() {
        return groupRequestTime;
    }

    public long getRelationRequestTime() {
        return relationRequestTime;
    }

    /**
     * Passes no handler to Business.
     */
    public HomeDeviceListBusiness() {
        super(null);
    }

    public HomeDeviceListBusiness(Handler handler) {
        super(handler);
    }

    /**
     * Sends one batch whose content depends on the switch state: four requests (ref info, device
     * list, mesh list, location sent under dgid) or eight keyed by homeId (sort, devices, mesh,
     * groups, location, ref info, shared devices, shared groups). On success the elapsed time goes
     * into groupRequestTime and parseHomeList builds the ThingListDataBean. On batch failure the
     * callback gets the error code and message; a null callback simply receives nothing.
     */
    public void fetchHomeData(long homeId, ResultCallback<ThingListDataBean> callback) {
        List<ApiBean> apiRequests = new ArrayList<>();
        // Text form of homeId, needed because buildGroupDeviceSortApi takes a String; e.g. 42
        // becomes "42".
        final String gid = "" + homeId;
        if (HomeSwitchManager.getInstance().isDeviceGroupStatus()) {
            apiRequests.add(buildDgDeviceRefInfoApi());
            apiRequests.add(buildDgDeviceListApi());
            apiRequests.add(buildDgMeshListApi());
            apiRequests.add(buildDgLocationApi(homeId));
        } else {
            apiRequests.add(buildGroupDeviceSortApi(gid));
            apiRequests.add(buildGroupDeviceListApi(homeId));
            apiRequests.add(buildGroupMeshListApi(homeId));
            apiRequests.add(buildGroupGroupListApi(homeId));
            apiRequests.add(buildLocationApi(homeId));
            apiRequests.add(buildDeviceRefInfoApi(homeId));
            apiRequests.add(buildSharedDeviceListApi());
            apiRequests.add(buildSharedGroupListApi());
        }
        batchInvoke(homeId, apiRequests, new ResultListener<ArrayList<ApiResponeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> result, String apiName) {
                groupRequestTime = bizResponse.getApiResopnseTime() - bizResponse.getApiRequestTime();
                // Parsing is handed to ThingExecutor.executorBackupPolicy instead of running
                // inside this listener; dispatchParse only forwards to parseHomeList with the same
                // homeId and callback.
                ThingExecutor.getInstance().executorBackupPolicy(() -> dispatchParse(homeId, result, callback));
            }

            private void dispatchParse(long homeId, ArrayList<ApiResponeBean> data, ResultCallback<ThingListDataBean> callback) {
                parseHomeList(homeId, data, callback);
            }
        });
    }

    /**
     * Single request, version 1.1, posting homeId and groupType "homeGroup". On success with a
     * non-null callback a new ThingLocalDeviceListDataBean is assembled on ThingExecutor from the
     * response; with a null callback the success result is dropped.
     */
    public void fetchLocalDeviceList(long homeId, ResultCallback<ThingLocalDeviceListDataBean> callback) {
        ApiParams apiParams = new ApiParams(APP_SMART_LOCAL_DEVICE_LIST_API, "1.1");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("homeId", homeId);
        apiParams.putPostData("groupType", "homeGroup");
        asyncRequest(apiParams, ThingLocalDeviceListDataBean.class, new ResultListener<ThingLocalDeviceListDataBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ThingLocalDeviceListDataBean result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ThingLocalDeviceListDataBean result, String apiName) {
                if (callback != null) {
                    ThingExecutor.getInstance().executorBackupPolicy(() -> {
                        ThingLocalDeviceListDataBean localDeviceListDataBean = new ThingLocalDeviceListDataBean();
                        // Standard configs are split out of each product: the config is stamped
                        // with its product id and then cleared on the product. E.g. three
                        // ProductRefBeans of which two carry configs give a list of two configs,
                        // and all three end with a null standardConfig.
                        List<ProductRefBean> productExtList = result.getProductExtList();
                        if (productExtList != null && !productExtList.isEmpty()) {
                            List<ProductStandardConfig> standardConfigs = new ArrayList<>();
                            for (ProductRefBean item : productExtList) {
                                // Every product gets the time t of the whole response.
                                item.setResptime(bizResponse.getT());
                                if (item.getStandardConfig() != null) {
                                    ProductStandardConfig standardConfig = item.getStandardConfig();
                                    standardConfig.productId = item.getProductId();
                                    standardConfigs.add(standardConfig);
                                }
                                item.setStandardConfig(null);
                            }
                            // Only reached for a non-empty productExtList; for a null or empty
                            // list setProductStandardConfigs is never called.
                            localDeviceListDataBean.setProductStandardConfigs(standardConfigs);
                        }
                        localDeviceListDataBean.setDeviceList(result.getDeviceList());
                        localDeviceListDataBean.setProductList(result.getProductList());
                        // The same list, now with standard configs cleared, is passed on.
                        localDeviceListDataBean.setProductExtList(productExtList);
                        callback.onSuccess(localDeviceListDataBean);
                    });
                }
            }
        });
    }

    /**
     * Requests the devices used by the home's rules, passing homeId only as the request gid and
     * not in the post data. parseHomeList calls it when the home role is negative.
     */
    public void fetchRuleDeviceList(long homeId, final ResultListener<ArrayList<DeviceRespBean>> listener) {
        ThingApiParams apiParams = new ApiParams(MY_RULE_DEVICE_LIST_API, "1.0");
        apiParams.setGid(homeId);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, DeviceRespBean.class, listener);
    }

    /**
     * fetch home's device group list
     *
     * @param homeId   home ID
     * @param callback result callback {@link ThingListDataBean}
     * @see ThingListDataBean
     */
    public void fetchDeviceGroupList(long homeId, ResultCallback<ThingListDataBean> callback) {
        // Lighter batch than fetchHomeData: the device list and ref info for the current mode plus
        // the sort list. The results go through the same parseHomeList, so mesh, group, share and
        // location parts come back as their initial empty values. Unlike fetchHomeData it leaves
        // groupRequestTime unchanged.
        List<ApiBean> apiRequests = new ArrayList<>();
        final String gid = "" + homeId;
        if (HomeSwitchManager.getInstance().isDeviceGroupStatus()) {
            apiRequests.add(buildDgDeviceListApi());
            apiRequests.add(buildDgDeviceRefInfoApi());
        } else {
            apiRequests.add(buildGroupDeviceListApi(homeId));
            apiRequests.add(buildDeviceRefInfoApi(homeId));
        }
        // The sort request is added in both modes, always keyed by the text form of homeId.
        apiRequests.add(buildGroupDeviceSortApi(gid));
        batchInvoke(homeId, apiRequests, new ResultListener<ArrayList<ApiResponeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> result, String apiName) {
                ThingExecutor.getInstance().executorBackupPolicy(() -> dispatchParse(homeId, result, callback));
            }

            private void dispatchParse(long homeId, ArrayList<ApiResponeBean> data, ResultCallback<ThingListDataBean> callback) {
                parseHomeList(homeId, data, callback);
            }
        });
    }

    /**
     * Batches the sort list and the relation list, stores the elapsed time in relationRequestTime,
     * then builds a ThingRelationListDataBean through parseRelationList.
     */
    public void fetchRelationList(long homeId, ResultCallback<ThingRelationListDataBean> callback) {
        List<ApiBean> apiRequests = new ArrayList<>();
        final String gid = "" + homeId;
        apiRequests.add(buildGroupDeviceSortApi(gid));
        apiRequests.add(buildGroupRelationListApi(homeId));
        batchInvoke(homeId, apiRequests, new ResultListener<ArrayList<ApiResponeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> result, String apiName) {
                relationRequestTime = bizResponse.getApiResopnseTime() - bizResponse.getApiRequestTime();
                ThingExecutor.getInstance().executorBackupPolicy(() -> dispatchParse(homeId, result, callback));
            }

            private void dispatchParse(long homeId, ArrayList<ApiResponeBean> data, ResultCallback<ThingRelationListDataBean> callback) {
                parseRelationList(homeId, data, callback);
            }
        });
    }

    /**
     * Batches product ext props, device ext props and the relation list, which parseSecondaryList
     * turns into a ThingSecondaryListDataBean. It writes relationRequestTime just as
     * fetchRelationList does.
     */
    public void fetchSecondaryList(long homeId, ResultCallback<ThingSecondaryListDataBean> callback) {
        List<ApiBean> apiRequests = new ArrayList<>();
        apiRequests.add(buildProductExtPropApi(homeId));
        apiRequests.add(buildDeviceExtPropApi(homeId));
        apiRequests.add(buildGroupRelationListApi(homeId));
        batchInvoke(homeId, apiRequests, new ResultListener<ArrayList<ApiResponeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ApiResponeBean> result, String apiName) {
                relationRequestTime = bizResponse.getApiResopnseTime() - bizResponse.getApiRequestTime();
                ThingExecutor.getInstance().executorBackupPolicy(() -> dispatchParse(homeId, result, callback));
            }

            private void dispatchParse(long homeId, ArrayList<ApiResponeBean> data, ResultCallback<ThingSecondaryListDataBean> callback) {
                parseSecondaryList(homeId, data, callback);
            }
        });
    }

    @Deprecated()
    public void fetchDeviceBizProp(Long gid, ResultListener<ArrayList<DeviceBizPropBean>> listener) {
        ThingApiParams apiParams = new ApiParams(DEVICE_BIZ_PROP_LIST_API, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(gid);
        apiParams.putPostData("gid", gid);
        asyncArrayList(apiParams, DeviceBizPropBean.class, listener);
    }

    @Deprecated()
    public void fetchProductRefList(ArrayList<String> productIds, long homeId, ResultListener<ArrayList<ProductRefBean>> listener) {
        ThingApiParams apiParams = new ApiParams(PRODUCT_REF_LIST_API, "1.0");
        apiParams.setGid(homeId);
        // productIds goes as a JSON array string and only when the list has entries; a null or
        // empty list sends no productIds field.
        if (productIds != null && productIds.size() > 0) {
            apiParams.putPostData("productIds", JSON.toJSONString(productIds));
        }
        apiParams.putPostData("gid", homeId);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ProductRefBean.class, listener);
    }

    /**
     * 批量请求
     *
     * @param homeId HOME ID
     * @param apis   apis
     */
    public void batchInvoke(long homeId, List<ApiBean> apis, ResultListener<ArrayList<ApiResponeBean>> listener) {
        // All ApiBeans travel in one request under "apis", with homeId as both the gid post field
        // and the request gid. The reply is read as a list of ApiResponeBean, one per sub-request,
        // and the parse methods pick the target list by getApi() rather than by position in that
        // list.
        ThingApiParams apiParams = new ApiParams("thing.m.api.batch.invoke", "1.0");
        apiParams.putPostData("apis", apis);
        if (L.getLogStatus()) {
            new StringBuilder().append("apiBatch: ").append(JSON.toJSONString(apis));
        }
        apiParams.putPostData("gid", homeId);
        apiParams.setGid(homeId);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ApiResponeBean.class, listener);
    }

    /**
     * Ref info request, version 7.2, with gid in the post data and zigbeeGroup true; parseHomeList
     * reads its reply into the product list.
     */
    public final ApiBean buildDeviceRefInfoApi(long gid) {
        ApiParams apiParams = new ApiParams(DEVICE_REF_INFO_MY_LIST_API, "7.2");
        apiParams.putPostData("gid", gid);
        apiParams.setSessionRequire(true);
        apiParams.putPostData("zigbeeGroup", true);
        return new ApiBean(apiParams);
    }

    /**
     * Takes a boxed Long, unlike its neighbours, and sets gid both in the post data and on the
     * request.
     */
    public ApiBean buildDeviceExtPropApi(Long gid) {
        ApiParams apiParams = new ApiParams(DEVICE_EXT_PROP_LIST_API, "1.2");
        apiParams.putPostData("gid", gid);
        apiParams.setSessionRequire(true);
        apiParams.setGid(gid);
        return new ApiBean(apiParams);
    }

    final public ApiBean buildProductExtPropApi(long gid) {
        ApiParams apiParams = new ApiParams(PRODUCT_EXT_PROP_LIST_API, "1.1");
        apiParams.putPostData("gid", gid);
        apiParams.setGid(gid);
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    @Deprecated()
    public ApiBean buildProductStandardConfigApi(long gid) {
        ApiParams apiParams = new ApiParams(PRODUCT_STANDARD_CONFIG_LIST_API, "1.1");
        apiParams.setGid(gid);
        apiParams.putPostData("gid", gid);
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    @Deprecated()
    public void fetchProductStandardConfig(long gid, final ResultListener<ArrayList<ProductStandardConfig>> listener) {
        ApiParams apiParams = new ApiParams(PRODUCT_STANDARD_CONFIG_LIST_API, "1.1");
        apiParams.setGid(gid);
        apiParams.putPostData("gid", gid);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ProductStandardConfig.class, listener);
    }

    /**
     * A null pids becomes an empty list, so the pids field is always posted, as "[]" in that case.
     */
    public void fetchProductPanelInfo(long gid, List<String> pids, ResultListener<ArrayList<ProductPanelInfoBean>> listener) {
        if (pids == null) {
            pids = new ArrayList<>();
        }
        ApiParams apiParams = new ApiParams(PRODUCT_UI_INFO_BATCH_GET_API, "1.0");
        apiParams.putPostData("pids", JSON.toJSONString(pids));
        apiParams.putPostData("gid", gid);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ProductPanelInfoBean.class, listener);
    }

    public final ApiBean buildGroupDeviceListApi(long gid) {
        ApiParams apiParams = new ApiParams(MY_GROUP_DEVICE_LIST_API, "2.2");
        apiParams.putPostData("gid", gid);
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    public final ApiBean buildGroupMeshListApi(long gid) {
        ApiParams apiParams = new ApiParams(MY_GROUP_MESH_LIST_API, "3.1");
        apiParams.putPostData("gid", gid);
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    public final ApiBean buildGroupGroupListApi(long gid) {
        ApiParams apiParams = new ApiParams(MY_GROUP_DEVICE_GROUP_LIST_API, "4.3");
        apiParams.putPostData("gid", gid);
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    public final ApiBean buildGroupRelationListApi(long gid) {
        ApiParams apiParams = new ApiParams(MY_GROUP_DEVICE_RELATION_LIST_API, "3.2");
        apiParams.putPostData("gid", gid);
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    /**
     * Takes the gid as a String, so callers pass the text form of homeId.
     */
    public final ApiBean buildGroupDeviceSortApi(String gid) {
        ApiParams apiParams = new ApiParams(MY_GROUP_DEVICE_SORT_LIST_API, "2.1");
        apiParams.putPostData("gid", gid);
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    /**
     * Carries no home id at all, like the Dg ref info and mesh builders.
     */
    public final ApiBean buildDgDeviceListApi() {
        ApiParams apiParams = new ApiParams(DG_DEVICE_LIST_API, "2.0");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    /**
     * Same zigbeeGroup flag as buildDeviceRefInfoApi but without a gid.
     */
    public final ApiBean buildDgDeviceRefInfoApi() {
        ApiParams apiParams = new ApiParams(DG_DEVICE_REF_INFO_LIST_API, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("zigbeeGroup", true);
        return new ApiBean(apiParams);
    }

    public ApiBean buildLocationApi(long gid) {
        ApiParams apiParams = new ApiParams(LOCATION_GET_API, "3.4");
        apiParams.putPostData("gid", gid);
        return new ApiBean(apiParams);
    }

    /**
     * Sends the id under dgid rather than gid; parseHomeList handles its reply in the same case as
     * LOCATION_GET_API.
     */
    public ApiBean buildDgLocationApi(long gid) {
        ApiParams apiParams = new ApiParams(DG_LOCATION_GET_API, "1.0");
        apiParams.putPostData("dgid", gid);
        return new ApiBean(apiParams);
    }

    public final ApiBean buildDgMeshListApi() {
        ApiParams apiParams = new ApiParams(MESH_LIST_API, "1.0");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    public final ApiBean buildSharedDeviceListApi() {
        ApiParams apiParams = new ApiParams(MY_SHARED_DEVICE_LIST_API, "3.2");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    public final ApiBean buildSharedGroupListApi() {
        ApiParams apiParams = new ApiParams(MY_SHARED_DEVICE_GROUP_LIST_API, "3.0");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    public final ApiBean buildSigMeshListApi() {
        ApiParams apiParams = new ApiParams(SIG_MESH_LIST_API, "1.0");
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    /**
     * Walks the batch results, fills one list per response kind, then reports once. Three cases
     * end the method early with onFailure and no success: a ref info or device list response whose
     * error code is REMOTE_API_RUN_UNKNOW_FAILED, or a location response that is not a success or
     * carries an error code. Responses after that point are not parsed. An exception while parsing
     * one response is printed and the loop goes on, so that kind keeps the value it held before.
     */
    public final void parseHomeList(long homeId, ArrayList<ApiResponeBean> data, ResultCallback<ThingListDataBean> callback) {
        // deviceRespEN is the list handed to the result; deviceRespBeen only holds the parsed
        // device response and is copied in after the loop.
        List<DeviceRespBean> deviceRespEN = new ArrayList<>();
        List<DeviceRespBean> deviceRespBeen = new ArrayList<>();
        List<GroupRespBean> groupBeen = new ArrayList<>();
        List<GroupRespBean> groupRespShareList = new ArrayList<>();
        List<BlueMeshBean> meshBeen = new ArrayList<>();
        List<SigMeshBean> sigMeshBeen = new ArrayList<>();
        List<BeaconMeshBean> beacons = new ArrayList<>();
        List<BleMeshBean> bleMeshBeen = new ArrayList<>();
        List<DeviceSortResponseBean> deviceSortResponseBeans = new ArrayList<>();
        HomeResponseBean homeResponseBean = new HomeResponseBean();
        List<DeviceRespBean> deviceRespShareList = new ArrayList<>();
        List<ProductBean> productBeen = new ArrayList<>();
        ThingListDataBean thingListDataBean = new ThingListDataBean();
        // parse each response of the batch by its api name
        for (ApiResponeBean item : data) {
            try {
                switch (item.getApi()) {
                    case MY_GROUP_DEVICE_SORT_LIST_API:
                        // JSON.parseArray yields null for a null result, so each parsed list is
                        // reset to an empty list to keep nulls out of the bean.
                        deviceSortResponseBeans = JSON.parseArray(item.getResult(), DeviceSortResponseBean.class);
                        if (deviceSortResponseBeans == null) {
                            deviceSortResponseBeans = new ArrayList<>();
                        }
                        break;
                    case DG_DEVICE_REF_INFO_LIST_API:
                    case DEVICE_REF_INFO_MY_LIST_API:
                        // Only this error code stops the parse; any other error on this response
                        // falls through to parsing its result.
                        if (TextUtils.equals(item.getErrorCode(), "REMOTE_API_RUN_UNKNOW_FAILED")) {
                            if (callback != null) {
                                callback.onFailure(item.getErrorCode(), item.getErrorMsg());
                            }
                            return;
                        }
                        productBeen = JSON.parseArray(item.getResult(), ProductBean.class);
                        if (productBeen == null) {
                            productBeen = new ArrayList<>();
                        }
                        for (ProductBean prod : productBeen) {
                            prod.setResptime(item.getT());
                            ShortCutBean shortcutBean = prod.getShortcut();
                            // When exactly one switch dp is listed it is copied into switchDp;
                            // e.g. switchDps [1] sets switchDp to 1, while [1, 2] or an empty list
                            // leave it untouched.
                            if (shortcutBean != null && shortcutBean.getSwitchDps() != null && shortcutBean.getSwitchDps().size() == 1) {
                                shortcutBean.setSwitchDp(shortcutBean.getSwitchDps().get(0));
                            }
                        }
                        new StringBuilder().append("product list: ").append(productBeen.size());
                        break;
                    case MY_GROUP_MESH_LIST_API:
                    case MESH_LIST_API:
                        // One reply can hold four mesh kinds, each read only when present; mesh,
                        // sigmesh and bleMesh entries get the response time t, beacons are added
                        // without it.
                        MeshListResponseBean meshListResponseBean = JSON.parseObject(item.getResult(), MeshListResponseBean.class);
                        if (meshListResponseBean != null && meshListResponseBean.getMesh() != null) {
                            for (BlueMeshBean meshBean : meshListResponseBean.getMesh()) {
                                meshBean.setResptime(item.getT());
                                meshBeen.add(meshBean);
                            }
                        }
                        if (meshListResponseBean != null && meshListResponseBean.getSigmesh() != null) {
                            for (SigMeshBean meshBean : meshListResponseBean.getSigmesh()) {
                                meshBean.setResptime(item.getT());
                                sigMeshBeen.add(meshBean);
                            }
                        }
                        if (meshListResponseBean != null && meshListResponseBean.getBeacon() != null) {
                            beacons.addAll(meshListResponseBean.getBeacon());
                        }
                        if (meshListResponseBean != null && meshListResponseBean.getBleMesh() != null) {
                            for (BleMeshBean meshBean : meshListResponseBean.getBleMesh()) {
                                meshBean.setRespTime(item.getT());
                                bleMeshBeen.add(meshBean);
                            }
                        }
                        break;
                    case MY_SHARED_DEVICE_LIST_API:
                        deviceRespShareList = JSON.parseArray(item.getResult(), DeviceRespBean.class);
                        if (deviceRespShareList == null) {
                            deviceRespShareList = new ArrayList<>();
                        }
                        break;
                    case MY_SHARED_DEVICE_GROUP_LIST_API:
                        groupRespShareList = JSON.parseArray(item.getResult(), GroupRespBean.class);
                        if (groupRespShareList == null) {
                            groupRespShareList = new ArrayList<>();
                        }
                        for (GroupRespBean groupBean : groupRespShareList) {
                            groupBean.setResptime(item.getT());
                        }
                        break;
                    case MY_GROUP_DEVICE_GROUP_LIST_API:
                        // A failed group reply leaves groupBeen empty; for either session error
                        // code needLogin is also called, but parsing carries on.
                        if (item.isSuccess()) {
                            groupBeen = JSON.parseArray(item.getResult(), GroupRespBean.class);
                            if (groupBeen == null) {
                                groupBeen = new ArrayList<>();
                            }
                            for (GroupRespBean groupBean : groupBeen) {
                                groupBean.setResptime(item.getT());
                            }
                        } else {
                            if (TextUtils.equals(item.getErrorCode(), "USER_SESSION_INVALID") || TextUtils.equals(item.getErrorCode(), "USER_SESSION_LOSS")) {
                                ThingSmartNetWork.needLogin("request_failure_1");
                            }
                        }
                        break;
                    case MY_GROUP_DEVICE_LIST_API:
                    case DG_DEVICE_LIST_API:
                        if (TextUtils.equals(item.getErrorCode(), "REMOTE_API_RUN_UNKNOW_FAILED")) {
                            if (callback != null) {
                                callback.onFailure(item.getErrorCode(), item.getErrorMsg());
                            }
                            return;
                        }
                        deviceRespBeen = JSON.parseArray(item.getResult(), DeviceRespBean.class);
                        if (deviceRespBeen == null) {
                            deviceRespBeen = new ArrayList<>();
                        }
                        break;
                    case LOCATION_GET_API:
                    case DG_LOCATION_GET_API:
                        // Location must both report success and have an empty error code; anything
                        // else fails the whole call.
                        if (item.success && TextUtils.isEmpty(item.getErrorCode())) {
                            homeResponseBean = JSON.parseObject(item.getResult(), HomeResponseBean.class);
                            if (homeResponseBean == null) {
                                homeResponseBean = new HomeResponseBean();
                            } else if (!homeResponseBean.isManagmentStatus() && !item.getResult().contains("managementStatus")) {
                                L.e("Business", "managementStatus no val");
                                homeResponseBean.setManagmentStatus(true);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure(item.getErrorCode(), item.getErrorMsg());
                            }
                            return;
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Copying into deviceRespEN keeps the bean's device list apart from the parsed list, and
        // that list is the one rule devices are added to below.
        if (!deviceRespBeen.isEmpty()) {
            deviceRespEN.addAll(deviceRespBeen);
        }
        thingListDataBean.setDeviceRespBeen(deviceRespEN);
        thingListDataBean.setGroupBeen(groupBeen);
        thingListDataBean.setMeshBeen(meshBeen);
        thingListDataBean.setSigMeshBeen(sigMeshBeen);
        thingListDataBean.setBeacons(beacons);
        thingListDataBean.setBleMeshBeen(bleMeshBeen);
        thingListDataBean.setProductBeen(productBeen);
        thingListDataBean.setDeviceRespShareList(deviceRespShareList);
        thingListDataBean.setGroupRespShareList(groupRespShareList);
        thingListDataBean.setHomeResponseBean(homeResponseBean);
        // This batch carries no relation data, so the relation is set to an empty string.
        thingListDataBean.setRelation("");
        thingListDataBean.setDeviceSortResponseBeans(deviceSortResponseBeans);

        // A negative role triggers a second request for rule devices before reporting. The
        // callback gets the same bean whether that request fails or succeeds, and rule devices are
        // added to deviceRespEN, the list already handed to setDeviceRespBeen, only on a non-empty
        // success. Any other role reports the bean at once.
        if (homeResponseBean != null && homeResponseBean.getRole() < 0) {
            fetchRuleDeviceList(homeId, new ResultListener<ArrayList<DeviceRespBean>>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceRespBean> result, String apiName) {
                    if (callback != null) {
                        callback.onSuccess(thingListDataBean);
                    }
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceRespBean> result, String apiName) {
                    if (result != null && !result.isEmpty()) {
                        deviceRespEN.addAll(result);
                    }
                    if (callback != null) {
                        callback.onSuccess(thingListDataBean);
                    }
                }
            });
        } else if (callback != null) {
            callback.onSuccess(thingListDataBean);
        }

    }

    /**
     * Routes three responses: product ext props, with standard configs split off as in
     * fetchLocalDeviceList, device ext props, and the raw relation string. Unlike parseHomeList it
     * has no failure path: exceptions are logged per response, and a non-null callback always gets
     * onSuccess, with empty lists and "" for missing parts.
     */
    public final void parseSecondaryList(long homeId, ArrayList<ApiResponeBean> data, ResultCallback<ThingSecondaryListDataBean> callback) {
        List<ProductRefBean> productRefBeen = new ArrayList<>();
        List<DeviceBizPropBean> deviceBizPropBeans = new ArrayList<>();
        List<ProductStandardConfig> productStandardConfigList = new ArrayList<>();
        ThingSecondaryListDataBean dataBean = new ThingSecondaryListDataBean();
        String relation = "";
        for (ApiResponeBean item : data) {
            try {
                switch (item.getApi()) {
                    case PRODUCT_EXT_PROP_LIST_API:
                        productRefBeen = JSON.parseArray(item.getResult(), ProductRefBean.class);
                        if (productRefBeen == null) {
                            productRefBeen = new ArrayList<>();
                        }
                        for (ProductRefBean dp : productRefBeen) {
                            dp.setResptime(item.getT());
                            if (dp.getStandardConfig() != null) {
                                ProductStandardConfig standardConfig = dp.getStandardConfig();
                                // Tags the config with its product, since the config is cleared
                                // from the product on the next step and only the list keeps it.
                                standardConfig.productId = dp.getProductId();
                                productStandardConfigList.add(standardConfig);
                            }
                            dp.setStandardConfig(null);
                        }
                        new StringBuilder().append("product ref list: ").append(productRefBeen.size());
                        break;
                    case DEVICE_EXT_PROP_LIST_API:
                        deviceBizPropBeans = JSON.parseArray(item.getResult(), DeviceBizPropBean.class);
                        if (deviceBizPropBeans == null) {
                            deviceBizPropBeans = new ArrayList<>();
                        }
                        new StringBuilder().append("device biz prop list: ").append(deviceBizPropBeans.size());
                        break;
                    case MY_GROUP_DEVICE_RELATION_LIST_API:
                        // The relation is kept as its raw result string; TextUtils.isEmpty also
                        // catches null, which turns into "".
                        relation = item.getResult();
                        if (TextUtils.isEmpty(relation)) {
                            relation = "";
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                L.e("Business", e.getMessage(), e);
            }
        }
        dataBean.setProductStandardConfigs(productStandardConfigList);
        dataBean.setDeviceBizPropBeans(deviceBizPropBeans);
        dataBean.setProductRefBeans(productRefBeen);
        dataBean.setRelation(relation);
        if (callback != null) {
            callback.onSuccess(dataBean);
        }
    }

    /**
     * Reads the sort list and the raw relation string from the batch and reports them in a
     * ThingRelationListDataBean. A parse exception is logged and the other response is still read,
     * so the callback is always reached when it is non-null.
     */
    public final void parseRelationList(long homeId, ArrayList<ApiResponeBean> data, ResultCallback<ThingRelationListDataBean> callback) {
        ThingRelationListDataBean dataBean = new ThingRelationListDataBean();
        String relation = "";
        List<DeviceSortResponseBean> deviceSortResponseBeanList = new ArrayList<>();
        for (ApiResponeBean item : data) {
            try {
                switch (item.getApi()) {
                    case MY_GROUP_DEVICE_SORT_LIST_API:
                        deviceSortResponseBeanList = JSON.parseArray(item.getResult(), DeviceSortResponseBean.class);
                        break;
                    case MY_GROUP_DEVICE_RELATION_LIST_API:
                        relation = item.getResult();
                        if (TextUtils.isEmpty(relation)) {
                            relation = "";
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                L.e("Business", e.getMessage(), e);
            }
        }
        dataBean.setRelation(relation);
        dataBean.setDeviceSortResponseBeanList(deviceSortResponseBeanList);
        if (callback != null) {
            callback.onSuccess(dataBean);
        }
    }

}
