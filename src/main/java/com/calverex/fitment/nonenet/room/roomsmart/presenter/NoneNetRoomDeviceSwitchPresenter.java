/*
 * Backs the screen for one scene-switch panel device: it lists the scenes bound to the panel's
 * buttons and opens a scene's detail page. The constructor reads the device id from the launching
 * intent. It then calls initBindings, which fills two parallel lists (matched scene configs and
 * the button each one is bound to) and registers each matched scene as a send condition.
 * buildSceneBeans turns those lists into display rows with check states. openScene validates a
 * scene's device actions before starting NoneNetRoomSceneInfoActivity with the scene, device id
 * and button id. While registered on the event bus, the presenter refreshes the view's list on
 * each ValideSceneSuccessModel.
 */
package com.calverex.fitment.nonenet.room.roomsmart.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.model.ValideSceneSuccessEvent;
import com.calverex.fitment.nonenet.model.ValideSceneSuccessModel;
import com.calverex.fitment.nonenet.room.roomsmart.activity.INoneNetRoomDeviceSwitchView;
import com.calverex.fitment.nonenet.room.roomsmart.activity.NoneNetRoomSceneInfoActivity;
import com.calverex.fitment.nonenet.room.roomsmart.bean.NoneNetRoomSceneBean;
import com.calverex.fitment.nonenet.utils.SharedPrefUtils;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.model.bean.LocalSceneTask;
import com.calverex.fitment.sdk.api.model.bean.RuleBindConfigBean;
import com.calverex.fitment.sdk.api.model.bean.RulePanelConfigBean;
import com.calverex.fitment.sdk.api.model.bean.SceneTemplateConfigBean;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.sdk.ThingSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ThingRequireApi
public class NoneNetRoomDeviceSwitchPresenter extends BasePresenter implements ValideSceneSuccessEvent {

    private Activity activity;

    private INoneNetRoomDeviceSwitchView view;

    private String devId;

    // 该设备绑定的所有场景
    private List<SceneTemplateConfigBean> sceneBeans = new ArrayList<>();
    /**
     * Button id for the entry of sceneBeans at the same index; both lists are only appended
     * together in initBindings, so they stay the same length.
     */
    private List<Integer> btnIds = new ArrayList<>();

    private AbsNoneNetFitmentService fitmentService;

    public NoneNetRoomDeviceSwitchPresenter(Activity activity, INoneNetRoomDeviceSwitchView view) {
        this.activity = activity;
        this.view = view;
        devId = activity.getIntent().getStringExtra("fdev_id");
        fitmentService = ((AbsFitmentService) MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentService.class.getName())).getNoneNetFitmentService();
        // Paired with the unregister in onDestroy.
        ThingSdk.getEventBus().register(this);
        initBindings();
    }

    /**
     * 收集该设备面板上绑定的场景及对应的按钮id
     */
    private void initBindings() {
        List<RulePanelConfigBean> rulePanelConfigBeans = fitmentService.getFitmentManager().getCurrentRulePanelBeanList();
        // Only panel configs whose device id equals devId count, and configs without binds are
        // skipped. For each bind, the inner loop stops at the first scene whose id equals the
        // bind's rule id, so a bind adds at most one row, and a bind with no matching scene adds
        // none.
        for (RulePanelConfigBean configBean : rulePanelConfigBeans) {
            if (TextUtils.equals(devId, configBean.getDevId())) {
                if (configBean.getBinds() == null) {
                    continue;
                }
                List<RuleBindConfigBean> ruleBindConfigBeans = configBean.getBinds();
                for (RuleBindConfigBean ruleBindConfigBean : ruleBindConfigBeans) {
                    for (SceneTemplateConfigBean sceneTemplateConfigBean : fitmentService.getSceneManager().getAllSceneList()) {
                        if (TextUtils.equals(ruleBindConfigBean.getRuleId(), sceneTemplateConfigBean.getId())) {
                            sceneBeans.add(sceneTemplateConfigBean);
                            btnIds.add(ruleBindConfigBean.getBtnId());
                            addSceneSendCondition(sceneTemplateConfigBean);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a one-entry map of scene id to true; it runs once per matched bind, so a scene bound
     * to two buttons is added twice.
     */
    public void addSceneSendCondition(SceneTemplateConfigBean sceneTemplateConfigBean) {
        Map<String, Boolean> ruleIdMap = new HashMap<>();
        ruleIdMap.put(sceneTemplateConfigBean.getId(), true);
        fitmentService.getCheckManager().addSendCondition(ruleIdMap);
    }

    public String getFdevName() {
        return activity.getIntent().getStringExtra("fdev_name");
    }

    /**
     * Opens the detail page only if every non-delay action passes two checks: valideDevRoom must
     * return 0 or less, and the action's device must exist, be an always-real device and be
     * online. The first failing action shows its tip and stops the method.
     */
    public void openScene(String sceneId, int btnId) {
        SceneTemplateConfigBean sceneBean = null;
        for (SceneTemplateConfigBean bean: sceneBeans) {
            if (TextUtils.equals(bean.getId(), sceneId)) {
                sceneBean = bean;
                break;
            }
        }

        // An id not in sceneBeans returns without any tip.
        if (sceneBean == null) {
            return;
        }

        List<LocalSceneTask> actionBeans = sceneBean.getActions();
        if (actionBeans == null || actionBeans.size() == 0) {
            view.showTip(activity.getResources().getString(R.string.i));
            return;
        } else {
            for (SceneTask task : actionBeans) {
                if (TextUtils.equals(task.getActionExecutor(), "delay")) {
                    continue;
                }
                // A positive result is used directly as the string resource id of the tip.
                int res = fitmentService.getFitmentManager().valideDevRoom(task.getEntityId());
                if(res > 0) {
                    view.showTip(activity.getResources().getString(res));
                    return;
                }
                FDeviceBean fDeviceBean = fitmentService.getFitmentManager().getFDeviceBeanByFDevId(task.getEntityId());
                if (fDeviceBean == null || !fDeviceBean.isAlwaysRealDevice() || !fDeviceBean.isOnline()) {
                    view.showTip(activity.getResources().getString(R.string.C1));
                    return;
                }
            }
        }
        // These extra keys are the ones NoneNetRoomSceneInfoPresenter reads back in its
        // constructor.
        Intent intent = new Intent(activity, NoneNetRoomSceneInfoActivity.class);
        intent.putExtra("scene", sceneBean);
        intent.putExtra("scene_switch_dev_id", devId);
        intent.putExtra("scene_switch_btn_id", btnId);
        intent.putExtra("is_standard_scene", true);
        activity.startActivity(intent);
    }

    /**
     * Builds one row per entry of sceneBeans, in bind order. The name is the R.string.V1 text plus
     * the 1-based index, so index 0 gets "1" appended and index 2 gets "3".
     */
    public List<NoneNetRoomSceneBean> buildSceneBeans() {
        List<NoneNetRoomSceneBean> sceneList = new ArrayList<>();

        for (int i = 0; i < sceneBeans.size(); i++) {
            SceneTemplateConfigBean sceneTemplateConfigBean = sceneBeans.get(i);
            NoneNetRoomSceneBean sceneBean = new NoneNetRoomSceneBean();
            sceneBean.setSceneId(sceneTemplateConfigBean.getId());
            sceneBean.setSceneName(activity.getResources().getString(R.string.V1) + String.valueOf(i + 1));
            sceneBean.setSceneType(sceneTemplateConfigBean.getName());
            sceneBean.setBtnId(btnIds.get(i));
            // Status 0 when the check manager reports the scene created for this device and
            // button, otherwise 1.
            boolean isCreate = fitmentService.getCheckManager().getSceneCheckStateById(sceneTemplateConfigBean.getId(), devId, sceneBean.getBtnId());
            if (isCreate) {
                sceneBean.setSceneStatus(0);
            } else {
                sceneBean.setSceneStatus(1);
            }

            List<LocalSceneTask> actionBeans = sceneTemplateConfigBean.getActions();
            if (actionBeans != null && actionBeans.size() > 0) {
                for (SceneTask task : actionBeans) {
                    // A stored false under any action's task id marks the row as having an
                    // unchecked device. A missing value (null) fails Boolean.FALSE.equals and
                    // leaves the flag as the bean had it.
                    Boolean checkState = SharedPrefUtils.Companion.getInstance(activity).getBoolean(task.getId());
                    if (Boolean.FALSE.equals(checkState)) {
                        sceneBean.setHasCheckedDevice(false);
                    }
                }
            }

            sceneList.add(sceneBean);
        }
        return sceneList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThingSdk.getEventBus().unregister(this);
    }

    /**
     * Rebuilding the list recomputes statuses and check flags after a scene check succeeds.
     */
    @Override
    public void onEventMainThread(ValideSceneSuccessModel model) {
        view.refreshSceneList();
    }
}
