/*
 * Shows a batch-binding screen listing a fitment task's device positions and forwards user actions
 * to a MinimalSecondPresenter. Positions come from the template cache or the task, have configured
 * entries removed, and are then counted and handed to the presenter along with the adapter. The
 * presenter pushes lists back through showPositions, and the adapter reports clicks through the
 * OnPositionClick callbacks. A monitor switch, persisted in MMKV under "monitor_switch" and
 * "monitor_status", decides how incoming dp updates are routed. The submit button's enabled state
 * is recomputed from the task and the adapter items after each list change.
 */
package com.calverex.fitment.construction.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calverex.fitment.construction.R
import com.calverex.fitment.construction.manager.CheckManager
import com.calverex.fitment.construction.manager.PositionManager
import com.calverex.fitment.construction.presenter.MinimalSecondPresenter
import com.calverex.fitment.construction.ui.adapter.MinimalRoomPositionAdapter
import com.calverex.fitment.construction.ui.contract.MinimalSecondContract
import com.calverex.fitment.construction.ui.contract.OnMinimalListener
import com.calverex.fitment.construction.util.setOnClickListenerIfNotNull
import com.calverex.fitment.free.ui.base.HBaseFragment
import com.calverex.fitment.free.ui.data.SwitchDpUiBean
import com.calverex.fitment.free.ui.logic.position.PositionUtil
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.free.ui.model.SmartViewModel
import com.calverex.fitment.free.util.MMKVTool
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils

/**
 * 批量绑定 fragment
 */
class MinimalSecondFragment(
    private val taskId: String?,
    private val groupId: String?,
    private val fitmentTask: ThingFitmentTaskDetailBean?,
    private val smartViewModel: SmartViewModel?
) : HBaseFragment<MinimalSecondPresenter>(), MinimalSecondContract.IMinimalSecondView,
    MinimalRoomPositionAdapter.OnPositionClick {

    private val logTag = "MinimalSecondFragment"

    private var positionCountView: TextView? = null

    private var batchActionView: TextView? = null

    private var deleteView: TextView? = null

    private var addView: TextView? = null

    private var monitorStatusText: TextView? = null

    private var switchOffIcon: ImageView? = null

    private var switchOnIcon: ImageView? = null

    private var monitorSwitchLayout: FrameLayout? = null

    private var positionRecyclerView: RecyclerView? = null

    private var helpView: TextView? = null

    private var submitView: TextView? = null

    private var refreshLayout: SwipeRefreshLayout? = null

    private var bottomLayout: LinearLayout? = null

    private var positionAdapter: MinimalRoomPositionAdapter? = null

    /**
     * Counts dp updates received while monitoring is on and "monitor_status" is false; it is reset
     * to 0 on the sixth update or when the status flag is set.
     */
    private var dpUpdateCount = 0

    /**
     * Starts false and is flipped only by onMonitorSwitchClick; initData reads it to choose the
     * initial status text.
     */
    private var monitorEnabled = false

    /**
     * Rebuilt by updatePositionCount to hold the positions whose positionId is non-empty; its size
     * is the number shown in positionCountView.
     */
    private val selectedPositions = mutableListOf<ThingFitmentPositionBean>()

    /**
     * Rebuilt by updateSubmitButton from adapter items with an empty positionId; the submit click
     * passes it to CheckManager.checkNoConfigPositions.
     */
    private val emptyPositionList = mutableListOf<ThingFitmentPositionBean>()

    /**
     * Last sorted list from showPositions; updatePairedPositions searches it for unbound positions
     * with the same product.
     */
    private var batchPositionList: List<ThingFitmentPositionBean>? = null

    private var listener: OnMinimalListener? = null

    /**
     * Passes this fragment as the view so the presenter can call back into showPositions and the
     * other contract methods.
     */
    override fun createPresenter(): MinimalSecondPresenter =
        MinimalSecondPresenter(context, taskId, groupId, fitmentTask, this, smartViewModel)

    override fun showPositions(
        positionList: List<ThingFitmentPositionBean>?,
        isRefresh: Boolean,
        hasBindPosition: Boolean
    ) {
        // Clears placeDetail on each incoming bean in place, so the caller's objects are changed
        // too.
        positionList?.forEach {
            it.placeDetail = ""
        }
        // positionId 不为空的排在前面
        batchPositionList = positionList?.sortedBy { TextUtils.isEmpty(it.positionId) }
        positionAdapter?.items = batchPositionList
        L.i(logTag, "handleBatchPositionBindSuccess:$batchPositionList")
    }

    fun refreshAdapter() {
        positionAdapter?.notifyDataSetChanged()
    }


    fun setListener(listener: OnMinimalListener) {
        this.listener = listener
    }

    /**
     * Rebuilds positions from the given task instead of the cache; when buildDevicePositions
     * returns null, only the submit button state is refreshed.
     */
    fun reloadTask(fitmentTask: ThingFitmentTaskDetailBean?) {
        // Stops the pull-to-refresh spinner started by onRefreshRequested before any reload work.
        refreshLayout?.isRefreshing = false
        val positionList = PositionManager.buildDevicePositions(fitmentTask)
        if (positionList != null) {
            val alreadyConfigList = PositionManager.filterPositionsByTask(fitmentTask)
            // Configured entries are removed first, so the count and the presenter's list only
            // cover positions still needing configuration.
            removeConfiguredPositions(positionList, alreadyConfigList)
            updatePositionCount(positionList, true)
            getPresenter()?.setPositionList(positionList, true)
            // Reports the configured count to the listener, which is the size before removal, not
            // the remaining list size.
            listener?.onCountReached(alreadyConfigList.size)
        }
        updateSubmitButton()
    }


    /**
     * Confirm runs presenter.batchCompensate; both callbacks return true.
     */
    fun showConfirmDialog() {
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(
            context,
            getString(R.string.h),
            getString(R.string.f),
            getString(R.string.a),
            getString(R.string.d),
            false,
            object : BooleanConfirmAndCancelListener {
                override fun onCancel(data: Any?): Boolean {
                    return true
                }

                override fun onConfirm(data: Any?): Boolean {
                    getPresenter()?.batchCompensate()
                    return true
                }
            })
    }

    fun loadPositions() {
        // A null gateway with true starts a batch association for the whole list; onPositionInfo
        // calls the same method with a specific gateway and false.
        getPresenter()?.startBatchAssociation(null, true)
    }

    override fun getLayoutResId(): Int {
        return R.layout.e
    }

    override fun onPositionSelected(fitmentPosition: ThingFitmentPositionBean?) {
        getPresenter()?.openDeviceDetail(fitmentPosition)
    }


    override fun initData() {
        super.initData()
        val task = fitmentTask
        if (task != null) {
            // Cached positions for the taskId win; the task's own positionList is used only when
            // the cache returns an empty list.
            var positionList = TemplatePositionCache.getInstance().getPositions(taskId)
            if (positionList.isEmpty()) {
                positionList = task.positionList
            }
            // 获取已配网的设备
            val alreadyConfigList = PositionManager.filterPositionsByTask(fitmentTask)
            // 在设备列表中移除已配网设备
            removeConfiguredPositions(positionList, alreadyConfigList)
            // 刷新设备列表区域
            refreshPositions(positionList)
        }
        // 设置智能监测检测状态
        if (!monitorEnabled) {
            monitorStatusText?.text = context?.resources?.getString(R.string.A)
        }
        // Requests an area refresh after the local list is set up; onRefreshRequested and
        // onUnConfigNet send the same event.
        getPresenter()?.postAreaRefreshEvent()
    }

    /**
     * 更新设备列表
     * @param positionList List<ThingFitmentPositionBean>?
     */
    private fun refreshPositions(positionList: List<ThingFitmentPositionBean>?, hasConfig: Boolean = true) {
        // The count is updated before the presenter receives the list, and the submit state is
        // recalculated last from the adapter's current items.
        updatePositionCount(positionList, hasConfig)
        // Nothing is handed to the presenter when it is absent, but the count and submit button
        // are still updated.
        if (getPresenter() != null) {
            getPresenter()?.setPositionList(positionList)
            getPresenter()?.setRoomAdapter(positionAdapter)
        }
        updateSubmitButton()
    }


    /**
     * 更新已完成配网数量
     */
    private fun updatePositionCount(
        positionList: List<ThingFitmentPositionBean>?,
        hasConfig: Boolean
    ) {
        val countString = "${context?.resources?.getString(R.string.c)}: "
        // Cleared on every call so repeated refreshes do not add to earlier results.
        selectedPositions.clear()
        positionList?.forEach {
            if (!TextUtils.isEmpty(it.positionId)) {
                selectedPositions.add(it)
            }
        }
        // With 3 positions of which 2 have a positionId, true shows the label followed by ": 2",
        // and false shows it followed by ":  ( 2 )".
        if (hasConfig) {
            positionCountView?.text = countString + selectedPositions.size
        } else {
            positionCountView?.text = "$countString ( ${selectedPositions.size} )"
        }
    }

    /**
     * 更新提交按钮状态
     */
    private fun updateSubmitButton() {
        // Both conditions read fitmentTask, while emptyPositionList is taken from the adapter, so
        // the result depends on what the adapter holds at call time.
        emptyPositionList.clear()
        val alreadyConfigList = PositionManager.filterPositionsByTask(fitmentTask)
        val noRelationPositions = PositionManager.buildNoRelationPositions(fitmentTask)
        positionAdapter?.items?.forEach {
            if (TextUtils.isEmpty(it.positionId)) {
                emptyPositionList.add(it)
            }
        }
        // Holds when the task's position count equals the adapter items that have a positionId;
        // for example 4 task positions and 6 items with 2 empty gives 6 - 2 = 4, so it is valid.
        val positionSizeValid = fitmentTask?.positionList?.let {
            it.size == positionAdapter?.items?.size!! - emptyPositionList.size
        } ?: false
        // 设置提交按钮的状态
        if (alreadyConfigList.isEmpty() && noRelationPositions.isNullOrEmpty() && positionSizeValid) {
            submitView?.isEnabled = true
            submitView?.setBackgroundResource(R.drawable.fitment_bt_bg_solid_2)
        } else {
            submitView?.isEnabled = false
            submitView?.setBackgroundResource(R.drawable.minimal_bg_solid_gray)
        }
    }

    override fun onAlreadyConfigLoaded(alreadyConfigList: List<ThingFitmentPositionBean>) {
    }

    override fun onPositionAdd(fitmentPosition: ThingFitmentPositionBean?) {
    }

    override fun onDeviceSelected(fitmentPositionBean: ThingFitmentPositionBean?, hasBatchUpload: Boolean) {
        getPresenter()?.prepareAssociation(fitmentPositionBean, hasBatchUpload)
    }

    override fun onUnConfigNet(count: Int) {
        getPresenter()?.postAreaRefreshEvent()
    }

    override fun onDeviceIdChanged(devId: String?) {
        getPresenter()?.removeDevice(devId)
    }

    override fun onPositionSettings(positionsBean: ThingFitmentPositionBean?) {
    }

    /**
     * The fragment's own teardown runs first, then the presenter is told to release its resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        getPresenter()?.onDestroy()
    }

    /**
     * 刷新dp
     */
    override fun onDpUpdate(devId: String?, dpStr: String?) {
        // With monitoring off, each dp goes straight to forwardDpToShift; with it on, routing
        // depends on the persisted switch and status flags.
        if (monitorEnabled) {
            if (MMKVTool.getMMKV(context).getBoolean("monitor_switch", false)) {
                if (!MMKVTool.getMMKV(context).getBoolean("monitor_status", false)) {
                    // With the status flag false, updates 1 to 5 are only logged; the sixth goes
                    // to presenter.onDpUpdate and the counter returns to 0.
                    dpUpdateCount++
                    if (dpUpdateCount == 6) {
                        getPresenter()?.onDpUpdate(devId, dpStr)
                        dpUpdateCount = 0
                    }
                    L.i(logTag, "onDpUpdate: $dpUpdateCount")
                } else {
                    // A true status flag, set by onDpItemClick, forwards this dp to the shift
                    // handler and restarts the count.
                    dpUpdateCount = 0
                    getPresenter()?.forwardDpToShift(devId, dpStr)
                }
                // Cleared after every dp handled while the switch flag is true, so one dp item
                // click affects a single following update.
                MMKVTool.getMMKV(context).putBoolean("monitor_status", false)
            }
        } else {
            getPresenter()?.forwardDpToShift(devId, dpStr)
        }


        L.i(logTag, "onDpUpdate: $devId $dpStr")
    }

    /**
     * The shift starts first; the gateway check runs only when both taskId and the position are
     * non-null, but updatePairedPositions runs either way.
     */
    override fun onPositionInfo(fitmentPosition: ThingFitmentPositionBean?) {
        if (getPresenter() != null) {
            getPresenter()?.startPositionShift(fitmentPosition)
            val task = taskId
            if (task == null || fitmentPosition == null) {
                return
            }
            val gatewayPosition = PositionUtil.checkGatewayPosition(task, fitmentPosition)
            if (gatewayPosition != null) {
                getPresenter()?.startBatchAssociation(gatewayPosition, false)
            }
        }
        updatePairedPositions(fitmentPosition)
    }

    /**
     * Collects unbound positions sharing the clicked position's productId; exactly two are sent as
     * shift positions, and any other count clears them with null.
     */
    private fun updatePairedPositions(fitmentPosition: ThingFitmentPositionBean?) {
        val selectedList = mutableListOf<ThingFitmentPositionBean>()
        batchPositionList?.forEach {
            if (TextUtils.isEmpty(it.positionId) && TextUtils.equals(
                    it.productId,
                    fitmentPosition?.productId
                )
            ) {
                selectedList.add(it)
            }
        }
        if (selectedList.size == 2) {
            getPresenter()?.setShiftPositions(selectedList)
        } else {
            getPresenter()?.setShiftPositions(null)
        }
    }

    override fun onPositionLongPress(fitmentPosition: ThingFitmentPositionBean?) {
        getPresenter()?.openBatchRemoveDevice(fitmentPosition)
    }

    /**
     * Binds views, wires the adapter to this fragment as its click listener, then installs the
     * click and refresh handlers.
     */
    override fun initView(contentView: View) {
        super.initView(contentView)
        positionCountView = contentView.findViewById(R.id.F)
        batchActionView = contentView.findViewById(R.id.M)
        deleteView = contentView.findViewById(R.id.K)
        addView = contentView.findViewById(R.id.L)
        monitorStatusText = contentView.findViewById(R.id.O)
        switchOffIcon = contentView.findViewById(R.id.h)
        switchOnIcon = contentView.findViewById(R.id.i)
        monitorSwitchLayout = contentView.findViewById(R.id.f)
        positionRecyclerView = contentView.findViewById(R.id.u)
        helpView = contentView.findViewById(R.id.R)
        submitView = contentView.findViewById(R.id.P)
        refreshLayout = contentView.findViewById(R.id.y)
        bottomLayout = contentView.findViewById(R.id.j)
        positionRecyclerView?.layoutManager = LinearLayoutManager(context)
        positionAdapter = MinimalRoomPositionAdapter(context, taskId)
        positionAdapter?.setPositionClickListener(this)
        positionRecyclerView?.adapter = positionAdapter
        setOnClickListenerIfNotNull(deleteView) {
            if (getPresenter() != null) {
                showConfirmDialog()
            }
        }
        setOnClickListenerIfNotNull(batchActionView) {
            if (getPresenter() != null) {
                getPresenter()?.openDeviceUpgrades()
            }
        }
        setOnClickListenerIfNotNull(addView) {
            if (getPresenter() != null) {
                getPresenter()?.openBatchRemoveDevice(null)
            }
        }
        setOnClickListenerIfNotNull(helpView) {
            listener?.onStepAdvanced(0)
        }
        // 提交
        setOnClickListenerIfNotNull(submitView) {
            // A true result from checkFitmentValid ends the click; otherwise CheckManager may stop
            // it using the empty positions from the last updateSubmitButton, and only then does
            // the listener move to step 2.
            if (getPresenter()?.checkFitmentValid() == true) {
                return@setOnClickListenerIfNotNull
            } else if (CheckManager.checkNoConfigPositions(
                    context,
                    emptyPositionList,
                    this
                )
            ) {
                return@setOnClickListenerIfNotNull
            } else {
                listener?.onStepChanged(2)
            }
        }
        // 智能监测
        monitorSwitchLayout?.setOnClickListener {
            onMonitorSwitchClick(it)
        }
        // 下拉刷新
        refreshLayout?.setOnRefreshListener {
            onRefreshRequested()
        }
        // Resets the persisted switch flag on each view creation so it matches monitorEnabled,
        // which starts false.
        MMKVTool.getMMKV(context).putBoolean("monitor_switch", false)
    }

    override fun onDpItemClick(switchDpUiBean: SwitchDpUiBean?) {
        if (getPresenter() != null) {
            getPresenter()?.controlSwitchDp(switchDpUiBean)
            // Marks the status flag after a dp control so the next dp update while monitoring
            // takes the forwarding branch in onDpUpdate.
            MMKVTool.getMMKV(context).putBoolean("monitor_status", true)
        }
    }

    override fun onDpItemToggle(switchDpUiBean: SwitchDpUiBean?) {
        getPresenter()?.updateSwitchDpName(switchDpUiBean)
    }

    override fun onHandleArguments(bundle: Bundle?) {
        super.onHandleArguments(bundle)
    }

    /**
     * 开启/关闭智能监测
     *
     */
    private fun onMonitorSwitchClick(it: View) {
        // Toggles the state, swaps the two icons and the status text and drawable to match, then
        // persists the new value for onDpUpdate to read.
        monitorEnabled = !monitorEnabled
        if (!monitorEnabled) {
            switchOnIcon?.visibility = View.GONE
            switchOffIcon?.visibility = View.VISIBLE
            switchOffIcon?.setImageResource(R.drawable.minimal_switch_close)
            monitorStatusText?.text = context?.resources?.getString(R.string.A)
            val tips = resources.getDrawable(R.drawable.minimal_tips_icon)
            monitorStatusText?.setCompoundDrawablesWithIntrinsicBounds(tips, null, null, null)
        } else {
            switchOffIcon?.visibility = View.GONE
            switchOnIcon?.visibility = View.VISIBLE
            switchOnIcon?.setImageResource(R.drawable.minimal_switch_open)
            monitorStatusText?.text = context?.resources?.getString(R.string.B)
            val warn = resources.getDrawable(R.drawable.minimal_warn_green)
            monitorStatusText?.setCompoundDrawablesWithIntrinsicBounds(warn, null, null, null)
        }
        MMKVTool.getMMKV(context).putBoolean("monitor_switch", monitorEnabled)
    }

    private fun onRefreshRequested() {
        getPresenter()?.postAreaRefreshEvent()
    }

    /**
     * 去除已完成配网的设备
     */
    private fun removeConfiguredPositions(
        positionList: MutableList<ThingFitmentPositionBean>,
        configNetList: List<ThingFitmentPositionBean>
    ) {
        // For each configured entry, every position with an equal positionId is removed from the
        // mutable list in place, duplicates included; == on nullable strings also makes a null
        // positionId match another null.
        val iterator = configNetList.iterator()
        for (model in iterator) {
            val positionIterator = positionList.iterator()
            while (positionIterator.hasNext()) {
                val pos = positionIterator.next()
                if (model.positionId == pos.positionId) {
                    positionIterator.remove()
                }
            }
        }
    }
}
