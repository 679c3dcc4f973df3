/*
 * Manages one room's positions in a fitment task: it binds devices to template positions, moves a
 * device to another position, starts gateway or sig mesh association, and passes data-point
 * updates to the position picker. PositionShift reports the user's choices back through
 * onPositionSelected, onPositionBound and onPositionShiftError. A chosen move becomes a
 * position-to-device map that batchPositionBind sends to the SDK batch bind call. On success it
 * writes each new device id into the presenter's positionList and into the position lists that
 * TemplatePositionCache holds for the task, so those copies stay in step. Most changes end with
 * postAreaRefreshEvent so that area pages reload.
 */
package com.calverex.fitment.construction.presenter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import com.calverex.fitment.construction.R
import com.calverex.fitment.construction.manager.CheckManager
import com.calverex.fitment.construction.ui.adapter.MinimalRoomPositionAdapter
import com.calverex.fitment.construction.ui.contract.MinimalSecondContract
import com.calverex.fitment.free.R as FreeR
import com.calverex.fitment.free.event.bean.NotifyAreaPage
import com.calverex.fitment.free.ui.activity.repair.batchremove.BatchRemoveDeviceActivity
import com.calverex.fitment.free.ui.bean.AssociationBean
import com.calverex.fitment.free.ui.data.SwitchDpUiBean
import com.calverex.fitment.free.ui.logic.dp.AutoSetDpVM
import com.calverex.fitment.free.ui.logic.dp.ChangeDpNameModel
import com.calverex.fitment.free.ui.logic.dp.DpControlModel
import com.calverex.fitment.free.ui.logic.position.PositionShift
import com.calverex.fitment.free.ui.logic.position.PositionsBeanFactory
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.free.ui.logic.task.TemplateTypeUtil
import com.calverex.fitment.free.ui.model.SmartViewModel
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.fitment.sdk.bean.ThingFitmentTaskAreaBean
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback
import com.calverex.fitmentsdk.free.api.core.FreeFitmentManager
import com.calverex.smart.activator.ui.kit.utils.b
import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.smart.api.router.UrlBuilder
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * The context is nullable, but several paths use it with !! or cast it to Activity, so those paths
 * need a non-null Activity context.
 */
class MinimalSecondPresenter(
    private val context: Context?,
    mTaskId: String?,
    groupId: String?,
    fitmentTask: ThingFitmentTaskDetailBean?,
    mView: MinimalSecondContract.IMinimalSecondView,
    smartViewModel: SmartViewModel?
) : BasePresenter(), PositionShift.OnPositionShiftResult {



    private val taskId = mTaskId
    private val relationId: String? = groupId
    private val view: MinimalSecondContract.IMinimalSecondView = mView
    private val viewModel = smartViewModel
    /**
     * The task detail whose positionList, deviceList, sigMeshList and specialGatewayPidList feed
     * binding, association and device removal.
     */
    private var taskDetail = fitmentTask
    /**
     * The positions on screen. setPositionList replaces this list, and successful binds change its
     * entries in place.
     */
    private var positionList: List<ThingFitmentPositionBean>? = null
    private var roomAdapter: MinimalRoomPositionAdapter? = null
    private var pendingRefresh = false


    /**
     * The first access happens in init, so the listener is set before any public method can run.
     */
    private val positionShift: PositionShift by lazy {
        PositionShift(context, taskId)
    }

    private val changeDpNameModel: ChangeDpNameModel by lazy {
        ChangeDpNameModel(context, taskId)
    }

    /**
     * Created on first use with context!!, so the context must be non-null by then.
     */
    private val autoSetDpVm: AutoSetDpVM? by lazy {
        AutoSetDpVM.getInstance(context!!)
    }

    /**
     * One SDK task instance per presenter, keyed by taskId and used only for the batch bind call.
     */
    private val fitmentTaskAction: IThingFitmentSmartTask? by lazy {
        ThingFitmentSDK.newFitmentTaskInstance(taskId)
    }

    /**
     * The association candidates. prepareAssociation replaces this list, while
     * startBatchAssociation appends to it and removes duplicates by device id.
     */
    private var associations = arrayListOf<AssociationBean>()

    private val scope = CoroutineScope(Dispatchers.Main)

    private val logTag = "MinimalSecondPresenter"

    /**
     * Makes this presenter the receiver of PositionShift results, so onPositionBound,
     * onPositionSelected and the other overrides below get called.
     */
    init {
        positionShift?.setResultListener(this)
    }

    /**
     * Bind type tag. In batchPositionBind it selects a counted loading text and a local error text
     * in place of the server message.
     */
    private val bindTypeDeviceBind = "deviceBind"

    /**
     * Bind type tag. In batchPositionBind it selects a fixed loading text and a delayed success
     * dialog.
     */
    private val compensateType = "oneCompensate"

    /**
     * Holds the error dialog that onPositionShiftError last created, so a second error does not
     * open another dialog while one exists.
     */
    private var errorDialog: Dialog? = null

    /**
     * Reads the task's areas from TemplatePositionCache on every access. It returns the cached
     * list itself, or null, so changing its positions changes the cache.
     */
    private val taskAreas: MutableList<ThingFitmentTaskAreaBean?>?
        get() {
            val taskAreas = TemplatePositionCache.getInstance().getTaskAreas(taskId)
            if (taskAreas != null && taskAreas.isNotEmpty()) {
                taskAreas.subList(0, taskAreas.size-1)
                L.i(logTag, "getTaskFitmentTaskAreasExcludeUnRelation: "+taskAreas.size)
            }
            return taskAreas
        }

    /**
     * Stores the list before the view draws it, so later binds and associations work on the same
     * positions that are on screen.
     */
    fun setPositionList(
        mFitmentPositionList: List<ThingFitmentPositionBean>?,
        isRefresh: Boolean = false
    ) {
        positionList = mFitmentPositionList
        view.showPositions(mFitmentPositionList, isRefresh, pendingRefresh)
    }

    /**
     * For each entry with a non-empty position id and device id, this finds the first position in
     * positionBeanList that already carries that device id and publishes its preset data points.
     * It then posts one refresh event for the whole batch.
     */
    private fun bindDevicesToPositions(
        batchMap: Map<String, String>,
        positionBeanList: List<ThingFitmentPositionBean>?
    ) {
        var positionBean: ThingFitmentPositionBean?
        batchMap.entries.forEach {
            if (!TextUtils.isEmpty(it.key) && !TextUtils.isEmpty(it.value)) {
                // This can be null when no position in the list carries the device id, for example
                // when positionBeanList is null.
                positionBean = positionBeanList?.firstOrNull { bean -> bean.deviceId == it.value }
                DpControlModel.getInstance().publishPresetDps(context, positionBean)
            }
        }

        postAreaRefreshEvent()
    }

    /**
     * Starts automatic data-point setup for the newly bound position. It does nothing when taskId
     * is null.
     */
    private fun applyAutoSetDp(targetPosition: ThingFitmentPositionBean) {
        taskId?.run {
            autoSetDpVm?.startAutoSet(context!!, this, targetPosition)
        }
    }

    /**
     * Binds every position-to-device pair in batchMap with one SDK call. The full-page loading
     * stays up until either callback dismisses it. Exceptions thrown while the call is being set
     * up are only logged.
     */
    private fun batchPositionBind(
        batchMap: Map<String, String>,
        positionBeanList: List<ThingFitmentPositionBean>?,
        type: String
    ) {
        try {
            // 디바이스 바인드 타입 안내 로딩 표시
            when (type) {
                bindTypeDeviceBind -> {
                    // Example: with a batchMap of 2 entries, the text is "2" followed by the
                    // resource string with every "%d" removed.
                    ProgressUtils.showFullPageLoadingWithFlag(
                        context,
                        batchMap.size.toString() + context?.resources?.getString(R.string.D)
                            ?.let { Regex("%d").replace(it, "") },
                        true
                    )
                }

                compensateType -> {
                    ProgressUtils.showFullPageLoadingWithFlag(
                        context,
                        b(R.string.e),
                        true
                    )
                }
            }

            // The callback runs later. Nothing below this call waits for it.
            fitmentTaskAction?.getDeviceBatchPositionBind(
                taskId,
                batchMap,
                object : IThingFitmentResultCallback<Any> {
                    override fun onSuccess(result: Any?) {
                        // This runs before the loops below, so saveDevicePosition gets each
                        // position before its deviceId is overwritten with the new device.
                        bindDetailPositions(batchMap)

                        positionList?.run {
                            forEach { position ->
                                batchMap[position.positionId]?.let { mac ->
                                    position.deviceId = mac
                                }
                            }
                        }

                        // The cached primary positions for the task get the same device ids as the
                        // on-screen list, so other pages that read the cache see the bind.
                        val positions =
                            TemplatePositionCache.getInstance().getPositions(taskId)
                        positions?.run {
                            forEach { position ->
                                batchMap[position.positionId]?.let { mac ->
                                    position.deviceId = mac
                                }
                            }
                        }

                        // Secondary positions are updated as well, because onPositionSelected can
                        // map a secondary position to a device.
                        val secondaryPositions =
                            TemplatePositionCache.getInstance().getSecondaryPositions(taskId)
                        secondaryPositions?.run {
                            forEach { position ->
                                batchMap[position.positionId]?.let { mac ->
                                    position.deviceId = mac
                                }
                            }
                        }
                        // This runs after all three lists are updated, and it posts the area
                        // refresh.
                        bindDevicesToPositions(batchMap, positionBeanList)

                        ProgressUtils.dismissFullPageLoading()
                        // Only a compensate run shows a success status, 800 ms later. A device
                        // bind relies on the refreshed page.
                        if (type == compensateType) {
                            ProgressUtils.showStatusDialogDelayed(
                                context,
                                b(R.string.g),
                                800
                            )
                        }
                    }

                    // Loading is dismissed before the failure status appears, 800 ms later.
                    override fun onError(errorCode: String, errorMessage: String) {
                        ProgressUtils.dismissFullPageLoading()
                        var errorMessageStr = errorMessage
                        // For a device bind, the local resource text replaces the server's
                        // message. A compensate run shows the server message unchanged.
                        if (type == bindTypeDeviceBind) {
                            errorMessageStr = context!!.resources.getString(R.string.E)
                        }
                        ProgressUtils.showFailureStatusDelayed(
                            context,
                            errorMessageStr,
                            800
                        )
                    }
                })
        } catch (e: Exception) {
            L.e("LimitTaskDevicePresenter", "Error in batchPositionBind: ${e.message}")
        }
    }

    /**
     * Does nothing when taskDetail is null. Otherwise it iterates the presenter's positionList and
     * saves the device for each position whose id is a key in batchMap.
     */
    private fun bindDetailPositions(batchMap: Map<String, String>) {
        taskDetail?.run {
            positionList?.run {
                forEachIndexed { index, _ ->
                    val positionId = positionList[index] .positionId
                    if (batchMap.keys.contains(positionId)) {
                        positionShift.saveDevicePosition(batchMap[positionId], positionList[index])
                    }
                }
            }
        }
    }

    /**
     * Only logs the association map. No state changes here.
     */
    override fun onBatchAssociate(
        deviceCountDownType: Int,
        associationMap: MutableMap<String, List<String>>?
    ) {
        L.i(logTag, "onBatchAssociationGw: $associationMap")
    }

    /**
     * Needs an Activity context and a position with a non-null deviceId. Otherwise the cast or !!
     * throws.
     */
    fun openDeviceDetail(fitmentPosition: ThingFitmentPositionBean?) {
        FreeFitmentManager.startFitment(context as Activity, fitmentPosition?.deviceId!!)
    }

    /**
     * Opens the routed device-upgrades page and passes relationId, which may be null, as an extra.
     */
    fun openDeviceUpgrades() {
        val urlBuilder = UrlBuilder(context, "device_upgrades_list")
        val bundle = Bundle()
        bundle.putString("relationId", relationId)
        urlBuilder.putExtras(bundle)

        UrlRouter.execute(urlBuilder)
    }

    /**
     * Called when a device lands on a target position. A null target or an empty deviceId is
     * ignored.
     */
    override fun onPositionBound(
        deviceId: String?,
        targetPosition: ThingFitmentPositionBean?
    ) {

        if (!TextUtils.isEmpty(deviceId) && targetPosition != null) {
            // The device is first removed from every position in every cached area. Its old
            // position ends up empty and the device stays at only one position.
            val areas = taskAreas
            if (areas?.isNotEmpty() == true) {
                for (taskAreaBean in areas) {
                    for (positionBean in taskAreaBean!!.positions) {
                        if (TextUtils.equals(deviceId, positionBean.deviceId)) {
                            positionBean.deviceId = null
                            L.i(logTag, "onPositionShiftSuccess deviceId:$deviceId")
                        }
                    }
                }
            }

            // Sets the device on both the given target bean and the cache entry with the same
            // positionId, because they may be different objects.
            targetPosition.deviceId = deviceId
            val positions = TemplatePositionCache.getInstance().getPositions(taskId)
            if (positions != null) {
                for (currentPosition in positions) {
                    if (currentPosition.positionId == targetPosition.positionId) {
                        currentPosition.deviceId = deviceId
                    }
                }
            }
            // taskId must be non-null here. Network tasks get automatic data-point setup, and
            // other tasks get default data-point names.
            if (TemplateTypeUtil.isNetworkTask(taskId!!)){
                applyAutoSetDp(targetPosition)
            }else{
                PositionsBeanFactory.setDefaultDpNames(deviceId)
            }

            postAreaRefreshEvent()
            L.i(logTag, "onPositionShiftSuccess refresh data")
        }
    }

    /**
     * Gathers devices for association from positionList without first clearing earlier entries.
     * The hasBatchUpload flag chooses sig mesh association instead of gateway association.
     */
    fun startBatchAssociation(
        fitmentPosition: ThingFitmentPositionBean?,
        hasBatchUpload: Boolean
    ) {
        positionList?.run {
            forEachIndexed { _, positionBean ->
                if (!TextUtils.isEmpty(positionBean.deviceId)){
                    val deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(positionBean.deviceId)
                    if (deviceBean != null) {
                        // Without batch upload, one offline device shows a toast and ends the
                        // whole method.
                        if (!hasBatchUpload && !deviceBean.isOnline) {
                            ThingToast.c(
                                context, context?.resources?.getString(R.string.G),
                                Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0, false
                            ).show()
                            // This returns from startBatchAssociation itself, not only from the
                            // lambda. Candidates added so far stay in associations.
                            return
                        }
                        // Devices without a sig mesh config are skipped unless their product id appears
                        // in specialGatewayPidList.
                        if (!deviceBean.hasConfigSigMesh()&&
                            taskDetail?.specialGatewayPidList?.contains(deviceBean.productId) != true
                        ) {
                            return@forEachIndexed
                        }
                        val association = AssociationBean().apply {
                            this.deviceBean = deviceBean
                            this.positionBean = positionBean
                            areaName = positionBean.areaName
                        }
                        associations.add(association)

                        // After each add, an earlier entry with the same devId is removed.
                        // Example: the list [A(dev1), B(dev2)] plus C(dev1) becomes [B, C],
                        // because only the slots before the new last entry are checked.
                        if (associations.size > 1) {
                            for (i in 0 until associations.size - 1) {
                                if (associations[i].deviceBean?.devId == deviceBean.devId) {
                                    associations.removeAt(i)
                                    break
                                }
                            }
                        }
                    }
                }else {
                    if (!hasBatchUpload) {
                        ThingToast.c(
                            context, context?.resources?.getString(R.string.F),
                            Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0, false
                        ).show()
                        return
                    }
                }
            }
        }
        L.i(logTag, "---------1----------")
        // When no candidates exist, neither association call is made.
        if (associations.isEmpty()) return
        // When a target position is given, the first candidate is marked as selected.
        if (fitmentPosition != null) {
            associations.firstOrNull()?.isHasSelected = true
        }
        L.i(logTag, "---------2----------")
        L.i(logTag, "---------3----------")
        // The final flag passed equals hasBatchUpload: true on the sig mesh path and false on the
        // gateway path.
        if (hasBatchUpload) {
            positionShift?.associateSigMesh(
                fitmentPosition,
                associations,
                taskDetail?.sigMeshList,
                true
            )
        } else {
            positionShift?.associateGateway(
                fitmentPosition,
                associations,
                taskDetail?.sigMeshList,
                false
            )
        }
    }

    /**
     * Resets associations and then opens the association dialog for a single position.
     * fitmentPosition must be non-null.
     */
    fun prepareAssociation(
        fitmentPosition: ThingFitmentPositionBean?,
        hasBatchUpload: Boolean
    ) {
        associations = arrayListOf()
        // A position without a device shows a toast and nothing else happens.
        if (fitmentPosition!!.deviceId.isNotEmpty()) {
            val deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(fitmentPosition.deviceId)
            // The chosen position's device must be online. A device that is not found in the home
            // data does not stop the method.
            if (deviceBean != null && !deviceBean.isOnline) {
                ThingToast.c(
                    context!!,
                    context.resources.getString(FreeR.string.b3),
                    Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0, false
                ).show()
                return
            }
            // Only online devices that have sig mesh config or a product id in
            // specialGatewayPidList become candidates.
            positionList?.forEach {
                if (it.deviceId != null) {
                    val deviceBeanAssociation =
                        ThingHomeSdk.getDataInstance().getDeviceBean(it.deviceId)
                    if (deviceBeanAssociation != null) {
                        if (!deviceBeanAssociation.hasConfigSigMesh() &&
                            taskDetail?.specialGatewayPidList?.contains(deviceBeanAssociation.productId) != true
                        ) {
                            return@forEach
                        }
                        val isOnline = deviceBeanAssociation.isOnline
                        if (isOnline) {
                            val association = AssociationBean().apply {
                                this.deviceBean = deviceBeanAssociation
                                this.positionBean = it
                                areaName = it.areaName
                            }
                            associations.add(association)
                        }
                    }
                }
            }
            // When no device qualifies, the user gets a toast instead of an empty dialog.
            if (associations.isEmpty()) {
                ThingToast.c(
                    context!!,
                    context.resources.getString(FreeR.string.i3),
                    Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0, false
                ).show()
                return
            }
            // The first candidate is selected by default before the dialog opens.
            associations[0].isHasSelected = true
            positionShift.showAssociationDialog(
                fitmentPosition,
                associations,
                taskDetail?.sigMeshList,
                hasBatchUpload
            )
        } else {
            ThingToast.c(
                context!!,
                context.resources.getString(FreeR.string.X2),
                Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0, false
            ).show()
        }
    }

    /**
     * Needs an Activity context. Each list becomes null here if it is not an ArrayList at run
     * time.
     */
    fun openBatchRemoveDevice(fitmentPosition: ThingFitmentPositionBean?) {
        BatchRemoveDeviceActivity.launchWithTempFlag(
            context as Activity,
            true,
            taskId,
            fitmentPosition,
            true,
            taskDetail?.positionList as? ArrayList<ThingFitmentPositionBean>?,
            positionList as? ArrayList<ThingFitmentPositionBean?>?
        )
    }

    /**
     * Passes a data-point update to PositionShift only while its picker dialog is showing.
     */
    fun forwardDpToShift(devId: String?, dpStr: String?) {
        positionShift?.pickerDialog?.run {
            if (this.isShowing) {
                positionShift.updatePowerSwitchState(devId, dpStr)
            }
        }
    }

    /**
     * Every refresh in this presenter posts the same event values: refresh true, page index 2,
     * notify type 3.
     */
    fun postAreaRefreshEvent() {
        ThingSmartSdk.getEventBus().post(NotifyAreaPage().apply {
            this.refresh = true
            this.pageIndex = 2
            this.notifyType = 3
        })
    }

    /**
     * Kept so that removeDevice can drop rows from the adapter directly.
     */
    fun setRoomAdapter(minimalRoomPositionAdapter: MinimalRoomPositionAdapter?) {
        roomAdapter = minimalRoomPositionAdapter
    }


    /**
     * Gives PositionShift the positions it should offer as targets.
     */
    fun setShiftPositions(fitmentPositions: List<ThingFitmentPositionBean>?) {
        positionShift?.setPresetPositions(fitmentPositions)
    }

    /**
     * fitmentPosition must be non-null. It loads the task areas as targets for moving its device.
     */
    fun startPositionShift(fitmentPosition: ThingFitmentPositionBean?) {
        if (positionShift != null) {
            positionShift?.loadPositions(fitmentPosition!!.deviceId, taskAreas)
        }
    }

    /**
     * Turns a chosen target into a batch bind. One entry always maps the chosen position to the
     * current device. A second entry is added only in the single-candidate case checked below.
     */
    override fun onPositionSelected(
        currentDeviceId: String?,
        currentPositionBean: ThingFitmentPositionBean?,
        positionList: List<ThingFitmentPositionBean>?
    ) {
        val secondaryPositions =
            TemplatePositionCache.getInstance().getSecondaryPositions(taskId)
        if (currentPositionBean != null && !currentDeviceId.isNullOrEmpty()) {
            val batchMap = HashMap<String, String>()
            batchMap[currentPositionBean.positionId] = currentDeviceId
            // Both lists must be non-empty before the extra pairing is tried.
            if (!positionList.isNullOrEmpty() && !secondaryPositions.isNullOrEmpty()) {
                val firstPositionList =
                    positionList.filter { position ->
                        !position.deviceId.isNullOrEmpty() && position.deviceId != currentDeviceId
                    }
                val secondPositionList = secondaryPositions.filter { position ->
                    position.deviceId.isNullOrEmpty()
                        && TextUtils.equals(position.productId, currentPositionBean.productId)
                        && position.positionId != currentPositionBean.positionId
                }
                // Example: the current device D1 goes to P1, positionList has only P2 bound to D2
                // with product X, and the only empty secondary position of P1's product is S1 with
                // product X. The map becomes {P1: D1, S1: D2}.
                if (firstPositionList.size == 1 && secondPositionList.size == 1 &&
                    TextUtils.equals(
                        firstPositionList[0].productId,
                        secondPositionList[0].productId
                    )
                ) {
                    batchMap[secondPositionList[0].positionId] = firstPositionList[0].deviceId
                }
            }

            batchPositionBind(batchMap, positionList, bindTypeDeviceBind)
            L.i(logTag, "onBatchPositionShift batchMap: $batchMap")
        }
    }

    /**
     * Re-sends every existing bind on screen in one call. Example: P1→D1, P2 empty, P3→D3 gives
     * {P1: D1, P3: D3}. If a position id repeats, the later entry wins.
     */
    fun batchCompensate() {
        positionList?.run {
            val filterList = filter { !it.deviceId.isNullOrEmpty() }
            if (filterList.isNotEmpty()) {
                val batchMap = filterList.associate { it.positionId to it.deviceId }
                batchPositionBind(batchMap, positionList, compensateType)
            }
        }
    }

    /**
     * Cancels the scope and dismisses the data-point name dialogs, then drops the reference to the
     * error dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        changeDpNameModel.dismissDialogs()
        errorDialog = null
    }

    /**
     * Before applying the update, this makes sure a picker exists: it loads positions when there
     * is none and shows the picker again when it is hidden.
     */
    fun onDpUpdate(devId: String?, dpStr: String?) {
        positionShift?.run {
            if (positionShift.pickerDialog == null) {
                positionShift.loadPositions(
                    devId,
                    taskAreas
                )
            } else {
                if (positionShift.pickerDialog?.isShowing == false) {
                    positionShift.pickerDialog?.show()
                }
            }
            updatePowerSwitchState(devId, dpStr)
        }

    }

    /**
     * An error that arrives while the dialog is showing is dropped. An error that arrives after
     * the dialog has closed only clears the reference, so the next error opens a new dialog.
     */
    override fun onPositionShiftError(errorCode: String?, errorMessage: String?) {
        if (errorDialog == null) {
            errorDialog = FamilyDialogUtils.showTipDialog(
                context,
                errorMessage, ""
            )
        } else {
            if (!errorDialog!!.isShowing) {
                errorDialog = null
            }
        }
    }

    /**
     * Returns the result of CheckManager's validation for this task, which is given the view.
     */
    fun checkFitmentValid():Boolean{
        return CheckManager.checkFailedValidation(context, taskDetail, view)
    }

    /**
     * Removes every adapter row and task device with this id, notifying the adapter after each
     * removal, then posts a refresh.
     */
    fun removeDevice(devId:String?){
        roomAdapter?.items?.run {
            val iterator = iterator()
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().deviceId,devId)) {
                    iterator.remove()
                    roomAdapter?.notifyDataSetChanged()
                }
            }
        }
        taskDetail?.deviceList?.run {
            val iterator = iterator()
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().devId,devId)) {
                    iterator.remove()
                }
            }
        }
        postAreaRefreshEvent()
    }

    /**
     * Toggles the data point given by the bean's parentId and id. A null bean does nothing.
     */
    fun controlSwitchDp(switchDpUiBean: SwitchDpUiBean?){
        switchDpUiBean?.run {
            DpControlModel.getInstance().toggleDp(parentId, id)
        }
    }

    /**
     * Opens the name picker for this data point, using the task's full position list.
     */
    fun updateSwitchDpName(switchDpUiBean: SwitchDpUiBean?){
        switchDpUiBean?.run {
        changeDpNameModel.showDpNamePicker(switchDpUiBean, taskDetail?.positionList)
        }
    }
}
