/*
 * Shows a task's fitment positions in a list, matches the task's devices to positions by product
 * id, and passes list and button actions to a MinimalFirstPresenter. A device status listener is
 * registered when the fragment is constructed and removed in onDestroy; status callbacks are
 * posted to the main thread so the adapter is only touched there. Positions come from the task
 * detail (loadTaskData) or from the presenter (onAlreadyConfigLoaded, showAreaPositions). All of
 * these paths go through showPositions, which also runs the device matching. Step and count
 * changes are reported to an OnMinimalListener set by the host.
 */
package com.calverex.fitment.construction.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calverex.fitment.construction.R
import com.calverex.fitment.construction.manager.BatchPitManager
import com.calverex.fitment.construction.presenter.MinimalFirstPresenter
import com.calverex.fitment.construction.ui.adapter.MinimalRoomPositionAdapter
import com.calverex.fitment.construction.ui.contract.MinimalFirstContract
import com.calverex.fitment.construction.ui.contract.OnMinimalListener
import com.calverex.fitment.construction.util.setOnClickListenerIfNotNull
import com.calverex.fitment.free.event.bean.NotifyAreaPage
import com.calverex.fitment.free.ui.base.HBaseFragment
import com.calverex.fitment.free.ui.data.SwitchDpUiBean
import com.calverex.fitment.free.ui.model.SmartViewModel
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager
import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.commonbiz.api.AbsDeviceService
import com.calverex.smart.commonbiz.api.OnDeviceStatusListener
import com.calverex.smart.sdk.bean.DeviceBean

class MinimalFirstFragment(
    private val taskId: String?,
    fitmentTask: ThingFitmentTaskDetailBean?,
    smartViewModel: SmartViewModel?
) : HBaseFragment<MinimalFirstPresenter>(), MinimalFirstContract.IMinimalFirstView,
    MinimalRoomPositionAdapter.OnPositionClick {
    private var recyclerView: RecyclerView? = null
    private var emptyView: TextView? = null
    private var addDeviceView: TextView? = null
    private var confirmView: TextView? = null
    private var areaTitleView: TextView? = null
    private var positionAdapter: MinimalRoomPositionAdapter? = null
    private var listener: OnMinimalListener? = null
    /**
     * True only while the list shows the presenter's already-configured positions; while it is
     * true, clicks on the area title do not open the area menu.
     */
    private var hasConfig = false
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var containerLayout: LinearLayout? = null
    private var taskDetail: ThingFitmentTaskDetailBean? = fitmentTask
    private val viewModel: SmartViewModel? = smartViewModel
    /**
     * Collects positions that got a device id from matchDevicesToPositions. Only setTaskDetail
     * clears it, so entries carry over between showPositions calls; dedup by positionId keeps
     * repeats out.
     */
    private var positionList = mutableListOf<ThingFitmentPositionBean>()
    private val TAG = "MinimalFirstFragment"

    /**
     * Resolved without synchronization on first use, and the first use is the init block, so it
     * happens on the thread that constructs the fragment.
     */
    private val deviceService by lazy(LazyThreadSafetyMode.NONE) {
        MicroServiceManager.getInstance().findServiceByInterface(AbsDeviceService::class.java.name) as AbsDeviceService
    }
    private val mainHandler = Handler(Looper.getMainLooper())

    private val deviceStatusListener = object : OnDeviceStatusListener {
        override fun onStatusChanged(devId: String?, online: Boolean) {
            L.i(TAG, "onStatusChanged:$devId,online:$online")
            // The callback may come from any thread; positionAdapter is null until initView runs,
            // so early callbacks only log.
            mainHandler.post {
                positionAdapter?.notifyItemByDevId(devId)
            }
        }

        override fun onDevInfoUpdate(devId: String?) {
        }

        override fun onDpUpdate(devId: String?, dps: String?) {
        }
    }

    init {
        // Registered at construction rather than in a view callback, so it lives until onDestroy
        // removes it, across view recreation.
        deviceService.addStatusListeners(deviceStatusListener, null)
    }

    override fun onDeviceSelected(
        fitmentPositionBean: ThingFitmentPositionBean?,
        hasBatchUpload: Boolean
    ) {
    }

    override fun onAlreadyConfigLoaded(alreadyConfigList: List<ThingFitmentPositionBean>) {
        // An empty result switches to the empty state and leaves the current adapter items and
        // title unchanged.
        if (alreadyConfigList.isEmpty()) {
            showEmptyState()
            return
        }

        alreadyConfigList.forEach { item ->
            if (!TextUtils.isEmpty(item.placeDetail)) {
                // Any item with a non-empty placeDetail has it overwritten with this fixed marker;
                // empty ones are left as they are.
                item.placeDetail = "NO_RELATION"
            }
        }
        showConfiguredState()
        val title = "${context?.resources?.getString(R.string.m)}: "
        // isNetwork = true sets hasConfig, which disables the area menu on the title.
        showPositions(title, alreadyConfigList, isNetwork = true)

        L.i(TAG, "onAlreadyConfigNet:$alreadyConfigList")
    }

    override fun showAreaPositions(
        areaName: String?,
        positions: List<ThingFitmentPositionBean>?
    ) {
        // A chosen area re-enables the area menu, because isNetwork = false resets hasConfig.
        showPositions(areaName, positions, isNetwork = false)
    }

    fun syncPresenter() {
        getPresenter()?.canPublishTask()
    }

    fun loadPositions() {
        // Delegates to the presenter's submitTask; the positions themselves arrive later through
        // the view callbacks.
        getPresenter()?.submitTask()
    }

    override fun createPresenter() = MinimalFirstPresenter(
        context,
        taskId,
        taskDetail,
        viewModel,
        this
    )

    fun setOnMinimalListener(listener: OnMinimalListener) {
        this.listener = listener
    }

    override fun onDeviceIdChanged(devId: String?) {
        getPresenter()?.removePositionByDevice(devId)
    }

    fun setTaskDetail(fitmentTask: ThingFitmentTaskDetailBean?) {
        taskDetail = fitmentTask

        // Drops matches made for the previous task before loadTaskData rebuilds them.
        positionList.clear()

        loadTaskData()
        // Stops the spinner started by a pull-to-refresh, because a new task detail is the
        // response to that refresh.
        swipeRefreshLayout?.isRefreshing = false

        getPresenter()?.updateTaskDetail(fitmentTask)
    }

    override fun onUnConfigNet(count: Int) {
        // Reports step 1, then passes the same count to both count callbacks.
        listener?.onStepChanged(1)
        listener?.onCountReached(count)
        listener?.onCountUpdated(count)
    }

    override fun clearPositions() {
        listener?.onStepChanged(1)
    }

    override fun getLayoutResId(): Int {
        return R.layout.d
    }

    override fun initData() {
        super.initData()

        loadTaskData()
    }

    private fun loadTaskData() {
        // Local copy so the smart cast to non-null holds inside the block.
        val taskDetail = taskDetail
        if (taskDetail != null) {
            showPositions(
                resources.getString(R.string.b),
                taskDetail.positionList,
                false
            )

            taskDetail.deviceList?.forEach {
                // Each task device is watched so that its status changes reach
                // deviceStatusListener.
                deviceService.watchDevice(it)
            }
        }

        if (getPresenter() != null) {
            // Gives the presenter the adapter created in initView; on the first call from initData
            // this depends on initView having already run.
            getPresenter()?.setRoomAdapter(positionAdapter)
            getPresenter()?.updateTaskDetail(this.taskDetail)
        }
    }

    private fun showPositions(
        areaName: String?,
        positions: List<ThingFitmentPositionBean>?,
        isNetwork: Boolean
    ) {
        hasConfig = isNetwork
        positionAdapter?.setItems(positions)
        // A null list shows as "name ( null )"; for example, area Kitchen with 3 positions shows
        // "Kitchen ( 3 )".
        areaTitleView?.text = "$areaName ( ${positions?.size} )"

        // Matching reads taskDetail's places and devices, not the positions just shown.
        matchDevicesToPositions()
    }

    override fun onDpItemClick(switchDpUiBean: SwitchDpUiBean?) {}
    override fun onDpItemToggle(switchDpUiBean: SwitchDpUiBean?) {}
    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration made in init.
        deviceService.removeStatusListeners(deviceStatusListener, null)
    }

    /**
     * 销毁
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is released together with the view, while the status listener stays
        // registered until onDestroy.
        getPresenter()?.onDestroy()
    }

    override fun onDpUpdate(devId: String?, dpStr: String?) {
    }

    override fun onPositionSelected(fitmentPosition: ThingFitmentPositionBean?) {
        getPresenter()?.openDeviceSettings(fitmentPosition)
    }

    override fun onPositionInfo(fitmentPosition: ThingFitmentPositionBean?) {
    }

    override fun onPositionLongPress(fitmentPosition: ThingFitmentPositionBean?) {
        getPresenter()?.openBatchRemove(fitmentPosition)
    }

    override fun onHandleArguments(bundle: Bundle?) {
        super.onHandleArguments(bundle)
    }

    override fun onPositionSettings(positionsBean: ThingFitmentPositionBean?) {
    }

    override fun initView(contentView: View) {
        super.initView(contentView)

        recyclerView = contentView.findViewById(R.id.t)
        emptyView = contentView.findViewById(R.id.T)
        addDeviceView = contentView.findViewById(R.id.A)
        confirmView = contentView.findViewById(R.id.P)
        areaTitleView = contentView.findViewById(R.id.B)
        swipeRefreshLayout = contentView.findViewById(R.id.y)
        containerLayout = contentView.findViewById(R.id.j)

        recyclerView?.layoutManager = LinearLayoutManager(context)
        positionAdapter = MinimalRoomPositionAdapter(context, taskId)
        positionAdapter?.setPositionClickListener(this)
        recyclerView?.adapter = positionAdapter

        emptyView.setOnClickListenerIfNotNull {
            ThingDeviceActivatorManager.startDeviceActivator(requireActivity())
        }
        addDeviceView.setOnClickListenerIfNotNull {
            ThingDeviceActivatorManager.startDeviceActivator(requireActivity())
        }
        confirmView.setOnClickListenerIfNotNull {
            // Nothing happens while the presenter reports that the task can be published or
            // submitted.
            if (getPresenter()?.canPublishTask()!! || getPresenter()?.canSubmitTask()!!) {
                return@setOnClickListenerIfNotNull
            }

            // With no batch entries the flow returns to step 1 and asks the presenter for the
            // second area page; otherwise the batch map is bound to positions.
            if (BatchPitManager.batchMap.isEmpty()) {
                clearPositions()
                getPresenter()?.postAreaPageSecond()
            } else {
                getPresenter()?.bindBatchPositions(BatchPitManager.batchMap)
            }
        }
        areaTitleView.setOnClickListenerIfNotNull {
            // Reads the field again so the menu is anchored to the current view, not a captured
            // one.
            val anchor = areaTitleView ?: return@setOnClickListenerIfNotNull
            if (getPresenter() == null) return@setOnClickListenerIfNotNull
            if (hasConfig) return@setOnClickListenerIfNotNull
            getPresenter()?.showAreaMenu(anchor)
        }
        swipeRefreshLayout?.setOnRefreshListener {
            // Refresh is requested through the event bus; the spinner is stopped later in
            // setTaskDetail.
            postAreaRefreshEvent()
        }
    }

    override fun onPositionAdd(fitmentPosition: ThingFitmentPositionBean?) {
    }

    private fun matchDevicesToPositions() {
        // Matching needs the task detail, its device list and a non-null position list; if any is
        // missing it returns and the batch manager is not updated.
        val taskDetail: ThingFitmentTaskDetailBean = taskDetail ?: return
        val devices = taskDetail.deviceList ?: return
        if (taskDetail.positionList == null) return

        val deviceMap = HashMap<String, DeviceBean>()
        val positionMap = HashMap<String, ThingFitmentPositionBean>()

        // 1 把已使用的设备组装成map productId,deviceBean
        // 2 把所有位置信息组装成map productId,位置实体类
        // 3 去除productId重复的设备和位置
        // 4 获取唯一的设备和得到唯一位置信息。
        // 5 判断位置信息productId和设备是否一致，deviceId为空的进行赋值并记录当前元素。
        // 6 记录的位置按positionId去重
        val duplicatedDevices = HashSet<String>()
        // Keeps one device per productId. A productId seen twice is marked and later removed, so
        // every device with that id is excluded. Devices without a productId are skipped.
        for (bean in devices) {
            if (bean.productId.isNullOrEmpty()) {
                continue
            }

            if (deviceMap.containsKey(bean.productId)) {
                duplicatedDevices.add(bean.productId)
            } else {
                deviceMap[bean.productId] = bean
            }
        }

        for (key in duplicatedDevices) {
            deviceMap.remove(key)
        }

        val duplicatedPositions = HashSet<String>()
        val places = taskDetail.places
        if (places != null) {
            for (place in places) {
                // Positions from all places share one map, so the same productId in two different
                // places also counts as a duplicate.
                for (bean in place.positions) {
                    if (bean.productId.isNullOrEmpty()) {
                        continue
                    }

                    if (positionMap.containsKey(bean.productId)) {
                        duplicatedPositions.add(bean.productId)
                    } else {
                        positionMap[bean.productId] = bean
                    }
                }
            }
        }

        for (key in duplicatedPositions) {
            positionMap.remove(key)
        }

        // Only productIds that are unique on both sides are paired. Example: devices A, A, B and
        // positions B, C leave deviceMap {B} and positionMap {B, C}, so only position B is paired.
        for (entry in positionMap.entries) {
            val productId = entry.key
            val positionBean = entry.value

            if (deviceMap.containsKey(productId)) {
                val device = deviceMap[productId] ?: continue
                // A position that already has a device id keeps it and is not added to
                // positionList.
                if (TextUtils.isEmpty(positionBean.deviceId)) {
                    positionBean.deviceId = device.devId
                    positionList.add(positionBean)
                }
            }
        }

        // A LinkedHashMap keeps the first position of each positionId in its original order. A
        // later entry with the same id replaces the stored value but not its place in the order.
        val positionBeanMap = linkedMapOf<String, ThingFitmentPositionBean>()
        for (item in positionList) {
            positionBeanMap[item.positionId] = item
        }

        positionList = positionBeanMap.values.toMutableList()

        // Hands the deduplicated matches for this task to the batch manager.
        BatchPitManager.matchBatchDevices(taskId, positionList)
    }

    private fun postAreaRefreshEvent() {
        val event = NotifyAreaPage()
        event.refresh = true
        event.pageIndex = 1
        // Fixed values of the event; refresh restarts from page 1.
        event.notifyType = 3
        ThingSmartSdk.getEventBus().post(event)
    }

    private fun showConfiguredState() {
        emptyView?.visibility = View.GONE
        addDeviceView?.visibility = View.VISIBLE
        confirmView?.visibility = View.VISIBLE
        // Clears every compound drawable on the area title.
        areaTitleView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    private fun showEmptyState() {
        emptyView?.visibility = View.VISIBLE
        addDeviceView?.visibility = View.GONE
        // Only visibility changes here; the area title and the adapter items are left as they
        // were.
        confirmView?.visibility = View.GONE
    }
}
