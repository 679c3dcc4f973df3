/*
 * Moves a device onto a task position and links Sig Mesh nodes to gateways. loadPositions keeps
 * the areas whose positions fit the device, turns them into picker beans and shows a picker. The
 * pick reaches handlePickResult. If the position is occupied, a confirmation comes first. If
 * presetPositions is set, the pick goes to the listener instead. Binding is a chain:
 * deleteLinkageRules runs, then bindPosition, with state shared through targetDevId,
 * selectedPosition and areas, so loadPositions must run before any pick. Gateway association goes
 * through associateSigMesh and batchAssociateGateway, with one 30-second timeout held in
 * timerDisposable. release closes dialogs, cancels that timer and tears down the SDK helpers.
 */
package com.calverex.fitment.free.ui.logic.position;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.calverex.fitment.free.R;
import com.calverex.fitment.free.ui.bean.AssociationBean;
import com.calverex.fitment.free.ui.data.SwitchDpUiBean;
import com.calverex.fitment.free.ui.logic.action.ActionCompleteCall;
import com.calverex.fitment.free.ui.logic.action.ActionTaskKt;
import com.calverex.fitment.free.ui.logic.device.CategoryHelp;
import com.calverex.fitment.free.ui.logic.device.DeviceCacheHelp;
import com.calverex.fitment.free.ui.logic.dp.DpControlModel;
import com.calverex.fitment.free.ui.logic.scene.SceneManager;
import com.calverex.fitment.free.ui.logic.task.TemplateTypeUtil;
import com.calverex.fitment.free.ui.model.ValideSceneModel;
import com.calverex.fitment.free.ui.widget.AssociationDisplayView;
import com.calverex.fitment.free.util.DoubleClick;
import com.calverex.fitment.free.util.ExtensionKt;
import com.calverex.fitment.free.util.FitmentDialogUtil;
import com.calverex.fitment.free.util.MMKVTool;
import com.calverex.fitment.interior.bean.TaskLinkageRules;
import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData;
import com.calverex.fitment.sdk.bean.ThingFitmentDeviceProductInfoBean;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskAreaBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.fitment.sdk.task.cache.FitmentTaskCache;
import com.calverex.fitment.statistics.FitmentStatisticsManager;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.fitment.ui.base.device.DeviceManager;
import com.calverex.smart.fitment.ui.base.view.dialog.positionpick.PositionPickUtils;
import com.calverex.smart.fitment.ui.base.view.dialog.positionpick.PositionsContentView;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.SigMeshBean;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerSecondBean;
import com.calverex.smart.uispecs.component.toast.ThingToast;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

/**
 * Holds the state of one shift flow, so setResultListener should be called before loadPositions or
 * association, because the outcomes go out through resultListener.
 */
public class PositionShift implements IShiftPosition{

    /**
     * Gets selection, binding, error and association outcomes; it stays null until
     * setResultListener is called.
     */
    private OnPositionShiftResult resultListener;

    private static final String TAG = "PositionShift";

    /**
     * These four helpers are built in the constructor for homeId, and release tears them down.
     */
    private final IThingFitmentSmartTask smartTask;
    private final IThingFitmentTaskData taskData;
    private final Context context;
    private final IrDeviceSubCreate subCreate;
    private final ProductInfoFind productInfoFind;
    private final String homeId;

    /**
     * The filtered areas from the last successful loadPositions; handlePickResult uses them to
     * turn a picker choice back into a position bean.
     */
    private List<ThingFitmentTaskAreaBean> areas;
    /**
     * When non-null, a chosen free position goes to onPositionSelected together with this list
     * instead of starting a bind.
     */
    private List<ThingFitmentPositionBean> presetPositions;

    /**
     * Set by handlePickResult, then read by startBindingTask, runDeviceAction and bindPosition.
     */
    private ThingFitmentPositionBean selectedPosition;
    /**
     * The device being moved; set at the start of loadPositions, and also used as the second id
     * whose rules deleteLinkageRules removes.
     */
    private String targetDevId;
    /**
     * Both dialogs are kept only so release can dismiss them.
     */
    private Dialog pickerDialog;
    private Dialog confirmDialog;

    /**
     * The association view and dialog are reused while the dialog is showing, so a new association
     * list refreshes the open view rather than stacking a second dialog.
     */
    private Dialog associationDialog;
    private AssociationDisplayView associationView;
    /**
     * Set only on the power-button picker path; updatePowerSwitchState does nothing while it is
     * null.
     */
    private PositionsContentView positionsView;

    /**
     * Non-null while an association timeout is pending; onAssociationTimeout and release set it
     * back to null.
     */
    private Disposable timerDisposable = null;

    // 构造方法
    public PositionShift(Context context, String homeId) {
        this.context = context;
        this.homeId = homeId;
        // Each SDK instance is tied to homeId; smartTask is destroyed in release and never
        // rebuilt.
        this.smartTask = ThingFitmentSDK.newFitmentTaskInstance(homeId);
        this.taskData = ThingFitmentSDK.newFitmentTaskDataInstance();
        this.subCreate = new IrDeviceSubCreate(homeId);
        this.productInfoFind = new ProductInfoFind(homeId);
    }

    /**
     * remove linkage rule
     */
    private void deleteLinkageRules(final String devId, final ActionCompleteCall callback) {
        // Collects the device ids whose rule deletion succeeded; completion fires once its size
        // equals devList's size.
        final List<String> deleleList = new ArrayList<>();
        final List<String> devList = new ArrayList<>();
        // Rules are cleared for both the device leaving the position and the device being moved
        // onto it.
        devList.add(devId);
        devList.add(targetDevId);

        List<TaskLinkageRules> rulesList = SceneManager.INSTANCE.getRulesByTask(homeId);
        // With no rule list there is nothing to remove, so the chain continues at once to
        // bindPosition.
        if (rulesList == null) {
            callback.onComplete();
            return;
        }

        // isLimit stays true only if no rule has type 1, 2, 3, 4, 5 or 9. In that case only the
        // rules that the two devices trigger are updated or deleted; otherwise every rule of each
        // device is deleted through linkageRuleDeviceDelete.
        boolean isLimit = true;
        for (TaskLinkageRules rule : rulesList) {
            int type = rule.getLinkageRuleType();

            if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 9) {
                isLimit = false;
                break;
            }
        }

        if (isLimit) {
            // The first list holds rule ids to delete and the second holds rule ids to update;
            // each list is sent as one comma-joined string.
            Pair<List<String>, List<String>> pair = SceneManager.INSTANCE.collectTriggeredRuleIds(homeId, devList);
            List<String> deleteIds = pair.getFirst();
            List<String> updateIds = pair.getSecond();

            if (((deleteIds != null) && !deleteIds.isEmpty()) || (updateIds != null && !updateIds.isEmpty())) {
                ThreadEnv.g().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The latch count equals the number of non-empty lists, so it is 1 or
                            // 2. Both onSuccess and onError count down, so a failed request still
                            // lets the flow continue.
                            int count = 0;
                            if (!updateIds.isEmpty()) {
                                count++;
                            }
                            if (!deleteIds.isEmpty()) {
                                count++;
                            }

                            CountDownLatch latch = new CountDownLatch(count);
                            if (!updateIds.isEmpty()) {
                                smartTask.updateDeviceClusterStatus(homeId, joinIds(updateIds, ','), new IThingFitmentResultCallback<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        latch.countDown();
                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMessage) {
                                        latch.countDown();
                                    }
                                });
                            }

                            if (!deleteIds.isEmpty()) {
                                smartTask.batchDeleteLinkagerule(homeId, joinIds(deleteIds, ','), new IThingFitmentResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean result) {
                                        latch.countDown();
                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMessage) {
                                        latch.countDown();
                                    }
                                });
                            }

                            // Blocks this worker until each request has answered. It then posts
                            // ValideSceneModel and completes the chain step, so bindPosition runs
                            // even if an update or delete failed.
                            latch.await();
                            ThingSmartSdk.getEventBus().post(new ValideSceneModel());
                            callback.onComplete();

                        } catch (InterruptedException e) {
                            // On interruption callback.onComplete is not reached, so the bind step
                            // never starts.
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                callback.onComplete();
            }
        } else {
            // A one-element array, so the anonymous callbacks can change it; it makes sure the
            // error reaches the listener and dismisses the loading only once, even if both device
            // deletions fail.
            final boolean[] failed = {false};
            for (final Object id : devList) {
                smartTask.linkageRuleDeviceDelete(homeId, id.toString(), new IThingFitmentResultCallback<ArrayList<String>>() {
                    @Override
                    public void onSuccess(ArrayList<String> result) {
                        deleleList.add(id.toString());
                        // Example: with two ids in devList, completion fires on the second
                        // success. If one deletion fails, the size never reaches 2, the chain
                        // stops and no bind happens.
                        if (deleleList.size() == devList.size()) {
                            ThingSmartSdk.getEventBus().post(new ValideSceneModel());
                            callback.onComplete();
                        }

                        L.i(TAG, "batchDeletRules onSuccess:result=" + deleleList.size());
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        if (!failed[0]) {
                            failed[0] = true;
                            ThreadEnv.j().execute(() -> {
                                ProgressUtils.dismissFullPageLoading();
                                if (resultListener != null) {
                                    resultListener.onPositionShiftError(errorCode, errorMessage);
                                }
                            });
                        }
                        L.i(TAG, "batchDeletRules onError:" + errorCode + " " + errorMessage);
                    }
                });
            }
        }
    }

    private void bindPosition() {
        // Binds targetDevId to selectedPosition. On success it first creates the infrared
        // sub-devices, then hides the loading shown by startBindingTask and reports
        // onPositionBound. On failure it hides the loading and reports the error. The loading is
        // hidden only when a listener is set.
        smartTask.bindPosition(targetDevId, selectedPosition, new IThingFitmentResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                subCreate.createInfraredSubDevices(targetDevId, selectedPosition);

                if (resultListener != null) {
                    ThreadEnv.j().execute(() -> {
                        ProgressUtils.dismissFullPageLoading();
                        resultListener.onPositionBound(targetDevId, selectedPosition);
                    });
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultListener != null) {
                    ThreadEnv.j().execute(() -> {
                        ProgressUtils.dismissFullPageLoading();
                        resultListener.onPositionShiftError(errorCode, errorMessage);
                    });
                }

                // Uses the same "NET_TEMPLATE_WORK" key and category as trackTaskCategory in
                // startBindingTask, so starts and failures are counted together.
                FitmentStatisticsManager.getInstance().trackTaskErrorCategory("NET_TEMPLATE_WORK",errorMessage,selectedPosition.getCategory());
            }
        });
    }


    /**
     * 过滤可选择区域 与 位置
     */
    private void filterAvailableAreas(String devId, List<ThingFitmentTaskAreaBean> areas,IThingFitmentResultCallback< List<ThingFitmentTaskAreaBean>> callback) {
        // A device missing from the cache, or no areas at all, is treated the same as finding no
        // fitting position: error "-1" with the R.string.o2 text.
        DeviceBean dev = DeviceCacheHelp.getInstance().getDevice(devId);
        if (null == dev || areas == null || areas.isEmpty()) {
            callback.onError("-1", MicroContext.getApplication().getString(R.string.o2));
            return;
        }

        // Network-pid tasks with a ZigBee sub-device are matched on product id alone and never
        // query product info.
        if (TemplateTypeUtil.INSTANCE.isNetworkPidTask(homeId) && dev.isZigBeeSubDev()) {
            filterZigbeeAreas(dev, areas,callback);
            return;
        }

        // Product info is fetched asynchronously. Each area is rebuilt as a new bean holding only
        // its name and the positions that fit, and areas left empty are dropped.
        productInfoFind.queryProductInfo(dev.getProductId(), new IThingFitmentResultCallback<ThingFitmentDeviceProductInfoBean>() {
            @Override
            public void onSuccess(ThingFitmentDeviceProductInfoBean productInfo) {
                List<ThingFitmentTaskAreaBean> result = new ArrayList<>();

                for (final ThingFitmentTaskAreaBean area : areas) {

                    ThingFitmentTaskAreaBean resultArea = new ThingFitmentTaskAreaBean();

                    List<ThingFitmentPositionBean> filtered = filterPositionsByProduct(area.getPositions(), productInfo, devId);

                    Iterator<ThingFitmentPositionBean> iterator = filtered.iterator();
                    while (iterator.hasNext()) {
                        ThingFitmentPositionBean positionBean = iterator.next();
                        // Drops only the first position already holding this device, so the device
                        // is not offered its current spot.
                        if (devId.equals(positionBean.getDeviceId())) {
                            iterator.remove();
                            break;
                        }
                    }


                    if (!filtered.isEmpty()) {
                        resultArea.setAreaName(area.getAreaName());
                        resultArea.setPositions(filtered);

                        result.add(resultArea);
                    }
                }

                // An empty result gives the same R.string.o2 error as a missing device, so callers
                // cannot tell the two apart.
                if (!result.isEmpty()) {
                    callback.onSuccess(result);
                } else {
                    callback.onError("-1", MicroContext.getApplication().getString(R.string.o2));
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 处理选择的位置
     */
    private void handlePickResult(ContentMultiNumberPickerBean bean) {
        // The area is matched on its name against the main item, and the position on its id
        // against the first second-level item only; a choice with no match does nothing.
        if (areas == null || areas.isEmpty()) return;

        for (ThingFitmentTaskAreaBean area : areas) {
            if (!TextUtils.equals(area.getAreaName(), bean.getMainItem())) continue;

            for (ThingFitmentPositionBean position : area.getPositions()) {
                if (!TextUtils.equals(position.getPositionId(), bean.getSecItems().get(0).getId())) continue;

                selectedPosition = position;
                // An occupied position needs confirmation. Confirming leads to startBindingTask,
                // whose first step deletes the rules of the device now on that position.
                if (!TextUtils.isEmpty(position.getDeviceId())) {
                    showConfirmDialog(context.getResources().getString(R.string.p2));
                    return;
                }

                // Only free positions reach this point; with preset positions the listener decides
                // what happens next, otherwise binding starts at once.
                if (presetPositions != null) {
                    resultListener.onPositionSelected(targetDevId, selectedPosition, presetPositions);
                } else {
                    startBindingTask();
                }
                return;
            }
        }
    }

    /**
     * zigbee设备
     */
    private void filterZigbeeAreas(DeviceBean dev, List<ThingFitmentTaskAreaBean> areas,IThingFitmentResultCallback<List<ThingFitmentTaskAreaBean>> callback) {
        // Without a parent position for the device, the error uses R.string.z0, unlike the
        // R.string.o2 used when nothing matches.
        if (!PositionUtil.INSTANCE.hasParentPosition(homeId,dev)) {
            callback.onError("-1", MicroContext.getApplication().getString(R.string.z0));
            return;
        }

        List<ThingFitmentTaskAreaBean> result = new ArrayList<>();

        for (ThingFitmentTaskAreaBean area : areas) {
            ThingFitmentTaskAreaBean resultArea = new ThingFitmentTaskAreaBean();
            List<ThingFitmentPositionBean> filtered = new ArrayList<>();

            for (ThingFitmentPositionBean pos : area.getPositions()) {
                // Keeps positions with the device's exact product id, except one the device
                // already occupies; category is not checked on this path.
                if (TextUtils.equals(pos.getProductId(), dev.getProductId()) && !TextUtils.equals(pos.getDeviceId(), dev.devId)) {
                    filtered.add(pos);
                }
            }

            if (!filtered.isEmpty()) {
                resultArea.setAreaName(area.getAreaName());
                resultArea.setPositions(filtered);
                result.add(resultArea);
            }
        }

        // Runs synchronously, so the callback fires on the thread that called
        // filterAvailableAreas.
        if (!result.isEmpty()) {
            callback.onSuccess(result);
        } else {
            callback.onError("-1", MicroContext.getApplication().getString(R.string.o2));
        }
    }

    /**
     * Both picker confirm handlers cast the result to ContentMultiNumberPickerBean and hand it to
     * handlePickResult the same way.
     */
    private void onPowerPickerConfirm(Object result) {
        ContentMultiNumberPickerBean bean = (ContentMultiNumberPickerBean) result;
        handlePickResult(bean);
    }

    private void onPickerConfirm(Object result) {
        ContentMultiNumberPickerBean bean = (ContentMultiNumberPickerBean) result;
        handlePickResult(bean);
    }

    /**
     * Fires 30 seconds after scheduling. Clearing timerDisposable first lets a later association
     * schedule a new timeout. It reports type 1, while a successful request reports type 0.
     */
    private void onAssociationTimeout(Map<String, List<String>> gwIdToNodeIdMap, Long aLong) throws Exception {
        timerDisposable = null;
        ProgressUtils.dismissFullPageLoading();
        resultListener.onBatchAssociate(1, gwIdToNodeIdMap);
        L.i(TAG, "countdown over!");
    }

    /**
     * Called on each tick of startPowerCountdown with the tick value 1 to 7.
     */
    private static void powerOnDevice(SwitchDpUiBean bean, Long aLong) throws Exception {
        DpControlModel.getInstance().toggleDp(bean.getParentId(), bean.getId());
        L.i(TAG, "onDpFindDevice:" + aLong);
    }

    /**
     * Removes the linkage rules of the occupied position, then binds the position.
     */
    private void runActionTask() {
        try {
            ActionTaskKt.chain(
                    call -> runDeviceAction(call),
                    call -> runBindAction(call)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Never calls call.onComplete, because binding is the last step; its outcome goes out through
     * resultListener.
     */
    private void runBindAction(ActionCompleteCall call) {
        bindPosition();
    }

    private void runDeviceAction(final ActionCompleteCall call) {
        // An empty device id means the chosen position is free, so rule deletion is skipped and
        // the chain moves straight to binding.
        if (TextUtils.isEmpty(selectedPosition.getDeviceId())) {
            call.onComplete();
        } else {
            deleteLinkageRules(selectedPosition.getDeviceId(), call);
        }
    }

    private static void startPowerCountdown(final SwitchDpUiBean bean) {
        // intervalRange(1, 7, 0, 500 ms) emits 1 to 7, the first at once and then every 500 ms,
        // ending at 3000 ms. So toggleDp is called seven times in about three seconds. The
        // subscription is not stored, so nothing can cancel it.
        Observable.intervalRange(1, 7, 0, 500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> powerOnDevice(bean, aLong));
    }

    /**
     * 启动绑定任务
     */
    private void startBindingTask() {
        // Needs targetDevId from loadPositions and selectedPosition from handlePickResult; if
        // either is missing it returns before any loading is shown.
        if (TextUtils.isEmpty(targetDevId) || selectedPosition == null) {
            return;
        }

        FitmentStatisticsManager.getInstance().trackTaskCategory("NET_TEMPLATE_WORK",selectedPosition.getCategory());

        // This loading is hidden by the bindPosition callbacks or by the first linkage deletion
        // error.
        ProgressUtils.showFullPageLoadingEmpty(context);

        ThreadEnv.g().execute(() -> runActionTask());
    }

    /**
     * 显示位置选择器
     */
    private void showPositionPicker(List<ContentMultiNumberPickerBean> list, boolean isNotInTask) {
        // A repeated tap inside the DoubleClick window shows no picker, and the list is dropped.
        if (DoubleClick.isDoubleClick()) {
            return;
        }

        DeviceBean device = taskData.getDevice(targetDevId);
        List<SwitchDpUiBean> switchs = DpControlModel.getInstance().getSwitchDpList(device);

        // Devices in the dj or kg category with at least one switch dp get the power-button view,
        // driven by the first switch dp. Every other device gets the plain list picker.
        if ((ExtensionKt.hasDjCategory(device) || ExtensionKt.hasKgCategory(device)) && switchs != null && !switchs.isEmpty()) {
            final SwitchDpUiBean firstSwitchDp = switchs.get(0);
            positionsView = new PositionsContentView(context, list, device, firstSwitchDp.isEnable());
            positionsView.setPowerOnClickListener(new PositionsContentView.PowerOnClickListener() {
                @Override
                public void onClick(View view) {//开机
                    // The power button acts only while the picker dialog is on screen.
                    if (pickerDialog != null && pickerDialog.isShowing()) {
                        DpControlModel.getInstance().toggleDp(firstSwitchDp.getParentId(), firstSwitchDp.getId());
                    }
                }
            });

            // The countdown starts before the dialog is built and runs on its own, apart from the
            // dialog's life.
            startPowerCountdown(firstSwitchDp);
            pickerDialog = PositionPickUtils.createPositionPickDialog(context, positionsView, (callback) -> {
                onPowerPickerConfirm(callback);
            });

        } else {
            pickerDialog = PositionPickUtils.createPositionPickDialogFromList(context, list, result -> {
                onPickerConfirm(result);
            });
        }
    }

    /**
     * 显示确认对话框
     */
    private void showConfirmDialog(String message) {
        // Cancel leaves selectedPosition set but starts nothing; only confirm goes on to
        // startBindingTask.
        if (DoubleClick.isDoubleClick()) {
            return;
        }
        confirmDialog = FamilyDialogUtils.showConfirmAndCancelDialog(context, message, "", new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                startBindingTask();
            }

            @Override
            public void onCancelClick() {
                // No implementation needed
            }
        });
    }

    /**
     * For each association (gateway device plus its position), it scans every occupied position
     * held by a Sig Mesh device. It collects the node id of the device on the position that
     * checkGatewayPosition returns, but only if that position's gatewayId equals the association's
     * position id and the device's parent is not already the association's device. Non-gateway Sig
     * Mesh positions whose parent is in the task are added to sigList once. Map entries are keyed
     * by the association's device id and added only when the node list is non-empty.
     */
    private void filterParentPositions(List<ThingFitmentPositionBean> allPositions, List<AssociationBean> associations, List<ThingFitmentPositionBean> sigList, Map<String, List<String>> gwIdToNodeIdMap) {
        for (int i = 0; i < associations.size(); i++) {
            AssociationBean association = associations.get(i);
            String devId = association.getDeviceBean().getDevId();
            ThingFitmentPositionBean gatewayPosition = association.getPositionBean();
            List<String> nodeListIds = new ArrayList<>();

            for (ThingFitmentPositionBean bean : allPositions) {
                if (!TextUtils.isEmpty(bean.getDeviceId())) {
                    L.i(TAG, "devId:" + bean.getDeviceId());

                    DeviceBean deviceBean = taskData.getDevice(bean.getDeviceId());
                    if (deviceBean == null || !deviceBean.isSigMesh()) {
                        continue;
                    }

                    ThingFitmentPositionBean gatewayBean = PositionUtil.INSTANCE.checkGatewayPosition(homeId, bean);
                    if (gatewayBean != null) {
                        DeviceBean dev = taskData.getDevice(gatewayBean.getDeviceId());
                        L.i(TAG, ">>> nodeId:" + dev.getNodeId() + " devId:" + dev.devId + " devName:" + dev.getName()
                                + " dev.parentId：" + dev.getParentId() + " position.gatewayId:" + gatewayBean.getGatewayId()
                                + " gatewayPosition.id:" + gatewayPosition.getPositionId());
                        if (gatewayBean.getGatewayId().equals(gatewayPosition.getPositionId())
                                && !TextUtils.equals(dev.getParentId(), gatewayPosition.getDeviceId())) {
                            nodeListIds.add(dev.getNodeId());
                            L.i(TAG, "※※※※※  --  nodeId:" + dev.getNodeId() + " devId:" + dev.devId + " devName:" + dev.getName());
                        }
                    }

                    if (!bean.checkProductType("gateway") && PositionUtil.INSTANCE.isParentInTask(homeId,deviceBean)) {
                        if (!sigList.contains(bean)) {
                            sigList.add(bean);
                        }
                    }
                } else {
                    L.e(TAG, "devId:" + bean.getDeviceId() + " no associated position, can't associate gateway");
                }
            }

            if (!nodeListIds.isEmpty()) {
                gwIdToNodeIdMap.put(devId, nodeListIds);
            }
        }

    }

    /**
     * 批量添加关联
     */
    private void batchAssociateGateway(String sourceMeshId, List<String> nodeIds, String targetMeshId,Map<String, List<String>> gwIdToNodeIdMap, Boolean hasBatch) {
        // On success it schedules the shared timeout, reports type 0 with the map and hides the
        // loading. On a batch error it still schedules the timeout and hides the loading after
        // 5000 ms. On a single error it hides the loading and shows the R.string.f3 failure text
        // for 1500 ms.
        IThingFitmentResultCallback<Object> iThingResultCallback=new IThingFitmentResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                ThreadEnv.j().execute(() -> {
                    scheduleAssociationTimeout(gwIdToNodeIdMap);
                    // On the single path the map passed in is null, so onBatchAssociate receives
                    // null.
                    resultListener.onBatchAssociate(0, gwIdToNodeIdMap);
                    ProgressUtils.dismissFullPageLoading();
                    L.i(TAG, "request batch association gw:" + targetMeshId);
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ThreadEnv.j().execute(() -> {
                    if (hasBatch) {
                        scheduleAssociationTimeout(gwIdToNodeIdMap);
                        new Handler().postDelayed(() -> {
                            ProgressUtils.dismissFullPageLoading();
                        }, 5000);
                    } else {
                        ProgressUtils.dismissFullPageLoading();
                        ProgressUtils.showFailureStatusDelayed(context, context.getResources().getString(R.string.f3), 1500);
                    }

                    L.i(TAG, "batchAssociationGatewayerrorCode:" + errorCode + "errorMessage:" + errorMessage+"hasBatchUpload:"+hasBatch);
                });
            }
        };

        smartTask.batchAssociationGateway(sourceMeshId, nodeIds, targetMeshId, iThingResultCallback);
    }

    /**
     * 安排关联超时
     */
    private void scheduleAssociationTimeout(Map<String, List<String>> gwIdToNodeIdMap) {
        // Only one timeout runs at a time. A non-null disposable blocks further scheduling until
        // the timeout fires or release disposes and clears it.
        if (timerDisposable == null) {
            // With several gateways in one batch, the first request to answer starts the one
            // 30-second timer, and later answers leave it as it is.
            timerDisposable = Observable.timer(30, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> onAssociationTimeout(gwIdToNodeIdMap, aLong));
        }
    }

    /**
     * 关联SigMesh
     */
    public void associateSigMesh(ThingFitmentPositionBean selectedPostion,List<AssociationBean> associations, List<SigMeshBean> sigMeshBeans, Boolean isDeleteParent) {
        // Returns before any loading is shown if either list is empty.
        if (associations.isEmpty() || sigMeshBeans.isEmpty()) {
            L.i(TAG, "gateway is empty:" + associations.size() + " sigMeshList is empty:" + sigMeshBeans.size());
            return;
        }

        final List<ThingFitmentPositionBean> sigList = new ArrayList<>();
        Map<String, List<String>> gwIdToNodeIdMap = new HashMap<>();
        // Only the first SigMeshBean's mesh id is used as the source for every request.
        String meshId = sigMeshBeans.get(0).getMeshId();

        if (isDeleteParent) {
            List<ThingFitmentPositionBean> allPositions = TemplatePositionCache.getInstance().getPositions(homeId);
            filterParentPositions(allPositions, associations, sigList, gwIdToNodeIdMap);

            L.i(TAG, "batch association gwIdToNodeIdMap:" + gwIdToNodeIdMap + "  gwIdToNodeIdMap size:" + gwIdToNodeIdMap.size());

            int sigSize = allPositions.size();
            // Example: 10 cached positions, 2 associations and 3 sigList entries give 5. The
            // loading text is then "5" followed by R.string.h3 with its "%d" removed.
            int notInTaskSize = sigSize - associations.size() - sigList.size();

            // If there is nothing to count or no gateway got any nodes, it returns before showing
            // loading or sending requests.
            if (notInTaskSize <= 0 || gwIdToNodeIdMap.isEmpty()) {
                return;
            }


            StringBuilder builder = new StringBuilder();
            builder.append(notInTaskSize);
            builder.append(context.getResources().getString(R.string.h3).replace("%d", ""));

            ProgressUtils.showFullPageLoadingWithFlag(context, builder.toString(), true);

            // Sends one request per gateway entry, each carrying only the nodes collected for that
            // gateway.
            for (Map.Entry<String, List<String>> entry : gwIdToNodeIdMap.entrySet()) {
                String gwId = entry.getKey();
                List<String> nodeIds = entry.getValue();

                batchAssociateGateway(meshId, nodeIds, gwId, gwIdToNodeIdMap, true);
                L.i(TAG, "batch association sourceMeshId:[" + meshId + "] targetMeshId:[" + gwId + "] nodeIds:" + nodeIds.toString());
            }
        } else {
            List<String> nodeIds = new ArrayList<>();

            ProgressUtils.showFullPageLoadingWithFlag(context,context.getResources().getString(R.string.g3), true);

            // On the single path the only candidate node is the device on the selected position.
            // It is added only if that device exists and PositionUtil.isParentInTask returns
            // false; otherwise the request goes out with an empty node list.
            DeviceBean bean = taskData.getDevice(selectedPostion.getDeviceId());

            boolean isParent = PositionUtil.INSTANCE.isParentInTask(homeId,bean);
            if (bean != null && !isParent) {
                nodeIds.add(bean.getNodeId());
            }

            // The target is always the first association's device.
            String gwId = associations.get(0).getDeviceBean().getDevId();  //目标网关 ID
            batchAssociateGateway(meshId, nodeIds, gwId, null, false);

            L.i(TAG, "single association sourceMeshId:[" + meshId + "] targetMeshId:[" + gwId + "] nodeIds:" + nodeIds);
        }
    }

    public Dialog getPickerDialog() {
        return pickerDialog;
    }

    /**
     * Puts the separator between items only, so ["a","b","c"] with ',' gives "a,b,c". A null or
     * empty list gives an empty string.
     */
    public String joinIds(List<String> updateIds, char ch) {
        if (updateIds == null || updateIds.isEmpty()) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < updateIds.size(); i++) {
            String updateId = updateIds.get(i);
            if (i != updateIds.size() - 1) {
                buffer.append(updateId);
                buffer.append(ch);
            }else{
                buffer.append(updateId);
            }
        }
        return buffer.toString();
    }

    /**
     * 显示关联对话框
     */
    public void showAssociationDialog(final ThingFitmentPositionBean selectedPostion,final List<AssociationBean> associations,final List< SigMeshBean> sigMeshList, Boolean isSwitch) {
        // With isSwitch, a confirm dialog leads to the batch path (isDeleteParent true). Otherwise
        // an open association view is refreshed, or a new view and dialog are made; their confirm
        // closes the dialog and runs the single path with the list the view returns.
        if (isSwitch) {
            FamilyDialogUtils.showBooleanConfirmAndCancelDialog(context, context.getResources().getString(R.string.W2), context.getResources().getString(R.string.P2),
                    context.getResources().getString(R.string.a), context.getResources().getString(R.string.u),
                    new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onCancel(Object result) {
                            return true;
                        }

                        @Override
                        public boolean onConfirm(Object result) {
                            associateSigMesh(selectedPostion,associations, sigMeshList, true);
                            return true;
                        }
                    });
        } else {
            if (associationView != null && associationDialog != null && associationDialog.isShowing()) {
                associationView.updateAssociations(associations);
            } else {
                associationView = new AssociationDisplayView(context, associations);
                associationView.setDismissListener(new AssociationDisplayView.OnDismissDialogInterface() {
                    @Override
                    public void onCancel() {
                        if (associationDialog != null && associationDialog.isShowing()) {
                            associationDialog.cancel();
                        }
                    }

                    @Override
                    public void onConfirm(List<AssociationBean> associations) {
                        if (associationDialog != null && associationDialog.isShowing()) {
                            associationDialog.cancel();
                        }
                        associateSigMesh(selectedPostion,associations, sigMeshList, false);
                    }
                });

                associationDialog = FitmentDialogUtil.createCustomDialog(context, associationView.getRootView());
            }
        }
    }

    /**
     * 过滤不匹配的位置
     */
    public List<ThingFitmentPositionBean> filterPositionsByProduct(List<ThingFitmentPositionBean> positions, ThingFitmentDeviceProductInfoBean productInfo, String devId) {
        // A position with the same product id is kept. In network-pid tasks, such a position is
        // dropped only if it is occupied and its product type is gateway. A position that matches
        // only by category (its single category or its list) is considered only when the cached
        // task's template type is not "NETWORK_PID". Positions matching neither product nor
        // category are never kept.
        List<ThingFitmentPositionBean> result = new ArrayList<>();

        if (positions == null || positions.isEmpty()) {
            return result;
        }

        ThingFitmentTaskDetailBean detail = FitmentTaskCache.getInstance().getTask(homeId);

        for (final ThingFitmentPositionBean position : positions) {
            if (TextUtils.equals(position.getProductId(), productInfo.getProductId())) {
                if (TemplateTypeUtil.INSTANCE.isNetworkPidTask(homeId)) {
                    if (TextUtils.isEmpty(position.getDeviceId())
                            || !position.checkProductType("gateway")) {
                        result.add(position);
                    }
                } else {
                    result.add(position);
                }
            } else if (TextUtils.equals(position.getCategory(), productInfo.getCategory())
                    || (position.getCategorys() != null && position.getCategorys().contains(productInfo.getCategory()))) {

                if (detail != null && detail.getTemplateType().equals("NETWORK_PID")) continue;

                // kg positions are kept when compareSwitchCount gives 0 or 1; a position that is
                // neither kg nor tdq is kept whatever its switch count.
                if (CategoryHelp.isKgCategory(position.getCategory(), position.getCategorys())
                        && (PositionsBeanFactory.compareSwitchCount(position, devId) == 1 || PositionsBeanFactory.compareSwitchCount(position, devId) == 0)) {
                    result.add(position);
                } else if (CategoryHelp.isTdqCategory(position.getCategory(), position.getCategorys())
                        && PositionsBeanFactory.compareSwitchCount(position, devId) == 1
                        || PositionsBeanFactory.compareSwitchCount(position, devId) == 0) {
                    result.add(position);
                } else if (!CategoryHelp.isKgCategory(position.getCategory(), position.getCategorys()) && !CategoryHelp.isTdqCategory(position.getCategory(), position.getCategorys())) {
                    result.add(position);
                }

            }
        }

        return result;
    }

    /**
     * Dismisses all three dialogs and cancels a pending timeout, so onAssociationTimeout can no
     * longer fire. It also unregisters every DeviceManager listener and tears down the helpers
     * built in the constructor, which are not rebuilt.
     */
    public void release() {
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        if (associationDialog != null) {
            associationDialog.dismiss();
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }

        DeviceManager.unregisterAllListeners();
        subCreate.release();
        smartTask.onDestroy();
        productInfoFind.destroy();

        positionsView = null;
    }

    /**
     * Acts only while the power-button picker view exists. The header text is R.string.y when the
     * MMKV flag "monitor_switch" is true and R.string.C2 otherwise (the default is false), and the
     * power state comes from the event device's first switch dp.
     */
    public void updatePowerSwitchState(String eventDevId, String extData) {
        if (positionsView != null) {
            DeviceBean device=taskData.getDevice(eventDevId);
            List<SwitchDpUiBean> switchDpUiBeans= DpControlModel.getInstance().getSwitchDpList(device);
            if(switchDpUiBeans==null||switchDpUiBeans.isEmpty()){
                return;
            }
            String text="";
            boolean isMonitor= MMKVTool.getMMKV(context).getBoolean("monitor_switch", false);
            if(isMonitor){
                text=context.getResources().getString(R.string.y);
            }else{
                text=context.getResources().getString(R.string.C2);
            }

            positionsView.setHeaderText(text);
            positionsView.updatePowerState(device,switchDpUiBeans.get(0).isEnable());
        }
    }

    /**
     * A non-null list makes handlePickResult hand free positions to onPositionSelected instead of
     * binding.
     */
    public void setPresetPositions(List<ThingFitmentPositionBean> presetPositions) {
        this.presetPositions = presetPositions;
    }

    public void setResultListener(OnPositionShiftResult resultListener) {
        this.resultListener = resultListener;
    }

    public void loadPositions(String devId, List<ThingFitmentTaskAreaBean> areas) {
        // targetDevId is set before filtering, so it holds the new device even when filtering then
        // fails.
        targetDevId = devId;
        filterAvailableAreas(devId, areas, new IThingFitmentResultCallback<List<ThingFitmentTaskAreaBean>>() {
            @Override
            public void onSuccess(List<ThingFitmentTaskAreaBean> result) {
                // Areas are stored before the picker check below, so they stay set even when the
                // picker is not shown.
                PositionShift.this.areas = result;
                List<ContentMultiNumberPickerBean> pickerBeans = new ArrayList<>();
                int filterCount=0;
                for (int i = 0; i < result.size(); i++) {
                    ThingFitmentTaskAreaBean areaBean = result.get(i);
                    ContentMultiNumberPickerBean pickerBean = new ContentMultiNumberPickerBean();
                    pickerBean.setMainItem(areaBean.getAreaName());
                    List<ThingFitmentPositionBean> positions = areaBean.getPositions();
                    List<ContentMultiNumberPickerSecondBean> pickerSecondBeans = new ArrayList<>();
                    for (ThingFitmentPositionBean position : positions) {

                        ContentMultiNumberPickerSecondBean firstBean = new ContentMultiNumberPickerSecondBean();
                        firstBean.setId(position.getPositionId());
                        firstBean.setName(position.getPositionName());

                        DeviceBean deviceBean = taskData.getDevice(position.getDeviceId());
                        // A position held by a ZigBee sub-device that has a gatewayId is listed
                        // only if its parent is in the task; otherwise it is counted as filtered.
                        if (deviceBean != null && deviceBean.isZigBeeSubDev()) {
                            if (!TextUtils.isEmpty(position.getGatewayId())) {
                                boolean isParentPosition = PositionUtil.INSTANCE.isParentInTask(homeId,deviceBean);
                                if (isParentPosition) {
                                    pickerSecondBeans.add(firstBean);
                                } else {
                                    filterCount++;
                                }
                            } else {
                                pickerSecondBeans.add(firstBean);
                            }
                        } else {
                            pickerSecondBeans.add(firstBean);
                        }

                    }

                    pickerBean.setSecItems(pickerSecondBeans);
                    pickerBeans.add(pickerBean);
                }
                // Even one filtered position stops the whole picker and shows only the R.string.o2
                // toast; for example, one excluded position among ten means no picker at all.
                if(filterCount>0){
                    ThingToast thingToast=ThingToast.makeText(context, context.getResources().getString(R.string.o2), Toast.LENGTH_SHORT, Gravity.CENTER,0,0,false);
                    thingToast.show();
                    return;
                }
                showPositionPicker(pickerBeans, false);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultListener != null) {
                    resultListener.onPositionShiftError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * posionSelected is passed on as isDeleteParent, so true takes the batch path and false the
     * single path.
     */
    public void associateGateway(ThingFitmentPositionBean selectedPostion,List<AssociationBean> associationBeans, List< SigMeshBean> sigMeshBeans,Boolean posionSelected){
        associateSigMesh(selectedPostion,associationBeans,sigMeshBeans,posionSelected);
    }

    public void saveDevicePosition(String devId, ThingFitmentPositionBean positionBean) {
        // Creates infrared sub-devices for the given device and position without calling
        // bindPosition.
        subCreate.createInfraredSubDevices(devId, positionBean);
    }

    // 回调接口
    public interface OnPositionShiftResult {
        void onPositionSelected(String devId, ThingFitmentPositionBean selectedPosition, List<ThingFitmentPositionBean> positions);

        void onPositionBound(String devId, ThingFitmentPositionBean selectedPosition);

        void onPositionShiftError(String errorCode, String errorMessage);

        void onBatchAssociate(int type, Map<String, List<String>> gwIdToNodeIdMap);
    }
}
