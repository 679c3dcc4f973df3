/*
 * Shows the Bluetooth discovery screen. onViewCreated wires the list and buttons, then starts a
 * scan through BlueScanOperator with this fragment as the OnScanCallback. Found devices are
 * appended to devices, which backs the inner adapter, and updates replace the entry with the same
 * uniqueId in place. Every scan start first stops the previous scan and empties the list.
 * onDestroyView stops the scan, so callbacks end with the view.
 */
package com.calverex.smart.activator.device.discover.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData
import com.calverex.smart.activator.core.kit.scan.usecase.bluescan.BlueScanOperator
import com.calverex.smart.activator.core.kit.scan.usecase.bluescan.OnScanCallback
import com.calverex.smart.activator.device.discover.R
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.stencil.base.fragment.BaseFragment

/**
 * The discovery sheet: scans for devices near by Bluetooth and lists each as it is heard.
 */
class ThingDiscoverDeviceFragment : BaseFragment(), OnScanCallback {

    companion object {
        /**
         * Passed as the scan duration on every startScan call.
         */
        const val SCAN_TIME = 60000L

        @JvmStatic
        fun newInstance(): ThingDiscoverDeviceFragment = ThingDiscoverDeviceFragment()
    }

    /**
     * The adapter's only data source. Every change here is paired with a notify call, so list and
     * screen stay in step.
     */
    private val devices = mutableListOf<ThingDiscoverDeviceData>()
    private val adapter = DeviceAdapter()
    private var statusText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.discover_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.titleText).setText(R.string.discoverTitle)
        statusText = view.findViewById(R.id.statusText)
        val list = view.findViewById<RecyclerView>(R.id.listView)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        view.findViewById<View>(R.id.backButton).setOnClickListener { finishActivity() }
        // The next button rescans instead of moving on.
        view.findViewById<View>(R.id.nextButton).setOnClickListener { startScan() }
        startScan()
    }

    private fun startScan() {
        // Stopping first keeps a single scan per fragment when a rescan is pressed mid-scan. The
        // list is then emptied and redrawn as a whole.
        BlueScanOperator.stopScan(this)
        devices.clear()
        adapter.notifyDataSetChanged()
        statusText?.setText(R.string.discoverHint)
        // Scans the single, mesh, sig mesh and normal types together.
        BlueScanOperator.getOrCreateManager(this)
            .startScan(mutableListOf(ScanType.SINGLE, ScanType.MESH, ScanType.SIG_MESH, ScanType.NORMAL), SCAN_TIME, null, this)
    }

    override fun onDeviceFound(deviceData: ThingDiscoverDeviceData) {
        devices.add(deviceData)
        adapter.notifyItemInserted(devices.size - 1)
        // The status shows the success text plus the running count; for example, after the third
        // device it ends in " 3".
        statusText?.text = getString(R.string.discoverSuccess) + " " + devices.size
    }

    override fun onDeviceUpdated(deviceData: ThingDiscoverDeviceData) {
        // A device not yet in the list (index -1) is ignored rather than added; only onDeviceFound
        // appends.
        val index = devices.indexOfFirst { it.uniqueId == deviceData.uniqueId }
        if (index >= 0) {
            devices[index] = deviceData
            adapter.notifyItemChanged(index)
        }
    }

    override fun onDestroyView() {
        BlueScanOperator.stopScan(this)
        // Clearing the view reference lets any late callback skip the status text through the safe
        // call.
        statusText = null
        super.onDestroyView()
    }

    private inner class DeviceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.discover_item, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val device = devices[position]
            holder.itemView.findViewById<TextView>(R.id.titleText).text = device.deviceName
            // deviceType may be null, in which case the tip text is cleared.
            holder.itemView.findViewById<TextView>(R.id.tipText).text = device.deviceType?.name
        }

        override fun getItemCount(): Int = devices.size
    }
}
