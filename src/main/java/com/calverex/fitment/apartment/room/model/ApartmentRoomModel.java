/*
 * Manages the devices of one apartment room for a fitting-out task. It loads the room's devices
 * from the backend, merges in locally remembered unbound devices, prepares their share and
 * construction state, and binds, unbinds, repairs and submits them through business calls.
 * Outcomes reach the presenter only as numeric codes through the base model's resultSuccess and
 * resultError. loadDeviceList fills deviceList and virtualListMap, which getMeterId, submitRoom
 * and the bind callbacks later read. The task id and family id come from preferences, and the
 * BindManager built in initBindManager sends its bind and unbind requests through this model's own
 * backend calls.
 */
package com.calverex.fitment.apartment.room.model;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.apartment.R;
import com.calverex.fitment.apartment.room.bean.DeviceVirtualList;
import com.calverex.fitment.apartment.room.contract.IApartmentRoomModel;
import com.calverex.fitment.apartment.utils.WaterMeterDeviceHelp;
import com.calverex.fitment.sdk.api.hasnet.bean.BindArgs;
import com.calverex.fitment.sdk.api.hasnet.bean.DeviceBindBean;
import com.calverex.fitment.sdk.api.hasnet.bean.DeviceInfoBean;
import com.calverex.fitment.sdk.api.model.bean.LocalSchemaInfo;
import com.calverex.fitment.sdk.base.utils.DeviceManager;
import com.calverex.fitment.sdk.hasnet.local.LocalDataManager;
import com.calverex.fitment.sdk.hasnet.manager.bind.BindManager;
import com.calverex.fitment.sdk.hasnet.manager.bind.IPublicBindManager;
import com.calverex.fitment.sdk.hasnet.manager.bind.OnDeviceChangedListener;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.fitment.ui.base.device.MeshDeviceManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.annotation.Nullable;

public class ApartmentRoomModel extends BaseModel implements IApartmentRoomModel {

    /**
     * Devices shown for the room, refilled in place by each successful loadDeviceList and searched
     * by device id for unbind and repair; init() replaces it with a new empty list.
     */
    List<DeviceInfoBean> deviceList;

    ApartmentRoomBusiness roomBusiness;

    /**
     * Read from preferences in the constructor and in init(), and sent with every bind, unbind,
     * repair, list and verify request.
     */
    String taskId;

    /**
     * BindManager receives this value when it is built, but the bind arguments in initBindManager
     * read the field at call time, so setZoneId reaches those requests at once.
     */
    private String zoneId;

    /**
     * Only the exact value "DISMANTLE" changes behaviour, in prepareDevices.
     */
    private final String constructionType;
    private String apartmentId;
    private int serviceType;
    private BindManager bindManager;
    /**
     * Holds only device ids whose cached bean was shared (value true), recorded by prepareDevices
     * so a later queryDev refresh can put the flag back on the SDK's response bean.
     */
    private final Map<String, Boolean> shareStatusMap = new HashMap<>();

    private final ApartmentBindBusiness bindBusiness = new ApartmentBindBusiness();
    /**
     * Device id to its virtual data points, rebuilt from scratch on each successful getVirtualList
     * and read by getMeterId.
     */
    final Map<String, List<DeviceVirtualList.DeviceVirtualListBean>>
            virtualListMap = new HashMap<>();

    /**
     * Created once and kept across init() calls, so init() can detach the same instance from the
     * old manager before attaching it to the new one.
     */
    OnDeviceChangedListener deviceChangedListener;

    /**
     * Does the same setup as init(), but there is no earlier bind manager to tear down yet.
     */
    public ApartmentRoomModel(Context context, SafeHandler handler, String zoneId,
                              String constructionType, int serviceType) {
        super(context, handler);
        this.zoneId = zoneId;
        this.serviceType = serviceType;
        this.constructionType = constructionType;
        deviceList = new ArrayList<>();
        roomBusiness = new ApartmentRoomBusiness();
        taskId = PreferencesUtil.getString("fitmentHasNetTaskId");
        // updateConstructionStatus reads the zone back from this preference key rather than from
        // the field.
        PreferencesUtil.set("fitmentHasNetZoomId", zoneId);
        initBindManager();
    }

    /**
     * Linear scan returning the first entry with a matching id, or null; every entry must have a
     * non-null device id, since equals is called on it.
     */
    private DeviceInfoBean findDeviceInfo(String deviceId) {
        for (DeviceInfoBean info : deviceList) {
            if (info.getDeviceId().equals(deviceId)) {
                return info;
            }
        }
        return null;
    }

    private void initBindManager() {
        bindManager = new BindManager(zoneId, new IPublicBindManager() {

            @Override
            public void bindDevice(DeviceBean deviceBean, Business.ResultListener<Boolean> listener) {
                BindArgs.Builder builder = new BindArgs.Builder(deviceBean.getDevId(), deviceBean.getUuid(),
                        taskId, zoneId, PreferencesUtil.getString("fitmentHasNetFamilyId"));
                // A non-empty stored value is split on commas, the first part giving the last
                // device id and the second the last uuid; for "d1,u1" the builder gets d1 and u1.
                String prepareToAdd = LocalDataManager.getDevicePrepareToAdd();
                if (!prepareToAdd.isEmpty()) {
                    String[] config = prepareToAdd.split(",");
                    builder.setLastDeviceId(config[0]);
                    builder.setLastUuid(config[1]);
                }
                // The backend outcome is forwarded unchanged to the bind manager's listener.
                bindBusiness.bindDevice(builder.build(), new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                        listener.onFailure(businessResponse, aBoolean, s);
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                        listener.onSuccess(businessResponse, aBoolean, s);
                    }
                });
                // Logged as soon as the request is sent, before any result arrives.
                L.i("ApartmentRoomModel", "ApartmentRoomModel-> bindRoom()");
            }

            @Override
            public DeviceBindBean toBindBean(DeviceBean deviceBean) {
                return ApartmentDeviceBeanFactory.toDeviceInfoBean(deviceBean);
            }

            @Override
            public void unbindDevice(String devId, final Business.ResultListener<Boolean> listener) {
                DeviceInfoBean deviceInfoBean = findDeviceInfo(devId);
                // When the device is not in the current list or has no uuid, no request is sent
                // and the listener is not called.
                if (deviceInfoBean != null && deviceInfoBean.getUuid() != null) {
                    bindBusiness.unbindDevice(new BindArgs.Builder(devId, deviceInfoBean.getUuid(),
                            taskId, zoneId, PreferencesUtil.getString("fitmentHasNetFamilyId")).build(),
                            new Business.ResultListener<Boolean>() {
                                @Override
                                public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                                    listener.onFailure(businessResponse, aBoolean, s);
                                }

                                @Override
                                public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                                    listener.onSuccess(businessResponse, aBoolean, s);
                                }
                            });
                }
            }
        });
        // Only the first initBindManager call creates the listener; later calls reuse it.
        if (deviceChangedListener == null) {
            deviceChangedListener = new OnDeviceChangedListener() {
                @Override
                public void onDeviceChanged(String productId, boolean isAdd) {
                    // Any device add or removal posts 9028, the same code a successful bindDevice
                    // posts.
                    resultSuccess(9028, null);
                }

                @Override
                public void onDeviceBound(DeviceBindBean bean) {
                    // The mesh is initialised again before the bind is reported.
                    MeshDeviceManager.getInstance().initMesh();
                    resultSuccess(9028, null);
                }
            };
        }
        // Attached to every newly built manager, since init() removes it from the one it destroys.
        bindManager.addListener(deviceChangedListener);
    }

    /**
     * Waits on a background thread so the network callback is not blocked; if the wait is
     * interrupted, 9024 is never posted.
     */
    final void awaitLatch(CountDownLatch latch) {
        // Report the device list only after the category lookup has finished
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    latch.await();
                    resultSuccess(9024, null);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stamps the current service type on each device, records shared flags, adjusts dismantle
     * statuses, then refreshes and watches every device whose construction status is not 0.
     */
    final void prepareDevices(List<DeviceInfoBean> list) {
        // Cleared first so share flags from an earlier load do not carry over.
        shareStatusMap.clear();
        for (DeviceInfoBean deviceInfoBean : list) {
            deviceInfoBean.setServiceType(serviceType);
        }
        boolean isDis = constructionType != null && TextUtils.equals(constructionType, "DISMANTLE");
        for (DeviceInfoBean info : list) {
            DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(info.getDeviceId());
            if (deviceBean != null && deviceBean.isShare) {
                shareStatusMap.put(deviceBean.getDevId(), deviceBean.isShare);
            }
            // Example: in a dismantle task, a device with status 3 that is no longer in the SDK
            // cache is set to status 6 before the non-zero check below.
            if (isDis && info.getConstructionStatus() == 3
                    && deviceBean == null) {
                info.setConstructionStatus(6);
            }
            // Devices with construction status 0 get neither a query nor a change listener.
            if (info.getConstructionStatus() != 0) {
                // Re-query the device and restore its remembered share flag
                if (info.getDeviceStatus() == 0) {
                    ThingHomeSdk.getDataInstance().queryDev(info.getDeviceId(), new IThingDataCallback<DeviceBean>() {
                        @Override
                        public void onSuccess(DeviceBean deviceBean) {
                            // The map is read when the callback runs, so a newer prepareDevices
                            // call may already have cleared the entry.
                            if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getDevId()) && shareStatusMap.containsKey(deviceBean.getDevId())) {
                                ThingHomeSdk.getDataInstance().getDevRespBean(deviceBean.getDevId()).setIsShare(shareStatusMap.get(deviceBean.getDevId()));
                            }
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            //query failed
                        }
                    });
                }
                // A placeholder bean carrying only mesh id and device id lets devices missing from
                // the cache still be registered.
                if (deviceBean == null) {
                    deviceBean = new DeviceBean();
                    deviceBean.setMeshId(info.getMeshId());
                    deviceBean.setDevId(info.getDeviceId());
                }
                // Only an info update posts 9033; status and data point changes are ignored.
                DeviceManager.registerDeviceListener(deviceBean, new DeviceManager.OnDeviceChangeListener() {
                    @Override
                    public void onDevInfoUpdate(String devId) {
                        L.e("ApartmentRoomModel", "onDevInfoUpdate");
                        resultSuccess(9033, null);
                    }

                    @Override
                    public void onStatusChanged(String devId, boolean online) {

                    }

                    @Override
                    public void onStatusChanged(List<String> meshOnlineNodes, List<String> meshOfflineNodes, String meshId) {

                    }

                    @Override
                    public void onDpUpdate(String devId, String dpStr) {

                    }

                    @Override
                    public void onDpUpdate(String devId, String dpStr, boolean isInit) {

                    }
                });
            }
        }
    }

    /**
     * Posts 9028 on success and 9029 with the SDK's error code and message on failure.
     */
    public void bindDevice(DeviceBean device) {
        bindManager.bindDevice(device, new IThingResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                resultSuccess(9028, null);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(9029, errorCode, errorMessage);
            }
        });
    }

    /**
     * Resets the list, business object, task id and zone preference, then replaces the bind
     * manager; the listener is removed before destroy so the old manager stops reporting to this
     * model.
     */
    public void init() {
        deviceList = new ArrayList<>();
        roomBusiness = new ApartmentRoomBusiness();
        taskId = PreferencesUtil.getString("fitmentHasNetTaskId");
        PreferencesUtil.set("fitmentHasNetZoomId", zoneId);
        bindManager.removeListener(deviceChangedListener);
        bindManager.destroy();
        initBindManager();
    }

    /**
     * Same lookup as findDeviceInfo: first match or null.
     */
    public DeviceInfoBean getDeviceInfo(String devId) {
        for (DeviceInfoBean info : deviceList) {
            if (info.getDeviceId().equals(devId)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Returns the live list, which each load clears and refills in place.
     */
    public List<DeviceInfoBean> getDeviceList() {
        return deviceList;
    }

    /**
     * Returns the extension of the first virtual point coded "meter_id" for the device, or null
     * when the device has no entry or no such point.
     */
    @Nullable
    public String getMeterId(String deviceId) {
        List<DeviceVirtualList.DeviceVirtualListBean> deviceVirtualListBeans = virtualListMap.get(deviceId);
        if (deviceVirtualListBeans != null && !deviceVirtualListBeans.isEmpty()) {
            for (DeviceVirtualList.DeviceVirtualListBean virtualListBean : deviceVirtualListBeans) {
                if (TextUtils.equals("meter_id", virtualListBean.getCode())) {
                    return virtualListBean.getExtension();
                }
            }
        }
        return null;
    }

    /**
     * Looks up the data point id coded "meter_id" in the cached product schema, then asks the
     * backend to write the meter id to that point on the device.
     */
    public void bindWaterMeter(String meterId, String deviceId, String familyId) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
        String dpId = null;
        if (deviceBean != null) {
            ProductBean productBean = deviceBean.getProductBean();
            if (productBean != null) {
                ProductBean.SchemaInfo schemaInfo = productBean.getSchemaInfo();
                if (schemaInfo != null) {
                    String schema = schemaInfo.getSchema();
                    if (schema != null) {
                        // The schema is a JSON array; example: an entry with id 5 and code
                        // "meter_id" gives dpId "5".
                        List<LocalSchemaInfo> infoList = JSON.parseArray(schema, LocalSchemaInfo.class);
                        if (infoList != null && !infoList.isEmpty()) {
                            for (LocalSchemaInfo info : infoList) {
                                if (TextUtils.equals(info.getCode(), "meter_id")) {
                                    dpId = info.getId() + "";
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // With no cached device, product, schema or meter_id point, the method posts 9092 and
        // returns.
        if (dpId == null) {
            resultError(9092, "", "");
            return;
        }
        // Success posts 9091 with the backend's Boolean; failure posts 9092 with its error code
        // and message.
        roomBusiness.modifyVirtualDeviceDp(meterId, dpId, deviceId, familyId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                resultError(9092,
                        businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                resultSuccess(9091, aBoolean);
            }
        });
    }

    /**
     * Detaches and destroys the bind manager, clears DeviceManager registrations, releases both
     * business objects and drops the context, so the model must not be used afterwards.
     */
    @Override
    public void onDestroy() {
        shareStatusMap.clear();
        bindManager.removeListener(deviceChangedListener);
        bindManager.destroy();
        DeviceManager.clearAll();
        roomBusiness.onDestroy();
        bindBusiness.onDestroy();
        mContext = null;
    }

    /**
     * Sends the new repair status for the device; on success the local entry is updated and 9031
     * is posted with the device id, on failure 9032.
     */
    public void updateConstructionStatus(final String devId, final int repairStatus) {
        DeviceInfoBean deviceInfoBean = findDeviceInfo(devId);
        // The zone argument is the value last written to preferences by the constructor or init(),
        // not the field changed by setZoneId.
        bindBusiness.confirmRepair(taskId, deviceInfoBean.getUuid(),
                PreferencesUtil.getString("fitmentHasNetFamilyId"),
                PreferencesUtil.getString("fitmentHasNetFamilyId"),
                PreferencesUtil.getString("fitmentHasNetZoomId"), devId, repairStatus,
                new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                        resultError(9032, businessResponse.getErrorCode(),
                                businessResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                        // The local status changes only after the backend confirms.
                        getDeviceInfo(devId).setConstructionStatus(repairStatus);
                        resultSuccess(9031, devId);
                    }
                });
    }

    /**
     * Starts the category lookup and the device list request together; the latch, with count 1, is
     * counted down by the lookup on either outcome, and 9024 is posted only after both have
     * finished.
     */
    public void loadDeviceList(final String category) {
        final CountDownLatch latch = new CountDownLatch(1);
        // Lookup is skipped when the helper already holds categories, and the latch is released at
        // once.
        if (!WaterMeterDeviceHelp.getInstance().hasDevices()) {
            roomBusiness.listNbSupportCategories(taskId, new Business.ResultListener<List<String>>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, List<String> aBoolean, String s) {
                    latch.countDown();
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, List<String> aBoolean, String s) {
                    WaterMeterDeviceHelp.getInstance().addDevices(aBoolean);
                    latch.countDown();
                }
            });
        } else {
            latch.countDown();
        }

        // Uses the id from setApartmentId, so that must be called first.
        roomBusiness.listNetworkDevices(apartmentId, category,
                new Business.ResultListener<ArrayList<DeviceInfoBean>>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, ArrayList<DeviceInfoBean> deviceBeen, String s) {
                        // On failure 9025 is posted and 9024 is not, since the latch is never
                        // awaited.
                        resultError(9025, businessResponse.getErrorCode(),
                                businessResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, ArrayList<DeviceInfoBean> deviceBeen, String s) {
                        deviceList.clear();
                        deviceList.addAll(deviceBeen);
                        // For each remembered unbound id: a device already in the list is marked
                        // bindStatus 1; otherwise one found in the SDK cache is converted, marked
                        // 1 and appended; otherwise it is skipped. Example: server returns A, B;
                        // unbind list B, C with C cached gives A, B(1), C(1).
                        List<String> unbindList = LocalDataManager.getUnbindList(category);
                        if (!unbindList.isEmpty()) {
                            for (String devId : unbindList) {
                                boolean isContains = false;
                                for (DeviceInfoBean infoBean : deviceBeen) {
                                    if (TextUtils.equals(infoBean.getDeviceId(), devId)) {
                                        infoBean.setBindStatus(1);
                                        isContains = true;
                                        break;
                                    }
                                }
                                if (!isContains) {
                                    DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
                                    if (deviceBean != null) {
                                        DeviceInfoBean deviceInfoBean = ApartmentDeviceBeanFactory.toDeviceInfoBean(deviceBean);
                                        deviceInfoBean.setBindStatus(1);
                                        deviceList.add(deviceInfoBean);
                                    }
                                }
                            }
                        }
                        // Runs on the merged list, so appended unbound devices are prepared too.
                        prepareDevices(deviceList);
                        // Ids come from the server's list only, so appended devices are not sent;
                        // for A, B the string is "A,B".
                        StringBuilder ids = new StringBuilder();
                        for (int i = 0, size = deviceBeen.size(); i < size; i++) {
                            ids.append(deviceBeen.get(i).getDeviceId());
                            if (i != size - 1) {
                                ids.append(",");
                            }
                        }
                        // With no server devices there is no virtual list request and the latch is
                        // awaited directly.
                        if (ids.length() > 0) {
                            roomBusiness.getVirtualList(category, taskId, ids.toString(),
                                    new Business.ResultListener<DeviceVirtualList>() {
                                        @Override
                                        public void onFailure(BusinessResponse businessResponse, DeviceVirtualList deviceVirtualList, String s) {
                                            L.e("ApartmentRoomModel", businessResponse + "onFailure");
                                            awaitLatch(latch);
                                        }

                                        @Override
                                        public void onSuccess(BusinessResponse businessResponse, DeviceVirtualList deviceVirtualList, String s) {
                                            L.i("ApartmentRoomModel", "onSuccess" + deviceVirtualList);
                                            // Replaced only on success; on failure the previous
                                            // map stays as it was.
                                            virtualListMap.clear();
                                            for (Map.Entry<String, List<JSONObject>> entry : deviceVirtualList.entrySet()) {
                                                List<DeviceVirtualList.DeviceVirtualListBean> list = new ArrayList<>();
                                                for (JSONObject item : entry.getValue()) {
                                                    // Each JSONObject is serialised and parsed again to
                                                    // turn it into a typed bean.
                                                    list.add(JSON.parseObject(item.toJSONString(), DeviceVirtualList.DeviceVirtualListBean.class));
                                                }
                                                virtualListMap.put(entry.getKey(), list);
                                            }
                                            awaitLatch(latch);
                                        }
                                    });
                        } else {
                            awaitLatch(latch);
                        }
                    }
                });
    }

    public void setApartmentId(String apartmentId) {
        this.apartmentId = apartmentId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Posts 9041 on success and 9042 with the SDK's error code and message on failure.
     */
    public void unbindDevice(String devId) {
        bindManager.unbindDevice(devId, new IThingResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                resultSuccess(9041, null);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(9042, errorCode, errorMessage);
            }
        });
    }

    /**
     * Every device whose second category is a water-meter category must have a meter id; the first
     * one without it posts 9027 and no verify request is sent.
     */
    public void submitRoom(String name) {
        if (null != deviceList && !deviceList.isEmpty()) {
            for (DeviceInfoBean info : deviceList) {
                if (WaterMeterDeviceHelp.getInstance().containsDevice(info.getSecondCategory())) {
                    if (TextUtils.isEmpty(getMeterId(info.getDeviceId()))) {
                        resultError(9027, "", mContext.getString(R.string.w));
                        return;
                    }
                }
            }
        }
        roomBusiness.verifyRoom(taskId, name, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // Uses the same code 9027 as the local check, passing the callback's string as the
                // error code.
                resultError(9027, s, businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                resultSuccess(9026, null);
            }
        });
    }
}
