/*
 * Triggers a task's linkage rule and shows each rule action's result in an INetExcuteSceneView.
 * loadRules reads the rule from the activity intent and sizes the view from the action count. It
 * shows the actions with unknown state, then calls executeLinkageRules. That method toggles one
 * switch dp per device-group action and asks the SDK to trigger the rule, and its callback marks
 * all actions true or all false. handleMessage with what 100 instead sets each action's state from
 * completedTasks, matched by id. The activity intent must carry extras holding the task id.
 */
package com.calverex.fitment.free.ui.contract.presenter;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.calverex.fitment.free.ui.contract.INetExcuteSceneView;
import com.calverex.fitment.free.ui.data.SwitchDpUiBean;
import com.calverex.fitment.free.ui.logic.dp.DpControlModel;
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache;
import com.calverex.fitment.free.ui.logic.scene.SceneManager;
import com.calverex.fitment.free.ui.model.ValideSceneModel;
import com.calverex.fitment.interior.bean.FitmentSceneTask;
import com.calverex.fitment.interior.bean.TaskLinkageRules;
import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetExcuteScenePresenter extends BasePresenter {
    private Activity activity;
    private INetExcuteSceneView view;
    private String sceneName = "";
    private String taskId = "";

    private IThingFitmentSmartTask smartTask;
    private TaskLinkageRules linkageRules;
    private List<FitmentSceneTask> sceneTasks = new ArrayList<>();
    /**
     * Set to true once a what-100 message has pushed states derived from completedTasks.
     */
    boolean statusSynced = false;
    /**
     * handleMessage compares these entries against sceneTasks by id; a match shows that action as
     * done.
     */
    final List<SceneTask> completedTasks = new ArrayList<>();
    private boolean pendingSave = false;

    public NetExcuteScenePresenter(Activity mActivity, INetExcuteSceneView mView) {
        this.activity = mActivity;
        this.view = mView;
        // getExtras() must be non-null, and the task id comes from the "BUNDLE_KEY_TASK_ID" extra.
        this.taskId = mActivity.getIntent().getExtras().getString("BUNDLE_KEY_TASK_ID");
        this.smartTask = ThingFitmentSDK.newFitmentTaskInstance(taskId);
    }

    /**
     * Does nothing when there is no rule or no rule id. For each "deviceGroupDpIssue" action, it
     * looks up that entity's rule in the task's map and takes the rule's first action. It then
     * resolves that action's device and toggles the device's first switch dp. A missing link at
     * any step skips only that action. The rule is triggered afterwards in every case that gets
     * past the first check.
     */
    private void executeLinkageRules() {
        if (this.linkageRules == null || this.linkageRules.getRuleId() == null) {
            return;
        }
        if (null != this.linkageRules.getActions() && !this.linkageRules.getActions().isEmpty()) {
            for (SceneTask task : this.linkageRules.getActions()) {
                if (TextUtils.equals("deviceGroupDpIssue", task.getActionExecutor())) {
                    Map<String, TaskLinkageRules> itemLinkageRules = SceneManager.instance.getVtRuleMap(taskId);
                    if (itemLinkageRules != null && itemLinkageRules.containsKey(task.getEntityId())) {
                        TaskLinkageRules vtRules = itemLinkageRules.get(task.getEntityId());
                        if (null != vtRules.getActions() && !vtRules.getActions().isEmpty()) {
                            SceneTask vtTask = vtRules.getActions().get(0);
                            if (vtTask != null) {
                                DeviceBean deviceBean = SceneManager.instance.getDeviceByEntity(vtTask.getEntityId());
                                if (deviceBean != null) {
                                    List<SwitchDpUiBean> switchDpUiBeans = SceneManager.instance.getSwitchLedDps(deviceBean);
                                    if (switchDpUiBeans == null || switchDpUiBeans.isEmpty()) {
                                        continue;
                                    }
                                    SwitchDpUiBean switchDpUiBean = switchDpUiBeans.get(0);
                                    DpControlModel.getInstance().toggleDp(switchDpUiBean.getParentId(), switchDpUiBean.getId());
                                }
                            }
                        }
                    }
                }
            }
        }

        // The outcome is all-or-nothing: every scene task gets the same flag, true on success and
        // false on error.
        smartTask.triggerLinkagerule(this.taskId, this.linkageRules.getRuleId(), new IThingFitmentResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Map<FitmentSceneTask, Boolean> infoMap = new HashMap<>();
                for (FitmentSceneTask sceneTask : sceneTasks) {
                    infoMap.put(sceneTask, true);
                }
                view.showTaskStates(sceneTasks, infoMap);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Map<FitmentSceneTask, Boolean> infoMap = new HashMap<>();
                for (FitmentSceneTask sceneTask : sceneTasks) {
                    infoMap.put(sceneTask, false);
                }
                view.showTaskStates(sceneTasks, infoMap);
            }
        });
    }

    public void postValidSceneAndFinish() {
        ThingSdk.getEventBus().post(new ValideSceneModel());
        this.view.finishActivity();
    }

    public List<ThingFitmentPositionBean> getPositionList() {
        return TemplatePositionCache.getInstance().getPositions(this.taskId);
    }

    /**
     * sceneTasks is replaced by the rule's action list, which the trigger callback and
     * handleMessage then iterate.
     */
    public void loadRules() {
        linkageRules = (TaskLinkageRules) this.activity.getIntent().getExtras().getSerializable("task_link_age_rules");
        sceneTasks = linkageRules.getActions();
        // Each action adds 40 dp of height and 40 dp of width over a base of 119. With 3 actions
        // the height is 120 and the width 239. With 12 actions the width is 599, so the height
        // drops by 49 to 431 and the width is capped at 550.
        int width = 119;
        int height = 0;
        height += sceneTasks.size() * 40;
        width += height;
        // Cap the width at 550 and shrink the list height by the same overflow
        if (width > 550) {
            height -= (width - 550);
            width = 550;
        }
        // The resize needs at least 3 actions, since 2 actions give 199 and 3 give 239. Smaller
        // lists keep the layout's own size.
        if (width > 215) {
            this.view.setViewSize(DensityUtil.dip2px(this.activity, width), DensityUtil.dip2px(this.activity, height));
        }
        // A null state map shows the actions before the trigger result is known.
        this.view.showTaskStates(sceneTasks, null);
        executeLinkageRules();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every action starts as false and turns true if any completed task has the same id, so an
        // empty completedTasks shows all as not done.
        if (msg.what == 100) {
            Map<FitmentSceneTask, Boolean> stateMap = new HashMap<>();
            for (FitmentSceneTask sceneTask : sceneTasks) {
                stateMap.put(sceneTask, false);
                for (SceneTask completedTask : completedTasks) {
                    if (TextUtils.equals(sceneTask.getId(), completedTask.getId())) {
                        stateMap.put(sceneTask, true);
                    }
                }
            }
            statusSynced = true;
            this.view.showTaskStates(sceneTasks, stateMap);
        }
        // The base presenter still receives every message, including 100, and its return value is
        // passed through.
        return super.handleMessage(msg);
    }


    /**
     * Only delegates to the base presenter; no rule, task or list state is cleared here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
