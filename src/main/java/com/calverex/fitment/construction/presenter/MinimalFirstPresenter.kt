/*
 * Shows a fitment task's positions grouped by area and keeps an extra area of unbound devices in
 * step with device events. The constructor registers the presenter as the task's device-change
 * listener and as an MQTT retain-channel listener. Device additions, mesh additions, device info
 * updates and protocol 33 messages can each call addNoRelationArea. That call rebuilds the extra
 * area from the device cache, dropping devices already bound to a position, devices with
 * capability 8192 and hidden devices. Removals are deduplicated through an MMKV string under
 * SP_KEY. User actions go to the view, CheckManager and the fitment task, and onDestroy undoes
 * what init registered.
 */
package com.calverex.fitment.construction.presenter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.calverex.fitment.construction.R
import com.calverex.fitment.construction.manager.CheckManager
import com.calverex.fitment.construction.ui.adapter.MinimalRoomPositionAdapter
import com.calverex.fitment.construction.ui.contract.MinimalFirstContract
import com.calverex.fitment.free.event.bean.NotifyAreaPage
import com.calverex.fitment.free.ui.activity.repair.batchremove.BatchRemoveDeviceActivity
import com.calverex.fitment.free.ui.logic.device.DeviceCacheHelp
import com.calverex.fitment.free.ui.logic.device.TaskDeviceListener
import com.calverex.fitment.free.ui.logic.device.TaskDeviceManager
import com.calverex.fitment.free.ui.logic.position.isConfigurableDevice
import com.calverex.fitment.free.ui.logic.position.PositionShift
import com.calverex.fitment.free.ui.logic.position.PositionsBeanFactory
import com.calverex.fitment.free.ui.model.SmartViewModel
import com.calverex.fitment.free.util.MMKVTool
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskDeviceListener
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.fitment.sdk.bean.ThingFitmentTaskAreaBean
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback
import com.calverex.fitment.statistics.FitmentStatisticsManager
import com.calverex.fitmentsdk.free.api.core.FreeFitmentManager
import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.mqtt.IThingMqttInterceptListener
import com.calverex.smart.android.mqtt.MqttMessageBean
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.smart.fitment.ui.base.view.MenuMinimalBean
import com.calverex.smart.fitment.ui.base.view.OnMenuClickListener
import com.calverex.smart.fitment.ui.base.view.ShapeAppearanceWindowMinimal
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.uispecs.component.ProgressUtils
import kotlinx.coroutines.launch

/**
 * The presenter holds the current task detail and a set of recorded device group ids. Device
 * callbacks and MQTT messages feed that set and the derived area list, so they can change what the
 * view shows at any time.
 */
class MinimalFirstPresenter(
    private val context: Context?,
    private val taskId: String?,
    private var taskDetail: ThingFitmentTaskDetailBean?,
    private val viewModel: SmartViewModel?,
    private val view: MinimalFirstContract.IMinimalFirstView
) : BasePresenter(),
    IThingFitmentTaskDeviceListener {

    private val TAG = "MinimalFirstPresenter"
    /**
     * Set through setRoomAdapter. removePositionByDevice edits this adapter's items directly, so
     * it does nothing until an adapter has been supplied.
     */
    private var roomAdapter: MinimalRoomPositionAdapter? = null
    private val positions = mutableListOf<ThingFitmentPositionBean>()
    /**
     * The same list is cleared and refilled on every area filter. The view receives this one
     * instance each time, so an earlier result changes when the next filter runs.
     */
    private val filteredPositions = mutableListOf<ThingFitmentPositionBean>()
    /**
     * Lazy, so listeners and mesh clients are only created once a device or mesh event first needs
     * them. release() in onDestroy builds it even when no event ever arrived.
     */
    private val deviceManager: TaskDeviceManager by lazy { TaskDeviceManager(taskId) }
    /**
     * These read taskDetail on each access, so they follow the detail that updateTaskDetail sets.
     */
    private val taskAreas: List<ThingFitmentTaskAreaBean>? get() = taskDetail?.places
    private val taskStyleType: String? get() = taskDetail?.type
    private val allPositions: List<ThingFitmentPositionBean>? get() = taskDetail?.positionList
    /**
     * Created lazily on first use. The init block is that first use, so the instance exists from
     * construction and is the one that onDestroy later unregisters and destroys.
     */
    private val fitmentTask: IThingFitmentSmartTask? by lazy {
        ThingFitmentSDK.newFitmentTaskInstance(
            taskId
        )
    }

    //mqtt监听
    private var mqttListener: IThingMqttInterceptListener? = null
    /**
     * Writes one device-to-position binding at a time for applyBatchBindings, using this task's
     * id.
     */
    private val positionsBeanFactory = PositionShift(context, taskId)

    init {
        // Registration order matters only in reverse: onDestroy must unregister both this listener
        // and the MQTT listener, or callbacks keep reaching a destroyed presenter.
        fitmentTask?.registerTaskDeviceChangeListener(this)
        mqttListener =
            object : IThingMqttInterceptListener {
                override fun onMessageIntercept(messageBean: MqttMessageBean): Boolean {
                    val protocol = messageBean.protocol
                    val data = messageBean.data
                    // Only protocol 33 messages are handled here. Every other protocol passes
                    // through untouched.
                    if (protocol == 33) {
                        handleDeviceGroupMessage(messageBean.dataId, data)
                    }
                    return false
                }

                override fun onMessageReceived(messageBean: MqttMessageBean) {

                }
            }
        ThingHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(mqttListener)
        L.i(TAG, "MinimalFirstPresenter init")
    }

    /**
     * 批量保存位置
     */
    private fun applyBatchBindings(batchMap: Map<String, String>) {
        // Only positions whose positionId appears as a key are saved, each with its mapped value.
        // For example, the map {p1→d1} with positions p1 and p2 saves only p1 with d1. Map keys
        // that match no position are ignored.
        allPositions?.forEachIndexed { index, positionsBean ->
            val positionId: String = positionsBean.positionId
            if (batchMap.keys.contains(positionId)) {
                //需要位置绑定
                positionsBeanFactory.saveDevicePosition(
                    batchMap[positionId],
                    positionsBean
                )
            }
        }
    }

    /**
     * 获取非当前位置模版的设备
     */
    private fun getNoRelationPositions(positionList: List<ThingFitmentPositionBean>?): MutableList<ThingFitmentPositionBean> {
        return collectNoRelationPositions(positionList, true)
    }

    /**
     * 获取未绑定位置的设备，可过滤红外设备，并过滤隐藏设备
     */
    private fun collectNoRelationPositions(
        positionList: List<ThingFitmentPositionBean>?,
        filterIr: Boolean
    ): MutableList<ThingFitmentPositionBean> {
        // The device list is filtered in four passes: remove devices bound to a position,
        // optionally remove capability-8192 devices, remove hidden devices, then convert the
        // survivors. For example, cached devices A, B and C, with B bound and C hidden, yield one
        // position bean built from A.
        val result = mutableListOf<ThingFitmentPositionBean>()
        // Entries are removed from the list that getDeviceList returns, through its iterator. The
        // later passes therefore only see what the earlier passes kept.
        val deviceList = DeviceCacheHelp.getInstance().getDeviceList(taskId)
        if (!deviceList.isNullOrEmpty()) {
            if (!positionList.isNullOrEmpty()) {
                val iterator = deviceList.iterator()
                while (iterator.hasNext()) {
                    val deviceBean = iterator.next()
                    for (fitmentPosition in positionList) {
                        if (TextUtils.equals(deviceBean.devId, fitmentPosition.deviceId)) {
                            // The break stops scanning positions after the first match, because a
                            // device is removed at most once.
                            iterator.remove()
                            break
                        }
                    }
                }
            }
        }
        if (filterIr && !deviceList.isNullOrEmpty()) {
            val iterator = deviceList.iterator()
            while (iterator.hasNext()) {
                val deviceBean = iterator.next()
                if (isIrDevice(deviceBean)) {
                    iterator.remove()
                }
            }
        }
        if (!deviceList.isNullOrEmpty()) {
            val iterator = deviceList.iterator()
            while (iterator.hasNext()) {
                val deviceBean = iterator.next()
                // extendInfo is read again for each device, so a null extendInfo or a null
                // hiddenDeviceIds simply keeps every device.
                val extendInfo = taskDetail?.extendInfo
                if (extendInfo != null) {
                    val hiddenDeviceIds = extendInfo.hiddenDeviceIds
                    if (hiddenDeviceIds != null && isDeviceHidden(deviceBean, hiddenDeviceIds)) {
                        iterator.remove()
                    }
                }
            }
        }
        if (!deviceList.isNullOrEmpty()) {
            deviceList.forEach { deviceBean ->
                val fitmentPositionBean = PositionsBeanFactory.createPositionBean(deviceBean)
                result.add(fitmentPositionBean)
            }
        }
        return result
    }

    /**
     * The MQTT payload must hold a "data" object with "devId". Once any "dgId" has been recorded,
     * onDeviceAdded starts ignoring devices that are neither configurable nor recorded. The extra
     * area is rebuilt even when no dgId is present.
     */
    private fun handleDeviceGroupMessage(dataId: String, data: JSONObject) {
        val dataBody = data.getJSONObject("data")
        val deviceId = dataBody.getString("devId")
        if (dataBody.containsKey("dgId")) {
            deviceGroupIds[deviceId] = dataBody.getString("dgId")
        }
        // The cast yields null when the places list is not a MutableList. In that case
        // addNoRelationArea returns without building the area.
        addNoRelationArea(taskAreas as? MutableList<ThingFitmentTaskAreaBean>)
        L.i(TAG, "mqtt deal protocol33:$data")
    }

    private val deviceGroupIds: MutableMap<String, String> = HashMap()

    private fun filterPositionsByArea(post: MenuMinimalBean, all: String?) {
        val areaTitle = post.title
        // The comparison is case-sensitive against the localized "all" label. Choosing that entry
        // shows the full positionList instead of a filtered copy.
        if (areaTitle.equals(
                all, ignoreCase = false
            )
        ) {
            view.showAreaPositions(areaTitle, taskDetail?.positionList)
            return
        }
        filteredPositions.clear()
        taskDetail?.positionList?.forEach { position ->
            if (position.areaName.equals(post.title)) {
                filteredPositions.add(position)
            }
        }
        view.showAreaPositions(areaTitle, filteredPositions)
    }

    /**
     * A single MMKV string holds the id of the last removed device. An empty value means the next
     * removal of any device is treated as new.
     */
    private val SP_KEY = "deviceId"

    override fun onDeviceAdded(devId: String?) {
        val deviceBean = DeviceCacheHelp.getInstance().getDevice(devId)
        //有dgId记录时，只处理可配置设备或记录过的设备
        if (deviceGroupIds.isNotEmpty() && !deviceBean.isConfigurableDevice() && !deviceGroupIds.containsKey(devId)) {
            return
        }
        // Clearing the stored id lets a later removal of the same device trigger linkage rule
        // deletion again.
        MMKVTool.getMMKV(context).putString(SP_KEY, "")
        if (taskAreas != null && !TextUtils.isEmpty(devId)) {
            if (deviceBean != null && null != deviceBean.productBean) {
                FitmentStatisticsManager.getInstance()
                    .trackTaskCategoryExtra(taskStyleType, deviceBean.productBean.category)
            }
            // A device listener is registered and mesh clients are initialized for this device
            // before the unbound area is rebuilt. Both calls pass true as the second argument,
            // while onMeshAdd passes false.
            registerDeviceListener(devId, true)
            removeTaskDevice(devId, true)
            addNoRelationArea(taskAreas as? MutableList<ThingFitmentTaskAreaBean>)
        }
        L.i(TAG, "onDeviceAdded")
    }

    /**
     * 同一设备连续移除时只删除一次规则
     */
    override fun onDeviceRemoved(devId: String?) {
        deviceGroupIds.remove(devId)
        CheckManager.selectedDeviceIds.remove(devId)
        // Repeated removal callbacks for the same id launch getLinkageRuleDeviceDelete only once.
        // Removing X, then X again, runs the deletion once; removing X, then Y, runs it twice. The
        // devId!! inside the launch throws if the callback passes null.
        if (!TextUtils.equals(devId, MMKVTool.getMMKV(context).getString(SP_KEY, ""))) {
            viewModel?.run { viewModelScope.launch { getLinkageRuleDeviceDelete(devId!!) } }
            MMKVTool.getMMKV(context).putString(SP_KEY, devId)
        }
        L.i(TAG, "onDeviceRemoved(): $devId")
    }

    override fun onMeshAdd(meshId: String?) {
        if (taskAreas != null) {
            // A mesh addition registers with no device id. It also passes false where
            // onDeviceAdded passes true, then rebuilds the unbound area the same way.
            registerDeviceListener(null, false)
            removeTaskDevice(null, false)
            addNoRelationArea(taskAreas as? MutableList<ThingFitmentTaskAreaBean>)
        }
        MMKVTool.getMMKV(context).putString(SP_KEY, "")
        L.i(TAG, "onMeshAdd():$meshId")
    }

    fun bindBatchPositions(
        batchPositions: HashMap<String, String>
    ) {
        try {
            // The loading label is the resource text with every "%d" removed, prefixed by the
            // number of bindings. context!! throws when context is null; the catch below logs that
            // and no loading is shown.
            val loadingText = context!!.resources.getString(R.string.D)
            val pattern = "%d"
            val placeholder = loadingText.replace(Regex(pattern), "")
            ProgressUtils.showFullPageLoadingWithFlag(
                context, batchPositions.size.toString() + placeholder, true
            )
            fitmentTask?.getDeviceBatchPositionBind(
                taskId,
                batchPositions,
                object : IThingFitmentResultCallback<Any?> {
                    override fun onError(errorCode: String, errorMessage: String) {
                        view.clearPositions()
                        ProgressUtils.dismissFullPageLoading()
                        ProgressUtils.showFailureStatusDelayed(
                            context, errorMessage, 800
                        )
                    }

                    override fun onSuccess(result: Any?) {
                        // Bindings are applied locally only after the server call succeeds. The
                        // page-2 refresh is posted before the loading overlay is dismissed.
                        applyBatchBindings(batchPositions)
                        view.clearPositions()
                        postAreaPageSecond()
                        ProgressUtils.dismissFullPageLoading()
                    }
                })
        } catch (e: Exception) {
            L.e(TAG, "Error in batchPositionBind: ${e.message}")
        }
    }

    fun canSubmitTask(): Boolean {
        // These three methods pass the current taskDetail and view to CheckManager and return or
        // show whatever it decides. They hold no state of their own.
        return CheckManager.checkUnconfiguredPositions(
            context, taskDetail, view
        )
    }

    fun submitTask() {
        CheckManager.showAllUnconfiguredPositions(context, taskDetail, view)
    }

    fun canPublishTask(): Boolean {
        return CheckManager.checkFailedValidation(context, taskDetail, view)
    }

    fun openDeviceSettings(position: ThingFitmentPositionBean?) {
        // The cast fails unless the presenter was built with an Activity context. A null position
        // or device id throws at the !!.
        val activity = context as Activity
        FreeFitmentManager.startFitment(activity, position?.deviceId!!)
    }

    /**
     * 设备批量移除
     */
    fun openBatchRemove(position: ThingFitmentPositionBean?) {
        val activity = context as Activity
        // If positionList is not an ArrayList, the cast yields null and the activity receives null
        // as the total.
        val total = taskDetail?.positionList as? ArrayList<ThingFitmentPositionBean>
        val allPositions = collectTaskPositionDeviceList()
        BatchRemoveDeviceActivity.launchWithTempFlag(
            activity, true, taskId, position, true, total, allPositions as? ArrayList<ThingFitmentPositionBean>
        )
    }

    /**
     * 显示区域的菜单列表
     */
    fun showAreaMenu(view: TextView) {
        val menuBeans: MutableList<MenuMinimalBean> = ArrayList()
        val all = context?.resources?.getString(R.string.b)
        // The "all" entry counts every position. Each area entry below is cloned from it and then
        // given the area name and its own position count in iconId.
        val totalCount = taskDetail?.positionList?.size ?: 0
        val originName = view.getText().toString()
        val menuMinimalBean = MenuMinimalBean(all, totalCount)
        // An entry is pre-checked when the anchor's current text contains its title. For example,
        // text "Kitchen (3)" checks the "Kitchen" entry.
        menuMinimalBean.checked = originName.contains(all.toString())
        menuBeans.add(menuMinimalBean)
        val taskPlaces = taskDetail?.places
        taskPlaces?.forEachIndexed { _, placeBean ->
            val roomBean = menuMinimalBean.clone()
            roomBean.title = placeBean.areaName
            roomBean.iconId = placeBean.positions.size
            roomBean.checked = originName.contains(placeBean.areaName)
            menuBeans.add(roomBean)
        }
        ShapeAppearanceWindowMinimal.newBuilder().setAnchorView(view).setData(menuBeans)
            .setMenuClickListener(object: OnMenuClickListener {
                override fun onMenuClick(pos: Int, post: MenuMinimalBean) {
                    filterPositionsByArea(post, all)
                }
            })
            .build().show()
    }

    /**
     * 通知区域页面刷新
     */
    private fun postAreaPageFirst() {
        val pageEvent = NotifyAreaPage()
        pageEvent.setRefresh(true)
        // This event differs from postAreaPageSecond only in page index: 1 here, 2 there.
        // removePositionByDevice posts this one and batch binding posts the other.
        pageEvent.setPageIndex(1)
        pageEvent.setNotifyType(3)
        ThingSmartSdk.getEventBus().post(pageEvent)
    }

    /**
     * 通知区域页面刷新
     */
    fun postAreaPageSecond() {
        val pageEvent = NotifyAreaPage()
        pageEvent.setRefresh(true)
        pageEvent.setPageIndex(2)
        pageEvent.setNotifyType(3)
        ThingSmartSdk.getEventBus().post(pageEvent)
    }

    fun setRoomAdapter(roomAdapter: MinimalRoomPositionAdapter?) {
        this.roomAdapter = roomAdapter
    }

    /**
     * 页面结束要清理一波的
     */
    override fun onDestroy() {
        // Clears the shared CheckManager failures and the stored removal id, so the next screen
        // starts without them.
        positions.clear()
        deviceGroupIds.clear()
        CheckManager.clearFailedPositions()
        MMKVTool.getMMKV(context).putString(SP_KEY, "")
        ThingHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(mqttListener)
        fitmentTask?.unRegisterTaskDeviceChangeListener(this)
        fitmentTask?.onDestroy()
        FreeFitmentManager.reset()
        deviceManager.release()
    }

    private fun registerDeviceListener(devId: String?, test: Boolean) {
        deviceManager.registerListeners(devId, object : TaskDeviceListener {
            override fun onDeviceInfoUpdated(devId: String) {
                if (taskAreas != null) {
                    // The lock is taken on this listener object while the unbound area is rebuilt
                    // after a device info update.
                    synchronized(this) {
                        addNoRelationArea(taskAreas as? MutableList<ThingFitmentTaskAreaBean>)
                    }
                    L.i(TAG, "updateDevice---devId:$devId")
                }
            }

            override fun onDpUpdate(devId: String, dpStr: MutableMap<String, Boolean>, online: Boolean) {
                if (taskAreas != null) {
                    L.i(TAG, "onDpUpdate---devId:$devId")
                }
            }
        }, test)
    }

    /**
     * 收集设备列表
     */
    private fun collectTaskPositionDeviceList(): MutableList<ThingFitmentPositionBean> {
        // Failed positions come first, followed by the config-net list. A position present in both
        // lists appears twice.
        val combinedDeviceList = mutableListOf<ThingFitmentPositionBean>()
        val failedPositionList = CheckManager.failedPositions
        val configNetList = CheckManager.configNetList
        combinedDeviceList.addAll(failedPositionList)
        combinedDeviceList.addAll(configNetList)
        return combinedDeviceList
    }

    /**
     * 移除设备对应的位置卡片和任务设备
     */
    fun removePositionByDevice(devId: String?) {
        // Every adapter item bound to the device is removed, and the adapter is notified after
        // each removal. The same device is then removed from taskDetail.deviceList.
        val positionlist = roomAdapter?.items
        positionlist?.let {
            val it = positionlist.iterator()
            while (it.hasNext()) {
                val position = it.next()
                if (TextUtils.equals(position.deviceId, devId)) {
                    it.remove()
                    roomAdapter?.notifyDataSetChanged()
                }
            }
        }
        //移除任务清单的
        taskDetail?.deviceList?.let {
            val iterator = taskDetail?.deviceList!!.iterator()
            while (iterator.hasNext()) {
                val displayDevice = iterator.next()
                if (TextUtils.equals(displayDevice.devId, devId)) {
                    iterator.remove()
                }
            }
        }
        postAreaPageFirst()
        // Calling this with the existing detail makes CheckManager reload its config-net list
        // after the removal.
        updateTaskDetail(taskDetail)
    }

    fun updateTaskDetail(taskDetailResponse: ThingFitmentTaskDetailBean?) {
        // The computed taskAreas, taskStyleType and allPositions read from this new detail from
        // now on, and CheckManager reloads its config-net list from it.
        taskDetail = taskDetailResponse
        CheckManager.loadConfigNetList(taskId, taskDetail, view)
    }

    private fun removeTaskDevice(devId: String?, test: Boolean) {
        deviceManager.initMeshClients(devId, test)
    }

    /**
     * 没有归属的设备区域
     */
    private fun addNoRelationArea(taskAreas: MutableList<ThingFitmentTaskAreaBean>?) {
        // No area is created when the area list is null or empty, or when the task has no position
        // list.
        if (taskAreas.isNullOrEmpty() || allPositions == null) {
            return
        }
        //查找或新增无任何关系的分类
        val noRelationArea = taskAreas.firstOrNull {
            TextUtils.equals(it.areaId, "NO_RELATION_AREA_ID")
        }
        if (noRelationArea != null) {
            noRelationArea.positions = getNoRelationPositions(allPositions)
        } else {
            val newArea = ThingFitmentTaskAreaBean()
            newArea.areaId = "NO_RELATION_AREA_ID"
            newArea.areaName = "NO_RELATION"
            newArea.positions = getNoRelationPositions(allPositions)
            taskAreas.add(newArea)
        }
    }

    /**
     * 判断是否是红外设备
     */
    private fun isIrDevice(deviceBean: com.calverex.smart.sdk.bean.DeviceBean?): Boolean {
        // Null devices and devices without a productBean count as false, so they are never
        // filtered out by this check.
        val isZigbeeIr = deviceBean != null && deviceBean.productBean != null && deviceBean.productBean
            .capability == 8192
        return isZigbeeIr
    }

    private fun isDeviceHidden(
        deviceBean: com.calverex.smart.sdk.bean.DeviceBean,
        hiddenDeviceIds: List<String>
    ): Boolean {
        // A linear scan that compares each id exactly. An empty id list hides nothing.
        for (id in hiddenDeviceIds) {
            if (deviceBean.devId == id) {
                return true
            }
        }
        return false
    }
}
