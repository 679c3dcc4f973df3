/*
 * Drives a bottom bar under a searched-device list: it inflates the bar into a parent view, tracks
 * which displayed devices are selected, and keeps the count badge, confirm button alpha and
 * select-all icon in step with that selection. The adapter must be assigned before toggleSelection
 * or refreshState can read its device list, and bindListeners must be called to wire the bar's
 * clicks. Selection changes go through addDevices or removeDevices, which both end in
 * refreshState. Confirm clears pendingBean and invokes the owner's callback, and getWaitingDevices
 * yields the pending bean alone if one is set, otherwise the selection.
 */
package com.calverex.smart.activator.search.result.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calverex.smart.activator.search.result.R
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.databinding.ActivatorIncludeBottomLayoutBinding
import com.calverex.smart.activator.search.result.ui.adapter.SearchDeviceListAdapter
import com.calverex.smart.activator.search.result.util.printLog

class BottomLayoutInflater(
    val context: Context,
    val parent: ViewGroup,
    private val onClick: () -> Unit
) {
    /**
     * Inflated on first access and attached to parent at once, so the first call to any method
     * touching it, such as refreshState or bindListeners, adds the bar to the view tree.
     */
    val viewBinding: ActivatorIncludeBottomLayoutBinding by lazy {
        ActivatorIncludeBottomLayoutBinding.inflate(LayoutInflater.from(context), parent, true)
    }

    /**
     * Kept free of duplicates by the contains checks, which rely on the bean's equals.
     */
    private val selectedDevices = mutableListOf<ThingDisplayActiveBean>()

    /**
     * True means the next toggle selects; it flips after every toggle.
     */
    var selectAll = true

    var adapter: SearchDeviceListAdapter? = null

    var pendingBean: ThingDisplayActiveBean? = null

    fun addDevices(devices: List<ThingDisplayActiveBean>) {
        devices.forEach {
            if (!selectedDevices.contains(it)) {
                selectedDevices.add(it)
            }
        }
        refreshState()
    }

    fun removeDevices(devices: List<ThingDisplayActiveBean>) {
        devices.forEach {
            if (selectedDevices.contains(it)) {
                selectedDevices.remove(it)
            }
        }
        refreshState()
    }

    fun refreshState() {
        with(viewBinding) {
            // Only addible devices count toward the badge, and with none the badge hides and the
            // confirm button drops to 0.3 alpha.
            val addible = selectedDevices.filter { it.isAddible }
            tvCount.visibility = if (addible.isNotEmpty()) View.VISIBLE else View.GONE
            tvCount.text = addible.size.toString()
            btnConfirm.alpha = if (addible.isNotEmpty()) 1.0f else 0.3f

            // Select-all shows as checked only when the number of addible-or-activatable devices
            // in the adapter equals that number in the selection. For example, 3 in the list with
            // 3 selected is checked, but 2 selected is not. A null or empty list shows the enabled
            // icon.
            adapter?.deviceList?.filter { it.isAddible || it.isActivatable }.let {
                ivSelectAll.setImageResource(
                    if (it == null || it.size == 0) {
                        R.drawable.activator_choose_status_enable
                    } else if (it.size == selectedDevices.filter { device -> device.isAddible || device.isActivatable }.size) {
                        R.drawable.activator_choose_status_checked
                    } else {
                        R.drawable.activator_choose_status_enable
                    }
                )
            }
        }
    }

    fun toggleSelection() {
        // Only addible devices whose chooseStatus is not -1 are toggled, being selected with
        // status 1 or deselected with status 0.
        val choose = adapter?.deviceList?.filter { it.isAddible && it.chooseStatus != -1 }

        choose?.apply {
            if (selectAll) {
                addDevices(this)
            } else {
                removeDevices(this)
            }

            forEach {
                if (selectAll) {
                    it.chooseStatus = 1
                } else {
                    it.chooseStatus = 0
                }
            }
        }

        // Flips even when the adapter is null, and the full refresh redraws every row with its new
        // chooseStatus.
        selectAll = !selectAll
        adapter?.notifyDataSetChanged()
    }

    fun bindListeners() {
        with(viewBinding) {
            ivSelectAll.setOnClickListener {
                toggleSelection()
            }

            tvSelectAll.setOnClickListener {
                toggleSelection()
            }

            root.setOnClickListener {
                //消费点击事件
            }

            btnConfirm.setOnClickListener {
                // Clearing pendingBean makes getWaitingDevices return the selection rather than a
                // single pending device.
                pendingBean = null
                onClick.invoke()
            }
        }
    }

    fun getWaitingDevices(): List<ThingDisplayActiveBean> {
        // Without a pending bean this returns the live selection list itself, so later addDevices
        // or removeDevices calls change what the caller holds.
        val waitingDevices = pendingBean?.run { arrayListOf(this) } ?: selectedDevices
        printLog("getWaitingDevices--> size :${waitingDevices.size}")
        return waitingDevices
    }

}
