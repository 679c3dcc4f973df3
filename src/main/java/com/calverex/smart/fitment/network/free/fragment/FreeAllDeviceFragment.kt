/*
 * Shows a vertical list of devices and reports taps on them to a host through a bridge, with an
 * empty-state layout and an optional note text. The host first builds the fragment with
 * newInstance, whose task status is read from the arguments in onArgumentsParsed and then passed
 * to the adapter when the adapter is first created. After the view is set up, the host drives the
 * screen by calling updateDevices, showEmptyView, showDeviceList and showTaskNote. The count and
 * lookup members all read from the same adapter.
 */
package com.calverex.smart.fitment.network.free.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.calverex.fitmentsdk.free.api.bean.FitmentDevice
import com.calverex.smart.fitment.network.free.R
import com.calverex.smart.fitment.network.free.adapter.FreeDeviceAdapter
import com.calverex.smart.fitment.network.free.databinding.FragmentNetworkFreeAllDeviceBinding
import com.calverex.smart.fitment.ui.base.fragment.FBaseFragment
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel
import com.calverex.smart.uispecs.component.recyclerView.decorator.HorizontalDividerItemDecoration

class FreeAllDeviceFragment: FBaseFragment<BaseViewModel, FragmentNetworkFreeAllDeviceBinding>() {

    /**
     * Callbacks to the hosting screen, attached with setBridge; while no bridge is set, taps on a
     * device and on the title do nothing.
     */
    interface FragmentBridge {
        fun onDeviceSelected(devId: String)

        fun onBackClick()
    }

    private val taskStatusKey = "task_status"

    /**
     * Stays 0 when there are no arguments, and Bundle.getInt also returns 0 when the key is
     * missing.
     */
    private var taskStatus: Int = 0
    var fragmentBridge: FragmentBridge? = null
        private set
    /**
     * The adapter is built on first access and keeps the taskStatus value it sees at that moment,
     * so the arguments must be parsed before then. It calls requireContext, so any member below
     * that reads the adapter throws if the fragment is not attached.
     */
    private val deviceAdapterLazy: Lazy<FreeDeviceAdapter> = lazy {
        FreeDeviceAdapter(requireContext(), taskStatus).apply {
            setOnItemClickListener {
                fragmentBridge?.onDeviceSelected(it.devId)
            }
        }
    }

    private val deviceAdapter by deviceAdapterLazy

    val devices: List<FitmentDevice>
        get() = deviceAdapter.getDevices()
    val deviceCount: Int
        get() = deviceAdapter.itemCount
    /**
     * Counts devices whose isOnline is false, so five devices with two offline give 2.
     */
    val offlineDeviceCount: Int
        get() = deviceAdapter.getDevices().count { !it.isOnline }

    override fun createViewBinding(): FragmentNetworkFreeAllDeviceBinding {
        return FragmentNetworkFreeAllDeviceBinding.inflate(layoutInflater)
    }

    override fun onArgumentsParsed(extras: Bundle?) {
        super.onArgumentsParsed(extras)
        if (extras != null) {
            taskStatus = extras.getInt(taskStatusKey)
        }
    }

    override fun initViewModel(contentView: View) {
        super.initViewModel(contentView)

        // The screen starts with the empty layout and note hidden and the list shown, and the host
        // later picks a state through showEmptyView or updateDevices.
        viewBinding.contentLayout.visibility = View.GONE
        viewBinding.countText.visibility = View.GONE
        // Lets a long note scroll inside its text view.
        viewBinding.countText.movementMethod = ScrollingMovementMethod.getInstance()

        viewBinding.recyclerView.visibility = View.VISIBLE
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.divider_size)
                .colorResId(R.color.divider_color)
                .showLastDivider().build()
        )
        viewBinding.recyclerView.adapter = deviceAdapter

        viewBinding.titleText.setOnClickListener { onViewClick(it) }
    }

    private fun onViewClick(v: View) {
        fragmentBridge?.onBackClick()
    }

    fun isDeviceListEmpty() = deviceAdapter.getDevices().isEmpty()

    fun showDeviceList() {
        viewBinding.contentLayout.visibility = View.GONE
        viewBinding.recyclerView.visibility = View.VISIBLE
    }

    fun containsDevice(devId: String): Boolean {
        return deviceAdapter.removeDevice(devId)
    }

    fun setBridge(bridge: FragmentBridge?) {
        fragmentBridge = bridge
    }

    fun showEmptyView() {
        viewBinding.contentLayout.visibility = View.VISIBLE
        viewBinding.recyclerView.visibility = View.GONE
    }

    /**
     * Shows the list again before setting the data, so that an earlier showEmptyView call does not
     * leave the new devices hidden.
     */
    fun updateDevices(devices: List<FitmentDevice>) {
        viewBinding.contentLayout.visibility = View.GONE
        viewBinding.recyclerView.visibility = View.VISIBLE
        deviceAdapter.setDevices(devices)
    }

    fun showTaskNote(taskNote: String?) {
        if (viewBinding.countText == null) {
            return
        }
        // A null or empty note hides the view instead of showing blank text.
        if (!taskNote.isNullOrEmpty()) {
            viewBinding.countText.visibility = View.VISIBLE
            viewBinding.countText.text = taskNote
        } else {
            viewBinding.countText.visibility = View.GONE
        }
    }

    fun removeDevice(devId: String) {
        deviceAdapter.updateDevice(devId)
    }

    fun removeNode(nodeId: String) {
        deviceAdapter.updateDeviceByNodeId(nodeId)
    }

    companion object {
        /**
         * The status is put into the arguments so that onArgumentsParsed can read it back,
         * including after the fragment is recreated.
         */
        fun newInstance(taskStatus: Int): FreeAllDeviceFragment {
            return FreeAllDeviceFragment().apply {
                arguments = bundleOf(
                    taskStatusKey to taskStatus
                )
            }
        }
    }
}
