/*
 * Shows a list of FitmentDevice entries in a RecyclerView, one row per device with an icon, a name
 * and an online or offline label. The devices list is the only data source: setDevices replaces it
 * wholesale, removeDevice, updateDevice and updateDeviceByNodeId edit it in place and then notify
 * the adapter, and onBindViewHolder reads from it by position. The taskStatus passed in at
 * construction fixes the row style for the adapter's lifetime. With status 10 or 6, rows are
 * taller, show the device id and copy it on tap, and the item click listener is not called;
 * otherwise a tap goes to the listener set through setOnItemClickListener.
 */
package com.calverex.smart.fitment.network.free.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calverex.fitmentsdk.free.api.bean.FitmentDevice
import com.calverex.fitmentsdk.free.api.core.FreeFitmentManager
import com.calverex.smart.fitment.network.free.R
import com.calverex.smart.fitment.network.free.databinding.LayoutNetworkFreeListItemDeviceBinding
import com.calverex.smart.utils.ToastUtil

class FreeDeviceAdapter(
        val context: Context,
        private val taskStatus: Int
) : RecyclerView.Adapter<FreeDeviceAdapter.ViewHolder>() {

    /**
     * Backing list for every position. getDevices hands out this same mutable list, so edits made
     * through it do not trigger any notify call.
     */
    private val devices = mutableListOf<FitmentDevice>()
    private var listener: ((FitmentDevice) -> Unit)? = null

    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutNetworkFreeListItemDeviceBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = devices[position]
        holder.binding.avatarView.setImageURI(device.iconUrl)
        holder.binding.statusText.text = device.name
        if (device.isOnline) {
            holder.binding.valueText.setText(context.getString(R.string.device_online))
            holder.binding.valueText.setTextColor(ContextCompat.getColor(context, R.color.device_online_color))
        } else {
            holder.binding.valueText.setText(context.getString(R.string.device_offline))
            holder.binding.valueText.setTextColor(ContextCompat.getColor(context, R.color.device_offline_color))
        }
        // Items are not clickable while the task status is 10 or 6
        holder.itemView.setOnClickListener {
            if (taskStatus != 10 && taskStatus != 6) {
                listener?.invoke(device)
            }
        }
        if (this.taskStatus == 10 || taskStatus == 6) {
            holder.binding.contentLayout.visibility = View.VISIBLE
            // The expanded height is written into the row's existing layout params, and the params
            // are then assigned back so the row view picks up the new height.
            var params = holder.binding.itemLayout.layoutParams
            params.height = context.resources.getDimension(R.dimen.device_item_expanded_height).toInt()
            holder.binding.itemLayout.layoutParams = params
            if (this.taskStatus == 10) {
                holder.binding.valueText.visibility = View.GONE
            } else
                holder.binding.valueText.visibility = View.VISIBLE
            holder.binding.subtitleText.text = context.resources.getString(R.string.device_id_prefix) + device.devId
            holder.binding.nameText.setOnClickListener {
                // Nothing is copied when devId is empty or null. Otherwise devId goes to the
                // clipboard as plain text and a toast confirms the copy.
                if (!TextUtils.isEmpty(device.devId)) {
                    val cmb: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val mClip = ClipData.newPlainText("Label", device.devId)
                    cmb.primaryClip = mClip
                    ToastUtil.showToast(context, context.getString(R.string.copy_success))
                }
            }
        }

    }

    override fun getItemCount(): Int = devices.size

    class ViewHolder(vb: LayoutNetworkFreeListItemDeviceBinding) : RecyclerView.ViewHolder(vb.root) {
        val binding = vb
    }

    fun setOnItemClickListener(listener: ((FitmentDevice) -> Unit)?) {
        this.listener = listener
    }

    fun setDevices(data: List<FitmentDevice>?) {
        if (data != null) {
            devices.clear()
            devices.addAll(data)
            notifyDataSetChanged()
        }
    }

    fun getDevices() = this.devices

    fun removeDevice(devId: String): Boolean {
        // Removal uses the list's remove, so whether an entry goes depends on how FitmentDevice
        // equality treats a fresh instance that has only devId set. The return value reports
        // whether the list is now empty, not whether anything was removed.
        if (devices.remove(FitmentDevice().apply {
                    this.devId = devId
                })) {
            notifyDataSetChanged()
        }
        return devices.isEmpty()
    }

    fun updateDevice(devId: String) {
        // Returns without change when the manager has no device for devId. Otherwise only the
        // first entry with a matching devId is replaced, and only that row is refreshed.
        val fitmentDevice = FreeFitmentManager.getFitmentDevice(devId) ?: return
        var position = -1;
        for ((index, device) in devices.withIndex()) {
            if (TextUtils.equals(device.devId, devId)) {
                devices[index] = fitmentDevice
                position = index
                break
            }
        }
        if (position != -1) {
            notifyItemChanged(position)
        }
    }

    fun updateDeviceByNodeId(nodeId: String) {
        var position = -1;
        for ((index, device) in devices.withIndex()) {
            if (TextUtils.equals(device.nodeId, nodeId)) {
                // The row is refreshed even when the manager returns null and the old entry stays,
                // because position is set outside the let.
                FreeFitmentManager.getFitmentDevice(device.devId)?.let {
                    devices[index] = it
                }
                position = index
                break
            }
        }
        if (position != -1) {
            notifyItemChanged(position)
        }
    }

}
