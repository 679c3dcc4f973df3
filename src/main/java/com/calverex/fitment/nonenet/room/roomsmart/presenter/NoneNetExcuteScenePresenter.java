/*
 * Runs or configures one local ZigBee scene and shows a pass or fail result for each of its tasks.
 * The constructor reads device_id, btn_id and is_standard_scene from the activity's intent extras;
 * initData then reads scene_id, scene_task and is_new_scene, sizes the sheet, shows the tasks
 * without results and calls startScene. A new scene, or one already configured for this device and
 * button, is executed: buildTaskList fills matchedTasks from current DP values, writable schema
 * points and later DP reports, and the execute callback posts message 100 to handleMessage, which
 * builds and saves the results. Any other scene is configured, and its callback compares the
 * returned tasks with the requested ones. saveResultAndFinish writes the outcome to the check
 * manager and posts an event, and onDestroy releases the device listeners and stops configuration.
 */
package com.calverex.fitment.nonenet.room.roomsmart.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.calverex.fitment.nonenet.model.ValideSceneSuccessModel;
import com.calverex.fitment.nonenet.room.roomsmart.activity.INoneNetExcuteSceneView;
import com.calverex.fitment.nonenet.utils.SharedPrefUtils;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.nonenet.presenter.ThingFitmentZigBeeLocalScene;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.android.device.enums.ModeEnum;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.home.sdk.api.IThingZigBeeConfigLocalSceneCallback;
import com.calverex.smart.home.sdk.api.IThingZigBeeLocalScene;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.utils.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ThingRequireApi
public class NoneNetExcuteScenePresenter extends BasePresenter {

    private static final String TAG = "NoneNetExcuteScenePresenter";
    private INoneNetExcuteSceneView view;
    private Activity activity;

    private AbsNoneNetFitmentService fitmentService;
    private String sceneId;
    /**
     * Replaced in the constructor by the device_id extra.
     */
    private String deviceId = "";
    private boolean isNewScene;
    private IThingZigBeeLocalScene localScene;
    /**
     * Checked only by saveResultAndFinish on the configure path; set by the configure callback or
     * by handleMessage.
     */
    boolean allTasksValid = false;
    /**
     * Shared by buildTaskList, the DP listeners and handleMessage; final, so the list is cleared
     * in place and never replaced.
     */
    final List<SceneTask> matchedTasks = new ArrayList<>();
    private List<IThingDevice> deviceList;

    private int btnId;
    /**
     * 是否是标准场景
     */
    private boolean isStandardScene;
    /**
     * 设备是否在上面配置过改场景，如果配置过就默认已经校验正确
     */
    private boolean localSceneCreated = false;

    /**
     * A delay task counts as matched at once. A device task is added when one of its executor
     * properties equals the device's current DP value, and added again when the product schema has
     * any point in WR mode, so a task can appear twice; handleMessage matches by id, so duplicates
     * do not change results. For example, a task {"1": true} on a device whose DP "1" is true is
     * matched by the first check.
     */
    private void buildTaskList() {
        matchedTasks.clear();
        // Replaced on every call, so unregisterDevListeners only reaches devices from the latest
        // build.
        deviceList = new ArrayList<>();
        for (SceneTask task : sceneTasks) {
            if(TextUtils.equals("delay", task.getActionExecutor())) {
                matchedTasks.add(task);
                continue;
            }
            String slaveId = task.getEntityId();
            DeviceBean bean = fitmentService.getFitmentManager().getDeviceBeanByFDevId(slaveId);
            Map<String, Object> devDps = bean.getDps();
            Map<String, Object> taskDps = task.getExecutorProperty();
            // 先根据是否处于DPS，判断是否命中了命令
            for (HashMap.Entry<String, Object> entry : taskDps.entrySet()) {
                Object action = entry.getValue();
                if (null != devDps) {
                    Object s = devDps.get(entry.getKey());
                    // Object.equals compares by type as well, so an Integer 1 does not equal a
                    // Long 1, and a null action never matches.
                    if (null != action && action.equals(s)) {
                        matchedTasks.add(task);
                    }
                }
            }
            // 设备只要带有读写DP点，就认为该任务已命中
            if (null != bean.getProductBean()) {
                Map<String, SchemaBean> map = bean.getProductBean().getSchemaInfo().getSchemaMap();
                if (null != map && !map.isEmpty()) {
                    for (HashMap.Entry<String, SchemaBean> entry : map.entrySet()) {
                        SchemaBean schemaBean = entry.getValue();
                        if (schemaBean.getMode().equals(ModeEnum.WR.getType())) {
                            matchedTasks.add(task);
                            // One writable point is enough, so the loop stops at the first.
                            break;
                        }
                    }
                }
            }


            // 先创建设备对象，监听是否上报了DP点。
            IThingDevice device = fitmentService.getFitmentManager().generateLocalThingDevice(bean.getDevId());
            deviceList.add(device);
            device.registerDevListener(new IDevListener() {
                @Override
                public void onDpUpdate(String devId, String dpStr) {
                    // Any DP report from this device (it reports under its real id, the tasks name
                    // it by config id) marks all of that device's tasks matched. The contains check
                    // keeps this path from adding duplicates.
                    for (SceneTask task : sceneTasks) {
                        if (TextUtils.equals(slaveId, task.getEntityId())) {
                            if (!matchedTasks.contains(task)) {
                                // 上报了DP点，视为命中
                                matchedTasks.add(task);
                            }
                        }
                    }
                }

                @Override
                public void onStatusChanged(String s, boolean b) {

                }

                @Override
                public void onNetworkStatusChanged(String s, boolean b) {

                }

                @Override
                public void onDevInfoUpdate(String s) {

                }

                @Override
                public void onRemoved(String s) {

                }
            });
        }
    }

    private void unregisterDevListeners() {
        if (null != deviceList && !deviceList.isEmpty()) {
            for (IThingDevice device : deviceList) {
                device.unRegisterDevListener();
            }
        }
    }

    private List<SceneTask> sceneTasks = new ArrayList<>();


    /**
     * 校验场景配置：新场景或已成功创建过的场景直接执行，否则重新配置一次
     */
    private void startScene() {
        // Looks up whether this scene was configured before for this device and button id.
        localSceneCreated = fitmentService.getCheckManager().getLocalSceneCreateStateById(sceneId, deviceId, btnId);
        if (isNewScene || localSceneCreated) {
            // 直接执行场景，并根据设备上报判断结果
            buildTaskList();
            localScene = fitmentService.getSceneManager().newThingZigbeeLocalScene(sceneId, sceneTasks);
            if (localScene instanceof ThingFitmentZigBeeLocalScene) {
                ThingFitmentZigBeeLocalScene thingFitmentZigBeeLocalScene = (ThingFitmentZigBeeLocalScene) localScene;
                // Only a ThingFitmentZigBeeLocalScene is executed; any other implementation skips
                // execution here.
                thingFitmentZigBeeLocalScene.executeLocalScene(isStandardScene, sceneTasks, new LocalSceneExecuteCall(this));
            }
        } else {
            // 未配置过的场景。强制重新配置一次
            final int taskCount = sceneTasks.size();
            localScene = fitmentService.getSceneManager().newThingZigbeeLocalScene(sceneId, sceneTasks);
            if (localScene instanceof ThingFitmentZigBeeLocalScene) {
                ThingFitmentZigBeeLocalScene thingFitmentZigBeeLocalScene = (ThingFitmentZigBeeLocalScene) localScene;
                thingFitmentZigBeeLocalScene.start(isStandardScene, new IThingZigBeeConfigLocalSceneCallback() {
                    @Override
                    public void onLocalSceneConfigSuccess(List<SceneTask> sceneTasks, Map<String, Integer> map) {
                        // For example, with 3 requested tasks, 3 returned gives true and 2
                        // returned gives false; with 0 tasks, the result is false even though the
                        // counts match.
                        allTasksValid = sceneTasks.size() == taskCount && (taskCount != 0);
                        Map<SceneTask, Boolean> results = new HashMap<>();
                        // The outer sceneTasks field is used here, because the callback parameter
                        // hides it; each requested task is marked true only if the returned list
                        // contains it.
                        for (SceneTask task : NoneNetExcuteScenePresenter.this.sceneTasks) {
                            if (sceneTasks.contains(task))
                                results.put(task, Boolean.TRUE);
                            else results.put(task, Boolean.FALSE);
                        }
                        view.showSceneTasks(NoneNetExcuteScenePresenter.this.sceneTasks, results);
                    }
                });
            }

        }
    }

    public NoneNetExcuteScenePresenter(Activity activity, INoneNetExcuteSceneView view) {
        this.activity = activity;
        this.view = view;
        // The activity must be started with extras, because the bundle is used without a null
        // check.
        Bundle bundle = activity.getIntent().getExtras();
        this.deviceId = bundle.getString("device_id");
        this.btnId = bundle.getInt("btn_id");
        this.isStandardScene = bundle.getBoolean("is_standard_scene");
        fitmentService = ((AbsFitmentService) MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentService.class.getName())).getNoneNetFitmentService();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 100 is sent by LocalSceneExecuteCall on both success and error. Each task starts
        // false and becomes true if any matched task has the same id; the outcome is saved under
        // the task id. Tasks A and B with matched [A, A] give A true and B false.
        if (msg.what == 100) {
            Map<SceneTask, Boolean> result = new HashMap<>();
            for (SceneTask task : sceneTasks) {
                result.put(task, Boolean.FALSE);
                for (SceneTask matchedTask : matchedTasks) {
                    if (TextUtils.equals(task.getId(), matchedTask.getId())) {
                        result.put(task, Boolean.TRUE);
                    }
                }
                Boolean isSuccess = result.get(task);
                SharedPrefUtils.Companion.getInstance(activity).putBoolean(task.getId(), isSuccess);
            }
            allTasksValid = true;
            view.showSceneTasks(sceneTasks, result);
        }
        return super.handleMessage(msg);
    }

    /**
     * Static with a weak reference, so a pending callback does not keep the presenter alive; if
     * the presenter is gone, the result is dropped. Success and error both post 100, so tasks
     * matched so far are still shown after a failure.
     */
    public static class LocalSceneExecuteCall implements IResultCallback {

        private WeakReference<NoneNetExcuteScenePresenter> presenterRef;

        public LocalSceneExecuteCall(NoneNetExcuteScenePresenter presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onError(String code, String error) {
            if (presenterRef != null && presenterRef.get() != null) {
                presenterRef.get().mHandler.sendEmptyMessage(100);
                L.i(TAG, "Execution failed \uff1a" + code + "-----" + error);
            }
        }

        @Override
        public void onSuccess() {
            if (presenterRef != null && presenterRef.get() != null) {
                presenterRef.get().mHandler.sendEmptyMessage(100);
                L.i(TAG, "Send execution message ");
            }
        }
    }

    public void saveResultAndFinish() {
        // 处理好数据后，前面回写
        if (isNewScene || localSceneCreated) {
            // The execute path records success under the scene id alone and does not look at
            // allTasksValid.
            Map<String, Boolean> map = new HashMap<>();
            map.put(sceneId, Boolean.TRUE);
            fitmentService.getCheckManager().addSceneConditionCheckSuc(map);
            ThingSdk.getEventBus().post(new ValideSceneSuccessModel());
        } else if (!isNewScene && !localSceneCreated) {
            // 将场景配置结果回写
            if (allTasksValid) {
                // The configure path records success only if every task came back; it also stores
                // a composite key, such as "s1_2_dev9" for scene s1, button 2 and device dev9.
                fitmentService.getCheckManager().addLocalSceneCreateSuc(sceneId, deviceId, btnId, true);
                Map<String, Boolean> linkageSceneMap = new HashMap<>();
                linkageSceneMap.put(sceneId + "_" + btnId + "_" + deviceId, Boolean.TRUE);
                fitmentService.getCheckManager().addSceneCheckSuc(linkageSceneMap);
                ThingSdk.getEventBus().post(new ValideSceneSuccessModel());
            }
        }

        // Finishes in every case, whether or not anything was recorded.
        view.finishActivity();
    }

    public void initData() {
        Bundle bundle = activity.getIntent().getExtras();
        sceneId = bundle.getString("scene_id");
        sceneTasks = (List<SceneTask>) bundle.getSerializable("scene_task");
        isNewScene = bundle.getBoolean("is_new_scene");

        // Each task takes 40 units on top of a 119 header. The sheet is resized only above 215 and
        // capped at 550, which leaves 431 for the list. For example, 2 tasks give 199 and no
        // resize; 3 tasks give 239 and a 120 list; 12 tasks give 599, so 550 and 431 are used.
        int listSize = sceneTasks.size() * 40;
        int contentHeight = 119 + listSize;
        if (contentHeight > 215) {
            if (contentHeight > 550) {
                contentHeight = 550;
                listSize = contentHeight - 119;
            }
            int dpHeight = DensityUtil.a(activity, contentHeight);
            int listHeight = DensityUtil.a(activity, listSize);
            view.setLayoutHeights(dpHeight, listHeight);
        }

        // A null result map shows the tasks before any outcome is known, and startScene fills in
        // the results later.
        view.showSceneTasks(sceneTasks, null);
        startScene();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the DP listeners from adding to matchedTasks after teardown; configuration is
        // stopped only if startScene created a scene.
        unregisterDevListeners();
        if (null != localScene) {
            localScene.stopConfigLocalScene();
        }
    }
}
