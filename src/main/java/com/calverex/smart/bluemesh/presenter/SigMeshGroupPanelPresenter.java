/*
 * Runs the React Native panel for one mesh group, with a device bean supplying the schema,
 * category and node id. Panel commands are multicast to the group's local id, but only once
 * blueMeshGroup is set, and on success the sent dps go to the panel manager unfiltered. Mesh
 * reports reach sendSchemaDps through SigMeshGroupPanelPresenter$1, while group removal, group
 * renaming and SelfRemove arrive as this class's own callbacks. The title comes from the cached
 * group, and the alarm and more-menu routes carry groupId.
 */
package com.calverex.smart.bluemesh.presenter;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.facebook.react.bridge.WritableMap;
import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice;
import com.calverex.smart.android.blemesh.api.IThingBlueMeshGroup;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.api.IPropertyCallback;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.bluemesh.R;
import com.calverex.smart.bluemesh.util.DeviceRNWrap;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.panel.base.event.SelfRemove;
import com.calverex.smart.panel.base.presenter.RNPanelPresenter;
import com.calverex.smart.rnplugin.trctpanelmanager.utils.PanelUtil;
import com.calverex.smart.sdk.api.IGroupListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.stencil.event.GroupNameEditEvent;
import com.calverex.stencil.event.type.GroupNameEditEventModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@Deprecated
public class SigMeshGroupPanelPresenter extends RNPanelPresenter implements GroupNameEditEvent, IGroupListener {

    /**
     * Looked up in the SDK cache by getDevInfo and matched against the ids in info-update events
     * in the listener.
     */
    String devId;

    /**
     * Matched against the ids in network status events and sent as extra_mesh_id.
     */
    String meshId;

    /**
     * Identifies the group for the title, the removal check, the device-info wrapper and the
     * navigation extras.
     */
    private long groupId;

    /**
     * Only its null state is read here: it gates send, and onDestroy unregisters and destroys it.
     */
    private IThingBlueMeshGroup blueMeshGroup;

    private IThingBlueMeshDevice blueMeshDevice;

    /**
     * Supplies the local id handed to multicastDps; send calls it without a null check.
     */
    private GroupBean groupBean;

    DeviceBean deviceBean;

    private IThingDevice device;

    /**
     * Set by SelfRemove; while it is true, onGroupRemoved shows no dialog.
     */
    private boolean removed;

    /**
     * Forwards only the dps defined in the device schema to the panel.
     */
    final void sendSchemaDps(final String dps) {
        Map<String, SchemaBean> schemaMap = deviceBean.getSchemaMap();
        // With no schema, nothing reaches the panel.
        if (schemaMap != null) {
            LinkedHashMap<String, Object> dpsMap = JSON.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
            });
            // Example: schema keys {"2","3"} and dps {"2":0,"7":1} give {"2":0}. A HashMap does
            // not keep the key order.
            Map<String, Object> newMap = new HashMap<>();
            for (Map.Entry<String, Object> entry : dpsMap.entrySet()) {
                if (schemaMap.containsKey(entry.getKey())) {
                    newMap.put(entry.getKey(), entry.getValue());
                }
            }
            String cmd = new JSONObject(newMap).toJSONString();
            mManager.onDpUpdate(cmd);
        }
    }

    @Override
    public WritableMap getDevInfo(DeviceBean devInfo) {
        return DeviceRNWrap.b(devInfo, groupId);
    }

    @Override
    public Object getDevInfo() {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (null == deviceBean) {
            return null;
        }
        return getDevInfo(deviceBean);
    }

    @Override
    public void getDeviceProperty(IPropertyCallback<Map> callback) {
        device.getDeviceProperty(callback);
    }

    @Override
    public void getDp(String data, IResultCallback callback) {
        L.e("SigMeshRNGroup", "rn getDp:" + data);
    }

    @Override
    public int getMenuType() {
        L.e("SigMeshRNGroup", "rn getMenuType");
        // Shared groups get 5 and all others get 7; gotoMoreActivity passes this value on.
        int menuType;
        if (isShare()) {
            menuType = 5;
        } else {
            menuType = 7;
        }
        return menuType;
    }

    @Override
    public String getTitle() {
        // Uses the cached group's name, not the device's; the title is empty when the group is
        // gone from the cache.
        GroupBean groupBean = ThingHomeSdk.getDataInstance().getGroupBean(groupId);
        return (groupBean != null) ? groupBean.getName() : "";
    }

    @Override
    public void gotoAlarmActivity(String data) {

    }

    @Override
    public void gotoDpAlarmActivity(String data, String taskName, int repeatMode, int statusBarColor) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putString("extra_dp", data);
        bundle.putString("extra_task_name", taskName);
        bundle.putInt("extra_repeat_mode", repeatMode);
        // Unlike the device panel's bundle, this one also carries extra_group_id.
        bundle.putLong("extra_group_id", groupId);
        bundle.putInt("extra_title_background_color", statusBarColor);
        bundle.putString("extra_mesh_id", meshId);

        UrlBuilder builder = UrlRouter.makeBuilder(mContext, "meshAlarm", bundle);
        UrlRouter.execute(builder);
    }

    @Override
    public void gotoMoreActivity() {
        L.e("SigMeshRNGroup", "rn gotoMoreActivity");
        // groupId fills the last argument, where the device panel passes -1.
        PanelUtil.gotoPanelMore(mContext, false, getMenuType(), devId, getTitle(), groupId);
    }

    public boolean isBlueMeshGroupReady() {
        // Not ready also calls onDeviceOnlineChanged(false), so each failed send repeats that call.
        if (blueMeshGroup == null) {
            mManager.onDeviceOnlineChanged(false);
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Unlike blueMeshDevice and blueMeshGroup, device is used without a null check, so it
        // must be set before onDestroy runs.
        super.onDestroy();
        if (blueMeshDevice != null) {
            blueMeshDevice.unRegisterMeshDevListener();
        }

        if (blueMeshDevice != null) {
            blueMeshDevice.onDestroy();
        }

        device.onDestroy();

        if (blueMeshGroup != null) {
            blueMeshGroup.unRegisterGroupListener();
            blueMeshGroup.onDestroy();
        }
    }

    @Override
    public void onDpUpdate(long groupId, String dps) {

    }

    @Override
    public void onGroupInfoUpdate(long groupId) {

    }

    @Override
    public void onDpCodeUpdate(long groupId, Map<String, Object> codeValue) {

    }

    @Override
    public void onEvent(GroupNameEditEventModel event) {
        // A group rename only triggers onDevInfoUpdate on the panel manager.
        mManager.onDevInfoUpdate();
    }

    @Override
    public void onGroupRemoved(long groupId) {
        // Acts only for this group, only before any SelfRemove, and only while the context is not
        // finishing; the dialog opens on the home route.
        if (this.groupId == groupId && !removed && !mContext.isFinishing()) {
            UrlBuilder urlBuilder = new UrlBuilder(mContext, "home");
            // 展示弹窗
            urlBuilder.putString("event_type", "show_dialog");
            urlBuilder.putString("dialog_id", "devRemove");
            urlBuilder.putString("dialog_txt", mContext.getString(R.string.a));
            UrlRouter.execute(urlBuilder);
        }
    }

    @Override
    public void saveDeviceProperty(String code, String value, IResultCallback callback) {
        device.saveDeviceProperty(code, value, callback);
    }

    @Override
    public void send(final String dps, final IResultCallback callback) {
        L.e("SigMeshRNGroup", "rn send:" + dps);
        // When the group is not ready, send returns without calling either callback.
        if (!isBlueMeshGroupReady()) {
            return;
        }
        // The multicast targets the group's local id and uses the device's category, not a
        // category derived from the dp keys.
        blueMeshDevice.multicastDps(groupBean.getLocalId(), deviceBean.getCategory(), dps, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e("SigMeshRNGroup", "rn send onError :" + code + "  " + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                // The caller hears success first. Then the full dps, not filtered by schema, go to
                // onDpUpdate.
                callback.onSuccess();
                mManager.onDpUpdate(dps);
            }
        });
    }

    @Override
    public void sendByInternet(String data, IResultCallback callback) {

    }

    @Override
    public void sendByIntranet(String data, IResultCallback callback) {

    }

    public void onEvent(SelfRemove event) {
        removed = true;
    }

    protected SigMeshGroupPanelPresenter() {
        super(null);
    }
}
