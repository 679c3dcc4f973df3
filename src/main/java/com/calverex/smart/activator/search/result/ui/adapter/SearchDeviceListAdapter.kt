/*
 * Shows device search results in a RecyclerView with three kinds of rows: a success title, a
 * normal title and device rows, chosen from each bean's deviceItemType. deviceList is the one
 * backing list, and its index is the adapter position. The public methods change beans or the list
 * and then issue notify calls. onBindViewHolder sends each row to a bind method that reads the
 * bean and the shared flags isScanning and isTitleShown. Device rows pass user actions to the
 * OnDeviceItemListener set through setItemListener. A row that enters the processing state gets a
 * per-device Timer that advances the bean's process value. Title rows compute their counts from
 * the whole list at bind time, so code that changes success or failure must also rebind the title
 * rows.
 */
package com.calverex.smart.activator.search.result.ui.adapter

import android.animation.Animator
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.activatorDetailLog
import com.calverex.smart.activator.core.kit.utils.activatorLog
import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.databinding.ActivatorItemDeviceBinding
import com.calverex.smart.activator.search.result.databinding.ActivatorItemDeviceNormalTitleBinding
import com.calverex.smart.activator.search.result.databinding.ActivatorItemDeviceSuccessTitleBinding
import com.calverex.smart.activator.search.result.plug.api.enums.ThingDeviceStateEnum
import com.calverex.smart.activator.search.result.ui.view.ThingDeviceStateView
import com.calverex.smart.activator.search.result.util.commonDetailLog
import com.calverex.smart.activator.search.result.util.commonLog
import com.calverex.smart.activator.search.result.util.commonRelations
import com.calverex.smart.activator.ui.kit.ActivatorExtraFeatureManager
import com.calverex.smart.activator.ui.kit.constant.ActivatorContext
import com.calverex.smart.activator.ui.kit.utils.globalText
import com.calverex.smart.api.MicroContext
import com.calverex.smart.thingpackconfig.PackConfig
import com.calverex.smart.uispecs.component.util.ViewUtil
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

/**
 * 搜索结果页设备列表适配器
 */
class SearchDeviceListAdapter(private val fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * requireContext is called once, at construction, so the adapter must be created while the
     * fragment is attached; otherwise it throws IllegalStateException.
     */
    private val context = fragment.requireContext()

    /**
     * Every callback goes through a safe call, so row events that occur before setItemListener is
     * called are silently dropped.
     */
    private var itemListener: OnDeviceItemListener? = null

    /**
     * Drives the normal title's spinner and its hide rule; setScanning updates it and rebinds that
     * title row in the same step.
     */
    private var isScanning = false
    /**
     * 是否显示全部添加按钮
     */
    private var isTitleShown = false

    /**
     * Holds device beans and title beans mixed, and position here equals adapter position.
     * addDevice sorts it with Collections.sort, so the beans' natural ordering decides where the
     * title rows land. Assigning a new list from outside triggers no notify call.
     */
    var deviceList: MutableList<ThingDisplayActiveBean> = mutableListOf()

    /**
     * Makes sure addDevice inserts the normal title row at most once, when the first non-failed
     * device arrives; nothing resets it.
     */
    private var hasNormalTitle = false


    /**
     * Loaded once from the application context, and the same drawable instance is reused on every
     * device row that shows a signal reading.
     */
    private val bluetoothIcon =
        ContextCompat.getDrawable(MicroContext.getAppContext(), R.drawable.activator_item_bluetooth_icon)

    /**
     * Lazy, so the config and feature lookups run at the first device bind rather than in the
     * constructor; the result is then cached for the adapter's lifetime.
     */
    private val editBtnLazy = lazy { isEditFeatureEnabled() }

    private val shouldShowEditBtn: Boolean by editBtnLazy

    /**
     * Keyed by uniqueId. At most one timer per device, created when its row enters the processing
     * state and cancelled when it leaves it or the fragment is destroyed.
     */
    private val timers = mutableMapOf<String, Timer>()

    /**
     * Observes the fragment's own lifecycle, not its view lifecycle, so timers survive view
     * recreation and are stopped only when the fragment itself is destroyed.
     */
    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                timers.values.forEach { it.cancel() }
                timers.clear()
            }
        })
    }

    /**
     * Binds one device row. Holders are recycled, so every view property that depends on state is
     * set on both branches, and every listener is set again so that it captures the bean bound
     * now.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun bindDeviceItem(holder: DeviceItemViewHolder, itemBean: ThingDisplayActiveBean) {
        holder.rootView.setOnClickListener { itemListener?.onItemClick(itemBean) }
        // chooseStatus -1 selects the disabled icon, 1 the checked icon, and any other value the
        // enabled icon.
        when (itemBean.chooseStatus) {
            -1 -> {
                holder.chooseStatusView.setImageResource(R.drawable.activator_choose_status_disable)
            }
            1 -> {
                holder.chooseStatusView.setImageResource(R.drawable.activator_choose_status_checked)
            }
            else -> {
                holder.chooseStatusView.setImageResource(R.drawable.activator_choose_status_enable)
            }
        }
        // The selector is hidden for completed rows; further down, a completed bean also has
        // chooseStatus forced to -1.
        holder.chooseStatusView.visibility = if (itemBean.deviceState == ThingDeviceStateEnum.DEVICE_COMPLETE_STATE) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // A null or empty icon URL uses the bundled icon; any other value is loaded by Glide into
        // the same view asynchronously.
        if (TextUtils.isEmpty(itemBean.deviceIcon)) {
            holder.iconView.setImageResource(R.drawable.activator_bluetooth_device_icon)
        } else {
            Glide.with(context).load(itemBean.deviceIcon).into(holder.iconView)
        }

        // An empty deviceName always shows the fallback string, even when newName is set.
        // Otherwise a non-empty newName wins: deviceName "Lamp" with newName "Desk" shows "Desk".
        if (TextUtils.isEmpty(itemBean.deviceName)) {
            holder.nameView.text = globalText(R.string.E)
        } else {
            holder.nameView.text =
                if (itemBean.newName.isNotEmpty()) itemBean.newName else itemBean.deviceName
        }

        // Removes any drawables left from an earlier binding of this recycled view; the touch
        // handler below reacts only when a right-hand drawable is present.
        holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        holder.nameView.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                // Index 2 of compoundDrawables is the right drawable. The hit zone is the last two
                // drawable widths: for a 300px view and a 24px icon, touches at x ≥ 252 call
                // onRssiClick and return true, which consumes the touch.
                val drawable = (view as TextView).compoundDrawables[2]
                // 如果右边没有图片，不再处理
                if (drawable == null) return@setOnTouchListener false
                // 如果不是按照在图标范围内点击直接跳过
                if (motionEvent.x < view.width - drawable.bounds.width() * 2) {
                    return@setOnTouchListener false
                }

                itemListener?.onRssiClick(itemBean)
                return@setOnTouchListener true
            }

            // Every action other than ACTION_DOWN returns false, so the view's default touch
            // handling still runs.
            return@setOnTouchListener false
        }

        // The room row shows only when a name is present; fillRoomName sets that name when a
        // device succeeds.
        if (!TextUtils.isEmpty(itemBean.deviceRoomName)) {
            holder.roomNameView.text = itemBean.deviceRoomName
            holder.roomNameView.visibility = View.VISIBLE
        } else {
            holder.roomNameView.visibility = View.GONE
        }

        // viewLifecycleOwner throws if the fragment has no view, so binding must happen only while
        // the fragment's view exists.
        holder.deviceStateView.setLifecycleOwner(fragment.viewLifecycleOwner)
        holder.deviceStateView.setIsShowSuccessEditBtn(shouldShowEditBtn)
        // updateState runs only when the displayed state or device differs from the bean's, so
        // rebinding an unchanged row does not reapply it.
        if (holder.deviceStateView.getCurrentState() != itemBean.deviceState || holder.uniqueId != itemBean.uniqueId) {
            // Storing the id means a holder recycled onto a different device always reapplies the
            // state, even when both devices share the same state value.
            holder.uniqueId = itemBean.uniqueId
            activatorLog("currentState = ${holder.deviceStateView.getCurrentState()} , newState = ${itemBean.deviceState}，uniqueId = ${itemBean.uniqueId}")
            holder.deviceStateView.updateState(itemBean)
            // The timer is checked against the state view's state after updateState, and it is
            // keyed by uniqueId so rebinding does not stack timers. Each second it adds 1000 /
            // timeOut to process: with timeOut 120 that is about 8.33, so process reaches 1000
            // after about 120 ticks and the timer cancels itself. The task runs on the Timer's own
            // thread and writes only the bean field.
            if (holder.deviceStateView.getCurrentState() == ThingDeviceStateEnum.DEVICE_PROCESSING_STATE && !timers.containsKey(itemBean.uniqueId)) {
                val timer = Timer()
                timer.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        val process = 1000f / itemBean.timeOut
                        itemBean.process = itemBean.process + process
                        if (itemBean.process >= 1000) {
                            activatorLog("cancel self : ${itemBean.deviceName} : ${itemBean.uniqueId}")
                            timer.cancel()
                        }
                    }
                }, 0, 1000)
                // A timer that cancelled itself stays in the map, so containsKey keeps blocking a
                // new timer for that device until the branch below removes the entry.
                timers[itemBean.uniqueId] = timer
            } else if (holder.deviceStateView.getCurrentState() != ThingDeviceStateEnum.DEVICE_PROCESSING_STATE) {
                timers[itemBean.uniqueId]?.cancel()
                timers.remove(itemBean.uniqueId)
            }

        }

        // Forcing chooseStatus here does not affect this bind's selector icon, which was already
        // chosen above, but the selector is hidden for completed rows anyway.
        if (itemBean.deviceState == ThingDeviceStateEnum.DEVICE_COMPLETE_STATE) {
            holder.successView.visibility = View.VISIBLE
            itemBean.chooseStatus = -1
        } else {
            holder.successView.visibility = View.GONE
        }

        // The pre-control button appears only for devices that support it and are still in the ADD
        // state.
        holder.preControlView.visibility =
            if (itemBean.scanDeviceBean.isSupportPreControl && itemBean.deviceState == ThingDeviceStateEnum.DEVICE_ADD_STATE) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // States other than ADD clear the signal drawable and hide the signal icon; the ADD branch
        // sets both views itself.
        if (itemBean.deviceState != ThingDeviceStateEnum.DEVICE_ADD_STATE) {
            holder.messageView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            holder.rssiView.visibility = View.GONE
        }
        when (itemBean.deviceState) {
            ThingDeviceStateEnum.DEVICE_ADD_STATE -> {
                // Only a reading below -1 counts as a real signal; -1 or higher, 0 included, shows
                // the fallback text with no icon. The !! means ADD rows must carry a non-null
                // rssi, or an NPE is thrown.
                if (itemBean.scanDeviceBean.rssi!! < -1) {
                    holder.messageView.text = "${itemBean.scanDeviceBean.rssi ?: 0}" + " dbm"
                    holder.messageView.setCompoundDrawablesWithIntrinsicBounds(
                        bluetoothIcon,
                        null,
                        null,
                        null
                    )

                    //根据rssi，设置不同的icon
                    val icon = when (itemBean.scanDeviceBean.rssi!!) {
                        in (-50..Int.MAX_VALUE) -> R.drawable.activator_rssi_level1
                        in (-69 until -50) -> R.drawable.activator_rssi_level2
                        in (-79 until -69) -> R.drawable.activator_rssi_level3
                        in (-89 until -79) -> R.drawable.activator_rssi_level4
                        in (-99 until -89) -> R.drawable.activator_rssi_level5
                        else -> R.drawable.activator_rssi_level6
                    }
                    // Tracing the ranges above: -72 lies in -79 until -69 (-79..-70) and gets
                    // level3; -50 or higher gets level1; -100 or lower reaches the else and gets
                    // level6.
                    holder.rssiView.setImageResource(icon)
                } else {
                    holder.messageView.text = globalText(R.string.U1)
                    holder.messageView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    holder.rssiView.visibility = View.GONE
                }

                holder.messageView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.calverex.smart.theme.R.color.v
                    )
                )

                // The listener is set again on each bind so it uses the current bean. The turn
                // animation starts before onPreControl is called, whatever the listener then does.
                ViewUtil.setClickListener(holder.preControlView) {
                    val preControlView = holder.preControlView
                    preControlView.playTurn()
                    itemListener?.onPreControl(itemBean)
                    preControlView.addTurnListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator?) {
                            }

                            override fun onAnimationEnd(animation: Animator?) {
                            }

                            override fun onAnimationCancel(animation: Animator?) {
                            }

                            override fun onAnimationRepeat(animation: Animator?) {
                            }
                        }
                    )
                }
            }

            // Each state branch below sets both the text and the colour, so a recycled row never
            // keeps the colour from its previous state.
            ThingDeviceStateEnum.DEVICE_PROCESS_STATE -> {
                holder.messageView.text = globalText(R.string.S1)
                holder.messageView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.calverex.smart.theme.R.color.v
                    )
                )
            }

            ThingDeviceStateEnum.DEVICE_PROCESSING_STATE -> {
                // A device whose supported modes include BLE_WIRED, but which is not set to use
                // BLE-WiFi, gets its own processing message; every other device gets the shared
                // one.
                if (itemBean.scanDeviceBean.supprotActivatorTypeList.contains(ThingDeviceActiveModeEnum.BLE_WIRED)
                    && !itemBean.isBleWiredDeviceUseBleWifi()) {
                    holder.messageView.text = globalText(R.string.r)
                } else {
                    holder.messageView.text = globalText(R.string.R1)
                }
                holder.messageView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.calverex.smart.theme.R.color.v
                    )
                )
            }

            ThingDeviceStateEnum.DEVICE_COMPLETE_STATE -> {
                holder.messageView.text = globalText(R.string.Q1)
                holder.messageView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.calverex.smart.theme.R.color.v
                    )
                )
            }

            // The retry state shows errorMsg as it is, with no fallback, while the fail state
            // below substitutes a default string when errorMsg is empty.
            ThingDeviceStateEnum.DEVICE_RETRY_STATE -> {
                holder.messageView.text = itemBean.errorMsg
                holder.messageView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.calverex.smart.theme.R.color.R
                    )
                )
            }

            ThingDeviceStateEnum.DEVICE_FAIL_STATE -> {
                holder.messageView.text =
                    if (TextUtils.isEmpty(itemBean.errorMsg)) globalText(R.string.B0) else itemBean.errorMsg
                holder.messageView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.calverex.smart.theme.R.color.R
                    )
                )
            }

            ThingDeviceStateEnum.WARNING_STATE -> {
                holder.messageView.text = globalText(R.string.e0)
                holder.messageView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.calverex.smart.theme.R.color.v
                    )
                )
            }

            // The loading text depends only on isNeedWifiDevice; the non-WiFi case reuses the
            // processing message string.
            ThingDeviceStateEnum.DEVICE_LOADING_STATE -> {
                if (itemBean.isNeedWifiDevice) {
                    holder.messageView.text = globalText(R.string.u)
                } else {
                    holder.messageView.text = globalText(R.string.R1)
                }
                holder.messageView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.calverex.smart.theme.R.color.v
                    )
                )
            }

            ThingDeviceStateEnum.DEVICE_WIFI_RETRY_STATE -> {
                holder.messageView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.calverex.smart.theme.R.color.v
                    )
                )
                holder.messageView.text = globalText(R.string.d0)
            }

            else -> {
                holder.messageView.text = globalText(R.string.U1)
                holder.messageView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.calverex.smart.theme.R.color.v
                    )
                )
            }
        }

        // Listeners are replaced on every bind, so each state-view action reports the bean the row
        // shows now; each one maps one-to-one to a listener method.
        holder.deviceStateView.setOnDeviceStateClickListener(object : ThingDeviceStateView.DeviceStateClickListener {
            override fun onSettingsClick() {
                itemListener?.onDeviceSettings(itemBean)
            }

            override fun onRetryClick() {
                itemListener?.onDeviceRetry(itemBean)
            }

            override fun onEditClick() {
                itemListener?.onDeviceEdit(itemBean)
            }

            override fun onRemoveClick() {
                itemListener?.onDeviceRemove(itemBean)
            }

            override fun onConfirmClick() {
                itemListener?.onDeviceConfirm(itemBean)
            }

            override fun onCancelClick() {
                itemListener?.onDeviceCancel(itemBean)
            }
        })
        // The state view decides when to fire the timeout; the adapter only forwards it with the
        // bound bean.
        holder.deviceStateView.setOnDeviceTimeOutListener(object : ThingDeviceStateView.DeviceTimeOutListener {
            override fun onTimeOut() {
                itemListener?.onDeviceTimeout(itemBean)
            }
        })
    }

    /**
     * Counts every entry in deviceList, title rows included, whose isActiveSuccess is false and
     * whose state is not FAIL; that is why marking a device as failed triggers a title refresh.
     */
    private fun bindNormalTitle(holder: NormalTitleItemViewHolder) {
        val count = deviceList.filter { !it.isActiveSuccess && it.deviceState != ThingDeviceStateEnum.DEVICE_FAIL_STATE }.size
        holder.contentView.text = String.format(globalText(R.string.Y1), count)
        // isTitleShown changes only through setTitleShown, which does not rebind, so a new value
        // shows up at the title's next bind.
        holder.addAllView.visibility = if (isTitleShown) View.VISIBLE else View.GONE

        if (isScanning) {
            holder.loadingView.playTurn()
            holder.loadingView.visibility = View.VISIBLE
        } else {
            holder.loadingView.visibility = View.GONE
        }

        // Hidden only when scanning has stopped and the success count equals countNormalDevices.
        // For example, three devices that all succeeded give 3 == 3, so the row is hidden; while
        // scanning it is always shown.
        holder.rootView.visibility =
            if (!isScanning && deviceList.count {
                    it.isActiveSuccess
                } == countNormalDevices()) View.GONE else View.VISIBLE

        holder.addAllView.setOnClickListener {
            itemListener?.onAddAll()
        }
    }
    /**
     * The count is recomputed at every bind, so onDeviceSuccess must rebind this row after moving
     * a device.
     */
    private fun bindSuccessTitle(holder: SuccessTitleItemViewHolder) {
        holder.contentView.text = String.format(globalText(R.string.T1), countSuccessDevices())
    }

    /**
     * The return inside the inline forEachIndexed leaves the whole function, so only the first row
     * of that type is rebound; if there is no such row, nothing happens.
     */
    private fun refreshTitleByType(itemType: ThingDisplayActiveBean.DeviceItemType) {
        deviceList.forEachIndexed { index, itemBean ->
            if (itemBean.deviceItemType == itemType) {
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * 获取设备的房间信息
     */
    private fun fillRoomName(itemBean: ThingDisplayActiveBean) {
        // Runs only when a positive room id is set and the bean has no room name yet. The name is
        // copied from the first relation with a matching roomId, and without a match the bean is
        // left unchanged.
        val roomId = ActivatorContext.getRoomId()
        if (roomId > 0 && itemBean.deviceRoomName.isNullOrEmpty()) {
            activatorDetailLog("setDeviceRoomName: roomId:$roomId")
            commonRelations().find {
                it.room.roomId == roomId
            }?.also {
                itemBean.deviceRoomName = it.room.name
            }
        } else {
            activatorDetailLog("setDeviceRoomName: roomId:0")
        }

    }

    /**
     * Matches by uniqueId and returns -1 when the device is absent; TextUtils.equals also treats
     * two null ids as equal.
     */
    private fun indexOfDevice(itemBean: ThingDisplayActiveBean): Int {
        return deviceList.indexOfFirst { TextUtils.equals(itemBean.uniqueId, it.uniqueId) }
    }

    private fun countSuccessDevices(): Int {
        return deviceList.count { it.isActiveSuccess }
    }

    /**
     * Counts the device entries, meaning everything in the list that is not one of the two title
     * rows.
     */
    fun countNormalDevices(): Int {
        return deviceList.count {
            it.deviceItemType != ThingDisplayActiveBean.DeviceItemType.NORMAL_TITLE_ITEM_TYPE && it.deviceItemType != ThingDisplayActiveBean.DeviceItemType.SUCCESS_TITLE_ITEM_TYPE
        }
    }

    /**
     * The config value wins only when it is true; in addition, at least one of the two
     * feature-manager flags must be set. The bool resource supplies the default when the key is
     * not configured.
     */
    private fun isEditFeatureEnabled(): Boolean {
        val allowedByConfig = PackConfig.getBoolean(
            "is_pair_device_edit_enable",
            context.resources.getBoolean(com.calverex.smart.activator.search.result.R.bool.d)
        )
        return allowedByConfig && (ActivatorExtraFeatureManager.hasEditFeature() || ActivatorExtraFeatureManager.hasExtraFeature())
    }

    /**
     * Looks the bean up with indexOf, so the position depends on the bean's equals rather than on
     * uniqueId.
     */
    fun refreshItem(itemBean: ThingDisplayActiveBean) {
        val index = deviceList.indexOf(itemBean)
        notifyItemChanged(index)
    }

    fun setScanning(isScaning: Boolean) {
        this.isScanning = isScaning
        refreshTitleByType(ThingDisplayActiveBean.DeviceItemType.NORMAL_TITLE_ITEM_TYPE)
    }

    fun setItemListener(listener: OnDeviceItemListener) {
        this.itemListener = listener
    }

    /**
     * intersect keeps the beans in deviceList order that are equal to entries of processingList.
     * timeOut is set before the rebind, so the timer that bindDeviceItem creates divides by the
     * new value.
     */
    fun startProcessing(processingList: List<ThingDisplayActiveBean>, timeOut: Int) {
        deviceList.intersect(processingList).forEach {
            it.deviceState = ThingDeviceStateEnum.DEVICE_PROCESSING_STATE
            it.timeOut = timeOut
            notifyItemChanged(deviceList.indexOf(it))
        }
    }

    /**
     * Moves a device into the success section. For example, [NormalTitle, A, B] with A succeeding
     * becomes [NormalTitle, B], then [SuccessTitle, NormalTitle, B] after the title is inserted,
     * and finally [SuccessTitle, A, NormalTitle, B]. Both titles are then rebound for their new
     * counts. isActiveSuccess is read here but not set.
     */
    fun onDeviceSuccess(itemBean: ThingDisplayActiveBean) {
        val index = indexOfDevice(itemBean)
        if (index > 0 && itemBean.isActiveSuccess) {
            commonLog("${itemBean.deviceName} is successed!")
            return
        }
        itemBean.deviceState = ThingDeviceStateEnum.DEVICE_COMPLETE_STATE
        activatorLog("successItem ---- ,$index")
        fillRoomName(itemBean)

        // A bean that is not in the list is skipped here but still inserted at position 1 below.
        if (index >= 0) {
            deviceList.removeAt(index)
            notifyItemRemoved(index)
        }

        if (deviceList.isNotEmpty() && deviceList[0].deviceItemType != ThingDisplayActiveBean.DeviceItemType.SUCCESS_TITLE_ITEM_TYPE) {
            deviceList.add(0, ThingDisplayActiveBean(ThingDisplayActiveBean.DeviceItemType.SUCCESS_TITLE_ITEM_TYPE))
            notifyDataSetChanged()
        }

        if (deviceList.isNotEmpty()) {
            deviceList.add(1, itemBean)
            notifyItemInserted(1)
        }

        refreshTitleByType(ThingDisplayActiveBean.DeviceItemType.NORMAL_TITLE_ITEM_TYPE)
        refreshTitleByType(ThingDisplayActiveBean.DeviceItemType.SUCCESS_TITLE_ITEM_TYPE)

    }

    /**
     * The title goes to index 0, but addAll appends the beans at the end of deviceList, so they
     * follow the title directly only when the list was empty before.
     */
    fun prependSuccessDevices(list: List<ThingDisplayActiveBean>) {
        deviceList.add(0, ThingDisplayActiveBean(ThingDisplayActiveBean.DeviceItemType.SUCCESS_TITLE_ITEM_TYPE))
        notifyItemInserted(0)
        list.forEach {
            fillRoomName(it)
        }
        deviceList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Replaces the entry with the same uniqueId without any notify call, so the row shows the new
     * bean only at its next bind; an unknown id is ignored.
     */
    fun updateDeviceInfo(bean: ThingDisplayActiveBean) {
        commonDetailLog("updateDeviceInfo ----- , $bean")
        val index = indexOfDevice(bean)
        if (index == -1) return

        deviceList[index] = bean
    }

    /**
     * Ignores a bean whose uniqueId is already listed. The first non-failed bean adds the normal
     * title, and then the whole list is re-sorted by the beans' natural ordering and fully
     * refreshed.
     */
    fun addDevice(data: ThingDisplayActiveBean) {
        if (deviceList.any { TextUtils.equals(it.uniqueId, data.uniqueId) }) {
            commonDetailLog( "same device add in list , ${data.deviceName}")
            return
        }

        if (!hasNormalTitle && data.deviceState != ThingDeviceStateEnum.DEVICE_FAIL_STATE) {
            hasNormalTitle = true
            deviceList.add(ThingDisplayActiveBean(ThingDisplayActiveBean.DeviceItemType.NORMAL_TITLE_ITEM_TYPE))
            notifyItemInserted(deviceList.size - 1)
        }
        deviceList.add(data)
        Collections.sort(deviceList)
        notifyDataSetChanged()
        refreshTitleByType(ThingDisplayActiveBean.DeviceItemType.NORMAL_TITLE_ITEM_TYPE)
    }

    /**
     * A row is rebound only when its state really changes, and any state other than ADD locks the
     * selector at -1. FAIL always refreshes, because failed devices drop out of the normal title's
     * count.
     */
    fun changeItemState(itemBean: ThingDisplayActiveBean, state: ThingDeviceStateEnum) {
        commonLog("adapter ----- ${itemBean.deviceName},${itemBean.uniqueId},$state,${itemBean.deviceState}")
        if (itemBean.deviceState != state) {
            itemBean.deviceState = state
            if (state != ThingDeviceStateEnum.DEVICE_ADD_STATE) {
                itemBean.chooseStatus = -1
            }
            notifyItemChanged(deviceList.indexOf(itemBean))
        }
        if (state == ThingDeviceStateEnum.DEVICE_FAIL_STATE) {
            refreshTitleByType(ThingDisplayActiveBean.DeviceItemType.NORMAL_TITLE_ITEM_TYPE)
            notifyDataSetChanged()
        }
    }

    /**
     * The batch version of changeItemState: an empty list returns early, and beans are matched
     * against deviceList by equals through intersect.
     */
    fun changeItemsState(itemBeans: List<ThingDisplayActiveBean>, state: ThingDeviceStateEnum) {
        if (itemBeans.isEmpty()) return

        deviceList.intersect(itemBeans).forEach {
            if (it.deviceState != state) {
                activatorLog("changeItemToState ----- update")
                it.deviceState = state
                if (state != ThingDeviceStateEnum.DEVICE_ADD_STATE) {
                    it.chooseStatus = -1
                }
                notifyItemChanged(deviceList.indexOf(it))
            }
        }
        if (state == ThingDeviceStateEnum.DEVICE_FAIL_STATE) {
            refreshTitleByType(ThingDisplayActiveBean.DeviceItemType.NORMAL_TITLE_ITEM_TYPE)
            notifyDataSetChanged()
        }
    }

    /**
     * Does not rebind; the add-all button follows the new value at the next bind of the normal
     * title.
     */
    fun setTitleShown(isShown: Boolean) {
        isTitleShown = isShown
    }

    override fun getItemViewType(position: Int): Int {
        return deviceList[position].deviceItemType.itemType //ViewType
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    /**
     * Only the three known types are bound; any other view type gets a device holder from
     * onCreateViewHolder but is left unbound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemBean = deviceList[position]
        val viewType = getItemViewType(position)
        if (viewType == ThingDisplayActiveBean.DeviceItemType.NORMAL_ITEM_TYPE.itemType) {
            bindDeviceItem(holder as DeviceItemViewHolder, itemBean)
        } else if (viewType == ThingDisplayActiveBean.DeviceItemType.SUCCESS_TITLE_ITEM_TYPE.itemType) {
            bindSuccessTitle(holder as SuccessTitleItemViewHolder)
        } else if (viewType == ThingDisplayActiveBean.DeviceItemType.NORMAL_TITLE_ITEM_TYPE.itemType) {
            bindNormalTitle(holder as NormalTitleItemViewHolder)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when(viewType) {
            ThingDisplayActiveBean.DeviceItemType.NORMAL_TITLE_ITEM_TYPE.itemType -> {
                NormalTitleItemViewHolder(ActivatorItemDeviceNormalTitleBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false))
            }

            ThingDisplayActiveBean.DeviceItemType.SUCCESS_TITLE_ITEM_TYPE.itemType -> {
                SuccessTitleItemViewHolder(ActivatorItemDeviceSuccessTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
            }
            else -> {
                DeviceItemViewHolder(ActivatorItemDeviceBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            }
        }
    }


    /**
     * Every callback receives the bean that was bound to the row at its most recent bind.
     */
    interface OnDeviceItemListener {
        fun onDeviceCancel(itemBean: ThingDisplayActiveBean)

        fun onDeviceRetry(itemBean: ThingDisplayActiveBean)

        fun onDeviceConfirm(itemBean: ThingDisplayActiveBean)

        /**
         * 配网超时
         */
        fun onDeviceTimeout(itemBean: ThingDisplayActiveBean)

        /**
         * 点击预控按钮
         */
        fun onPreControl(itemData: ThingDisplayActiveBean)

        /**
         * 处理搜索栏全部添加按钮的点击
         */
        fun onAddAll()

        /**
         * 点击设备item
         */
        fun onItemClick(itemBean: ThingDisplayActiveBean)

        fun onDeviceEdit(itemBean: ThingDisplayActiveBean)

        fun onDeviceRemove(itemBean: ThingDisplayActiveBean)

        fun onDeviceSettings(itemBean: ThingDisplayActiveBean)

        fun onRssiClick(itemData: ThingDisplayActiveBean)
    }


    class DeviceItemViewHolder(binding: ActivatorItemDeviceBinding): RecyclerView.ViewHolder(binding.root){
        val chooseStatusView = binding.chooseStatus
        val nameView = binding.tvName
        val messageView = binding.tvMessage
        val roomNameView = binding.tvRoomName
        val deviceStateView = binding.deviceStateView
        val iconView = binding.ivIcon
        val successView = binding.successView
        val rootView = binding.root
        val preControlView = binding.ivPreControl
        val rssiView = binding.ivRssi
        /**
         * Null on a fresh holder, so the first bind always applies the state; after that it
         * records the device whose state the row last applied.
         */
        var uniqueId: String? = null
    }

    class SuccessTitleItemViewHolder(binding: ActivatorItemDeviceSuccessTitleBinding): RecyclerView.ViewHolder(binding.root){
        val contentView = binding.tvContent
    }

    class NormalTitleItemViewHolder(binding: ActivatorItemDeviceNormalTitleBinding):RecyclerView.ViewHolder(binding.root) {
        val contentView = binding.tvContent
        val loadingView = binding.loadingView
        val addAllView = binding.tvAddAll
        /**
         * Holds the whole title row, which bindNormalTitle hides once every device has succeeded
         * and scanning has stopped.
         */
        val rootView = binding.mRootView
    }

}
