package com.calverex.fitment.free.ui.contract.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.free.R;
import com.calverex.fitment.free.event.bean.NotifyAreaPage;
import com.calverex.fitment.free.ui.activity.UnauthorizedDevicesActivity;
import com.calverex.fitment.free.ui.activity.limit.LimitRoomDetailActivity;
import com.calverex.fitment.free.ui.activity.repair.batchremove.BatchRemoveDeviceActivity;
import com.calverex.fitment.free.ui.bean.AssociationBean;
import com.calverex.fitment.free.ui.bean.HotelSigMeshBean;
import com.calverex.fitment.free.ui.contract.LimitTaskDeviceContract;
import com.calverex.fitment.free.ui.data.SwitchDpUiBean;
import com.calverex.fitment.free.ui.data.TaskStatusManager;
import com.calverex.fitment.free.ui.logic.device.DeviceBindManager;
import com.calverex.fitment.free.ui.logic.device.DeviceCacheHelp;
import com.calverex.fitment.free.ui.logic.device.HotelSigMeshManager;
import com.calverex.fitment.free.ui.logic.device.TaskDeviceListener;
import com.calverex.fitment.free.ui.logic.device.TaskDeviceManager;
import com.calverex.fitment.free.ui.logic.dp.AutoSetDpVM;
import com.calverex.fitment.free.ui.logic.dp.ChangeDpNameModel;
import com.calverex.fitment.free.ui.logic.dp.DpControlModel;
import com.calverex.fitment.free.ui.logic.position.DeviceBeanExKt;
import com.calverex.fitment.free.ui.logic.position.DeviceVirtualCacheHelp;
import com.calverex.fitment.free.ui.logic.position.FixReConstructionDataBind;
import com.calverex.fitment.free.ui.logic.position.IFixReConstruction;
import com.calverex.fitment.free.ui.logic.position.PositionShift;
import com.calverex.fitment.free.ui.logic.position.PositionsBeanFactory;
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache;
import com.calverex.fitment.free.ui.logic.scene.LinkageRuleStateBean;
import com.calverex.fitment.free.ui.logic.scene.SceneManager;
import com.calverex.fitment.free.ui.logic.task.TemplateTypeUtil;
import com.calverex.fitment.free.ui.model.LimitHotelRoomModel;
import com.calverex.fitment.free.ui.model.SmartViewModel;
import com.calverex.fitment.free.ui.widget.checkdialog.CheckTipBean;
import com.calverex.fitment.free.ui.widget.checkdialog.NormalBottomDisplayBean;
import com.calverex.fitment.free.util.MMKVTool;
import com.calverex.fitment.interior.bean.TaskLinkageRules;
import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskDeviceListener;
import com.calverex.fitment.sdk.bean.ThingFitmentDeliveryAppInfoBean;
import com.calverex.fitment.sdk.bean.ThingFitmentDeliveryInfoBean;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskAreaBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.fitment.statistics.FitmentNTStatisticsManager;
import com.calverex.fitment.statistics.FitmentStatisticsManager;
import com.calverex.fitmentsdk.free.api.core.FreeFitmentManager;
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager;
import com.calverex.smart.activator.ui.kit.utils.GlobalKt;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mqtt.IThingMqttInterceptListener;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.commonbiz.api.family.AbsFamilyService;
import com.calverex.smart.fitment.network.deliver.manager.NetWorkDeliverManager;
import com.calverex.smart.fitment.ui.base.device.MeshDeviceManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.modular.annotation.ThingRequireRoute;
import com.calverex.smart.sassactivator.accesscontrol.api.SassActivator;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.SigMeshBean;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.toast.ThingToast;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.utils.FamilyToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the position-shift result listener, the SDK task-device listener and the delivery result
 * listener at once, so the constructor wires itself into each of those sources and onDestroy
 * unregisters the ones it can.
 */
@ThingRequireApi
@ThingRequireRoute
public class LimitTaskDevicePresenter extends LimitTaskDeviceContract.ITaskDevicePresenter implements PositionShift.OnPositionShiftResult, IThingFitmentTaskDeviceListener, NetWorkDeliverManager.DeliverResultListener {

    /**
     * Host screen used for resources, dialogs, toasts and for setResult and finish when the task
     * ends or is delivered.
     */
    protected Activity activity;

    /**
     * View callbacks are guarded by null checks in some paths only; the device-event handlers call
     * it directly, so it must stay set while those listeners are registered.
     */
    protected LimitTaskDeviceContract.ITaskDetailView detailView;

    protected String taskId;

    protected String recordId;

    protected long familyId;


    protected String roomName;


    /**
     * Created from taskId in the constructor; it may be null there, but refreshTaskDetail,
     * unbindDeviceFromPosition and the submit paths call it without a check.
     */
    protected IThingFitmentSmartTask smartTask;
    private final PositionShift positionShift;
    private final ChangeDpNameModel changeDpNameModel;
    /**
     * Owns the per-device listeners and mesh clients that registerDeviceListener and
     * refreshTaskDeviceManager set up, and is released in onDestroy.
     */
    protected TaskDeviceManager taskDeviceManager;

    /**
     * One shared callback instance for every reconstructPosition call; reconstructPosition stores
     * the position id on it before each bind.
     */
    protected FixReConstructionResult fixReConstructionResult;

    /**
     * Server area list plus the appended no-relation area; getTaskAreasExceptNoRelation relies on
     * that synthetic area being the last element.
     */
    protected List<ThingFitmentTaskAreaBean> taskAreaList;
    //任务点位信息
    protected List<ThingFitmentPositionBean> positionList;
    /**
     * Last successful detail from queryTaskDetail; getUnboundDevicesFiltered reads its extend
     * info, so it must be loaded before devices are listed.
     */
    protected ThingFitmentTaskDetailBean taskDetail;
    /**
     * Supplies the offline, missing, default-dp and reconstructable checks used by submission,
     * plus the final submitTask call.
     */
    private final LimitHotelRoomModel hotelRoomModel;
    protected AbsFamilyService familyService;
    /**
     * Created with asyncExecuteTask still false; refreshTaskDetail updates its flag through
     * setEnabledFlag once the detail is known.
     */
    protected NetWorkDeliverManager netWorkDeliverManager;
    /** Set by resetAreaState: the area pages start again from the first one. */
    private boolean pageReset;

    /**
     * Both type fields are copied from the detail only when the view is present; getTemplateType
     * is compared against NETWORK_PID in the submit and dialog builders.
     */
    private String taskType;

    private String templateType;
    /**
     * Tag passed to batchPositionBind to choose the device-bind texts, including the count prefix;
     * any other tag, such as oneCompensateTag, uses the alternate texts and shows the server error
     * message on failure.
     */
    private String deviceBindTag = "deviceBind";
    private String oneCompensateTag = "oneCompensate";
    private final AutoSetDpVM autoSetDpVM; // 自动绑定dp
    private final SmartViewModel smartViewModel;
    /**
     * Passed to HotelSigMeshManager on every successful load after setHasSigMesh(true).
     */
    private final HotelSigMeshBean hotelSigMeshBean;
    /**
     * Created lazily on the first successful load with that load's room id and kept for the life
     * of the presenter.
     */
    private IFixReConstruction fixReConstruction;
    //dgId集合
    private final Map<String, String> dgIdMap = new HashMap<>();
    /**
     * Gateways offered in the association dialog; rebuilt by each start*GatewayAssociation call
     * and compared by size against gwIdList.
     */
    private List<AssociationBean> associationList;

    private Dialog progressDialog;

    /**
     * Product ids excluded from the sig mesh lists built on each load.
     */
    private List<String> whitePassGatewayBindPids;

    /**
     * Product ids treated as gateways in addition to devices with hasConfigSigMesh.
     */
    private List<String> specialGatewayPidList;

    private List<SigMeshBean> sigMeshList;
    /**
     * Counts device-info updates for devices with no position; only the first three (values 0, 1
     * and 2) show the no-relation status, and loads, onDeviceAdded and onMeshAdd reset it.
     */
    private int noRelationRetryCount;
    private boolean needBindGateway;
    /**
     * Gateway id to device ids supplied by onBatchAssociate; showBatchBindToast counts devices
     * under gateways that have not reported.
     */
    private Map<String, List<String>> deviceGroupMap;
    /**
     * Gateway ids received from protocol 54 MQTT messages since the last association start;
     * entries are appended per message, so a repeated report from one gateway adds a second entry.
     */
    private final List<String> gwIdList;
    /**
     * Set by onBatchAssociate; only the value 1 lets checkGatewayAssociationProgress act.
     */
    private int submitMode;
    /**
     * When true, refreshTaskDetail runs quietly: no family switch, no loading dialog and no
     * showTaskDetail; it is cleared on each successful load.
     */
    private Boolean refreshFlag = false;
    private Boolean gatewayBatchMode = false;
    /**
     * Set once every gateway has reported or the selected single gateway has reported; while true,
     * showBatchBindToast shows nothing, and no shown code clears it.
     */
    private Boolean gatewayAssociated = false;
    private int executeStatus;
    private int checkLevel;

    /**
     * Boxed value copied from the detail may be null until it is normalized after the load; it
     * decides whether delivery sets an activity result and which check-dialog flags enable the
     * button.
     */
    private Boolean asyncExecuteTask = false;

    private Boolean devRemoveNotAutoDelete = false;
    /**
     * Copied from the detail and written to MMKV under offGwUploadLogEnable on each load.
     */
    private int offGwUploadLogEnable;

    private boolean deviceOfflineCanSubmit = false;
    /**
     * Read once from TaskStatusManager at construction and sent with every queryTaskDetail
     * request.
     */
    private final int taskStatus;
    private DeviceBindManager deviceBindManager;

    /**
     * Order matters: the task instance and its listener come first, then the helpers that take
     * taskId, and the MQTT interceptor is registered before any load so gateway and dgId messages
     * are caught from the start.
     */
    public LimitTaskDevicePresenter(Activity activity, LimitTaskDeviceContract.ITaskDetailView detailView, String taskId, long familyId, String recordId, String roomName) {
        this.activity = activity;
        this.detailView = detailView;
        this.taskId = taskId;
        this.recordId = recordId;
        this.familyId = familyId;
        this.roomName = roomName;
        taskStatus = TaskStatusManager.Companion.getInstance().getTaskStatus(activity);
        smartTask = ThingFitmentSDK.newFitmentTaskInstance(this.taskId);
        if (smartTask != null) {
            smartTask.registerTaskDeviceChangeListener(this);
        }
        positionShift = new PositionShift(this.activity, this.taskId);
        positionShift.setResultListener(this);
        changeDpNameModel = new ChangeDpNameModel(this.activity, this.taskId);
        taskDeviceManager = new TaskDeviceManager(this.taskId);
        fixReConstructionResult = new FixReConstructionResult();
        hotelRoomModel = new LimitHotelRoomModel(this.taskId);
        familyService = MicroServiceManager.getInstance().findServiceByInterface(AbsFamilyService.class.getName());
        netWorkDeliverManager = new NetWorkDeliverManager(this.taskId, recordId, asyncExecuteTask);
        netWorkDeliverManager.setResultListener(this);
        autoSetDpVM = AutoSetDpVM.Companion.getInstance(activity);
        smartViewModel = SmartViewModel.Companion.getInstance(activity);
        hotelSigMeshBean = new HotelSigMeshBean();
        gwIdList = new ArrayList<>();
        ThingHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(mqttInterceptListener);
        deviceBindManager = new DeviceBindManager(recordId, roomName, hotelRoomModel);
    }

    /**
     * Returns a subList view without the last area, which is where ensureNoRelationArea appends
     * the no-relation area; with zero or one area it returns null, so callers treat a list holding
     * only the no-relation area as having no real areas.
     */
    private List<ThingFitmentTaskAreaBean> getTaskAreasExceptNoRelation() {
        if (taskAreaList == null || taskAreaList.isEmpty()) {
            return null;
        }
        if (taskAreaList.size() <= 1) {
            return null;
        }
        return taskAreaList.subList(0, taskAreaList.size() - 1);
    }

    /**
     * Hands the post-bind work to the ThreadEnv.j() executor after the server has accepted the
     * batch.
     */
    private void runBatchBindOnThread(Map<String, String> batchDpData, String toastMessage) {
        ThreadEnv.j().execute(() -> onBatchBindDone(toastMessage, batchDpData));
    }

    /**
     * True when any entry built by getUnboundDevices carries a non-empty device id; both the
     * submit check and the check dialog use it as one of their blocking conditions.
     */
    private boolean hasBoundDevice() {
        for (ThingFitmentPositionBean bean : getUnboundDevices(positionList)) {
            if (!TextUtils.isEmpty(bean.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dismisses the full-page loading, shows the status text after an 800 ms delay, writes the new
     * device ids into positionList, rebuilds the no-relation area and asks the view to redraw all
     * area pages.
     */
    private void onBatchBindDone(String toastMessage, Map<String, String> batchDpData) {
        ProgressUtils.dismissFullPageLoading();
        ProgressUtils.showStatusDialogDelayed(activity, toastMessage, 800);
        applyBatchBindings(batchDpData);
        ensureNoRelationArea(taskAreaList);
        if (detailView != null) {
            detailView.notifyAllAreaListPage();
        }
    }

    /**
     * Entries with an empty position id or device id are skipped, so a partial map only updates
     * the pairs it fully names.
     */
    private void applyBatchBindings(Map<String, String> batchDpData) {
        for (Map.Entry<String, String> entry : batchDpData.entrySet()) {
            String positionId = entry.getKey();
            String deviceId = entry.getValue();
            if (!TextUtils.isEmpty(positionId) && !TextUtils.isEmpty(deviceId)) {
                bindDeviceToPosition(positionId, deviceId);
            }
        }
    }

    /**
     * Linear search over positionList that stops at the first position with a matching id; an id
     * not in the list changes nothing. Clearing the device from the areas runs before setDeviceId
     * so that, should the target also sit in an area list, its new id is not wiped.
     */
    private void bindDeviceToPosition(String positionId, String deviceId) {
        int index = 0;
        while (index < positionList.size()) {
            ThingFitmentPositionBean positionsBean = positionList.get(index);
            if (positionId.equals(positionsBean.getPositionId())) {
                clearDeviceFromAreas(deviceId, positionsBean);
                positionsBean.setDeviceId(deviceId);
                DpControlModel.getInstance().publishPresetDps(activity, positionsBean);
                L.i("LimitTaskDevicePresenter", "Batch dp set value:" + positionsBean.getDeviceName());
                break;
            }
            index++;
        }
    }


    /**
     * Example: deviceGroupMap {gwA:[d1,d2], gwB:[d3]} with gwIdList [gwA] gives a count of 1,
     * shown as 1 followed by the k3 text with its %d removed, after 1500 ms. Nothing is shown once
     * gatewayAssociated is true or when every gateway has reported.
     */
    private void showBatchBindToast() {
        if (deviceGroupMap != null && gwIdList != null && !gatewayAssociated) {
            int unReportByOnlineGwCount = 0;
            for (Map.Entry<String, List<String>> entry : deviceGroupMap.entrySet()) {
                String gatewayId = entry.getKey();
                if (!gwIdList.contains(gatewayId)) {
                    unReportByOnlineGwCount += entry.getValue().size();
                }
            }
            if (unReportByOnlineGwCount > 0) {
                String showMessage = activity.getResources().getString(R.string.k3).replace("%d", "");
                ProgressUtils.showFailureStatusDelayed(activity, unReportByOnlineGwCount + showMessage, 1500);
            }
        }
    }

    /**
     * Passes the newly bound position to AutoSetDpVM, which runs the automatic dp setup for
     * network tasks.
     */
    private void saveShiftedPosition(ThingFitmentPositionBean positionsBean) {
        autoSetDpVM.startAutoSet(activity,taskId, positionsBean);

    }

    /**
     * Collects association gateways whose ids are not in gwIdList; an empty result means every
     * gateway reported, so the report list and group map are cleared and the success text shown,
     * otherwise the unreported count is toasted. Either way a quiet reload follows and gwIdList is
     * emptied for the next round.
     */
    private void finishGatewayAssociation() {
        List<String> tempList = new ArrayList<>();
        for (AssociationBean associationBean : associationList) {
            String deviceId = associationBean.getDeviceBean().getDevId();
            if (!gwIdList.contains(deviceId)) {
                tempList.add(deviceId);
            }
        }
        L.i("LimitTaskDevicePresenter", "tempList:" + tempList);
        if (tempList.size() == 0) {
            gwIdList.clear();
            if (deviceGroupMap != null) {
                deviceGroupMap.clear();
            }
            gatewayAssociated=true;
            ProgressUtils.showStatusDialogDelayed(activity, activity.getResources().getString(R.string.S2), 1500);
        }else {
            showBatchBindToast();
        }
        refreshTaskDetailWithFlag(true);
        L.i("LimitTaskDevicePresenter", "protrol54GwIdList:" + gwIdList);
        gwIdList.clear();
    }

    /**
     * Keeps AutoSetDpVM working from the latest detail; called on each successful load before the
     * lists are replaced.
     */
    private void notifyAutoSetTask() {
        autoSetDpVM.setTaskDetail(taskDetail);
    }

    // Reload the task when another device with the same uuid is already bound to a position
    private void handleChildDeviceAdded(DeviceBean deviceBean) {
        // Only child devices, those with a parent id, are checked; the reload runs once at most,
        // on the first other device sharing the uuid that getPositionByDeviceId finds bound.
        if (deviceBean == null || TextUtils.isEmpty(deviceBean.getParentDevId())) {
            return;
        }
        String uuid = deviceBean.getUuid();
        List<DeviceBean> allDevices = DeviceCacheHelp.getInstance().getDeviceList(taskId);
        if (allDevices == null) {
            return;
        }
        for (DeviceBean bean : allDevices) {
            if (TextUtils.equals(bean.getUuid(), uuid) && !TextUtils.equals(deviceBean.devId, bean.devId)) {
                ThingFitmentPositionBean positionBean = getPositionByDeviceId(bean.devId);
                if (positionBean != null) {
                    refreshTaskDetail();
                    return;
                }
            }
        }
    }

    /**
     * The excludePosition argument is not consulted, so every match in the real areas is cleared,
     * the target included if it is listed there; the no-relation area is skipped because
     * getTaskAreasExceptNoRelation leaves it out.
     */
    private void clearDeviceFromAreas(String deviceId, ThingFitmentPositionBean excludePosition) {
        List<ThingFitmentTaskAreaBean> areas = getTaskAreasExceptNoRelation();
        if (areas == null || areas.isEmpty()) {
            return;
        }
        for (ThingFitmentTaskAreaBean area : areas) {
            for (ThingFitmentPositionBean position : area.getPositions()) {
                if (TextUtils.equals(deviceId, position.getDeviceId())) {
                    position.setDeviceId(null);
                }
            }
        }
    }

    /**
     * Exact, case-sensitive id comparison against each hidden id; an empty hidden list returns
     * false.
     */
    private boolean containsDevice(DeviceBean deviceBean, List<String> hiddenDeviceIds) {
        for (String hiddenDeviceId : hiddenDeviceIds) {
            if (deviceBean.getDevId().equals(hiddenDeviceId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * For every position whose id is a key in deviceData, PositionShift saves the mapped device to
     * that position; keys with no matching position are ignored.
     */
    private void applyPositionBindings(Map<String, String> deviceData) {
        List<ThingFitmentPositionBean> allPositions = getPositionList();
        for (int index = 0; index < allPositions.size(); index++) {
            String bindPosId = allPositions.get(index).getPositionId();
            if (deviceData.keySet().contains(bindPosId)) {
                positionShift.saveDevicePosition(deviceData.get(bindPosId), allPositions.get(index));
            }
        }
    }

    /**
     * Only messages whose data object carries a dgId key update dgIdMap, keyed by devId; a later
     * message for the same device replaces the earlier dgId. onDeviceAdded uses the map as a gate
     * and onDeviceRemoved and onDestroy clear entries.
     */
    private void onDgIdMessage(String protocolName, JSONObject raw) {
        Map<String, String> data = new HashMap<>();
        String mqttName = raw.getString("type");
        JSONObject dgIdBody = raw.getJSONObject("data");
        String deviceId = dgIdBody.getString("devId");
        if (dgIdBody.containsKey("dgId")) {
            String dgId = dgIdBody.getString("dgId");
            dgIdMap.put(deviceId, dgId);
        }
    }

    /**
     * Registered on the MQTT retain channel in the constructor and unregistered first in
     * onDestroy, so these callbacks stop when the screen is destroyed.
     */
    private final IThingMqttInterceptListener mqttInterceptListener = new IThingMqttInterceptListener() {

        // Wraps the gateway callback so any exception is printed instead of escaping into the
        // executor.
        private void notifyGateway(String gwId) {
            try {
                onGatewayMqttCallback(54, gwId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMessageReceived(MqttMessageBean mqttMessageBean) {

        }

        // Dispatches on the message protocol number: 33 records a dgId, 54 reports a gateway, 8253
        // carries task events. It returns false on every path.
        @Override
        public boolean onMessageIntercept(MqttMessageBean mqttMessageBean) {
            String gwId = mqttMessageBean.getDataId();
            int protocol = mqttMessageBean.getProtocol();
            JSONObject raw = mqttMessageBean.getData();
            if (protocol == 33) {
                onDgIdMessage(gwId, raw);
            } else if (protocol == 54) {
                // Gateway handling is handed to the ThreadEnv.j() executor rather than run inside
                // the interceptor callback.
                ThreadEnv.j().execute(() -> notifyGateway(gwId));
            } else if (protocol == 8253) {
                JSONObject data = raw.getJSONObject("data");
                String type = data.getString("eventType");
                JSONObject message = data.getJSONObject("eventPlayload");
                String taskId = message.getString("taskId");
                // A status change closes the screen only for status values 6, 9 or 10; a
                // template-content change closes it unconditionally. In both cases
                // finishWithTaskId compares the event's task id with this presenter's, so events
                // for other tasks are ignored.
                if (type.equals("task_household_status_had_changed")) {
                    int taskStatus = message.getIntValue("taskStatus");
                    if (taskStatus == 6 || taskStatus == 9 || taskStatus == 10) {
                        finishWithTaskId(taskId);
                    }
                } else if (type.equals("template_content_had_changed_of_task_household_install_doing")) {
                    finishWithTaskId(taskId);
                }
            }
            return false;
        }
    };

    /**
     * The protocol argument is not read; only the gateway id matters. Batch mode finishes once the
     * count of reports equals the number of gateways offered. Single mode only looks at the first
     * association entry: a report from that gateway while it is still selected marks the
     * association done and reloads quietly, and any report clears the selection so later reports
     * have no effect.
     */
    private void onGatewayMqttCallback(int protocol, String mqttName) {
        try {
            gwIdList.add(mqttName);
            if (gatewayBatchMode) {
                if (gwIdList.size() == associationList.size()) {
                    finishGatewayAssociation();
                }
                L.i("LimitTaskDevicePresenter", "gateWayList:" + associationList.toString() + "  gateWayList size:" + associationList.size());
            } else {
                if (associationList != null) {
                    AssociationBean associationBean = associationList.get(0);
                    if (associationBean.getDeviceBean().getDevId().equals(mqttName)) {
                        if (associationBean.isHasSelected()) {
                            gatewayAssociated = true;
                            ProgressUtils.showStatusDialogDelayed(activity, activity.getResources().getString(R.string.j3), 1500);
                            refreshTaskDetailWithFlag(true);
                        }
                    }
                    associationBean.setHasSelected(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        L.i("LimitTaskDevicePresenter", "batch associated gateway mqtt callback gwId:" + mqttName);
    }

    //判断是否余下网关初始化未完成提示
    private void checkGatewayAssociationProgress() {
        // Acts only when onBatchAssociate passed mode 1 and the dialog was opened in batch mode;
        // reports that already arrived may complete the round here, otherwise the outstanding
        // count is shown.
        try {
            if (submitMode == 1) {
                if (gatewayBatchMode) {
                    if (gwIdList.size() == associationList.size()) {
                        finishGatewayAssociation();
                    } else {
                        showBatchBindToast();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the mode and group map chosen in the association dialog, then checks whether the
     * gateway reports received so far already cover every gateway.
     */
    @Override
    public void onBatchAssociate(int bindGGatewayMode, Map<String, List<String>> deviceGroupMap) {
        this.submitMode = bindGGatewayMode;
        this.deviceGroupMap = deviceGroupMap;
        checkGatewayAssociationProgress();
    }

    /**
     * Returns the live list from the last load, not a copy; callers that cast it to ArrayList rely
     * on the SDK's list type.
     */
    public List<ThingFitmentPositionBean> getPositionList() {
        return positionList;
    }

    /**
     * A normal call switches the current family to familyId and shows a loading dialog that is
     * cancelled on success or error; a quiet call, set through refreshTaskDetailWithFlag(true),
     * skips both and skips showTaskDetail.
     */
    public void refreshTaskDetail() {
        if (!refreshFlag) {
            familyService.shiftCurrentFamily(familyId, String.valueOf(familyId));
            progressDialog = ProgressUtils.showLoadingDialog(activity);
        }
        smartTask.queryTaskDetail(taskStatus, new IThingFitmentResultCallback<ThingFitmentTaskDetailBean>() {
            @Override
            public void onSuccess(ThingFitmentTaskDetailBean result) {
                // These flags and lists are copied even when the view is gone, so later submit
                // checks see the newest server values.
                taskDetail = result;
                needBindGateway = result.isNeedBindGateway();
                whitePassGatewayBindPids = result.getWhitePassGatewayBindPids();
                asyncExecuteTask = result.getAsyncExecuteTask();
                offGwUploadLogEnable = result.getOffgwUploadLogEnable();
                specialGatewayPidList = result.getSpecialGatewayPidList();
                sigMeshList = result.getSigMeshList();
                executeStatus = result.getExecuteStatus();
                devRemoveNotAutoDelete = result.getDevRemoveAppNotAutoDeleteRule();
                deviceOfflineCanSubmit = result.isDeviceOfflineCanSubmitTask();
                // A null rule from the server is treated as false before it reaches
                // TemplatePositionCache.
                devRemoveNotAutoDelete = devRemoveNotAutoDelete != null && devRemoveNotAutoDelete;
                TemplatePositionCache.getInstance().putEnabled(taskId, needBindGateway);
                MMKVTool.getMMKV(activity).putInt("offGwUploadLogEnable", offGwUploadLogEnable);
                TemplatePositionCache.getInstance().putFlag(taskId, devRemoveNotAutoDelete);
                // Mesh setup runs before the device listeners are registered further down, which
                // use mesh clients.
                MeshDeviceManager.getInstance().initMesh();
                notifyAutoSetTask();
                // Positions, areas and caches are only replaced while a view is attached; without
                // one the older lists stay in place.
                if (detailView != null) {
                    noRelationRetryCount = 0;
                    taskType = result.getType();
                    templateType = result.getTemplateType();
                    // positionList comes from the server, while the no-relation positions are
                    // built from devices seen in DeviceCacheHelp; ensureNoRelationArea must run
                    // after both lists are set.
                    positionList = result.getPositionList();
                    taskAreaList = result.getPlaces();

                    // The same positions, areas and detail are cached per task in
                    // TemplatePositionCache so other screens and getPositionsByArea can read them.
                    TemplatePositionCache.getInstance().putPositions(taskId, positionList);

                    TemplatePositionCache.getInstance().putTaskAreas(taskId, taskAreaList);

                    TemplatePositionCache.getInstance().putTaskDetail(taskId, taskDetail);

                    //缓存Secondary数据
                    TemplatePositionCache.getInstance().putSecondaryPositions(taskId, positionList);
                    checkLevel = result.getCheckLevel();

                    // Appends or refreshes the synthetic no-relation area in the server's area
                    // list, so that list must accept adds.
                    ensureNoRelationArea(taskAreaList);
                    L.i("LimitTaskDevicePresenter", "update Date noRelation success");

                    //注册监听
                    registerDeviceListener(null, false);
                    // A full reload re-registers every device listener and mesh client with no
                    // ignored device and no update flag.
                    refreshTaskDeviceManager(null, false);
                    if (!refreshFlag) {
                        detailView.showTaskDetail(result);
                        L.i("LimitTaskDevicePresenter", "Frame Drawing");
                    }

                }
                // The boxed async flag is normalized to false when null and passed on, deciding
                // later whether delivery runs asynchronously.
                if (netWorkDeliverManager != null) {
                    asyncExecuteTask = asyncExecuteTask != null && asyncExecuteTask;
                    netWorkDeliverManager.setEnabledFlag(asyncExecuteTask);
                    L.i("LimitTaskDevicePresenter", "asyncExecuteTask:" + String.valueOf(asyncExecuteTask));
                }
                // Builds two lists for HotelSigMeshManager: sig mesh devices and devices with
                // hasConfigSigMesh, each leaving out products listed in whitePassGatewayBindPids.
                List<DeviceBean> sigMeshDevices = new ArrayList<>();
                List<DeviceBean> sl361HubChildDeviceList = new ArrayList<>();
                // Device ids of bound positions are gathered so their virtual-device data can be
                // loaded for this task.
                if (positionList != null && !positionList.isEmpty()) {
                    List<String> deviceIds = new ArrayList<>();
                    for (ThingFitmentPositionBean bean : positionList) {
                        if (!TextUtils.isEmpty(bean.getDeviceId())) {
                            deviceIds.add(bean.getDeviceId());
                        }
                        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(bean.getDeviceId());
                        if (deviceBean != null && deviceBean.isSigMesh()
                                && !whitePassGatewayBindPids.contains(deviceBean.getProductId())) {
                            sigMeshDevices.add(deviceBean);
                        }
                        if (deviceBean != null && deviceBean.hasConfigSigMesh()
                                && !whitePassGatewayBindPids.contains(deviceBean.getProductId())) {
                            sl361HubChildDeviceList.add(deviceBean);
                        }
                    }
                    //获取虚拟设备信息
                    DeviceVirtualCacheHelp.getInstance().loadVirtualDevices(taskId, deviceIds);
                }

                if (fixReConstruction == null) {
                    fixReConstruction = new FixReConstructionDataBind(taskId, result.getRoomId());
                }
                // When checkStatus is not 1, the reconstruction states are cleared and rebuilt
                // from each position of this load.
                if (result.getCheckStatus() != 1) {
                    if (positionList != null && !positionList.isEmpty()) {
                        fixReConstruction.clearStates();
                        for (ThingFitmentPositionBean bean1 : positionList) {
                            fixReConstruction.updatePositionState(bean1);
                        }
                    }
                }
                // Clearing the quiet flag here means the next call without a flag shows the
                // loading dialog and the task detail again.
                refreshFlag = false;
                hotelSigMeshBean.setHasSigMesh(true);
                HotelSigMeshManager.getInstance().refreshSigMeshState(taskId, hotelSigMeshBean, sigMeshDevices, sl361HubChildDeviceList);

                if (!refreshFlag) {
                    // Posts NotifyAreaPage on the app event bus so the area pages reload from the
                    // new data.
                    ThingSmartSdk.getEventBus().post(new NotifyAreaPage());
                }
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                L.i("LimitTaskDevicePresenter", "getTaskDetail Data success");
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On failure the view gets a null detail and the server message; one specific
                // server error code also finishes the activity.
                if (detailView != null) {
                    L.i("LimitTaskDevicePresenter", "getTaskDetail errorCode:" + errorCode + " errorMessage:" + errorMessage);
                    detailView.showTaskDetail(null);
                    detailView.showErrorMessage(errorMessage);

                    if (errorCode.equals("10640193")) {
                        activity.finish();
                    }
                }
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
            }
        });
    }

    /**
     * Falls back to the areas cached in TemplatePositionCache when no load has filled
     * taskAreaList. Returns the matching area's own position list, or null for an empty id or an
     * unknown area; NO_RELATION_AREA_ID returns the synthetic area once it exists.
     */
    public List<ThingFitmentPositionBean> getPositionsByArea(String areaId) {
        if (taskAreaList == null || taskAreaList.isEmpty()) {
            taskAreaList = TemplatePositionCache.getInstance().getTaskAreas(taskId);
            L.i("LimitTaskDevicePresenter", "getTaskAreaCache:" + String.valueOf(taskAreaList));
        }
        if (TextUtils.isEmpty(areaId) || taskAreaList == null || taskAreaList.isEmpty()) {
            return null;
        }
        for (ThingFitmentTaskAreaBean bean : taskAreaList) {
            if (TextUtils.equals(bean.getAreaId(), areaId)) {
                return bean.getPositions();
            }
        }
        return null;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTemplateType() {
        return templateType;
    }

    /**
     * Devices whose product capability equals 8192 are dropped from the unbound list by default,
     * and onDeviceAdded shows no tip for them; a missing device or product returns false.
     */
    protected boolean isCapabilityDevice(DeviceBean deviceBean) {
        if (deviceBean == null) {
            return false;
        }
        if (deviceBean.getProductBean() == null) {
            return false;
        }
        return deviceBean.getProductBean().getCapability() == 8192;
    }

    /**
     * Delegates to the reconstruction helper; before the first successful load the helper does not
     * exist and every position reads as not bound.
     */
    public boolean isFixReconstructed(String posId) {
        if (fixReConstruction != null) {
            return fixReConstruction.isPositionBound(posId);
        }
        return false;
    }

    /**
     * Called by PositionShift after a device is saved to a position. Any other real-area position
     * holding the same device is cleared first, so one device stays on one position.
     */
    @Override
    public void onPositionBound(String deviceId, ThingFitmentPositionBean positionBean) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        if (positionBean == null) {
            return;
        }
        List<ThingFitmentTaskAreaBean> otherTaskAreaBeanList = getTaskAreasExceptNoRelation();
        if (otherTaskAreaBeanList != null && !otherTaskAreaBeanList.isEmpty()) {
            for (ThingFitmentTaskAreaBean otherTaskAreaBean : otherTaskAreaBeanList) {
                for (ThingFitmentPositionBean otherTaskPositionBean : otherTaskAreaBean.getPositions()) {
                    if (TextUtils.equals(deviceId, otherTaskPositionBean.getDeviceId())) {
                        otherTaskPositionBean.setDeviceId(null);
                        L.i("LimitTaskDevicePresenter", "onPositionShiftSuccess deviceId:" + deviceId);
                    }
                }
            }
        }
        // Network tasks start automatic dp setup for the new binding; other tasks fall back to
        // default dp names for the device.
        positionBean.setDeviceId(deviceId);
        if (TemplateTypeUtil.INSTANCE.isNetworkTask(taskId)) {
            saveShiftedPosition(positionBean);
        } else {
            PositionsBeanFactory.setDefaultDpNames(deviceId);
        }


        // The bound device now has a position, so the no-relation area is rebuilt before all area
        // pages are redrawn.
        ensureNoRelationArea(taskAreaList);

        L.i("LimitTaskDevicePresenter", "updateNoRelationArea:" + taskAreaList.toString());
        if (detailView != null) {
            detailView.notifyAllAreaListPage();
            L.i("LimitTaskDevicePresenter", "onPositionShiftSuccess notifyAllAreaListPage()");
        }
    }

    /**
     * Any offline bound device aborts with a toast, and in batch mode so does any position without
     * a device. Gateways are devices with hasConfigSigMesh or whose product id is in
     * specialGatewayPidList. gwIdList is cleared first, so earlier reports are dropped even when
     * this returns early.
     */
    public void startGatewayAssociation(ThingFitmentPositionBean positionBean, Boolean batchBindGateway) {
        // Resetting these fields first makes a new dialog start a fresh round, whatever reports or
        // gateways the previous round left behind.
        gwIdList.clear();
        gatewayBatchMode = batchBindGateway;
        associationList = new ArrayList<>();
        // An offline bound device stops the scan at the point it is met, so earlier gateways may
        // already be in associationList when the toast shows.
        for (ThingFitmentPositionBean bean : positionList) {
            if (!TextUtils.isEmpty(bean.getDeviceId())) {
                DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(bean.getDeviceId());
                if (deviceBean != null && !deviceBean.getIsOnline()) {
                    ThingToast.c(activity,
                            activity.getResources().getString(R.string.b3),
                            Toast.LENGTH_SHORT,
                            Gravity.CENTER, 0, 0, false).show();
                    return;
                }
                // 判断绑定的设备是否是网关
                if (null != deviceBean && (deviceBean.hasConfigSigMesh() || specialGatewayPidList.contains(deviceBean.getProductId()))) {
                    AssociationBean associationBean = new AssociationBean();
                    associationBean.setDeviceBean(deviceBean);
                    associationBean.setPositionBean(bean);
                    associationBean.setAreaName(bean.getAreaName());
                    associationList.add(associationBean);
                }
            } else if (batchBindGateway) {
                // In batch mode a position without a device aborts the round, since every position
                // must be bound before gateways can be associated.
                ThingToast.c(activity,
                        activity.getResources().getString(R.string.X2),
                        Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0, false).show();
                return;
            }
        }
        if (associationList.size() == 0) {
            ThingToast.c(activity,
                    activity.getResources().getString(R.string.i3),
                    Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0, false).show();
            return;
        }
        // Passing a position preselects the first gateway, which is the only entry
        // onGatewayMqttCallback checks outside batch mode.
        if (positionBean != null) {
            associationList.get(0).setHasSelected(true);
        }
        positionShift.showAssociationDialog(positionBean, associationList, sigMeshList, batchBindGateway);
    }

    /**
     * Requires a non-null position. The position's own device must be bound and online; then every
     * online gateway bound anywhere in the task is offered, and the first is preselected.
     */
    public void startSingleGatewayAssociation(ThingFitmentPositionBean positionBean, Boolean batchBindGateway) {
        gwIdList.clear();
        gatewayBatchMode = batchBindGateway;
        associationList = new ArrayList<>();
        if (!TextUtils.isEmpty(positionBean.getDeviceId())) {
            DeviceBean deviceBean1 = ThingHomeSdk.getDataInstance().getDeviceBean(positionBean.getDeviceId());
            if (deviceBean1 != null && !deviceBean1.getIsOnline()) {
                ThingToast.c(activity,
                        activity.getResources().getString(R.string.b3),
                        Toast.LENGTH_SHORT,
                        Gravity.CENTER, 0, 0, false).show();
                return;
            }
            for (ThingFitmentPositionBean item : positionList) {
                if (item.getDeviceId()!=null){
                    DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(item.getDeviceId());
                    // Offline gateways are left out here instead of aborting, so the dialog lists
                    // only gateways that can answer.
                    if (null != deviceBean && (deviceBean.hasConfigSigMesh() || specialGatewayPidList.contains(deviceBean.getProductId())) && deviceBean.getIsOnline()) {
                        AssociationBean associationBean = new AssociationBean();
                        associationBean.setDeviceBean(deviceBean);
                        associationBean.setPositionBean(item);
                        associationBean.setAreaName(item.getAreaName());
                        associationList.add(associationBean);
                    }
                }

            }
            if (associationList.isEmpty()) {
                ThingToast.c(activity,
                        activity.getResources().getString(R.string.i3),
                        Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0, false).show();
                return;
            } else {
                associationList.get(0).setHasSelected(true);
            }
            positionShift.showAssociationDialog(positionBean, associationList, sigMeshList, batchBindGateway);
        } else {
            // A position without a device shows the same no-device toast as the batch path.
            ThingToast.c(activity,
                    activity.getResources().getString(R.string.X2),
                    Toast.LENGTH_SHORT,
                    Gravity.CENTER, 0, 0, false).show();
        }
    }

    /**
     * Opens batch removal with the full position list and the no-relation positions; both are cast
     * to ArrayList for the launcher.
     */
    public void openBatchRemove(ThingFitmentPositionBean positionBean) {
        BatchRemoveDeviceActivity.launchWithLongClick(activity, taskId, positionBean, true, (ArrayList<ThingFitmentPositionBean>) getPositionList(), (ArrayList<ThingFitmentPositionBean>) getPositionsByArea("NO_RELATION_AREA_ID"));
    }

    public void openFreeFitment(String taskId) {
        FreeFitmentManager.INSTANCE.startFitment(activity, taskId);
    }

    /**
     * Handles only the first position holding the device, then returns. Entries in the no-relation
     * area are removed from the list at once; positions in real areas are unbound on the server
     * and cleared only when that call succeeds, so a failed call leaves the position bound.
     */
    protected void unbindDeviceFromPosition(String deviceId) {
        if (deviceId == null) {
            return;
        }
        if (taskAreaList == null || taskAreaList.isEmpty()) {
            return;
        }
        for (ThingFitmentTaskAreaBean area : taskAreaList) {
            List<ThingFitmentPositionBean> positions = area.getPositions();
            if (positions == null || positions.isEmpty()) {
                continue;
            }
            // An explicit iterator is used so the no-relation entry can be removed during the
            // scan.
            Iterator<ThingFitmentPositionBean> iterator = positions.iterator();
            while (iterator.hasNext()) {
                ThingFitmentPositionBean position = iterator.next();
                if (TextUtils.equals(position.getDeviceId(), deviceId)) {
                    boolean isNoRelationArea = TextUtils.equals(area.getAreaId(), "NO_RELATION_AREA_ID");
                    if (isNoRelationArea) {
                        iterator.remove();
                        detailView.notifyAllAreaListPage();
                    } else {
                        L.i("LimitTaskDevicePresenter", "unBindPosition():" + deviceId);
                        smartTask.unBindPosition(deviceId, position, new IThingFitmentResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean result) {
                                position.setDeviceId(null);
                                detailView.notifyAllAreaListPage();
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                            }
                        });
                    }
                    return;
                }
            }
        }
    }

    protected void registerDeviceListener(String ignoredDeviceId, boolean isUpdate) {
        // Registers callbacks for the task's devices; ignoredDeviceId and isUpdate let
        // onDeviceAdded refresh around a single new device instead of all of them.
        taskDeviceManager.registerListeners(ignoredDeviceId, new TaskDeviceListener() {

            @Override
            public void onDeviceInfoUpdated(String deviceId) {
                if (taskAreaList == null || taskAreaList.isEmpty()) {
                    return;
                }
                // A device with no position shows the no-relation status only while
                // noRelationRetryCount is 2 or less; a bound device opens the confirm dialog for
                // its area and position.
                String positionId = getPositionIdByDevice(deviceId);
                if (positionId == null) {
                    if (noRelationRetryCount <= 2) {
                        detailView.showStatus("NO_RELATION_AREA_ID");
                    }
                    noRelationRetryCount++;
                } else {
                    String areaId = getAreaIdOfPosition(positionId);
                    detailView.showConfirmDialog(areaId, positionId);
                }
                L.i("LimitTaskDevicePresenter", "updateDevice---positionId:" + positionId);
            }

            // Unlike the info callback, no retry limit applies here, and the dp map is forwarded
            // as text to SmartViewModel even when there are no areas.
            @Override
            public void onDpUpdate(String deviceId, Map<String, Boolean> dps, boolean isFirstAdd) {
                if (taskAreaList != null && !taskAreaList.isEmpty()) {
                    String positionId = getPositionIdByDevice(deviceId);
                    if (positionId == null) {
                        detailView.showStatus("NO_RELATION_AREA_ID");
                    } else {
                        String areaId = getAreaIdOfPosition(positionId);
                        detailView.showConfirmDialog(areaId, positionId);
                    }
                    L.i("LimitTaskDevicePresenter", "onDpUpdate---positionId:" + positionId);
                }

                smartViewModel.onDeviceDpChanged(deviceId, dps.toString());
            }
        }, isUpdate);
    }

    /**
     * Opens the move flow for the position's device against the real areas only; with fewer than
     * two areas the area list passed is null.
     */
    public void unbindShiftPosition(ThingFitmentPositionBean shiftPosition) {
        if (shiftPosition == null) {
            return;
        }
        positionShift.loadPositions(shiftPosition.getDeviceId(), getTaskAreasExceptNoRelation());
    }

    /**
     * Starts mesh clients for one device or, with a null id, for all of them.
     */
    protected void refreshTaskDeviceManager(String deviceId, boolean isUpdate) {
        if (taskDeviceManager != null) {
            taskDeviceManager.initMeshClients(deviceId, isUpdate);
        }
    }

    /*提交*/

    public void checkBeforeSubmit(String recordId, String commitType, TaskSubmitCheckListener submitCheckListener) {
        // Checks run in a fixed order and stop at the first hit: network-template blockers,
        // unbound-device entries, default dps, allowed offline devices, reconstructable positions,
        // missing devices; only when all pass does the hotel submit run.
        if (submitCheckListener == null) {
            return;
        }
        // getTemplateType must be loaded by this point, since it is compared directly with
        // NETWORK_PID.
        List<ThingFitmentPositionBean> noBindList = getUnboundDevices(positionList);
        // For NETWORK_PID templates, offline or missing devices, unbound-device entries, or any
        // invalid or pending linkage rule show the check dialog instead of failing.
        if (getTemplateType().equals("NETWORK_PID")) {
            if (hotelRoomModel.hasOfflineDevice(positionList) || hasBoundDevice() || hotelRoomModel.hasMissingDevice(positionList)) {
                submitCheckListener.onShowCheckDialog(buildSubmitCheckDialog());
                return;
            }
            if (SceneManager.INSTANCE.getRuleStateBean(activity, taskId).getInvalidCount() > 0 ||
                    SceneManager.INSTANCE.getRuleStateBean(activity, taskId).getPendingCount() > 0) {
                submitCheckListener.onShowCheckDialog(buildSubmitCheckDialog());
                return;
            }
        }
        // Same condition as hasBoundDevice: an unbound-device entry with a device id stops
        // submission with the check dialog.
        for (ThingFitmentPositionBean positionBean : noBindList) {
            if (!TextUtils.isEmpty(positionBean.getDeviceId())) {
                //弹框
                submitCheckListener.onShowCheckDialog(buildSubmitCheckDialog());
                FitmentNTStatisticsManager.getInstance().trackTaskResume();
                return;
            }
        }
        //有默认dp
        if (hotelRoomModel.hasDefaultDp(positionList)) {
            // A position still carrying default dp values fails with the s2 text instead of a
            // dialog.
            submitCheckListener.onCheckFailed(activity.getResources().getString(R.string.s2));
            FitmentNTStatisticsManager.getInstance().trackTaskRetry();
            return;
        }
        // Offline devices only produce the dialog when the server allows submitting with offline
        // devices; otherwise this check is passed over.
        if (deviceOfflineCanSubmit && hotelRoomModel.hasOfflineDevice(positionList)) {
            submitCheckListener.onShowCheckDialog(buildSubmitCheckDialog());
            FitmentNTStatisticsManager.getInstance().trackTaskCancel();
            return;
        }
        if (hotelRoomModel.hasReconstructablePosition(positionList, fixReConstruction)) {
            submitCheckListener.onCheckFailed(activity.getResources().getString(R.string.v2));
            FitmentNTStatisticsManager.getInstance().trackTaskStart();
            return;
        }
        if (hotelRoomModel.hasMissingDevice(positionList)) {
            // With check level 2, missing devices are reported through onCheckLevelLimit with code
            // 100000 and the level action enabled; other levels get a plain failure.
            if (checkLevel == 2) {
                submitCheckListener.onCheckLevelLimit("100000", activity.getResources().getString(R.string.y1), true);
                return;
            }
            submitCheckListener.onCheckFailed(activity.getResources().getString(R.string.j2));
            FitmentNTStatisticsManager.getInstance().trackTaskFinish();
            return;
        }
        // Reached only when no earlier check returned; the hotel model submits the task and
        // reports back through the same listener.
        checkHotelRoomSubmit(recordId, commitType, submitCheckListener);
    }

    /**
     * Finds the area with id NO_RELATION_AREA_ID and replaces its positions, or appends a new area
     * named NO_RELATION at the end. Appending at the end is what getTaskAreasExceptNoRelation
     * relies on; an empty area list or an unloaded position list leaves everything unchanged.
     */
    protected void ensureNoRelationArea(List<ThingFitmentTaskAreaBean> taskAreaListBeans) {
        if (taskAreaListBeans == null || taskAreaListBeans.isEmpty()) {
            return;
        }
        if (positionList == null) {
            return;
        }
        ThingFitmentTaskAreaBean existingNoRelationArea = null;
        boolean found = false;
        for (ThingFitmentTaskAreaBean areaBean : taskAreaListBeans) {
            if (TextUtils.equals(areaBean.getAreaId(), "NO_RELATION_AREA_ID")) {
                found = true;
                existingNoRelationArea = areaBean;
                break;
            }
        }
        if (found) {
            existingNoRelationArea.setPositions(getUnboundDevices(positionList));
        } else {
            ThingFitmentTaskAreaBean noRelationArea = new ThingFitmentTaskAreaBean();
            noRelationArea.setAreaId("NO_RELATION_AREA_ID");
            noRelationArea.setAreaName("NO_RELATION");
            noRelationArea.setPositions(getUnboundDevices(positionList));
            taskAreaListBeans.add(noRelationArea);
        }
    }

    /**
     * Shows a full-page loading text, sends the position-to-device map in one server call and, on
     * success, saves each pair through PositionShift before applying it locally on the executor.
     * Exceptions thrown while starting are only logged.
     */
    public void batchPositionBind(Map<String, String> batchDpData, String mTag) {
        try {
            String coordinateBindText = "";
            if (mTag.equals(deviceBindTag)) {
                coordinateBindText = activity.getResources().getString(R.string.R2);
                coordinateBindText = coordinateBindText.replaceAll("%d", "");
                // The count of pairs prefixes the R2 text after its %d is removed, for example 3
                // pairs give 3 followed by the remaining text.
                ProgressUtils.showFullPageLoadingWithFlag(activity, batchDpData.size() + coordinateBindText, true);
            } else {
                coordinateBindText = GlobalKt.getString(R.string.E);
                ProgressUtils.showFullPageLoadingWithFlag(activity, coordinateBindText, true);
            }
            smartTask.getDeviceBatchPositionBind(taskId, batchDpData, new IThingFitmentResultCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    // Saves through PositionShift first; the local positionList update and redraw
                    // happen later in onBatchBindDone.
                    applyPositionBindings(batchDpData);
                    String toastMessage;
                    if (mTag.equals(deviceBindTag)) {
                        toastMessage = activity.getResources().getString(R.string.T2);
                    } else {
                        toastMessage = GlobalKt.getString(R.string.G);
                    }
                    runBatchBindOnThread(batchDpData, toastMessage);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    ProgressUtils.dismissFullPageLoading();
                    if (mTag.equals(deviceBindTag)) {
                        ProgressUtils.showFailureStatusDelayed(activity, activity.getResources().getString(R.string.U2), 800);
                    } else {
                        ProgressUtils.showFailureStatusDelayed(activity, errorMessage, 800);
                    }
                }
            });
        } catch (Exception throwable) {
            L.e("LimitTaskDevicePresenter", "Error in batchPositionBind: " + throwable.getMessage());
        }
    }

    /**
     * Areas with both an empty name and an empty id get the V1 text as name and the id
     * ALL_DEVICE_AREA_ID; areas with either value set are untouched.
     */
    protected void fillAllDeviceAreaName(List<ThingFitmentTaskAreaBean> taskAreaList) {
        if (taskAreaList == null || taskAreaList.isEmpty()) {
            return;
        }
        if (positionList == null) {
            return;
        }
        for (ThingFitmentTaskAreaBean areaBean : taskAreaList) {
            if (TextUtils.isEmpty(areaBean.getAreaName()) && TextUtils.isEmpty(areaBean.getAreaId())) {
                areaBean.setAreaName(activity.getResources().getString(R.string.V1));
                areaBean.setAreaId("ALL_DEVICE_AREA_ID");
            }

        }
    }

    /**
     * Re-sends every current position-to-device pair in one batch under the alternate tag; nothing
     * is sent when no position holds a device.
     */
    public void batchBindPositions() {
        Map<String, String> data = new HashMap<>();
        if (positionList == null || positionList.isEmpty()) {
            return;
        }
        for (int i = 0; i < positionList.size(); i++) {
            ThingFitmentPositionBean item = positionList.get(i);
            if (!TextUtils.isEmpty(item.getDeviceId()))
                data.put(item.getPositionId(), item.getDeviceId());
        }
        if (data.isEmpty()) {
            return;
        }
        batchPositionBind(data, oneCompensateTag);
    }

    /**
     * Only redraws the area pages from the current in-memory lists; no server call is made.
     */
    public void notifyLocalUnlink() {
        if (detailView != null) {
            detailView.notifyAllAreaListPage();
            L.i("LimitTaskDevicePresenter", "local update unlink data");
        }
    }
    /*酒店*/

    public void checkHotelRoomSubmit(String recordId, String commitType, TaskSubmitCheckListener submitCheckListener) {
        // The model is final and set in the constructor, so this check only guards a missing
        // instance.
        if (hotelRoomModel != null) {
            hotelRoomModel.submitTask(recordId, commitType, submitCheckListener);
        }
    }

    /*交付*/
    public void loadLinkageRules() {
        // Rules that do not match the current template are collected; any such rule opens
        // NetWorkDeliverManager's confirm dialog, otherwise the commit check starts directly. A
        // query error also starts the commit check, so rules never block delivery on failure.
        smartTask.quereyLinkagerule(taskId, new IThingFitmentResultCallback<ArrayList<TaskLinkageRules>>() {
            @Override
            public void onSuccess(ArrayList<TaskLinkageRules> result) {
                ArrayList<String> disableRuleIdList = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).isNotMatchNowTaskTemplate()) {
                        disableRuleIdList.add(result.get(i).getRuleId());
                    }
                }
                //检查联动规则
                if (!disableRuleIdList.isEmpty()) {
                    netWorkDeliverManager.showConfirmDialog(activity, disableRuleIdList);
                } else {
                    netWorkDeliverManager.commitTaskCheck(false, "");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                netWorkDeliverManager.commitTaskCheck(false, "");
            }
        });

    }

    /**
     * Needs a loaded detail. The delivery commit type with an app name starts a transfer; the
     * delivery type without app info does nothing; any other type goes through the linkage rule
     * check first.
     */
    public void submitDelivery(int deliveryMode) {
        if (taskDetail == null || netWorkDeliverManager == null) {
            return;
        }
        ThingFitmentDeliveryInfoBean deliveryInfo = taskDetail.getDeliveryInfo();

        if (TextUtils.equals(taskDetail.getCommitType(), "delivery") && deliveryInfo != null) {
            ThingFitmentDeliveryAppInfoBean appInfo = deliveryInfo.getAppInfo();
            if (appInfo != null && !TextUtils.isEmpty(appInfo.getAppName())) {
                // Default names are updated only for tasks of type NET_TEMPLATE_WORK.
                boolean updateDefaultName = TextUtils.equals(taskDetail.getType(), "NET_TEMPLATE_WORK");
                netWorkDeliverManager.startTransfer(activity, taskDetail.getRecordId(), deliveryMode, taskDetail.getRoomName(), appInfo.getAppName(), updateDefaultName);
            }
        } else {
            loadLinkageRules();
        }
    }

    @Override
    public void onDeliverSuccess(String committedTaskId) {
        // In async mode the screen closes without setting a result; otherwise RESULT_OK with the
        // committed task id is returned first.
        if (!asyncExecuteTask) {
            Intent intent = new Intent();
            intent.putExtra("task_id", committedTaskId);
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }

    /*启动相关*/
    public void startNetworkConfig(ThingFitmentPositionBean shiftPosition) {
        // Picks the configuration flow from the position's networkConfig value; unknown or null
        // values fall through to the general device activator.
        String networkConfig = shiftPosition.getNetworkConfig();
        String positionId = shiftPosition.getPositionId();
        if (TextUtils.equals(networkConfig, "app_scan_qr")) {
            UrlRouter.execute(UrlRouter.makeBuilder(activity, "scan"));
        } else if (TextUtils.equals(networkConfig, "device_scan_qr")) {
            SassActivator.INSTANCE.startWithBiz(activity, taskId, positionId, "position");
        } else if (TextUtils.equals(networkConfig, "old_aipad_qr")) {
            // The old pad flow needs a record id from the loaded detail; without one nothing
            // starts.
            String recordId = taskDetail != null ? taskDetail.getRecordId() : null;
            if (TextUtils.isEmpty(recordId)) {
                return;
            }
            SassActivator.INSTANCE.startWithRoom(activity, recordId, taskId);
        } else {
            // Default path for any other networkConfig value, the null case included.
            ThingDeviceActivatorManager.a.startDeviceActivator(activity);
        }
    }

    /*设备相关*/
    @Override
    public void onPositionSelected(String devId, ThingFitmentPositionBean item, List<ThingFitmentPositionBean> list) {

    }

    /**
     * Filters capability devices by default, so devices with capability 8192 never appear as
     * unbound.
     */
    public List<ThingFitmentPositionBean> getUnboundDevices(List<ThingFitmentPositionBean> positionBeans) {
        // 默认需要过滤能力集
        return getUnboundDevicesFiltered(positionBeans, true);
    }

    public List<ThingFitmentPositionBean> getUnboundDevicesFiltered(
            List<ThingFitmentPositionBean> positionBeans,
            boolean filterCapabilityDevice
    ) {
        // Takes the devices cached for this task and removes, in three passes, those already bound
        // to a given position, capability devices when asked, and ids in the detail's hidden list;
        // each remaining device becomes a position bean. Example: cache A, B, C with A bound and C
        // at capability 8192 gives one bean, built from B.
        List<ThingFitmentPositionBean> unboundList = new ArrayList<>();
        List<DeviceBean> availableDevices = DeviceCacheHelp.getInstance().getDeviceList(taskId);
        // Bound devices are only removed when a position list is given; with a null or empty list
        // every cached device survives this pass.
        if (availableDevices != null && !availableDevices.isEmpty()
                && positionBeans != null && !positionBeans.isEmpty()) {
            // Remove bound devices
            Iterator<DeviceBean> iterator = availableDevices.iterator();
            // Iterator removal edits the list returned by DeviceCacheHelp in place.
            while (iterator.hasNext()) {
                DeviceBean device = iterator.next();
                for (ThingFitmentPositionBean bound : positionBeans) {
                    if (TextUtils.equals(device.getDevId(), bound.getDeviceId())) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        // Remove capability devices
        if (filterCapabilityDevice && availableDevices != null && !availableDevices.isEmpty()) {
            Iterator<DeviceBean> iterator = availableDevices.iterator();
            while (iterator.hasNext()) {
                if (isCapabilityDevice(iterator.next())) {
                    iterator.remove();
                }
            }
        }
        // Remove hidden devices
        if (availableDevices != null && !availableDevices.isEmpty()) {
            Iterator<DeviceBean> iterator = availableDevices.iterator();
            while (iterator.hasNext()) {
                DeviceBean device = iterator.next();
                // Devices stay unless the detail has extend info with a hidden-id list containing
                // them; taskDetail itself must be non-null when devices remain.
                if (taskDetail.getExtendInfo() == null
                        || taskDetail.getExtendInfo().getHiddenDeviceIds() == null
                        || !containsDevice(device, taskDetail.getExtendInfo().getHiddenDeviceIds())) {
                    continue;
                }
                iterator.remove();
            }
        }
        // An empty or missing device cache returns an empty list, not null.
        if (availableDevices != null && !availableDevices.isEmpty()) {
            for (DeviceBean device : availableDevices) {
                unboundList.add(PositionsBeanFactory.createPositionBean(device));
            }
        }
        return unboundList;
    }

    /**
     * Ignores ids for other tasks; a match sets result code 10010 with the task id and closes the
     * screen.
     */
    public void finishWithTaskId(String callbackId) {
        if (callbackId.equals(taskId)) {
            Intent intent = new Intent();
            intent.putExtra("task_id", callbackId);
            activity.setResult(10010, intent);
            activity.finish();
        }
    }

    /*dp相关*/
    public void toggleDpSwitch(SwitchDpUiBean item) {
        // A null item is ignored; otherwise the dp identified by the item's parent id and own id
        // is toggled.
        if (item != null) {
            DpControlModel.getInstance().toggleDp(item.getParentId(), item.getId());
        }
    }

    /**
     * Opens the dp-name picker with the current positions so names can be checked against them.
     */
    public void updateSwitchDp(SwitchDpUiBean item) {
        if (item == null) return;
        changeDpNameModel.showDpNamePicker(item, positionList);
    }
    /*销毁*/

    @Override
    public void onDestroy() {
        // Listeners are removed before helpers are destroyed, so late MQTT or SDK callbacks do not
        // reach released objects.
        super.onDestroy();
        ThingHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(mqttInterceptListener);
        dgIdMap.clear();
        gwIdList.clear();
        if (smartTask != null) {
            smartTask.unRegisterTaskDeviceChangeListener(this);
        }
        if (fixReConstruction != null) {
            fixReConstruction.clearStates();
            fixReConstruction.onDestroy();
        }
        if (smartTask != null) {
            smartTask.onDestroy();
        }
        if (familyService != null) {
            familyService.onDestroy();
        }

        // Resets the free-fitment state and drops this task's cached positions from
        // TemplatePositionCache.
        FreeFitmentManager.INSTANCE.reset();
        TemplatePositionCache.getInstance().removePositions(taskId);

        if (changeDpNameModel != null) {
            changeDpNameModel.dismissDialogs();
        }
        if (taskDeviceManager != null) {
            taskDeviceManager.release();
        }
        if (hotelRoomModel != null) {
            hotelRoomModel.onDestroy();
        }
        positionShift.release();
        deviceBindManager.release();
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }


    @Override
    public void onDeviceAdded(String deviceId) {
        // When dgIdMap has entries, a device that is not configurable is only handled if a dgId
        // was received for it; with an empty map every device passes.
        DeviceBean deviceBean = DeviceCacheHelp.getInstance().getDevice(deviceId);
        if (!dgIdMap.isEmpty()) {
            if (!DeviceBeanExKt.isConfigurableDevice(deviceBean)) {
                if (!dgIdMap.containsKey(deviceId)) {
                    return;
                }
            }
        }
        // Without loaded areas or a device id the event is dropped before any listener is touched.
        if (taskAreaList == null || taskAreaList.isEmpty() || TextUtils.isEmpty(deviceId)) {
            return;
        }
        L.i("LimitTaskDevicePresenter", "onDeviceAdded");
        // A new device resets the no-relation retry counter so its first updates can show the
        // status again.
        noRelationRetryCount = 0;
        // Listeners and mesh clients are refreshed for this device only, with the update flag set.
        registerDeviceListener(deviceId, true);
        refreshTaskDeviceManager(deviceId, true);
        if (deviceBean != null && deviceBean.getProductBean() != null) {
            FitmentStatisticsManager.getInstance().trackTaskCategoryExtra(taskType, deviceBean.getProductBean().getCategory());
        }
        L.i("LimitTaskDevicePresenter", "ownerId" + (deviceBean != null ? deviceBean.getOwnerId() : null));
        String posId = getPositionIdByDevice(deviceId);
        // May start a reload when a device with the same uuid is already bound; the local handling
        // below still runs.
        handleChildDeviceAdded(deviceBean);
        // An unbound device rebuilds the no-relation area and shows its status, plus a tip unless
        // it is a capability device; a bound device opens the confirm dialog for its area.
        if (posId == null) {
            ensureNoRelationArea(taskAreaList);
            if (!isCapabilityDevice(deviceBean)) {
                detailView.showTipMessage("NO_RELATION_AREA_ID");
            }
            detailView.showStatus("NO_RELATION_AREA_ID");
        } else {
            String areaId = getAreaIdOfPosition(posId);
            if (!TextUtils.isEmpty(areaId)) {
                detailView.showConfirmDialog(areaId, posId);
            }
            L.i("LimitTaskDevicePresenter", "onDeviceAdded:areaId=" + areaId);
        }

    }

    @Override
    public void onDeviceRemoved(String deviceId) {
        L.i("LimitTaskDevicePresenter", "onDeviceRemoved(): " + deviceId);
        // Clears the first position holding the device, then forgets its dgId so a new device with
        // that id is not let through by an old entry.
        unbindDeviceFromPosition(deviceId);
        dgIdMap.remove(deviceId);
    }

    /**
     * Forwards dp text to PositionShift, which updates the power switch state for that device.
     */
    public void onDpUpdate(String devId, String data) {
        if (positionShift != null) {
            positionShift.updatePowerSwitchState(devId, data);
        }
    }

    /**
     * A mesh addition has no single device to target, so all listeners and mesh clients are set up
     * again before the no-relation area is rebuilt.
     */
    @Override
    public void onMeshAdd(String deviceId) {
        L.i("LimitTaskDevicePresenter", "onMeshAdd()" + deviceId);
        if (taskAreaList == null || taskAreaList.isEmpty()) return;
        noRelationRetryCount = 0;
        registerDeviceListener(null, false);
        refreshTaskDeviceManager(null, false);
        ensureNoRelationArea(taskAreaList);
        detailView.showStatus("NO_RELATION_AREA_ID");
    }

    /**
     * Position-shift failures only show the error message in the view's title.
     */
    @Override
    public void onPositionShiftError(String errorCode, String errorMessage) {
        detailView.showTitle(errorMessage);
    }

    /**
     * A null position id or an unloaded area list maps to NO_RELATION_AREA_ID; a position id found
     * in no area returns null, which callers check before opening dialogs.
     */
    protected String getAreaIdOfPosition(String positionId) {
        if (positionId != null) {
            if (taskAreaList == null || taskAreaList.isEmpty()) {
                return "NO_RELATION_AREA_ID";
            }
            for (ThingFitmentTaskAreaBean areaBean : taskAreaList) {
                List<ThingFitmentPositionBean> positions = areaBean.getPositions();
                if (positions == null || positions.isEmpty()) {
                    continue;
                }
                for (ThingFitmentPositionBean pos : positions) {
                    if (TextUtils.equals(pos.getPositionId(), positionId)) {
                        return areaBean.getAreaId();
                    }
                }
            }
        } else {
            return "NO_RELATION_AREA_ID";
        }
        return null;
    }

    /**
     * Matches on the bound device id but only returns the position when DeviceCacheHelp also knows
     * the device, so a bound device missing from the cache counts as having no position.
     */
    protected ThingFitmentPositionBean getPositionByDeviceId(String deviceId) {
        if (positionList == null) {
            return null;
        }
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        for (ThingFitmentPositionBean pos : positionList) {
            if (!TextUtils.isEmpty(pos.getDeviceId())
                    && TextUtils.equals(pos.getDeviceId(), deviceId)) {
                DeviceBean deviceBean = DeviceCacheHelp.getInstance().getDevice(deviceId);
                if (deviceBean != null) {
                    return pos;
                }
            }
        }
        return null;
    }

    /**
     * Null whenever getPositionByDeviceId finds no cached device on a position, which callers
     * treat as the no-relation case.
     */
    protected String getPositionIdByDevice(String deviceId) {
        ThingFitmentPositionBean position = getPositionByDeviceId(deviceId);
        return position != null ? position.getPositionId() : null;
    }

    /**
     * 设备重建
     */
    public void reconstructPosition(ThingFitmentPositionBean positionBean) {
        // Does nothing before the first successful load creates the reconstruction helper. The
        // shared callback holds one position id, so only the latest call's position is marked on
        // success.
        if (fixReConstruction != null) {
            // The id must be set before bindPosition so the callback can find the area to mark.
            fixReConstructionResult.setPositionId(positionBean.getPositionId());
            fixReConstruction.bindPosition(positionBean, fixReConstructionResult);
        }
    }

    /**
     * May be null only between a detail load and its normalization; callers that unbox it rely on
     * the load having finished.
     */
    public Boolean getAsyncExecuteTask() {
        return asyncExecuteTask;
    }

    /**
     * One specific error code opens UnauthorizedDevicesActivity with the task and record ids,
     * asking for LimitRoomDetailActivity.REQUEST_CODE_REFRESH on return; other errors show the
     * server message in a tip dialog.
     */
    @Override
    public void onDeliverError(String errorCode, String errorMessage) {
        if (TextUtils.equals(errorCode, "10640751")) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_TASK_ID", taskId);
            bundle.putString("BUNDLE_KEY_RECORD_ID", recordId);
            UnauthorizedDevicesActivity.Companion.start(activity, bundle, LimitRoomDetailActivity.REQUEST_CODE_REFRESH);
        } else {
            FamilyDialogUtils.showTipDialog(activity, errorMessage, "");
        }

    }

    public int getExecuteStatus() {
        return executeStatus;
    }

    /**
     * Builds the in-progress check sheet: a device row, plus a scene row for NETWORK_PID templates
     * with rules, and the button disabled so it cannot be pressed while checks run.
     */
    public NormalBottomDisplayBean buildNetworkCheckDialog() {
        List<NormalBottomDisplayBean.NormalBottomDisplayTipBean> tips = new ArrayList<>();
        NormalBottomDisplayBean normalBottomDisplayBean = new NormalBottomDisplayBean();

        NormalBottomDisplayBean.NormalBottomDisplayTipBean handingDevice = new NormalBottomDisplayBean.NormalBottomDisplayTipBean();
        handingDevice.setSuTitle(activity.getResources().getString(R.string.V0));
        handingDevice.setTitle(activity.getResources().getString(R.string.W1));
        handingDevice.setImgRes(R.drawable.check_device);
        handingDevice.setLegal(true);
        tips.add(handingDevice);
        if (getTemplateType().equals("NETWORK_PID")) {
            if (SceneManager.INSTANCE.getRulesByTask(taskId) != null &&
                    SceneManager.INSTANCE.getRulesByTask(taskId).size() > 0) {
                NormalBottomDisplayBean.NormalBottomDisplayTipBean handingScene = new NormalBottomDisplayBean.NormalBottomDisplayTipBean();
                handingScene.setSuTitle(activity.getResources().getString(R.string.V0));
                handingScene.setTitle(activity.getResources().getString(R.string.R1));
                handingScene.setImgRes(R.drawable.check_smart);
                handingScene.setLegal(true);
                tips.add(handingScene);
            }
        }
        normalBottomDisplayBean.setBtnText(activity.getResources().getString(R.string.M));
        normalBottomDisplayBean.setNormalBottomDisplayTipBeans(tips);
        normalBottomDisplayBean.setBtnEnable(false);
        return normalBottomDisplayBean;
    }

    /**
     * Sets the quiet flag before loading; a true flag keeps the loading dialog and showTaskDetail
     * from appearing.
     */
    public void refreshTaskDetailWithFlag(Boolean flag) {
        this.refreshFlag = flag;
        this.refreshTaskDetail();
        L.i("LimitTaskDevicePresenter", "refresh getNewTaskDetail:" + flag);
    }

    /**
     * Builds the final check sheet from the position state and, for NETWORK_PID templates with
     * rules, the linkage rule state; each problem adds a tip and clears one of two flags that
     * decide whether the button is enabled.
     */
    public NormalBottomDisplayBean buildSubmitCheckDialog() {
        NormalBottomDisplayBean normalBottomDisplayBean = new NormalBottomDisplayBean();
        List<NormalBottomDisplayBean.NormalBottomDisplayTipBean> tips = new ArrayList<>();

        NormalBottomDisplayBean.NormalBottomDisplayTipBean handingDevice = new NormalBottomDisplayBean.NormalBottomDisplayTipBean();
        handingDevice.setTitle(activity.getResources().getString(R.string.W1));
        handingDevice.setImgRes(R.drawable.check_device);
        LimitHotelRoomModel.PositionStateBean positionStateBean = hotelRoomModel.getPositionState(positionList);
        String text1 = activity.getResources().getString(R.string.Q);
        // The device row's subtitle formats the Q text with the number of present devices.
        handingDevice.setSuTitle(String.format(text1, positionStateBean.getPresentCount()));
        List<CheckTipBean> checkTipBeans = new ArrayList<>();
        // flag tracks device problems: offline devices, unbound-device entries and missing
        // devices.
        boolean flag = true;

        if (positionStateBean.getOfflineCount() > 0) {
            CheckTipBean checkTipBean = new CheckTipBean();
            String text2 = activity.getResources().getString(R.string.R0);
            checkTipBean.setTipContent(String.format(text2, positionStateBean.getOfflineCount()));
            checkTipBean.setTipTextColor(activity.getResources().getColor(R.color.z));
            checkTipBean.setTipTextSize(12);
            checkTipBeans.add(checkTipBean);
            flag = false;
        }

        if (hasBoundDevice()) {
            CheckTipBean checkTipBean = new CheckTipBean();
            String text3 = activity.getResources().getString(R.string.f0);
            checkTipBean.setTipContent(text3);
            checkTipBean.setTipTextColor(activity.getResources().getColor(R.color.z));
            checkTipBean.setTipTextSize(12);
            checkTipBeans.add(checkTipBean);
            flag = false;
        }

        // The tip list is attached by reference, so the missing-device tip added further down
        // still shows in this device row.
        handingDevice.setTipBeans(checkTipBeans);
        handingDevice.setLegal(true);
        tips.add(handingDevice);

        // flag3 tracks scene problems: invalid rules, and pending rules outside async mode.
        boolean flag3 = true;

        if (getTemplateType().equals("NETWORK_PID")) {
            if (SceneManager.INSTANCE.getRulesByTask(taskId) != null &&
                    SceneManager.INSTANCE.getRulesByTask(taskId).size() > 0) {
                NormalBottomDisplayBean.NormalBottomDisplayTipBean handingScene = new NormalBottomDisplayBean.NormalBottomDisplayTipBean();
                handingScene.setTitle(activity.getResources().getString(R.string.R1));
                LinkageRuleStateBean linkageRuleStateBean = SceneManager.INSTANCE.getRuleStateBean(activity, taskId);

                String text1s = activity.getResources().getString(R.string.S);
                String text2 = String.format(text1s, linkageRuleStateBean.getTotalCount());
                handingScene.setSuTitle(text2);
                handingScene.setImgRes(R.drawable.check_smart);

                List<CheckTipBean> checkSmartBeans = new ArrayList<>();
                if (linkageRuleStateBean.getInvalidCount() > 0) {
                    CheckTipBean checkTipBean = new CheckTipBean();
                    String text1d = activity.getResources().getString(R.string.U1);
                    String text2t = String.format(text1d, linkageRuleStateBean.getInvalidCount());
                    checkTipBean.setTipContent(text2t);
                    checkTipBean.setTipTextColor(activity.getResources().getColor(R.color.z));
                    checkTipBean.setTipTextSize(12);
                    checkSmartBeans.add(checkTipBean);
                    flag3 = false;
                }

                // Pending rules block only in synchronous mode, since async execution finishes
                // them after submission.
                if (linkageRuleStateBean.getPendingCount() > 0 && !asyncExecuteTask) {
                    CheckTipBean checkTipBean = new CheckTipBean();
                    checkTipBean.setTipTextColor(activity.getResources().getColor(R.color.z));
                    String text1c = activity.getResources().getString(R.string.T1);
                    String text2l = String.format(text1c, linkageRuleStateBean.getPendingCount());
                    checkTipBean.setTipContent(text2l);
                    checkTipBean.setTipTextSize(12);
                    checkSmartBeans.add(checkTipBean);
                    flag3 = false;
                }
                handingScene.setTipBeans(checkSmartBeans);
                handingScene.setLegal(true);
                tips.add(handingScene);
            }
        }

        // Added after the row is built; it lands in the device row through the shared list and
        // clears flag.
        if (positionStateBean.getMissingCount() > 0) {
            CheckTipBean checkTipBean = new CheckTipBean();
            String text2 = activity.getResources().getString(R.string.Z);
            checkTipBean.setTipContent(String.format(text2, positionStateBean.getMissingCount()));
            checkTipBean.setTipTextColor(activity.getResources().getColor(R.color.z));
            checkTipBean.setTipTextSize(12);
            checkTipBeans.add(checkTipBean);
            flag = false;
        }

        // Async mode ignores scene problems. Example: no device problems and one invalid rule give
        // flag true and flag3 false, so the button is enabled in async mode and disabled
        // otherwise.
        if (asyncExecuteTask) {
            normalBottomDisplayBean.setBtnEnable(flag);
        } else {
            normalBottomDisplayBean.setBtnEnable(flag && flag3);
        }
        normalBottomDisplayBean.setBtnText(activity.getResources().getString(R.string.M));
        normalBottomDisplayBean.setNormalBottomDisplayTipBeans(tips);
        return normalBottomDisplayBean;

    }

    public Boolean getRefreshFlag() {
        return refreshFlag;
    }

    /**
     * Receives the outcome of checkBeforeSubmit: a level limit, a plain failure, or the check
     * dialog, with the remaining outcomes left to the hotel submit path.
     */
    public interface TaskSubmitCheckListener {
        void onCheckLevelLimit(String code, String message, boolean showLevelAction);

        void onCheckFailed(String message);

        void onShowCheckDialog(NormalBottomDisplayBean dialog);

        void onCheckPassed();

        void showErrorDialog(String errorMessage);
    }

    /**
     * Inner callback for reconstruction binds; it reads the presenter's areas and view, and its
     * position id is set by reconstructPosition before each bind.
     */
    class FixReConstructionResult implements IThingFitmentResultCallback<Boolean> {
        private String positionId;

        /**
         * Shows the status of the area holding the reconstructed position; a position found in no
         * area updates nothing.
         */
        @Override
        public void onSuccess(Boolean result) {
            String areaId = getAreaIdOfPosition(positionId);
            if (!TextUtils.isEmpty(areaId)) {
                detailView.showStatus(areaId);
            }
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        /**
         * Shows the server message, or the u3 text when the message is empty.
         */
        @Override
        public void onError(String errorCode, String errorMessage) {
            FamilyToastUtil.b(activity, TextUtils.isEmpty(errorMessage) ? ThingSdk.getApplication().getString(R.string.u3) : errorMessage);
        }
    }

    /**
     * Task status values 31, 32 and 10 close the screen; others are ignored.
     */
    @Override
    public void onStatusChanged(int status) {
        if (status == 31 || status == 32 || status == 10) {
            activity.finish();
        }
    }

    public boolean isPageReset() {
        return pageReset;
    }

    /**
     * Sets the flag only; nothing in this presenter clears it, so readers of isPageReset see true
     * from then on.
     */
    public void resetAreaState() {
        pageReset = true;
    }
}
