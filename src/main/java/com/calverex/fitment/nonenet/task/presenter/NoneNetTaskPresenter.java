/*
 * Presents the fitment task screen. The constructor reads the task from the launching intent,
 * builds a model that reports through the presenter's handler, and registers on the SDK event bus.
 * The model's results arrive as handler messages, which handleMessage turns into view updates or a
 * refresh. Success events for check-accept, gateway logs and scene validation also trigger a
 * refresh. Upload parameters are built per house by matching cached task configs against known
 * local devices, giving gateway and sub-device entries. The bus registration made in the
 * constructor is undone in onDestroy, which also releases the model.
 */
package com.calverex.fitment.nonenet.task.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.model.CheckAcceptSuccessEvent;
import com.calverex.fitment.nonenet.model.CheckAcceptSuccessModel;
import com.calverex.fitment.nonenet.model.GetGateWayLogSucEvent;
import com.calverex.fitment.nonenet.model.GetGateWayLogSucModel;
import com.calverex.fitment.nonenet.model.LoadConfigSuccessEvent;
import com.calverex.fitment.nonenet.model.ValideSceneSuccessModel;
import com.calverex.fitment.nonenet.room.activity.NoneNetRoomActivity;
import com.calverex.fitment.nonenet.task.bean.NoneNetTaskBean;
import com.calverex.fitment.nonenet.task.model.INonNetTaskModel;
import com.calverex.fitment.nonenet.task.model.NoneNetTaskModel;
import com.calverex.fitment.nonenet.view.IFitmentTaskView;
import com.calverex.fitment.sdk.api.model.bean.DeviceConfigBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentConfigBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentTaskConfigBean;
import com.calverex.fitment.sdk.api.model.bean.GatewayConfigBean;
import com.calverex.fitment.sdk.api.model.bean.HouseBean;
import com.calverex.fitment.sdk.api.model.bean.StatusBean;
import com.calverex.fitment.sdk.api.model.bean.UnitBean;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceInfo;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.bean.HouseTaskUploadParam;
import com.calverex.fitment.sdk.api.nonenet.bean.LanDevice;
import com.calverex.fitment.sdk.base.bean.ConfigDeviceBean;
import com.calverex.fitment.sdk.nonenet.bean.LocalMapKey;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.fitment.sdk.nonenet.util.FitmentUpgradeUtil;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.uispecs.component.ProgressUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class NoneNetTaskPresenter extends BasePresenter implements CheckAcceptSuccessEvent, GetGateWayLogSucEvent, LoadConfigSuccessEvent {

    private INonNetTaskModel model;
    private IFitmentTaskView view;
    private Activity activity;
    /**
     * Set from the task in the constructor. It keys the cached task config, the gateway log
     * directory, upload params and the room page extra.
     */
    private String recordId = "";
    private TaskBean task;

    public NoneNetTaskPresenter(Activity activity, IFitmentTaskView view) {
        super(activity);
        this.view = view;
        this.activity = activity;
        // The launching intent must carry the task as a parcelable under "task_detail", because
        // its record id is read right away and handed to the model.
        task = activity.getIntent().getParcelableExtra("task_detail");
        recordId = task.getRecordId();
        // The model gets the base presenter's handler, so its results come back through
        // handleMessage below.
        model = new NoneNetTaskModel(activity, mHandler, recordId);
        // Paired with the unregister in onDestroy; until then the onEventMainThread callbacks
        // below can fire.
        ThingSdk.getEventBus().register(this);
    }

    /**
     * 构建LanDevice列表
     */
    private List<LanDevice> buildLanDevices(String houseId, String configId,
                                            List<GatewayConfigBean> gatewayConfigs) {
        // Returns null, not an empty list, when either id is empty or there are no gateway
        // configs; buildDeviceInfo treats null and empty alike.
        if (TextUtils.isEmpty(houseId) || TextUtils.isEmpty(configId) || gatewayConfigs == null) {
            return null;
        }
        List<LanDevice> devices = new ArrayList<>();

        Map<LocalMapKey, List<DeviceLocalBean>> values = NoneNetManagerFactory.getLocalDeviceManager().getLocalDeviceMap();
        // Local devices are grouped per config and house, so the lookup needs both ids.
        LocalMapKey key = new LocalMapKey(configId, houseId);
        boolean hasLocalDevices = values != null;
        List<DeviceLocalBean> localBeans = null;
        if (hasLocalDevices) {
            localBeans = values.get(key);
        }
        Map<String, DeviceLocalBean> localBeanMap = null;
        boolean useLocalDevice = false;
        if (hasLocalDevices && localBeans != null && !localBeans.isEmpty()) {
            // Indexes the local beans by fDevId and drops any without one; Collectors.toMap throws
            // IllegalStateException if two beans share an fDevId.
            localBeanMap = localBeans
                    .stream()
                    .filter(l -> l.getfDevId() != null)
                    .collect(Collectors.toMap(DeviceLocalBean::getfDevId, l -> l));
            useLocalDevice = true;
        }
        // With local beans, each MAC comes from the local bean's id. Otherwise it comes from the
        // device config map, where a gateway uses its gwId and a sub-device its mac.
        if (useLocalDevice) {
            for (GatewayConfigBean gatewayConfigBean : gatewayConfigs) {
                DeviceLocalBean gatewayLocalDevice = localBeanMap.get(gatewayConfigBean.getDevId());
                // A gateway with no local match is skipped along with all its sub-devices, even
                // matched ones. For example, gateways G1 (subs S1, S2) and G2 (sub S3) with local
                // beans for G1, S1 and S3 give one entry, G1, holding only S1.
                if (gatewayLocalDevice == null) {
                    continue;
                }
                LanDevice gatewayDevice = new LanDevice();
                gatewayDevice.setDevId(gatewayConfigBean.getDevId());
                gatewayDevice.setMac(gatewayLocalDevice.getId());
                gatewayDevice.setName(gatewayConfigBean.getName());
                gatewayDevice.setProductId(gatewayConfigBean.getProductId());
                gatewayDevice.setPlaceDetail(gatewayConfigBean.getPlaceDetail());
                gatewayDevice.setRoomId(gatewayConfigBean.getRoomId());
                gatewayDevice.setRoomName(gatewayConfigBean.getRoomName());
                List<LanDevice> subDevices = new ArrayList<>();
                // The sub-device list is attached even when it stays empty, so every gateway entry
                // has a non-null list.
                gatewayDevice.setSubDevices(subDevices);
                List<DeviceConfigBean> subDeviceConfigs = gatewayConfigBean.getSubDevices();
                if (subDeviceConfigs != null && !subDeviceConfigs.isEmpty()) {
                    for (DeviceConfigBean deviceConfigBean : subDeviceConfigs) {
                        DeviceLocalBean subLocalBean = localBeanMap.get(deviceConfigBean.getDevId());
                        if (subLocalBean == null) {
                            continue;
                        }
                        LanDevice subDevice = new LanDevice();
                        subDevice.setDevId(deviceConfigBean.getDevId());
                        subDevice.setMac(subLocalBean.getId());
                        subDevice.setName(deviceConfigBean.getName());
                        subDevice.setProductId(deviceConfigBean.getProductId());
                        subDevice.setPlaceDetail(deviceConfigBean.getPlaceDetail());
                        subDevice.setRoomId(deviceConfigBean.getRoomId());
                        subDevice.setRoomName(deviceConfigBean.getRoomName());
                        subDevices.add(subDevice);
                    }
                }
                devices.add(gatewayDevice);
            }
        } else {
            Map<String, ConfigDeviceBean> map = NoneNetManagerFactory.getLocalDeviceManager().getDeviceConfigMap();
            if (map == null) {
                // A missing config map gives an empty list rather than null.
                return devices;
            }
            for (GatewayConfigBean gatewayConfigBean : gatewayConfigs) {
                ConfigDeviceBean gatewayDeviceBean = map.get(gatewayConfigBean.getDevId());
                if (gatewayDeviceBean == null) {
                    continue;
                }
                LanDevice device = new LanDevice();
                device.setDevId(gatewayConfigBean.getDevId());
                device.setMac(gatewayDeviceBean.getGwId());
                device.setName(gatewayConfigBean.getName());
                device.setProductId(gatewayConfigBean.getProductId());
                device.setPlaceDetail(gatewayConfigBean.getPlaceDetail());
                device.setRoomId(gatewayConfigBean.getRoomId());
                device.setRoomName(gatewayConfigBean.getRoomName());
                List<LanDevice> subDevices = new ArrayList<>();
                device.setSubDevices(subDevices);
                List<DeviceConfigBean> subDeviceConfigs = gatewayConfigBean.getSubDevices();
                if (subDeviceConfigs != null && !subDeviceConfigs.isEmpty()) {
                    for (DeviceConfigBean deviceConfigBean : subDeviceConfigs) {
                        ConfigDeviceBean configDeviceBean = map.get(deviceConfigBean.getDevId());
                        if (configDeviceBean == null) {
                            continue;
                        }
                        LanDevice subDevice = new LanDevice();
                        subDevice.setDevId(deviceConfigBean.getDevId());
                        subDevice.setMac(configDeviceBean.getMac());
                        subDevice.setName(deviceConfigBean.getName());
                        subDevice.setProductId(deviceConfigBean.getProductId());
                        subDevice.setPlaceDetail(deviceConfigBean.getPlaceDetail());
                        subDevice.setRoomId(deviceConfigBean.getRoomId());
                        subDevice.setRoomName(deviceConfigBean.getRoomName());
                        subDevices.add(subDevice);
                    }
                }
                devices.add(device);
            }
        }
        return devices;
    }

    /**
     * Always returns a DeviceInfo with a non-null gateway list. That list stays empty when the
     * cached config, the matching house, its config, the config info or the gateways are missing.
     */
    private DeviceInfo buildDeviceInfo(NoneNetTaskBean task) {
        DeviceInfo deviceInfo = new DeviceInfo();
        List<LanDevice> gateways = new ArrayList<>();
        deviceInfo.setGateways(gateways);
        FitmentTaskConfigBean taskConfigBean = NoneNetManagerFactory.getConfigManager()
                .getTaskConfigFromCache(recordId);
        if (taskConfigBean == null) {
            return deviceInfo;
        }
        HouseBean house = null;
        // Picks the first house whose hid equals the task's house id.
        for (HouseBean houseBean : taskConfigBean.getHouses()) {
            if (TextUtils.equals(houseBean.getHid(), task.getHouseId())) {
                house = houseBean;
                break;
            }
        }
        if (house == null) {
            return deviceInfo;
        }
        FitmentConfigBean config = null;
        List<FitmentConfigBean> configs = taskConfigBean.getConfigs();
        if (configs != null) {
            for (FitmentConfigBean c : configs) {
                // The config is chosen by the house's config id, while the device lookup below
                // keys on the task's own config id.
                if (TextUtils.equals(c.getConfigId(), house.getConfigId())) {
                    config = c;
                    break;
                }
            }
        }
        if (config == null) {
            return deviceInfo;
        }
        if (config.getInfo() == null) {
            return deviceInfo;
        }
        if (config.getInfo().getGateways() == null) {
            return deviceInfo;
        }
        List<LanDevice> devices = buildLanDevices(task.getHouseId(), task.getConfigId(), config.getInfo().getGateways());
        if (devices != null && !devices.isEmpty()) {
            gateways.addAll(devices);
        }
        return deviceInfo;
    }

    /**
     * 构建上传参数
     */
    private HouseTaskUploadParam buildUploadParam(NoneNetTaskBean task) {
        // A null task gives a null param, and buildUploadParams still adds it to its list.
        if (task == null) {
            return null;
        }
        HouseTaskUploadParam param = new HouseTaskUploadParam();
        param.setRecordId(recordId);
        param.setHid(task.getHouseId());
        param.setStatus(task.getTaskStatus());
        param.setDeviceInfo(buildDeviceInfo(task));
        return param;
    }

    /**
     * 构建上传参数
     */
    public List<HouseTaskUploadParam> buildUploadParams(List<NoneNetTaskBean> tasks) {
        // Null or empty input returns null. Otherwise the result has one entry per task, in task
        // order.
        if (tasks == null || tasks.isEmpty()) {
            return null;
        }
        List<HouseTaskUploadParam> params = new ArrayList<>();
        //处理空间维度的传参
        for (NoneNetTaskBean task : tasks) {
            HouseTaskUploadParam param = buildUploadParam(task);
            params.add(param);
        }
        return params;
    }

    public void uploadFiles(String configId) {
        List<String> logList = new ArrayList<>();
        // Reads the gateway log directory for this record and config. A missing directory or a
        // failed listing leaves the name list empty.
        File file = new File(FitmentUpgradeUtil.getGatewayLogDir(recordId, configId));
        if (file.exists()) {
            File[] list = file.listFiles();
            if (list != null) {
                for (File item : list) {
                    try {
                        String name = item.getName();
                        if (!TextUtils.isEmpty(name)) {
                            logList.add(name);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (!TextUtils.isEmpty(null)) {
                            logList.add(null);
                        }
                    }
                }
            }
        }
        // With at least one file name, the model uploads the logs behind a loading indicator. With
        // none, the view shows a message and nothing is uploaded.
        if (!logList.isEmpty()) {
            ProgressUtils.showLoading(activity);
            model.uploadLogs(configId, logList);
        } else {
            view.showMessage(activity.getResources().getString(R.string.u));
        }
    }

    public void submitTasks(List<HouseTaskUploadParam> params) {
        model.uploadHouseTasks(params);
    }

    public List<NoneNetTaskBean> queryTasks(List<StatusBean> statuses, String unitId, String unitName) {
        return model.convertToTasks(statuses, unitId, unitName);
    }

    public String getRecordId() {
        return recordId;
    }

    /**
     * Returns the model's current house id, not the task name.
     */
    public String getTitle() {
        return model.getCurrentHouseId();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The codes are posted by the model through the handler given to it in the constructor.
        // Any other code is left to the base handler alone.
        switch (msg.what) {
            case 201:
                // Shows a count and then reloads the task list through the model.
                view.showTaskCount(R.string.k1);
                refreshTasks();
                break;
            case 202:
                String errorMsg = (String) msg.obj;
                String errorCode = "";
                // The error code travels in the message bundle under "errorCode". Without a bundle
                // it stays empty and the generic text is shown.
                if (msg.getData() != null) {
                    errorCode = msg.getData().getString("errorCode");
                }
                String showMessage = activity.getResources().getString(R.string.w);
                // Either of these two codes swaps the generic error text for a different string
                // resource.
                if (TextUtils.equals(errorCode, "10640178") || TextUtils.equals(errorCode, "10640179")) {
                    showMessage = activity.getResources().getString(R.string.j1);
                }
                view.showErrorMessage(showMessage);
                break;
            case 203:
                // The model must post a List of NoneNetTaskBean as obj for this code, or the cast
                // fails.
                List<NoneNetTaskBean> list = (List<NoneNetTaskBean>) msg.obj;
                view.showTaskList(list);
                break;
            case 204:
                view.showMessage(activity.getResources().getString(R.string.m));
                break;
            case 205:
                view.showTaskCount(R.string.v);
                break;
            case 206:
                view.showMessage(activity.getResources().getString(R.string.u));
                break;
            default:
                break;
        }
        // Every message, handled here or not, is still passed on to the base presenter.
        return super.handleMessage(msg);
    }

    /**
     * 获取状态列表
     */
    public List<StatusBean> getStatusList() {
        return model.getStatusList();
    }

    public void refreshTasks() {
        model.refresh();
    }

    public String getTaskName() {
        // Falls back to the project name when the record name is null or empty.
        return !TextUtils.isEmpty(task.getRecordName()) ? task.getRecordName() : task.getProjectName();
    }

    public List<UnitBean> getUnits() {
        return model.getUnits();
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops bus events from calling refreshTasks on a model that is being
        // destroyed.
        ThingSdk.getEventBus().unregister(this);
        if (model != null) {
            model.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Each of the three bus events handled in this class only reloads the task list through the
     * model.
     */
    @Override
    public void onEventMainThread(CheckAcceptSuccessModel event) {
        refreshTasks();
    }

    public void openRoomPage(NoneNetTaskBean task) {
        // The room page receives the task's house id as room_id, plus its room name and this
        // presenter's record id.
        Intent intent = new Intent(activity, NoneNetRoomActivity.class);
        intent.putExtra("room_id", task.getHouseId());
        intent.putExtra("room_name", task.getRoomName());
        intent.putExtra("record_id", recordId);
        activity.startActivity(intent);
    }

    @Override
    public void onEventMainThread(GetGateWayLogSucModel event) {
        refreshTasks();
    }

    @Override
    public void onEventMainThread(ValideSceneSuccessModel event) {
        refreshTasks();
    }

    /**
     * 是否为9号任务
     *
     * @return bool
     */
    public boolean isTaskTypeNine() {
        // A null task counts as not type 9.
        return task != null && task.getTaskType() == 9;
    }
}
