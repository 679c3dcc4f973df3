/*
 * Group panel presenter for a mesh group that drives the group through one member device, devId.
 * The constructor reads that device's bean, stores its mesh id (null becomes "") and its sig-mesh
 * flag, and registers a device listener. It then binds the group object and asks the mesh control
 * to query sub-device status locally. Panel commands go through send, which multicasts them to the
 * group's local id. On success, a sig mesh echoes the raw message to the panel, while any other
 * mesh goes through saveDpsLocally, which also merges the values into the cached device dps.
 * Incoming dp updates are cut down to schema keys in reportDps before they reach the panel, and
 * onDestroy releases the device and group objects.
 */
package com.calverex.smart.panel.base.presenter.v2.group;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.facebook.react.bridge.WritableMap;
import com.calverex.smart.android.blemesh.IMeshCommonControl;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.panel.base.utils.DeviceRNWrapUtils;
import com.calverex.smart.panel.base.utils.InnerDeviceCoreProxy;
import com.calverex.smart.panel.common.DeviceInfoWrapUtils;
import com.calverex.smart.rnplugin.trctpanelmanager.utils.PanelUtil;
import com.calverex.smart.sdk.api.IExtDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingGroup;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.DpsInfoBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RNMeshGroupPanelPresenter extends BaseGroupPanelPresenter {
    /**
     * Field initializers run after super() returns, so this.devId is already set by the base
     * constructor here. The bean may be null, and reportDps, querySubDevStatus and send
     * dereference it.
     */
    private final DeviceBean device = InnerDeviceCoreProxy.getDeviceBean(this.devId);
    /**
     * Distinct from the base groupBean; set by initGroup, and send reads its local id.
     */
    GroupBean group;
    private String meshId;
    private boolean sigMesh;
    private final IThingDevice thingDevice;

    public RNMeshGroupPanelPresenter(Activity activity, long groupId, String devId) {
        super(activity, groupId, devId);
        if (device != null) {
            this.meshId = device.getMeshId();
            // Normalised to "" so gotoDpAlarmActivity puts a non-null mesh id; when the device
            // bean is null, meshId stays null and sigMesh stays false.
            if (meshId == null) {
                meshId = "";
            }
            this.sigMesh = device.isSigMesh();
        }
        // This runs after sigMesh is set because the listener and initGroup both read it.
        thingDevice = InnerDeviceCoreProxy.newDeviceInstance(devId);
        L.i("DeviceListener", "RNMeshGroupPanelPresenterV2 start registerDevListener => mDevId:" + devId);
        thingDevice.registerDevListener(new IExtDevListener() {
            @Override
            public void onNetworkStatusChanged(String devId, boolean online) {
                // Only a sig mesh forwards network status; other meshes ignore it.
                if (sigMesh) {
                    mManager.onNetworkStatusChanged(online);
                }
            }

            @Override
            public void onRemoved(String devId) {

            }

            @Override
            public void onStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {
                if (sigMesh) {
                    mManager.onDevInfoUpdate();
                }
            }

            @Override
            public void onDpUpdate(String devId, DpsInfoBean dps) {
                StringBuilder builder = new StringBuilder();
                builder.append("devId:").append(devId).append("  dps:").append(dps.getDps());
                if (device != null) {
                    // Source 0 is always reported, and any other source only while the device is
                    // not locally online. For example, source 1 with getIsLocalOnline() true is
                    // dropped.
                    if (dps.getDpsSource() == 0) {
                        reportDps(dps.getDps());
                    } else if (device.getIsLocalOnline()) {
                        // other sources are ignored while the device is locally online
                    } else {
                        reportDps(dps.getDps());
                    }
                }
            }
        });
        // Must follow the sigMesh assignment because newMeshGroupInstance takes that flag.
        initGroup();
        querySubDevStatus();
    }

    private void initGroup() {
        this.group = InnerDeviceCoreProxy.getGroupBean(this.groupId);
        // With no group bean, thingGroup stays null, so isGroupReady fails and send reports
        // offline without sending.
        if (group == null) {
            return;
        }
        IThingGroup tmpThingGroup = InnerDeviceCoreProxy.newMeshGroupInstance(this.groupId, sigMesh);
        this.thingGroup = tmpThingGroup;
        if (tmpThingGroup != null) {
            // Registers this presenter as the IGroupListener so onGroupRemoved fires; onDestroy
            // undoes it.
            tmpThingGroup.registerGroupListener(this);
        }
    }

    private void reportDps(String dp) {
        // Without a schema nothing is reported. Otherwise only keys present in the schema pass,
        // e.g. {"1":true,"9":5} with schema key "1" sends {"1":true}; a HashMap collects them, so
        // input order is not kept.
        Map<String, SchemaBean> schemaMap = device.getSchemaMap();
        if (schemaMap == null) {
            return;
        }
        LinkedHashMap<String, Object> dpsMap = JSON.parseObject(dp, (new TypeReference<LinkedHashMap<String, Object>>() {
        }).getType());
        Map<String, Object> nowDpsMap = new HashMap();
        for (Map.Entry<String, Object> entry : ((Set<Map.Entry<String, Object>>) dpsMap.entrySet())) {
            if (schemaMap.containsKey(entry.getKey())) {
                nowDpsMap.put(entry.getKey(), entry.getValue());
            }
        }
        JSONObject json = new JSONObject(nowDpsMap);
        mManager.onDpUpdate(json.toJSONString());
    }

    private void querySubDevStatus() {
        //有mesh
        IMeshCommonControl meshCommonControl = InnerDeviceCoreProxy.getMeshCommonControl(devId);
        if (meshCommonControl != null) {
            // Passes no callback, so the query's outcome is not observed here.
            meshCommonControl.querySubDevStatusByLocal(device.getCategory(), device.getNodeId(), null);
        }
    }

    @Override
    public WritableMap getDevInfo(DeviceBean devBeanClone) {
        // The "demotionDeviceInfo" switch selects which wrapper builds the panel's device info.
        if (DeviceInfoWrapUtils.isSwitchEnabled("demotionDeviceInfo")) {
            return DeviceInfoWrapUtils.wrapDeviceInfo(devBeanClone, false, groupId, true);
        }
        return DeviceRNWrapUtils.wrapMeshGroupInfo(devBeanClone, groupId);
    }

    @Override
    public boolean isCurrentGroup(long whichGroupId) {
        return this.groupId == whichGroupId;
    }


    // pushes the dps to the panel and merges them into the cached device dps
    private void saveDpsLocally(String dps) {
        // The panel is updated first; the merge into the cached dps then overwrites matching keys
        // and is skipped when the cache holds no dps map.
        DeviceRespBean localDev = InnerDeviceCoreProxy.getDevRespBean(devId);
        LinkedHashMap<String, Object> dpsMap = JSON.parseObject(dps, (new TypeReference<LinkedHashMap<String, Object>>() {
        }).getType());
        Map<String, Object> localDpsMap = localDev.getDps();
        JSONObject json = new JSONObject(dpsMap);
        mManager.onDpUpdate(json.toJSONString());
        if (localDpsMap != null) {
            localDpsMap.putAll(dpsMap);
        }
    }

    @Override
    public Object getDevInfo() {
        // Reads the bean again instead of using the device field, and returns null when none
        // exists.
        DeviceBean deviceBean = InnerDeviceCoreProxy.getDeviceBean(devId);
        if (deviceBean == null) {
            return null;
        }
        return getDevInfo(deviceBean);
    }

    @Override
    public int getMenuType() {
        L.e("RNMeshGroupPanelPresenterV2", "rn getMenuType");
        // 5 for a shared device and 7 otherwise; gotoMoreActivity passes this on to gotoPanelMore.
        if (isShare()) {
            return 5;
        }
        return 7;
    }

    @Override
    public void gotoAlarmActivity(String dp) {

    }

    @Override
    public void gotoBleAlarmActivity(String dpId, String taskName, int repeatModel, int titleBackgroundColor) {

    }

    @Override
    public void gotoDpAlarmActivity(String dpId, String dpName, int inputType, int titleBackgroundColor) {
        Bundle bundle = new Bundle();
        // The gateway and device extras are both the member device id, and the mesh id may be ""
        // or null as set in the constructor.
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putString("extra_dp", dpId);
        bundle.putString("extra_task_name", dpName);
        bundle.putInt("extra_repeat_mode", inputType);
        bundle.putLong("extra_group_id", groupId);
        bundle.putInt("extra_title_background_color", titleBackgroundColor);
        bundle.putString("extra_mesh_id", meshId);
        UrlRouter.execute(UrlRouter.makeBuilder(mContext, "meshAlarm", bundle));
    }

    @Override
    public void gotoMoreActivity() {
        L.e("RNMeshGroupPanelPresenterV2", "rn gotoMoreActivity");
        PanelUtil.gotoPanelMore(mContext, false, getMenuType(), devId,
                getTitle(), groupId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The device is destroyed before its listener is removed, while the group unregisters its
        // listener before it is destroyed.
        if (thingDevice != null) {
            thingDevice.onDestroy();
            thingDevice.unRegisterDevListener();
        }
        if (this.thingGroup != null) {
            this.thingGroup.unRegisterGroupListener();
            this.thingGroup.onDestroy();
        }
    }


    /**
     * Guard used by send; it reports the panel offline each time the group object is missing.
     */
    public boolean isGroupReady() {
        // Each failed check also calls mManager.onDeviceOnlineChanged(false).
        if (thingGroup == null) {
            mManager.onDeviceOnlineChanged(false);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void send(final String msg, final IResultCallback callback) {
        L.e("RNMeshGroupPanelPresenterV2", "rn send:" + msg);
        // When the group is not ready, callback is not invoked.
        if (!isGroupReady()) {
            return;
        }
        IMeshCommonControl meshCommonControl = InnerDeviceCoreProxy.getMeshCommonControl(devId);
        // With no mesh control for devId nothing is sent and callback is not invoked.
        if (meshCommonControl != null) {
            // Addresses the whole group by its local id, using the member device's category.
            meshCommonControl.multicastDps(group.getLocalId(), device.getCategory(), msg, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    L.e("RNMeshGroupPanelPresenterV2", "rn send onError :" + code + "  " + error);
                    callback.onError(code, error);
                }

                @Override
                public void onSuccess() {
                    callback.onSuccess();
                    // A sig mesh echoes msg unchanged to the panel, while any other mesh also
                    // merges the values into the cached device dps.
                    if (sigMesh) {
                        mManager.onDpUpdate(msg);
                    } else {
                        saveDpsLocally(msg);
                    }
                }
            });
        }
    }
}
