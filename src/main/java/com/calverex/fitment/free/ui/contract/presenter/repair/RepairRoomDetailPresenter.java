/*
 * Drives the detail screen of a repair task room, where a replacement device takes over a position
 * held by an original device and that device's setup is copied across. refreshTaskDetail loads the
 * task and fills the inherited positionList, taskAreaList and taskDetail fields, which almost
 * every other method reads or edits in place. copyDeviceToPosition starts a replacement. Depending
 * on the device it opens gateway migration, runs an upgrade and version check, or submits the
 * migration straight away. Migration progress returns through onResult from the result loop and
 * through onStatus from the gateway listener. Each progress step is written back with
 * updatePositionStatus, and createRepairBottomBean summarises the positions to decide whether the
 * task may be submitted.
 */
package com.calverex.fitment.free.ui.contract.presenter.repair;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.free.R;
import com.calverex.fitment.free.ui.activity.repair.RepairSelectDeviceActivity;
import com.calverex.fitment.free.ui.contract.RepairRoomDetailContract;
import com.calverex.fitment.free.ui.contract.presenter.LimitTaskDevicePresenter;
import com.calverex.fitment.free.ui.logic.device.DeviceCacheHelp;
import com.calverex.fitment.free.ui.logic.device.DeviceUpgradeManager;
import com.calverex.fitment.free.ui.logic.device.TaskDeviceManager;
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache;
import com.calverex.fitment.free.ui.logic.repair.gateway.FitmentGatewayMigration;
import com.calverex.fitment.free.ui.logic.repair.gateway.GatewayMigrationStatus;
import com.calverex.fitment.free.ui.logic.repair.gateway.GatewayMigrationStatusResultCall;
import com.calverex.fitment.free.ui.logic.repair.migrationloop.bean.MigrationNode;
import com.calverex.fitment.free.ui.logic.repair.migrationloop.bean.MigrationResult;
import com.calverex.fitment.free.ui.logic.repair.migrationloop.core.MigrationResultCall;
import com.calverex.fitment.free.ui.logic.repair.migrationloop.core.MigrationResultLoop;
import com.calverex.fitment.free.ui.widget.checkdialog.CheckTipBean;
import com.calverex.fitment.free.ui.widget.checkdialog.NormalBottomDisplayBean;
import com.calverex.fitment.free.util.LocationPermissionUtils;
import com.calverex.fitment.free.util.MeshDevPermissionChecker;
import com.calverex.fitment.free.util.OnCheckNeedMeshPmsResultListener;
import com.calverex.fitment.free.util.VersionCheckUtil;
import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.model.bean.ThingFitmentUpgradeInfoBean;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskAreaBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.fitment.statistics.FitmentRPStatisticsManager;
import com.calverex.fitment.statistics.FitmentStatisticsManager;
import com.calverex.fitmentsdk.free.api.call.ResultCall;
import com.calverex.fitmentsdk.free.api.core.RepairFitmentManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mqtt.IThingMqttInterceptListener;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.api.family.AbsFamilyService;
import com.calverex.smart.fitment.network.deliver.manager.NetWorkDeliverManager;
import com.calverex.smart.fitment.ui.base.device.MeshDeviceManager;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.permission.ui.callback.PermissionUIDismissListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

/**
 * Implements three callback roles: upgrade outcomes from DeviceUpgradeManager
 * (reportUpgradeSuccess/reportUpgradeFailure), polled migration results from MigrationResultLoop
 * (onResult), and gateway migration status (onStatus); the constructor registers this object with
 * each source.
 */
@ThingRequireApi
public class RepairRoomDetailPresenter extends LimitTaskDevicePresenter implements
    DeviceUpgradeManager.IDeviceUpgradeManager, MigrationResultCall<MigrationResult>,
    GatewayMigrationStatusResultCall {

  /**
   * Set to the same object as the inherited detailView; this typed reference is used for the room
   * name and room error calls that only this view contract offers.
   */
  private RepairRoomDetailContract.IRepairRoomDetailView view;
  /**
   * Task type taken from the loaded task detail; it stays null until refreshTaskDetail succeeds,
   * so getTaskType and the category statistics in onDeviceAdded see null before then.
   */
  private String taskType2;
  private IThingFitmentTaskData fitmentTaskData;
  private DeviceUpgradeManager deviceUpgradeManager;
  /**
   * Receives position ids whose migration must be followed; results come back through onResult,
   * and onDestroy detaches and cancels it.
   */
  private MigrationResultLoop migrationLoop;
  private MeshDevPermissionChecker meshPermissionChecker;

  private FitmentGatewayMigration gatewayMigration;

  /**
   * Handles MQTT protocol 8253 events by reading eventType and the eventPlayload object; it
   * returns false on every path, including all other protocols.
   */
  private final IThingMqttInterceptListener mqttInterceptor = new IThingMqttInterceptListener() {
    @Override
    public void onMessageReceived(MqttMessageBean mqttMessageBean) {
    }

    @Override
    public boolean onMessageIntercept(MqttMessageBean messageBean) {
      int protocol = messageBean.getProtocol();
      JSONObject data = messageBean.getData();
      if (protocol == 8253) {
        JSONObject bizContent = data.getJSONObject("data");
        String eventType = bizContent.getString("eventType");
        JSONObject backupJson = bizContent.getJSONObject("eventPlayload");
        String taskId = backupJson.getString("taskId");
        if (eventType.equals("task_household_status_had_changed")) {
          int taskStatus = backupJson.getIntValue("taskStatus");
          // Only task status 6, 9 or 10 closes the screen for a status-change event; any other
          // status is ignored.
          if (taskStatus == 6 || taskStatus == 9 || taskStatus == 10) {
            // finishWithTaskId compares ids, so events for other tasks leave this screen open.
            finishWithTaskId(taskId);
          }
        } else if (eventType.equals("template_content_had_changed_of_task_household_install_doing")) {
          finishWithTaskId(taskId);
        }
      }
      return false;
    }
  };

  /**
   * After super, the constructor sets the inherited fields again and builds its own collaborators,
   * each wired back to this object, so they must exist before any refresh or callback runs.
   */
  public RepairRoomDetailPresenter(Activity activity, RepairRoomDetailContract.IRepairRoomDetailView view, String taskId, long familyId, String taskType, String roomName) {
    super(activity, view, taskId, familyId, taskType, roomName);
    this.activity = activity;
    this.view = view;
    detailView = view;
    this.taskId = taskId;
    this.familyId = familyId;
    this.roomName = roomName;
    smartTask = ThingFitmentSDK.newFitmentTaskInstance(taskId);
    // The task instance may be null; the device change listener is registered only when one was
    // created.
    if (smartTask != null) {
      smartTask.registerTaskDeviceChangeListener(this);
    }
    gatewayMigration = new FitmentGatewayMigration(activity);
    // Gateway migration status updates are delivered to onStatus until onDestroy unregisters the
    // listener.
    gatewayMigration.registerMqttListener(this);

    taskDeviceManager = new TaskDeviceManager(this.taskId);
    familyService = MicroServiceManager.getInstance().getService(AbsFamilyService.class.getName());
    netWorkDeliverManager = new NetWorkDeliverManager(this.taskId, taskType, false);
    fitmentTaskData = ThingFitmentSDK.newFitmentTaskDataInstance();

    deviceUpgradeManager = new DeviceUpgradeManager(activity);
    deviceUpgradeManager.setUpgradeCallback(this);
    migrationLoop = new MigrationResultLoop(this.taskId);
    migrationLoop.addResultCall(this);
    // Network delivery results are sent back to this presenter as well.
    netWorkDeliverManager.setResultListener(this);

    // meshPermissionListener is a field initializer, so Java has already assigned it after super
    // returned and before this constructor body ran; it is not null here.
    meshPermissionChecker = new MeshDevPermissionChecker(activity, meshPermissionListener);
  }

  /**
   * 将当前任务网络中的mesh设备拎出来  然后判断是否打开相应权限
   */
  private void queryMeshDevices() {
    // Passes every device of the task to the checker, which reports through meshPermissionListener
    // whether the location permission prompt is needed.
    List<DeviceBean> deviceBeans = fitmentTaskData.getDeviceList(taskId);
    meshPermissionChecker.checkDevices(deviceBeans);
  }

  /**
   * 增加待复刻的节点
   */
  private void addMigrationNodes() {
    // Only positions with copy status 3 are queued. For example, copy statuses [1, 3, 3] queue two
    // nodes. An empty or null list, or no status-3 position, adds nothing.
    List<MigrationNode> nodes = new ArrayList<>();
    if (positionList == null || positionList.size() == 0) {
      return;
    }
    for (ThingFitmentPositionBean bean : positionList) {
      if (bean.getDeviceCopyStatus() == 3) {
        nodes.add(new MigrationNode(bean.getPositionId()));
      }
    }
    if (nodes.size() > 0) {
      migrationLoop.addNodes(nodes);
    }
  }

  /**
   * Edits the area's own list in place. Outside the NO_RELATION_AREA_ID area, positions with
   * checkRepair 0 are removed permanently from taskAreaList, and that same list is returned.
   * Returns null when the area or its list is null.
   */
  private List<ThingFitmentPositionBean> getAreaPositions(ThingFitmentTaskAreaBean area) {
    if (area != null && area.getPositions() != null) {
      List<ThingFitmentPositionBean> positions = area.getPositions();
      //如果不是待定区域 并且当前区域中有点位 则移除所有不复刻的点位
      if (!TextUtils.equals(area.getAreaId(), "NO_RELATION_AREA_ID") && positions.size() > 0) {
        Iterator<ThingFitmentPositionBean> iterator = positions.iterator();
        while (iterator.hasNext()) {
          ThingFitmentPositionBean next = iterator.next();
          if (next.getCheckRepair() == 0) {
            iterator.remove();
          }
        }
      }
      return area.getPositions();
    }
    return null;
  }

  /**
   * Collects device ids of unbound positions. With status 1, only positions whose category equals
   * the given one are kept, and an empty category keeps none. With any other status every unbound
   * id is kept. Example: status 1, category "a", unbound categories ["a", "b"] gives one id.
   */
  private ArrayList<String> getDeviceIdsByStatus(int status, String category) {
    ArrayList<String> deviceList = new ArrayList<>();
    List<ThingFitmentPositionBean> unboundDevices = getUnboundDevices(positionList);
    if (unboundDevices != null && unboundDevices.size() > 0) {
      for (ThingFitmentPositionBean bean : unboundDevices) {
        if (status == 1) {
          if (TextUtils.isEmpty(category) || !TextUtils.equals(category, bean.getCategory())) {
            continue;
          }
        }
        deviceList.add(bean.getDeviceId());
      }
    }
    return deviceList;
  }

  interface CheckUpgradeInfoCallBack {

    void onUpgradeChecked(boolean canUpgrade);

    void onMigrationChecked(boolean canMigration);
  }

  /**
   * Both ids are queried through DeviceUpgradeManager. Because the callbacks run inside
   * AsyncTask.execute, callBack methods are called on a background executor and not the main
   * thread.
   */
  private void checkUpgradeAndMigration(String deviceId, String originDeviceId, CheckUpgradeInfoCallBack callBack) {
    if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(originDeviceId)) {
      return;
    }
    // The first query fills a local holder and counts this latch down on success or error. Both
    // callbacks of the second query wait on it before reading that holder, so the two lists are
    // never compared half-filled. onUpgradeChecked is always called once both queries answer.
    // onMigrationChecked follows only when no upgrade is waiting. If either id is empty, the
    // callback is never called at all.
    CountDownLatch latch = new CountDownLatch(1);
    AtomicReference<List<ThingFitmentUpgradeInfoBean>> upgradeInfo = new AtomicReference<>();
    deviceUpgradeManager.checkUpgradeInfo(deviceId, new DeviceUpgradeManager.UpgradeInfoListener() {
      @Override
      public void onError(String error) {
        upgradeInfo.set(null);
        latch.countDown();
      }

      @Override
      public void onSuccess(List<ThingFitmentUpgradeInfoBean> list) {
        upgradeInfo.set(list);
        latch.countDown();
      }
    });
    deviceUpgradeManager.checkUpgradeInfo(originDeviceId, new DeviceUpgradeManager.UpgradeInfoListener() {
      @Override
      public void onError(String error) {
        // If the second query fails, migration is reported as impossible whenever no upgrade is
        // waiting for the first id.
        AsyncTask.execute(() -> {
          try {
            latch.await();
            if (callBack != null) {
              callBack.onUpgradeChecked(deviceUpgradeManager.hasWaitingUpgrade(upgradeInfo.get()));
              if (!deviceUpgradeManager.hasWaitingUpgrade(upgradeInfo.get())) {
                callBack.onMigrationChecked(false);
              }
            }
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        });
      }

      @Override
      public void onSuccess(List<ThingFitmentUpgradeInfoBean> list) {
        AsyncTask.execute(() -> {
          try {
            latch.await();
            if (callBack != null) {
              callBack.onUpgradeChecked(deviceUpgradeManager.hasWaitingUpgrade(upgradeInfo.get()));
              if (!deviceUpgradeManager.hasWaitingUpgrade(upgradeInfo.get())) {
                // The first id's upgrade info is passed as deadNodeList and the second id's list
                // as aliveNodeList.
                callBack.onMigrationChecked(hasNewerVersion(upgradeInfo.get(), list));
              }
            }
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        });
      }
    });
  }

  /**
   * Returns true at the first pair of entries with equal type where
   * VersionCheckUtil.compareVersion(alive current, dead current) is positive. A null or empty list
   * returns false. Example: dead types [1, 2] and alive types [3] share no type, so the result is
   * false.
   */
  private boolean hasNewerVersion(List<ThingFitmentUpgradeInfoBean> deadNodeList, List<ThingFitmentUpgradeInfoBean> aliveNodeList) {
    if (deadNodeList == null || aliveNodeList == null || deadNodeList.size() == 0 || aliveNodeList.size() == 0) {
      return false;
    }
    for (ThingFitmentUpgradeInfoBean infoBean1 : deadNodeList) {
      for (ThingFitmentUpgradeInfoBean infoBean2 : aliveNodeList) {
        if (infoBean1.getType() == infoBean2.getType()) {
          int version = VersionCheckUtil.compareVersion(infoBean2.getCurrentVersion(), infoBean1.getCurrentVersion());
          if (version > 0) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public void refreshTaskDetail() {
    // The current family is switched to this task's family before the detail query is sent.
    familyService.shiftCurrentFamily(familyId, String.valueOf(familyId));
    smartTask.queryTaskDetail(new IThingFitmentResultCallback<ThingFitmentTaskDetailBean>() {
      @Override
      public void onSuccess(ThingFitmentTaskDetailBean taskDetailBean) {
        // taskDetail and taskType2 are stored even when no view is attached; the rest runs only
        // with a view.
        taskDetail = taskDetailBean;
        taskType2 = taskDetailBean.getType();
        if (detailView != null) {
          // positionList must be replaced before addMigrationNodes, which reads it to queue the
          // copy-status-3 positions of the fresh detail.
          positionList = taskDetailBean.getPositionList();
          TemplatePositionCache.getInstance().putPositions(taskId, positionList);
          taskAreaList = taskDetailBean.getPlaces();
          fillAllDeviceAreaName(taskAreaList);
          ensureNoRelationArea(taskAreaList);
          addMigrationNodes();
          registerDeviceListener(null, false);
          queryMeshDevices();
          refreshTaskDeviceManager(null, false);
          detailView.showTaskDetail(taskDetailBean);
        }
      }

      @Override
      public void onError(String errorCode, String errorMessage) {
        if (detailView != null) {
          // A null detail is shown before the error message, so the view can clear its content.
          detailView.showTaskDetail(null);
          detailView.showErrorMessage(errorMessage);
        }
      }
    });

  }

  /**
   * Returns the first area with a matching id, filtered by getAreaPositions, which also removes
   * the dropped positions from that area for good. Returns null for an empty id, when no areas are
   * loaded, or when no area matches.
   */
  @Override
  public List<ThingFitmentPositionBean> getPositionsByArea(String areaId) {
    if (TextUtils.isEmpty(areaId)) {
      return null;
    }
    if (taskAreaList == null || taskAreaList.isEmpty()) {
      return null;
    }
    List<ThingFitmentPositionBean> result = null;
    for (ThingFitmentTaskAreaBean item : taskAreaList) {
      if (TextUtils.equals(item.getAreaId(), areaId)) {
        result = getAreaPositions(item);
        break;
      }
    }
    if (result == null) {
      return null;
    }
    return result;
  }

  @Override
  public String getTaskType() {
    return taskType2;
  }

  @Override
  public void reportUpgradeSuccess(String positionId, String deviceId, String originDeviceId) {
    L.i("RepairRoomDetailPresenter", "---deviceUpGradeSuc positionId---" + positionId + "----devId---" + deviceId + "---originDevId---" + originDeviceId);
    // The task device manager is refreshed with the new device whatever the other ids hold.
    refreshTaskDeviceManager(deviceId, true);
    if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(originDeviceId)
        && !TextUtils.isEmpty(positionId)) {
      // After a successful upgrade the migration is submitted, but only when all three ids are
      // present.
      submitDeviceMigration(positionId, originDeviceId, deviceId);
    }
  }

  public void submitDeviceMigration(String positionId, String originDeviceId, String deviceId) {
    if (!TextUtils.isEmpty(positionId) && !TextUtils.isEmpty(originDeviceId) && !TextUtils.isEmpty(deviceId)) {
      // On success and on error alike a node for the position is queued, so the loop follows the
      // position in both cases. The error path also tracks stage D and shows the message.
      RepairFitmentManager.INSTANCE.replaceDevice(taskId, positionId, originDeviceId, deviceId,
          new ResultCall<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
              MigrationNode migrationNode = new MigrationNode(positionId);
              migrationLoop.addNode(migrationNode);
            }

            @Override
            public void onError(@NotNull String error, @NotNull String code) {
              FitmentRPStatisticsManager.getInstance().trackStageD();
              if (detailView != null) {
                detailView.showErrorMessage(error);
              }
              MigrationNode migrationNode = new MigrationNode(positionId);
              migrationLoop.addNode(migrationNode);
            }
          });
    }
  }

  /**
   * Counts go as follows. Offline devices are counted for every position, even those with
   * checkRepair 0, because the count comes before the skip. Checked positions with repair status 2
   * are finished, and those among them with copy status 1, 3 or 5 are also counted for the upgrade
   * tip. Every other checked position counts as pending (familyNum). Example: three checked
   * positions with repair statuses 2, 2 and 1, one of them offline, and a task that forbids
   * offline submit, give finishCount 2 and familyNum 1, so the bean is not legal.
   */
  @SuppressLint("StringFormatMatches")
  public NormalBottomDisplayBean createRepairBottomBean() {
    NormalBottomDisplayBean result = new NormalBottomDisplayBean();
    result.setBtnText(activity.getResources().getString(R.string.L));
    List<NormalBottomDisplayBean.NormalBottomDisplayTipBean> bottomDisplayTipBeans = new ArrayList<>();
    NormalBottomDisplayBean.NormalBottomDisplayTipBean bottomTipBean = new NormalBottomDisplayBean.NormalBottomDisplayTipBean();
    bottomTipBean.setImgRes(R.drawable.check_device);
    bottomTipBean.setTitle(activity.getResources().getString(R.string.H0));
    int familyNum = 0;
    int finishCount = 0;
    int finishUpgradeCount = 0;
    int offLineCount = 0;
    List<CheckTipBean> tipBeans = new ArrayList<>();
    if (positionList != null && positionList.size() > 0) {
      for (ThingFitmentPositionBean bean : positionList) {
        DeviceBean fitmentDeviceBean = fitmentTaskData.getDevice(bean.getDeviceId());
        if (fitmentDeviceBean != null && !fitmentDeviceBean.getIsOnline()) {
          offLineCount++;
        }
        if (bean.getCheckRepair() == 0) {
          continue;
        }
        if (bean.getDeviceRepairStatus() == 2) {
          finishCount++;
          if (bean.getDeviceCopyStatus() == 1 || bean.getDeviceCopyStatus() == 3 || bean.getDeviceCopyStatus() == 5) {
            finishUpgradeCount++;
          }
        } else {
          familyNum++;
        }
      }
    }
    CheckTipBean finishBean = new CheckTipBean();
    finishBean.setTipContent(String.format(activity.getResources().getString(R.string.g1), finishCount));
    finishBean.setTipTextColor(activity.getResources().getColor(R.color.t));
    finishBean.setTipTextSize(14);
    tipBeans.add(finishBean);

    // Collects the text of each blocking tip, separated by "/", for the statistics call made only
    // when submission is refused.
    StringBuilder errorReason = new StringBuilder();
    if (familyNum > 0) {
      CheckTipBean errorTipBean = new CheckTipBean();
      errorTipBean.setTipContent(String.format(activity.getResources().getString(R.string.n1), familyNum));
      errorTipBean.setTipTextColor(activity.getResources().getColor(R.color.f));
      errorTipBean.setTipTextSize(12);
      tipBeans.add(errorTipBean);
      errorReason.append(errorTipBean.getTipContent()).append("/");
    }
    List<ThingFitmentPositionBean> noRelatPositions = getUnboundDevices(positionList);
    if (noRelatPositions.size() > 0) {
      CheckTipBean errorTipBean = new CheckTipBean();
      errorTipBean.setTipContent(String.format(activity.getResources().getString(R.string.m1), noRelatPositions.size()));
      errorTipBean.setTipTextColor(activity.getResources().getColor(R.color.f));
      errorTipBean.setTipTextSize(12);
      tipBeans.add(errorTipBean);
      errorReason.append(errorTipBean.getTipContent()).append("/");
    }
    boolean canSubmit = true;
    if (offLineCount > 0) {
      // Offline devices block submission only when the loaded task does not allow offline submit;
      // with no task detail they always block.
      canSubmit = (taskDetail != null) && taskDetail.isDeviceOfflineCanSubmitTask();
      CheckTipBean errorTipBean = new CheckTipBean();
      errorTipBean.setTipContent(String.format(activity.getResources().getString(R.string.q1), offLineCount));
      errorTipBean.setTipTextColor(activity.getResources().getColor(R.color.f));
      errorTipBean.setTipTextSize(12);
      tipBeans.add(errorTipBean);
      errorReason.append(errorTipBean.getTipContent()).append("/");
    }
    // The finished-upgrade tip is shown but does not affect whether the bean is legal.
    if (finishUpgradeCount > 0) {
      CheckTipBean tipBean = new CheckTipBean();
      tipBean.setTipContent(String.format(activity.getResources().getString(R.string.o1), finishUpgradeCount));
      tipBean.setTipTextColor(activity.getResources().getColor(R.color.p));
      tipBean.setTipTextSize(12);
      tipBeans.add(tipBean);
    }
    bottomTipBean.setTipBeans(tipBeans);
    canSubmit = ((canSubmit || offLineCount == 0));
    bottomTipBean.setLegal(familyNum == 0
        && noRelatPositions.size() == 0
        && canSubmit);
    if (!bottomTipBean.isLegal()) {
      FitmentRPStatisticsManager.getInstance().trackErrorMessage(errorReason.toString());
    }
    bottomDisplayTipBeans.add(bottomTipBean);
    result.setNormalBottomDisplayTipBeans(bottomDisplayTipBeans);
    return result;
  }

  /**
   * Returns a new list that is never null. getAreaPositions does not filter the
   * NO_RELATION_AREA_ID area, so all of its positions are included.
   */
  public ArrayList<ThingFitmentPositionBean> getUnrelatedPositions() {
    ArrayList<ThingFitmentPositionBean> resultPositions = new ArrayList<>();
    List<ThingFitmentPositionBean> positionBeans = getPositionsByArea("NO_RELATION_AREA_ID");
    if (positionBeans != null && positionBeans.size() > 0) {
      resultPositions.addAll(positionBeans);
    }
    return resultPositions;
  }

  /**
   * Returns an empty string until the task detail has been loaded.
   */
  public String getTaskNote() {
    if (taskDetail != null) {
      return taskDetail.getNote();
    }
    return "";
  }

  /**
   * Finds the first position holding the device across all areas. In the NO_RELATION_AREA_ID area
   * that position is removed from the list. In any other area the device id is cleared and the
   * server is told repair status 3 and copy status 2. The view refreshes that area, and the
   * labeled break stops after the first match.
   */
  @Override
  protected void unbindDeviceFromPosition(String deviceId) {
    if (deviceId == null) {
      return;
    }
    if (taskAreaList == null || taskAreaList.isEmpty()) {
      return;
    }
    label:
    for (ThingFitmentTaskAreaBean area : taskAreaList) {
      List<ThingFitmentPositionBean> positions = area.getPositions();
      if (positions == null || positions.isEmpty()) {
        continue;
      }
      Iterator<ThingFitmentPositionBean> iterator = positions.iterator();
      while (iterator.hasNext()) {
        ThingFitmentPositionBean next = iterator.next();
        if (TextUtils.equals(next.getDeviceId(), deviceId)) {
          if (TextUtils.equals(area.getAreaId(), "NO_RELATION_AREA_ID")) {
            iterator.remove();
          } else {
            next.setDeviceId("");
            updatePositionStatus(next.getPositionId(), 3, 2);
          }
          detailView.showStatus(area.getAreaId());
          break label;
        }
      }
    }
  }

  public void copyDeviceToPosition(String deviceId, String positionId, ThingFitmentPositionBean positionBean) {
    if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(positionId) && positionBean != null) {
      FitmentRPStatisticsManager.getInstance().trackStageC();
      // The device is looked up under the positionId argument, and that result chooses the path
      // below.
      DeviceBean tempDeviceBean = fitmentTaskData.getDevice(positionId);
      // ZigBee-Wi-Fi devices go through the gateway migration page. Their copy status is set to 1
      // locally and later progress arrives in onStatus.
      if (tempDeviceBean != null && tempDeviceBean.isZigBeeWifi()) {
        positionBean.setDeviceCopyStatus(1);
        detailView.hideLoading();
        gatewayMigration.openMigrationPage(positionId, tempDeviceBean.getName());
        return;
      }
      // Copy status 3 is set locally before any server call, so the position shows as migrating
      // right away.
      positionBean.setDeviceCopyStatus(3);
      detailView.hideLoading();
      meshPermissionChecker.checkDevice(tempDeviceBean);
      if (fitmentTaskData.getDevice(deviceId) != null) {
        // The two ids are passed in this order (positionId, then deviceId), so positionId is the
        // first id queried and its info is the one compared as deadNodeList.
        checkUpgradeAndMigration(positionId, deviceId, new CheckUpgradeInfoCallBack() {
          @Override
          public void onUpgradeChecked(boolean canUpgrade) {
            if (canUpgrade) {
              // Registering the position with the upgrade manager lets a later upgrade outcome
              // reach reportUpgradeSuccess or reportUpgradeFailure.
              deviceUpgradeManager.addPositionBean(positionId, positionBean);
            }
          }

          @Override
          public void onMigrationChecked(boolean canMigration) {
            if (canMigration) {
              FitmentRPStatisticsManager.getInstance().trackStageE();
              deviceUpgradeManager.addPositionBean(positionId, positionBean);
            } else {
              if (positionBean != null && positionBean.getPositionId() != null) {
                // With no upgrade pending and no newer version, the migration is submitted
                // directly, with deviceId as the origin device and positionId as the new one.
                submitDeviceMigration(positionBean.getPositionId(), deviceId, positionId);
              }
            }
          }
        });
      } else {
        // updatePositionStatus applies only positive values locally, so -1 leaves the repair
        // status unchanged and only copy status 5 is set.
        updatePositionStatus(positionBean.getPositionId(), -1, 5);
      }
    }
  }

  @Override
  public void onResult(MigrationResult migrationResult) {
    // Results are ignored when they carry no position, before positions are loaded, when the
    // device is unknown, or when no view is attached.
    if (migrationResult == null
        || TextUtils.isEmpty(migrationResult.getPositionId())
        || positionList == null
        || fitmentTaskData.getDevice(migrationResult.getDeviceId()) == null
        || detailView == null) {
      return;
    }
    for (ThingFitmentPositionBean fitmentPositionBean : positionList) {
      if (TextUtils.equals(fitmentPositionBean.getPositionId(), migrationResult.getPositionId())
          && fitmentPositionBean.getDeviceCopyStatus() != migrationResult.getMigrationStatus()) {
        L.i("RepairRoomDetailPresenter", "----fitmentPositionBean.getDeviceCopyStatus()-----" + fitmentPositionBean.getDeviceCopyStatus() + "----migrationResult.getMigrationStatus()----" + migrationResult.getMigrationStatus());
        fitmentPositionBean.setDeviceCopyStatus(migrationResult.getMigrationStatus());
        detailView.hideLoading();
        // Status 4 shows one room-name text and status 5 shows a room error; other statuses only
        // update the position.
        if (migrationResult.getMigrationStatus() == 4) {
          view.showRoomName(activity.getResources().getString(R.string.u1));
        } else if (migrationResult.getMigrationStatus() == 5) {
          view.showRoomError(activity.getResources().getString(R.string.k1));
        }
        break;
      }
    }

  }

  /**
   * Copies the device's id and name and the given repair status onto the matching position and
   * returns it. Returns null when the device is unknown or no position matches, because a null
   * bean fails the match for every position.
   */
  public ThingFitmentPositionBean assignDeviceToPosition(String positionId, String devId, int status) {
    if (TextUtils.isEmpty(positionId) || TextUtils.isEmpty(devId) || positionList == null) {
      return null;
    }
    DeviceBean bean = fitmentTaskData.getDevice(devId);
    if (positionList != null && positionList.size() > 0 && !TextUtils.isEmpty(positionId)) {
      for (ThingFitmentPositionBean positionBean : positionList) {
        if (TextUtils.equals(positionBean.getPositionId(), positionId) && bean != null) {
          positionBean.setDeviceId(bean.getDevId());
          positionBean.setDeviceName(bean.getName());
          positionBean.setDeviceRepairStatus(status);
          return positionBean;
        }
      }
    }
    return null;
  }

  public void startSelectDevice(ThingFitmentPositionBean bean, int position, int repairStatus, int from) {
    if (bean != null) {
      // Candidate devices come from unbound positions, filtered by category only when the
      // position's repair status is 1.
      ArrayList<String> deviceIds = getDeviceIdsByStatus(bean.getDeviceRepairStatus(), bean.getCategory());
      // taskDetail is dereferenced here, so this needs a successful refreshTaskDetail first.
      long dgId = taskDetail.getDgId();
      String householdId = taskDetail.getRoomId();
      String roomId = taskDetail.getRecordId();
      RepairSelectDeviceActivity.start(activity, taskId, bean.getProductId(), bean.getDeviceRepairStatus(), bean.getPositionId(), bean.getOriginDeviceId(), deviceIds, position, repairStatus, roomId, householdId, dgId, from);
    }
  }

  public void updatePositionStatus(String positionId, int repairStatus, int copyStatus) {
    if (TextUtils.isEmpty(positionId)) {
      return;
    }
    // The server is updated first, and the local position changes only on success.
    RepairFitmentManager.INSTANCE.updateRepairStatus(taskId, positionId, repairStatus, copyStatus,
        new ResultCall<Boolean>() {
          @Override
          public void onSuccess(Boolean data) {
            for (ThingFitmentPositionBean positionBean : positionList) {
              if (TextUtils.equals(positionBean.getPositionId(), positionId)) {
                // Only positive values are applied locally, so -1 means "leave unchanged". For
                // example, (-1, 5) sets copy status 5 and keeps the repair status.
                if (copyStatus > 0) {
                  positionBean.setDeviceCopyStatus(copyStatus);
                }
                if (repairStatus > 0) {
                  positionBean.setDeviceRepairStatus(repairStatus);
                }
                break;
              }
            }
            if (detailView != null) {
              detailView.hideLoading();
            }
          }

          @Override
          public void onError(@NotNull String error, @NotNull String code) {
            // On error the local position keeps its old statuses and the loading state is not
            // hidden here.
            if (detailView != null) {
              detailView.showErrorMessage(error);
            }
          }
        });
  }

  public void refreshPlaces() {
    ensureNoRelationArea(taskAreaList);
  }

  @Override
  public List<ThingFitmentPositionBean> getUnboundDevices(List<ThingFitmentPositionBean> positionBeanList) {
    // Takes the parent's filtered unbound list. For each entry it finds the first position whose
    // originDeviceId equals that entry's deviceId and copies origin id, copy status and repair
    // status onto the entry, which changes the returned beans in place.
    List<ThingFitmentPositionBean> fitmentPositionBeans = super.getUnboundDevicesFiltered(positionBeanList, false);
    if (fitmentPositionBeans.size() > 0 && positionBeanList != null && positionBeanList.size() > 0) {
      for (ThingFitmentPositionBean deviceBean : fitmentPositionBeans) {
        for (ThingFitmentPositionBean positionBean : positionBeanList) {
          if (TextUtils.equals(deviceBean.getDeviceId(), positionBean.getOriginDeviceId())) {
            deviceBean.setOriginDeviceId(positionBean.getOriginDeviceId());
            deviceBean.setDeviceCopyStatus(positionBean.getDeviceCopyStatus());
            deviceBean.setDeviceRepairStatus(positionBean.getDeviceRepairStatus());
            break;
          }
        }
      }
    }
    return fitmentPositionBeans;
  }

  @Override
  public void finishWithTaskId(String taskId) {
    // Only this screen's own task id closes it, returning result code 10010 with the id under
    // "task_id".
    if (taskId.equals(this.taskId)) {
      Intent intent = new Intent();
      intent.putExtra("task_id", taskId);
      activity.setResult(10010, intent);
      activity.finish();
    }
  }

  @Override
  public void onDestroy() {
    // Undoes the upgrade, migration-loop and gateway registrations made in the constructor, after
    // the parent's own cleanup.
    super.onDestroy();
    deviceUpgradeManager.clearPositionBeans();
    migrationLoop.removeResultCall(this);
    migrationLoop.cancel();
    gatewayMigration.unregisterMqttListener();
  }

  //展示权限弹窗结果回调
  OnCheckNeedMeshPmsResultListener meshPermissionListener = new OnCheckNeedMeshPmsResultListener() {
    @Override
    public void onResult(boolean needMeshPer) {
      if (needMeshPer) {
        LocationPermissionUtils.requestLocationPermission(activity, 1, new PermissionUIDismissListener() {
          @Override
          public void onDismiss() {
          }

          @Override
          public void onPositiveClick() {
            // Both buttons only dismiss the permission UI; the grant result itself goes to
            // onLocationPermission.
            LocationPermissionUtils.dismissPermissionUI();
          }

          @Override
          public void onNegativeClick() {
            LocationPermissionUtils.dismissPermissionUI();
          }
        }, this::onLocationPermission);
      }
    }

    // The permission result needs no further handling here.
    private void onLocationPermission(boolean isGranted) {
    }
  };

  @Override
  public void onDeviceAdded(String devId) {
    // Mesh is initialised for every added device, even when the checks below return early.
    MeshDeviceManager.getInstance().initMesh();
    if (taskAreaList == null || taskAreaList.isEmpty() || TextUtils.isEmpty(devId)) {
      return;
    }
    L.i("RepairRoomDetailPresenter", "onDeviceAdded");
    registerDeviceListener(devId, true);
    refreshTaskDeviceManager(devId, true);
    DeviceBean tempDeviceBean = DeviceCacheHelp.getInstance().getDevice(devId);
    if (tempDeviceBean != null && tempDeviceBean.getProductBean() != null) {
      FitmentStatisticsManager.getInstance().trackTaskCategoryExtra(taskType2, tempDeviceBean.getProductBean().getCategory());
    }

    // A device with no position lands in the NO_RELATION_AREA_ID area. A device with a position
    // gets a confirm dialog for its area, or nothing when that area cannot be found.
    String positionId = getPositionIdByDevice(devId);
    String areaId;
    if (positionId == null) {
      ensureNoRelationArea(taskAreaList);
      // The tip is skipped for devices that isCapabilityDevice accepts.
      if (!isCapabilityDevice(tempDeviceBean)) {
        detailView.showTipMessage("ALL_DEVICE_AREA_ID");
      }
      areaId = "NO_RELATION_AREA_ID";
      detailView.showStatus(areaId);
    } else {
      areaId = getAreaIdOfPosition(positionId);
      if (TextUtils.isEmpty(areaId)) {
        return;
      }
      detailView.showConfirmDialog(areaId, positionId);
    }
  }

  //向服务端汇报失败
  @Override
  public void reportUpgradeFailure(String deviceId, String positionId, final String msg) {
    // The server is told copy status 5. The -1 repair status is not applied locally by
    // updatePositionStatus.
    FitmentRPStatisticsManager.getInstance().trackErrorMessageAlt(msg);
    updatePositionStatus(positionId, -1, 5);
    // This callback may come on any thread, so the message is posted to the UI thread unless it is
    // already there.
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          if (detailView != null) {
            detailView.showErrorMessage(msg);
          }
        }
      });
    } else {
      if (detailView != null) {
        detailView.showErrorMessage(msg);
      }
    }
  }

  @Override
  public void onStatus(@NotNull GatewayMigrationStatus status) {
    // The source gateway id is used as a device id to find the position.
    String positionId = status.getSourceGwId();
    String migrationStatus = status.getMigrationStatus();
    if (TextUtils.isEmpty(positionId) || TextUtils.isEmpty(migrationStatus)) {
      return;
    }
    ThingFitmentPositionBean positionBean = getPositionByDeviceId(positionId);
    if (positionBean == null) {
      return;
    }
    // Status mapping: NONE gives 1; the three INIT states give 3; FINISH gives 4 and reloads the
    // task detail; FAILED gives 5; any other value gives 1.
    if (TextUtils.equals("NONE", migrationStatus)) {
      positionBean.setDeviceCopyStatus(1);
    } else if (TextUtils.equals("DEVICE_CONFIG_INIT", migrationStatus)
        || TextUtils.equals("DEVICE_DATA_INIT", migrationStatus)
        || TextUtils.equals("OS_CONFIG_INIT", migrationStatus)) {
      positionBean.setDeviceCopyStatus(3);
    } else if (TextUtils.equals("FINISH", migrationStatus)) {
      refreshTaskDetail();
      positionBean.setDeviceCopyStatus(4);
    } else if (TextUtils.equals("FAILED", migrationStatus)) {
      positionBean.setDeviceCopyStatus(5);
    } else {
      positionBean.setDeviceCopyStatus(1);
    }
    // The mapped copy status is sent to the server with repair status -1, which leaves the repair
    // status unchanged locally.
    updatePositionStatus(positionBean.getPositionId(), -1, positionBean.getDeviceCopyStatus());
  }
}
