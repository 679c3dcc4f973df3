/*
 * Backs the detail page of a single scene: it turns the scene's actions and conditions into
 * display rows and drives the condition-check flow. The constructor reads the serialized scene,
 * switch device id, button id and standard flag from the launching intent, and stores flags
 * derived from the scene. The scene extra must be present, because it is dereferenced at once.
 * buildActionList and buildConditionList map tasks and conditions to NoneNetRoomSceneInfoBean
 * rows, resolving devices through the fitment manager. completeSceneCheck records the scene's
 * condition as passed, posts ValideSceneSuccessModel, refreshes the view and finishes it;
 * openExecuteScene hands the scene to NoneNetExecuteSceneActivity. The presenter stays registered
 * on the event bus from construction until onDestroy.
 */
package com.calverex.fitment.nonenet.room.roomsmart.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.model.ValideSceneSuccessEvent;
import com.calverex.fitment.nonenet.model.ValideSceneSuccessModel;
import com.calverex.fitment.nonenet.room.roomsmart.activity.INoneNetRoomSmartInfoView;
import com.calverex.fitment.nonenet.room.roomsmart.activity.NoneNetExecuteSceneActivity;
import com.calverex.fitment.nonenet.room.roomsmart.bean.NoneNetRoomSceneInfoBean;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.model.bean.LocalSceneTask;
import com.calverex.fitment.sdk.api.model.bean.SceneTemplateConfigBean;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.home.sdk.bean.scene.SceneCondition;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.stencil.utils.ActivityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@ThingRequireApi
public class NoneNetRoomSceneInfoPresenter extends BasePresenter implements ValideSceneSuccessEvent {

    private Activity activity;

    private INoneNetRoomSmartInfoView view;

    private String devId;

    private SceneTemplateConfigBean scene;

    private boolean newScene;
    private boolean standardScene;
    private boolean noConditions;
    private boolean deviceGroup;
    /**
     * Button on the switch panel; -1 when the intent carries no button id.
     */
    private int btnId;

    private AbsNoneNetFitmentService fitmentService;

    /**
     * productid 的缓存
     */
    private Map<String, String> productIdCache = new HashMap<>();

    public NoneNetRoomSceneInfoPresenter(Activity activity, INoneNetRoomSmartInfoView view) {
        this.activity = activity;
        this.view = view;
        fitmentService = ((AbsFitmentService) MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentService.class.getName())).getNoneNetFitmentService();

        devId = activity.getIntent().getStringExtra("scene_switch_dev_id");
        // These keys match the extras NoneNetRoomDeviceSwitchPresenter sets when it opens this
        // page.
        btnId = activity.getIntent().getIntExtra("scene_switch_btn_id", -1);

        scene = (SceneTemplateConfigBean) activity.getIntent().getSerializableExtra("scene");
        standardScene = activity.getIntent().getBooleanExtra("is_standard_scene", false);
        // These flags are read once here, and their getters return the stored values rather than
        // re-reading the scene.
        newScene = scene.isNewLocalScene();
        noConditions = (scene.getConditions() == null || scene.getConditions().isEmpty());
        deviceGroup = scene.isDeviceGroup();
        ThingSdk.getEventBus().register(this);
    }

    /**
     * Returns null for an empty id or an unknown device. A non-empty cached value is returned
     * directly. An empty cached value counts as a miss, so the device is looked up again through
     * FitmentManager.getInstance() and the result is stored.
     */
    private String getProductId(String fdevId) {
        if (TextUtils.isEmpty(fdevId)) {
            return null;
        }
        String productId = productIdCache.get(fdevId);
        if (TextUtils.isEmpty(productId)) {
            FDeviceBean fDeviceBean = FitmentManager.getInstance().getFDeviceBeanByFDevId(fdevId);
            if (null != fDeviceBean) {
                productId = fDeviceBean.getProductId();
                productIdCache.put(fdevId, productId);
                return productId;
            }
        } else return productId;
        return productId;
    }

    /**
     * Marks only this scene's id as passed, through a one-entry map of scene id to true, and then
     * posts, refreshes and finishes in that order.
     */
    public void completeSceneCheck() {
        // 标记该场景条件检测成功
        Map<String, Boolean> ruleIdMap = new HashMap<>();
        ruleIdMap.put(scene.getId(), true);
        fitmentService.getCheckManager().addSceneConditionCheckSuc(ruleIdMap);

        // 通知检测成功，finish;
        ThingSmartSdk.getEventBus().post(new ValideSceneSuccessModel());
        view.refreshActionState();
        view.finishActivity();
    }

    /**
     * The bundle carries the scene name, id, action list (cast to Serializable), the new and
     * standard flags, and the switch device id and button id.
     */
    public void openExecuteScene() {
        Intent intent = new Intent(activity, NoneNetExecuteSceneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("scene_name", scene.getName());
        bundle.putString("scene_id", scene.getId());
        bundle.putSerializable("scene_task", (Serializable) scene.getActions());
        //是否是新建场景
        bundle.putBoolean("is_new_scene", newScene);
        bundle.putBoolean("is_standard_scene", standardScene);
        bundle.putString("device_id", devId);
        bundle.putInt("btn_id", btnId);

        intent.putExtras(bundle);
        ActivityUtils.startActivity(activity, intent, 0, false);
    }

    /**
     * Builds one row per action, in action order. Device actions whose device cannot be found are
     * skipped, so the list can be shorter than the scene's actions. A product id is looked up for
     * every action first, even scene and delay ones.
     */
    public List<NoneNetRoomSceneInfoBean> buildActionList() {
        List<NoneNetRoomSceneInfoBean> infoList = new ArrayList<>();
        List<LocalSceneTask> actions = scene.getActions();
        for (SceneTask action : actions) {
            NoneNetRoomSceneInfoBean infoBean = new NoneNetRoomSceneInfoBean();
            infoBean.setProductId(getProductId(action.getEntityId()));
            if (TextUtils.equals(action.getActionExecutor(), "ruleTrigger")) {
                infoBean.setDevName(action.getEntityName());
                infoBean.setScene(true);
            } else if (TextUtils.equals(action.getActionExecutor(), "delay")) {
                // A delay row is keyed by the task id because there is no device.
                infoBean.setDevId(action.getId());
                infoBean.setDevName(activity.getResources().getString(R.string.Q));
                infoBean.setDelay(true);

                Map<String, Object> map = action.getExecutorProperty();
                if (map != null) {
                    String minutes = (String) map.get("minutes");
                    String seconds = (String) map.get("seconds");

                    // Zero or missing parts are left out. For example, minutes "5" and seconds "0"
                    // give "5" followed by the R.string.M1 text, and both parts zero gives an
                    // empty display string.
                    StringBuilder sb = new StringBuilder();
                    // 根据分、秒进行显示，值为0时不显示
                    if (TextUtils.isEmpty(minutes) || TextUtils.equals(minutes, "0")) {
                    } else {
                        sb.append(minutes);
                        sb.append(activity.getString(R.string.M1));
                    }
                    if (TextUtils.isEmpty(seconds) || TextUtils.equals(seconds, "0")) {
                    } else {
                        sb.append(seconds);
                        sb.append(activity.getString(R.string.N1));
                    }
                    infoBean.setDevActionDisplay(sb.toString());
                }
            } else if (TextUtils.equals(action.getActionExecutor(), "appPushTrigger")) {
                infoBean.setAppPushTrigger(true);
                infoBean.setDevName(activity.getResources().getString(R.string.e0));
                infoBean.setDevActionDisplay(activity.getResources().getString(R.string.f0));
            } else {
                FDeviceBean device = fitmentService.getFitmentManager().getFDeviceBeanByFDevId(action.getEntityId());
                if (device == null) {
                    continue;
                }
                infoBean.setDevId(device.getDevId());
                infoBean.setDevName(device.getName());
                if (!TextUtils.isEmpty(device.getPlaceDetail())) {
                    // The room shows as "room-placeDetail" when the place detail is non-empty,
                    // otherwise as the room alone.
                    infoBean.setRoom(device.getRoom() + "-" + device.getPlaceDetail());
                } else {
                    infoBean.setRoom(device.getRoom());
                }
                
                if (device.getDeviceBean() != null) {
                    infoBean.setCategory(device.getProductConfigBean().getCategory());
                }

                // Each non-empty entry overwrites the display, so the last non-empty entry in map
                // iteration order wins. A value list ["Power","On"] shows "Power:On", a single
                // value shows as itself, and values beyond the second are ignored.
                Map<String, List<String>> actionDisplayMap = action.getActionDisplayNew();
                if (actionDisplayMap != null && !actionDisplayMap.isEmpty()) {
                    Set<Map.Entry<String, List<String>>> entrys = actionDisplayMap.entrySet();
                    Iterator<Map.Entry<String, List<String>>> iterator = entrys.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, List<String>> entry = iterator.next();
                        List<String> entryList = entry.getValue();
                        if (!entryList.isEmpty()) {
                            int size = entryList.size();
                            if (size > 1) {
                                infoBean.setDevActionDisplay(entryList.get(0) + ":" + entryList.get(1));
                            } else {
                                infoBean.setDevActionDisplay(entryList.get(0));
                            }
                        }
                    }
                }
            }

            infoList.add(infoBean);
        }
        return infoList;
    }

    /**
     * Builds one row per condition, with none skipped. A condition whose device is unknown still
     * gets a row named by the condition's own entity name, and every row shows the condition's
     * expression display.
     */
    public List<NoneNetRoomSceneInfoBean> buildConditionList() {
        List<NoneNetRoomSceneInfoBean> infoList = new ArrayList<>();
        List<? extends SceneCondition> conditions = scene.getConditions();
        for (SceneCondition condition : conditions) {
            NoneNetRoomSceneInfoBean infoBean = new NoneNetRoomSceneInfoBean();
            FDeviceBean device = fitmentService.getFitmentManager().getFDeviceBeanByFDevId(condition.getEntityId());
            if (device != null) {
                infoBean.setDevId(device.getDevId());
                infoBean.setProductId(device.getProductId());
                infoBean.setDevName(device.getName());
                if (!TextUtils.isEmpty(device.getPlaceDetail())) {
                    infoBean.setRoom(device.getRoom() + "-" + device.getPlaceDetail());
                } else {
                    infoBean.setRoom(device.getRoom());
                }

                if (device.getDeviceBean() != null) {
                    infoBean.setCategory(device.getProductConfigBean().getCategory());
                }
            } else {
                infoBean.setDevName(condition.getEntityName());
            }
            infoBean.setDevActionDisplay(condition.getExprDisplay());
            infoList.add(infoBean);
        }
        return infoList;
    }

    public int getMatchType() {
        return scene.getMatchType();
    }

    public String getSceneName() {
        return scene.getName();
    }

    public boolean isNewScene() {
        return newScene;
    }

    public boolean isNoConditions() {
        return noConditions;
    }

    public boolean isConditionUnchecked() {
        // 场景条件是否尚未检测通过
        return !fitmentService.getCheckManager().getConditionCheckStateById(scene.getId());
    }

    public boolean isDeviceGroup() {
        return deviceGroup;
    }

    public boolean isLocalSceneCreated() {
        // The state is keyed by scene id together with the switch device id and button id.
        return fitmentService.getCheckManager().getLocalSceneCreateStateById(scene.getId(), devId, btnId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThingSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEventMainThread(ValideSceneSuccessModel model) {
        // 延迟200ms后关闭页面
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.finishActivity();
            }
        }, 200);
    }
}
