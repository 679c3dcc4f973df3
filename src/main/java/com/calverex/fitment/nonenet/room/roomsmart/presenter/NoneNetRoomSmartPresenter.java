/*
 * Builds a room's scene list for the view and sends those scenes to the gateways. The constructor
 * looks up the fitment service, registers on the SDK event bus and caches the scene templates
 * once; buildSceneBeans turns that cache into view rows and, as a side effect, sets
 * allScenesReady. startSendScenes chains two steps through runActions: an optional LAN join to the
 * master gateway, then sendScenes. sendScenes sends one batch per gateway and waits on a
 * CountDownLatch before telling the view. The gate checks show a tip and return false at the first
 * failure, and onDestroy undoes the event-bus registration made in the constructor.
 */
package com.calverex.fitment.nonenet.room.roomsmart.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.fitment.interior.bean.FitmentSceneCondition;
import com.calverex.fitment.interior.bean.FitmentSceneTask;
import com.calverex.fitment.interior.bean.TaskLinkageRules;
import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.model.ValideSceneSuccessEvent;
import com.calverex.fitment.nonenet.model.ValideSceneSuccessModel;
import com.calverex.fitment.nonenet.room.roomsmart.activity.NoneNetRoomSceneInfoActivity;
import com.calverex.fitment.nonenet.room.roomsmart.bean.NoneNetRoomSceneBean;
import com.calverex.fitment.nonenet.room.roomsmart.fragment.INoneNetRoomSmartView;
import com.calverex.fitment.nonenet.utils.SharedPrefUtils;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.model.bean.LocalSceneCondition;
import com.calverex.fitment.sdk.api.model.bean.LocalSceneTask;
import com.calverex.fitment.sdk.api.model.bean.SceneConfigBean;
import com.calverex.fitment.sdk.api.model.bean.SceneTemplateConfigBean;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.nonenet.IFitmentManager;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.NoneNetCrossSceneSendBean;
import com.calverex.fitment.sdk.api.nonenet.bean.NoneNetSceneSendBean;
import com.calverex.fitment.sdk.api.nonenet.bean.SceneListMap;
import com.calverex.fitment.sdk.nonenet.event.LanAnalysisManager;
import com.calverex.fitment.sdk.nonenet.manager.CheckManager;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.fitment.sdk.nonenet.model.LanControlModel;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.network.util.TimeStampManager;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.home.sdk.bean.scene.SceneCondition;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

@ThingRequireApi
public class NoneNetRoomSmartPresenter extends BasePresenter implements ValideSceneSuccessEvent {
    /**
     * Replaced by loadSceneTemplates during construction and never reloaded afterwards;
     * buildSceneBeans, allScenesChecked and openSceneInfo all read this same list.
     */
    private List<SceneTemplateConfigBean> sceneTemplates = new ArrayList<>();
    private AbsNoneNetFitmentService fitmentService;
    private Activity activity;
    private INoneNetRoomSmartView view;
    /**
     * Written only inside buildSceneBeans, which resets it to true and then clears it for any
     * failed non-automatic scene; until buildSceneBeans has run it keeps its last value.
     */
    private boolean allScenesReady;

    public NoneNetRoomSmartPresenter(Activity activity, INoneNetRoomSmartView iNoneNetRoomSmartView) {
        view = iNoneNetRoomSmartView;
        this.activity = activity;
        fitmentService = ((AbsFitmentService) MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentService.class.getName())).getNoneNetFitmentService();
        // Paired with the unregister call in onDestroy; while registered, onEventMainThread
        // receives ValideSceneSuccessModel events.
        ThingSdk.getEventBus().register(this);
        loadSceneTemplates();
    }

    /**
     * Passed to an Action so it can signal when it has finished, which lets runActions start the
     * next step only after asynchronous work returns.
     */
    private interface ActionCompleteCall {
        void onComplete();
    }

    /**
     * The completion argument is null when the action runs as the last step through
     * runActionWithoutCallback, so such an action must not call it.
     */
    private interface Action {
        void execute(ActionCompleteCall completeCall);
    }

    /**
     * Picks the tip from the first gateway only: an empty list, or a first gateway that is not
     * always-real, shows R.string.T; otherwise R.string.r1 is shown. Later gateways are not
     * inspected.
     */
    public void showGatewayTip() {
        List<? extends FDeviceBean> allGateways = fitmentService.getFitmentManager().getAllGateways();
        if (allGateways.isEmpty()) {
            view.showTip(activity.getResources().getString(R.string.T));
        }
        if (!allGateways.isEmpty()) {
            if (!allGateways.get(0).isAlwaysRealDevice()) {
                view.showTip(activity.getResources().getString(R.string.T));
            } else {
                view.showTip(activity.getResources().getString(R.string.r1));
            }
        }
    }

    /**
     * Runs three passes in a fixed order: empty list, then any gateway that is not always-real,
     * then any gateway that is offline. Only the first failing pass shows its tip. Example: with
     * two always-real gateways where the second is offline, the second pass completes, and the
     * third returns false at index 1 with R.string.o0.
     */
    private boolean checkGateways() {
        List<? extends FDeviceBean> allGateways = fitmentService.getFitmentManager().getAllGateways();
        if (allGateways.isEmpty()) {
            view.showTip(activity.getResources().getString(R.string.q0));
            return false;
        }
        for (int i = 0; i < allGateways.size(); i++) {
            if (!allGateways.get(i).isAlwaysRealDevice()) {
                view.showTip(activity.getResources().getString(R.string.q0));
                return false;
            }
        }
        for (int i = 0; i < allGateways.size(); i++) {
            if (!allGateways.get(i).isOnline()) {
                view.showTip(activity.getResources().getString(R.string.o0));
                return false;
            }
        }
        return true;
    }

    public boolean isAllScenesReady() {
        return allScenesReady;
    }

    /**
     * Returns false only for a template that is not a control-group linkage rule, has no recorded
     * send state and still appears as a row in buildSceneBeans. Each containsSceneId call rebuilds
     * every row, so this also rewrites allScenesReady.
     */
    public boolean allScenesChecked() {
        for (SceneTemplateConfigBean sceneTemplateConfigBean : sceneTemplates) {
            if (sceneTemplateConfigBean.hasLinkageRuleType() && sceneTemplateConfigBean.checkIsControlGroup()) {
                // 控制组联动无需检查发送状态
            } else if (!fitmentService.getCheckManager().getSendConditionStateById(sceneTemplateConfigBean.getId())) {
                // Templates that buildSceneBeans drops, such as those with null conditions, never
                // block the result even when they are unsent.
                if (containsSceneId(sceneTemplateConfigBean.getId())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Matches against the rebuilt view rows rather than against sceneTemplates, and returns false
     * for an empty id or an empty row list.
     */
    private boolean containsSceneId(String sceneId) {
        List<NoneNetRoomSceneBean> noneNetRoomSceneBeans = buildSceneBeans();
        if (noneNetRoomSceneBeans == null || noneNetRoomSceneBeans.size() == 0) {
            return false;
        }
        if(TextUtils.isEmpty(sceneId)) {
            return false;
        }
        for (NoneNetRoomSceneBean noneNetRoomSceneBean : noneNetRoomSceneBeans) {
            if(TextUtils.equals(sceneId, noneNetRoomSceneBean.getSceneId())) {
                return true;
            }
        }
        return false;
    }

    private boolean checkDevicesConfigured() {
        if (!fitmentService.getFitmentManager().areAllDeviceConfig()) {
            view.showTip(activity.getResources().getString(R.string.p0));
            return false;
        }
        return true;
    }

    private boolean checkDevicesOnline() {
        if (!fitmentService.getFitmentManager().areAllDeviceOnline()) {
            view.showTip(activity.getResources().getString(R.string.r0));
            return false;
        }
        return true;
    }

    private static void notifySuccess(IThingResultCallback<List<String>> callback, List<String> list) {
        callback.onSuccess(list);
    }

    /**
     * Blocks the calling thread until every upgrade check has counted down, then hands the
     * callback to ThreadEnv.j(). If the wait is interrupted, the stack trace is printed and the
     * callback is never invoked.
     */
    private static void awaitAndNotify(CountDownLatch latch, IThingResultCallback<List<String>> callback, List<String> devIds) {
        try {
            latch.await();
            ThreadEnv.j().execute(() -> notifySuccess(callback, devIds));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always passes null as the completion, so whatever runs here gets no way to chain a further
     * step.
     */
    private static void runActionWithoutCallback(Action action) {
        action.execute(null);
    }

    /**
     * The view is null-checked because this runs after an asynchronous wait.
     */
    private void onSendFinished() {
        if (view != null) {
            view.showResultMessage(activity.getResources().getString(R.string.S));
            view.refreshScenes();
        }
    }

    /**
     * Waits for one count from every batch that sendScenes dispatched. On interruption it
     * refreshes the rows without the success message, and it does so on the waiting thread.
     */
    private void awaitAndFinish(CountDownLatch countDownLatch) {
        try {
            countDownLatch.await();
            ThreadEnv.j().execute(this::onSendFinished);
        } catch (InterruptedException e) {
            e.printStackTrace();
            if (view != null) {
                view.refreshScenes();
            }
        }
    }

    /**
     * Completes at once when there is no master id or no cross-gateway rule. Otherwise it sends a
     * LAN join listing the vice gateways to the master and continues on error and on success
     * alike, so scene sending goes ahead even when the join fails.
     */
    private void sendLanJoinOrComplete(String masterId, boolean hasMultiGatewayScenes, List<String> viceGwIds, ActionCompleteCall call) {
        if (TextUtils.isEmpty(masterId) || !hasMultiGatewayScenes) {
            call.onComplete();
        } else {
            LanControlModel.sendLanJoin(masterId, viceGwIds, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    if (call != null) {
                        call.onComplete();
                    }
                }

                @Override
                public void onSuccess() {
                    if (call != null) {
                        call.onComplete();
                    }
                }
            });
        }
    }

    /**
     * The completion argument is not used here; sendScenes reports completion through its own
     * latch instead.
     */
    private void sendAllScenes(String masterId, ActionCompleteCall call) {
        sendScenes(masterId, fitmentService.getSceneManager().getSceneList());
    }

    /**
     * Reads the master and vice gateway ids, and logs them, before deciding whether sending can
     * start at all.
     */
    public void startSendScenes() {
        String masterId = fitmentService.getFitmentManager().getMasterGwId();
        List<String> viceGwIds = fitmentService.getFitmentManager().getViceGwIds();
        LanAnalysisManager.instance.logBehavior("masterGwId-->" + masterId);
        LanAnalysisManager.instance.logBehavior("viceGwIds-->" + viceGwIds);
        boolean hasMultiGatewayScenes = fitmentService.getSceneManager().hasMultiGatewayRule();
        // Example: cross-gateway rules exist, masterId is empty and viceGwIds is ["gwB"]; a master
        // gateway is requested, a tip is shown and nothing is sent. With an empty vice list the
        // method continues instead.
        if (hasMultiGatewayScenes && TextUtils.isEmpty(masterId) && viceGwIds != null && viceGwIds.size() > 0) {
            fitmentService.getFitmentManager().requestMasterGateway();
            view.showTip(activity.getString(R.string.n0));
            return;
        }
        // The loading state is shown before the chain starts; the view is told the outcome in
        // onSendFinished.
        view.showLoading(activity.getResources().getString(R.string.s0));
        // Runs the LAN join first; only its completion starts sendAllScenes, so the scenes go out
        // after the join has answered.
        runActions(
                call -> sendLanJoinOrComplete(masterId, hasMultiGatewayScenes,viceGwIds, call),
                call -> sendAllScenes(masterId, call)
        );
    }

    /**
     * Each check shows its own tip, and the && order means only the first failure's tip appears;
     * later checks are skipped.
     */
    public boolean checkGatewayAndDevices() {
        if (!checkGateways()) {
            return false;
        }
        if (!checkDevicesConfigured()) {
            return false;
        }
        if (!checkDevicesOnline()) {
            return false;
        }
        return true;
    }

    /**
     * Called only from the constructor, so templates added later are not visible to this
     * presenter.
     */
    private void loadSceneTemplates() {
        sceneTemplates = fitmentService.getSceneManager().getAllSceneList();
    }

    /**
     * Mutates the passed templates in place, setting each action's and condition's node id to the
     * MAC of the matching local device. Entities without a device or local bean keep their
     * previous node id. Both lists must be non-null, because they are iterated without a check.
     */
    private void fillNodeIds(List<SceneTemplateConfigBean> beans) {
        for (SceneTemplateConfigBean bean : beans) {
            for (LocalSceneTask task : bean.getActions()) {
                FDeviceBean device = fitmentService.getFitmentManager().getFDeviceBeanByFDevId(task.getEntityId());
                if (device != null && device.getLocalBean() != null) {
                    task.setNodeId(device.getLocalBean().getMac());
                }
            }
            for (LocalSceneCondition condition : bean.getConditions()) {
                FDeviceBean device = fitmentService.getFitmentManager().getFDeviceBeanByFDevId(condition.getEntityId());
                if (device != null && device.getLocalBean() != null) {
                    condition.setNodeId(device.getLocalBean().getMac());
                }
            }
        }
    }

    /**
     * Gives first a completion that runs second with no completion of its own, producing a strict
     * two-step sequence.
     */
    private void runActions(Action first, Action second) {
        first.execute(() -> runActionWithoutCallback(second));
    }

    /**
     * Batches are dispatched per gateway: cross-gateway batches all go to mGatewayID, while
     * single-gateway batches go to their map key.
     */
    private void sendScenes(String mGatewayID, SceneListMap sceneListMap) {
        // Without a master gateway id nothing is sent when cross-gateway scenes exist.
        if (sceneListMap == null || (mGatewayID == null && !sceneListMap.getHasMultiGatewayScenes().isEmpty())) {
            return;
        }
        Map<String, List<SceneTemplateConfigBean>> hasMultiGatewayScenes = sceneListMap.getHasMultiGatewayScenes();
        Map<String, List<SceneTemplateConfigBean>> singleGatewayScenes = sceneListMap.getSingleGatewayScenes();
        // One count per gateway entry across both maps; every dispatched send counts down exactly
        // once, on error or on success.
        CountDownLatch countDownLatch = new CountDownLatch(hasMultiGatewayScenes.size() + singleGatewayScenes.size());
        // 发送跨网关场景
        Iterator<String> iterator = hasMultiGatewayScenes.keySet().iterator();
        Iterator<String> iterator1 = singleGatewayScenes.keySet().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            List<SceneTemplateConfigBean> sceneTemplateBeans = hasMultiGatewayScenes.get(next);
            if (sceneTemplateBeans != null) {
                NoneNetSceneSendBean noneNetSceneSendBean = new NoneNetSceneSendBean();
                // Each batch is stamped at build time, so batches in one call can carry slightly
                // different timestamps.
                noneNetSceneSendBean.setGmtModified(TimeStampManager.instance().getCurrentTimeStamp());
                fillNodeIds(sceneTemplateBeans);
                noneNetSceneSendBean.setRules(sceneTemplateBeans);
                noneNetSceneSendBean.setTotalCount(sceneTemplateBeans.size());
                NoneNetCrossSceneSendBean noneNetCrossSceneSendBean = new NoneNetCrossSceneSendBean();
                // Cross-gateway batches are wrapped with this request type, whereas single-gateway
                // batches are sent bare as NoneNetSceneSendBean.
                noneNetCrossSceneSendBean.setReqType("eng_add_lan_scene");
                noneNetCrossSceneSendBean.setData(noneNetSceneSendBean);
                List<SceneTemplateConfigBean> rules = noneNetCrossSceneSendBean.getData().getRules();
                if (rules != null) {
                    for (int i = 0; i < rules.size(); i++) {
                        SceneTemplateConfigBean mSceneTemplateConfigBean = rules.get(i);
                        LanAnalysisManager.instance.logBehavior("mSceneTemplateConfigBean--->" + mSceneTemplateConfigBean.toString());
                    }
                }
                // The key of the cross-gateway map is not used for routing here; the master
                // gateway id receives every cross-gateway batch.
                fitmentService.getFitmentManager().sendCrossGwSceneRule(mGatewayID, noneNetCrossSceneSendBean, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        // On failure the scenes are not marked sent, so rows built later show
                        // setBindDevice(false) for them and allScenesChecked can report false.
                        view.showTip(error);
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onSuccess() {
                        for (SceneTemplateConfigBean config : sceneTemplateBeans) {
                            // Records each scene id as sent through addSendCondition, one
                            // single-entry map per scene; buildSceneBeans and allScenesChecked
                            // query send state by the same id.
                            Map map = new HashMap();
                            map.put(config.getId(), true);
                            fitmentService.getCheckManager().addSendCondition(map);
                        }
                        countDownLatch.countDown();
                    }
                });
            }
        }
        // 发送单网关场景
        while (iterator1.hasNext()) {
            String next = iterator1.next();
            List<SceneTemplateConfigBean> sceneTemplateBeans = singleGatewayScenes.get(next);
            if (sceneTemplateBeans != null) {
                NoneNetSceneSendBean noneNetSceneSendBean = new NoneNetSceneSendBean();
                noneNetSceneSendBean.setGmtModified(TimeStampManager.instance().getCurrentTimeStamp());
                fillNodeIds(sceneTemplateBeans);
                noneNetSceneSendBean.setRules(sceneTemplateBeans);
                noneNetSceneSendBean.setTotalCount(sceneTemplateBeans.size());
                // The map key is used as the target gateway id for this batch.
                fitmentService.getFitmentManager().sendSceneRule(next, noneNetSceneSendBean, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        view.showTip(error);
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onSuccess() {
                        for (SceneTemplateConfigBean config : sceneTemplateBeans) {
                            Map map = new HashMap();
                            map.put(config.getId(), true);
                            fitmentService.getCheckManager().addSendCondition(map);
                        }
                        countDownLatch.countDown();
                    }
                });
            }
        }
        // awaitAndFinish blocks on the latch, so it is handed to ThreadEnv.g() rather than run on
        // the current thread.
        ThreadEnv.g().execute(() -> {
            awaitAndFinish(countDownLatch);
        });
    }

    /**
     * A control group is named after its first condition's entity name, or "" when it has no
     * conditions; any other template uses its own name.
     */
    private String getSceneName(SceneTemplateConfigBean bean) {
        if (bean.checkIsControlGroup()) {
            List<LocalSceneCondition> condition = bean.getConditions();
            if (condition != null && !condition.isEmpty()) {
                return condition.get(0).getEntityName();
            }
            return "";
        } else {
            return bean.getName();
        }
    }

    /**
     * Builds one row per displayable template and resets allScenesReady before scanning. Example:
     * a template with conditions [c1], no linkage rule, a failed check and no send record becomes
     * an automatic row with status 1 and bindDevice false, and allScenesReady stays true because
     * the row is automatic.
     */
    public List<NoneNetRoomSceneBean> buildSceneBeans() {

        allScenesReady = true;
        List<NoneNetRoomSceneBean> mSceneBeans = new ArrayList<>();
        //加载数据
        if (sceneTemplates != null && sceneTemplates.size() > 0) {
            for (int i = 0; i < sceneTemplates.size(); i++) {
                SceneTemplateConfigBean bean = sceneTemplates.get(i);
                // Templates with null conditions are always dropped, whatever their flags.
                if (bean.getConditions() == null) {
                    continue;
                }
                // An empty condition list is kept only for new-local, device-group or no-verify
                // templates. Example: a plain scene with no conditions and none of these flags
                // produces no row.
                if (bean.getConditions().isEmpty() && !(bean.isNewLocalScene() || bean.isDeviceGroup() || bean.isNeedNotVerify())) {
                    continue;
                }
                NoneNetRoomSceneBean mNoneNetRoomSceneBean = new NoneNetRoomSceneBean();
                mNoneNetRoomSceneBean.setSceneId(bean.getId());
                mNoneNetRoomSceneBean.setSceneName(getSceneName(bean));
                // Type precedence is device group, then linkage rule, then non-empty conditions
                // (automatic), then the remaining type. Linkage rules that are neither control
                // groups nor type 6 get no type string.
                if (bean.isDeviceGroup()) {
                    mNoneNetRoomSceneBean.setSceneType(activity.getString(R.string.Y));
                } else if (bean.hasLinkageRuleType()) {
                    if (bean.checkIsControlGroup()) {
                        mNoneNetRoomSceneBean.setSceneType(activity.getString(R.string.U));
                    } else if (bean.getLinkageRuleType() == 6) {
                        mNoneNetRoomSceneBean.setSceneType(activity.getString(R.string.d0));
                    }
                    mNoneNetRoomSceneBean.setLinkageRuleType(bean.getLinkageRuleType());
                    mNoneNetRoomSceneBean.setNeedNotVerify(bean.isNeedNotVerify());
                    mNoneNetRoomSceneBean.setCheckIsControlGroup(bean.checkIsControlGroup());
                } else if (!bean.getConditions().isEmpty()) {
                    mNoneNetRoomSceneBean.setSceneType(activity.getString(R.string.P1));
                    mNoneNetRoomSceneBean.setAutoScene(true);
                } else {
                    mNoneNetRoomSceneBean.setSceneType(activity.getString(R.string.V1));
                }

                // Status 2 means no verification is needed, 0 means the check passed and 1 means
                // it failed. Only a failed non-automatic scene clears allScenesReady.
                if (bean.isNeedNotVerify()) {
                    mNoneNetRoomSceneBean.setSceneStatus(2);
                } else if (fitmentService.getCheckManager().getConditionCheckStateById(bean.getId())) {
                    // 场景校验通过
                    mNoneNetRoomSceneBean.setSceneStatus(0);
                } else {
                    // 场景校验失败
                    mNoneNetRoomSceneBean.setSceneStatus(1);
                    if (!mNoneNetRoomSceneBean.isAutoScene()) {
                        allScenesReady = false;
                    }
                }
                //本地存储看该场景是否发送成功
                if (fitmentService.getCheckManager().getSendConditionStateById(mNoneNetRoomSceneBean.getSceneId())) {
                    //此场景是否绑定设备
                    mNoneNetRoomSceneBean.setBindDevice(true);
                } else {
                    mNoneNetRoomSceneBean.setBindDevice(false);
                }
                //场景下面绑定的设备不存在
                List<LocalSceneTask> actions = bean.getActions();
                if (actions != null && actions.size() > 0) {
                    for (LocalSceneTask s : actions) {
                        Boolean aBoolean = SharedPrefUtils.Companion.getInstance(activity).getBoolean(s.getId());
                        if (Boolean.FALSE.equals(aBoolean)) {
                            mNoneNetRoomSceneBean.setHasCheckedDevice(false);
                        }
                    }
                }
                mSceneBeans.add(mNoneNetRoomSceneBean);
            }
        }
        return mSceneBeans;
    }

    /**
     * Checks only always-real gateways. With none, the callback gets an empty list at once on the
     * calling thread; otherwise it is called later from awaitAndNotify. Example: three gateways,
     * two of them always-real and one reporting true, gives a one-id list.
     */
    public void checkGatewayUpgrades(IThingResultCallback<List<String>> callback) {
        List<String> devIds = new ArrayList<>();
        IFitmentManager fitmentManager = fitmentService.getFitmentManager();
        List<? extends FDeviceBean> allGateways = fitmentManager.getAllGateways();
        if (allGateways == null || allGateways.isEmpty()) {
            callback.onSuccess(devIds);
            return;
        }
        List<? extends FDeviceBean> vgws = allGateways.stream().filter(FDeviceBean::isAlwaysRealDevice).collect(Collectors.toList());
        if (vgws.isEmpty()) {
            callback.onSuccess(devIds);
            return;
        }
        CountDownLatch latch = new CountDownLatch(vgws.size());
        final String[] errorCodes = new String[1];
        final String[] errorMessages = new String[1];
        for (FDeviceBean fDeviceBean : vgws) {
            fitmentManager.checkGatewayUpgrade(fDeviceBean.getDeviceBean().getDevId(), new IThingResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    // Only a true result adds the id; errors count down without adding, so the
                    // callback still receives whatever ids the successful checks collected.
                    if (result) {
                        devIds.add(fDeviceBean.getDeviceBean().getDevId());
                    }
                    latch.countDown();
                }

                @Override
                public void onError(String code, String message) {
                    errorCodes[0] = code;
                    errorMessages[0] = message;
                    latch.countDown();
                }
            });
        }
        // The wait runs on an AsyncTask executor thread so that this method returns immediately.
        AsyncTask.execute(() -> awaitAndNotify(latch, callback, devIds));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThingSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEventMainThread(ValideSceneSuccessModel model) {
        view.refreshScenes();
        // 场景校验成功重新缓存GW端配置数据
        CheckManager.getInstance().sendAppCacheConfigToGW(null);
    }

    /**
     * Returns true for an empty list, since no row can fail the test.
     */
    public boolean allNeedNotVerify(List<NoneNetRoomSceneBean> scenes) {
        for (NoneNetRoomSceneBean noneNetRoomSceneBean : scenes) {
            if (!noneNetRoomSceneBean.isNeedNotVerify())
                return false;
        }
        return true;
    }

    /**
     * Opens the scene details only when the gateways pass and every action and condition entity
     * passes valideDevRoom. A positive result is used as a string resource id for the tip, and the
     * first failure stops the method.
     */
    public void openSceneInfo(String sceneId) {
        if (!checkGateways()) {
            return;
        }
        SceneTemplateConfigBean sceneTemplateConfigBean = null;
        for (SceneTemplateConfigBean template : sceneTemplates) {
            if (TextUtils.equals(template.getId(), sceneId)) {
                sceneTemplateConfigBean = template;
                break;
            }
        }
        if (sceneTemplateConfigBean == null) {
            return;
        }
        //判断设备是否和自己的空间绑定
        List<LocalSceneTask> actions = sceneTemplateConfigBean.getActions();
        if (actions == null || actions.size() == 0) {
            view.showTip(activity.getResources().getString(R.string.i));
            return;
        }
        for (LocalSceneTask sceneTask : actions) {
            if (TextUtils.equals(sceneTask.getActionExecutor(), "delay")) {
                continue;
            }
            //判断是否存在联动任务
            if (TextUtils.equals(sceneTask.getActionExecutor(), "ruleTrigger")) {
                //是联动任务
                boolean isFind = false;
                // The search does not break once a template matches, so every template sharing the
                // id is validated.
                for (SceneTemplateConfigBean linkedTemplate : sceneTemplates) {
                    if (TextUtils.equals(linkedTemplate.getId(), sceneTask.getEntityId())) {
                        isFind = true;
                        List<LocalSceneTask> childActions = linkedTemplate.getActions();
                        if (childActions == null || childActions.size() == 0) {
                            view.showTip(activity.getResources().getString(R.string.i));
                            return;
                        }
                        // 子任务
                        for (LocalSceneTask childAction : childActions) {
                            int result = fitmentService.getFitmentManager().valideDevRoom(childAction.getEntityId());
                            if (result > 0) {
                                view.showTip(activity.getResources().getString(result));
                                return;
                            }
                        }
                    }
                }
                // Reached when no template in the list has the id that the ruleTrigger action
                // refers to.
                if (!isFind) {
                    //当前家庭已经找不到配置好的联动任务了
                    view.showTip(activity.getResources().getString(R.string.f1));
                    return;
                }
            } else {
                //根据实体的id，校验实体所在房间
                int result = fitmentService.getFitmentManager().valideDevRoom(sceneTask.getEntityId());
                if (result > 0) {
                    view.showTip(activity.getResources().getString(result));
                    return;
                }
            }
        }
        List<LocalSceneCondition> conditions = sceneTemplateConfigBean.getConditions();
        if (conditions != null && !conditions.isEmpty()) {
            for (SceneCondition sceneCondition : conditions) {
                // Timer conditions have no device room, so they are skipped before valideDevRoom.
                if (TextUtils.equals("timer", sceneCondition.getEntityId())) {
                    //是定时不需要判断
                    continue;
                }
                int result = fitmentService.getFitmentManager().valideDevRoom(sceneCondition.getEntityId());
                if (result > 0) {
                    view.showTip(activity.getResources().getString(result));
                    return;
                }
            }
        }

        Intent intent = new Intent(activity, NoneNetRoomSceneInfoActivity.class);
        // Passes the matched template from the shared list itself, not a copy.
        intent.putExtra("scene", sceneTemplateConfigBean);
        activity.startActivity(intent);
    }

    /**
     * Reads templates from the current config rather than from sceneTemplates, clones them, and
     * finds the one with sceneId. It copies only the entity fields of its conditions and the
     * sub-cluster and entity fields of its actions into a TaskLinkageRules, then routes to the
     * device-group list with that bundle.
     */
    public void openDeviceGroup(String sceneId) {
        List<SceneTemplateConfigBean> list = new ArrayList<>();
        SceneConfigBean sceneBean = NoneNetManagerFactory.getFitmentManager().
                getCurrentConfig().getInfo().getScenes();
        if (sceneBean == null || sceneBean.getTemplate() == null) {
            return;
        }
        list.clear();
        //新建副本，避免修改到源对象
        for (SceneTemplateConfigBean bean : sceneBean.getTemplate()) {
            list.add(bean.clone());
        }
        // Reached when the config's template list is empty; an unmatched id returns silently
        // further down.
        if (list.size() <= 0) {
            return;
        }
        Iterator<SceneTemplateConfigBean> iterator = list.iterator();
        SceneTemplateConfigBean sceneTemplateConfigBean = null;
        //找到对应的设备组
        while (iterator.hasNext()) {
            SceneTemplateConfigBean bean = iterator.next();
            if (TextUtils.equals(bean.getId(), sceneId)) {
                sceneTemplateConfigBean = bean;
                break;
            }
        }
        if (sceneTemplateConfigBean == null) {
            return;
        }
        TaskLinkageRules taskLinkageRules = new TaskLinkageRules();
        taskLinkageRules.setLinkageRuleType(sceneTemplateConfigBean.getLinkageRuleType());
        taskLinkageRules.setName(getSceneName(sceneTemplateConfigBean));
        List<FitmentSceneCondition> sceneConditions = new ArrayList<>();
        if (sceneTemplateConfigBean.getConditions() != null && !sceneTemplateConfigBean.getConditions().isEmpty()) {
            for (SceneCondition condition : sceneTemplateConfigBean.getConditions()) {
                FitmentSceneCondition bean = new FitmentSceneCondition();
                bean.setEntityId(condition.getEntityId());
                bean.setEntityName(condition.getEntityName());
                sceneConditions.add(bean);
            }
        }
        taskLinkageRules.setConditions(sceneConditions);
        List<FitmentSceneTask> sceneTasks = new ArrayList<>();
        if (sceneTemplateConfigBean.getActions() != null && !sceneTemplateConfigBean.getActions().isEmpty()) {
            for (LocalSceneTask task : sceneTemplateConfigBean.getActions()) {
                // 动作id
                String entityId = task.getEntityId();
                FitmentSceneTask bean = new FitmentSceneTask();
                bean.setSubClusterId(task.getSubClusterId());
                bean.setSubClusterName(task.getSubClusterName());
                bean.setEntityId(task.getEntityId());
                bean.setEntityName(task.getEntityName());
                sceneTasks.add(bean);
            }
        }
        taskLinkageRules.setActions(sceneTasks);
        Bundle bundle = new Bundle();
        bundle.putSerializable("scene", taskLinkageRules);
        // Marks the routed request with isNoneNetScene=true alongside the TaskLinkageRules under
        // the "scene" key.
        bundle.putBoolean("isNoneNetScene", true);
        UrlRouter.execute(new UrlBuilder(activity, "smartDeviceGroupList").putExtras(bundle));
    }
}
