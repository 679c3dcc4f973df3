/*
 * Keeps a copy of the devices and stores each box's state on its device bean, so
 * getSelectedDevices reads the choice straight from the beans without any view. Each change also
 * calls the callback's setSelect, passing true whether the box was checked or unchecked.
 */
package com.calverex.smart.family.room.adpter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.family.room.bean.RoomVideoDevBean

/**
 * The video devices as check boxes; a change is told to the callback.
 */
class RoomVideoDeviceChooseAdapter(
    private val context: Context,
    private val callback: ChooseRoomIpcDevBeanCallBack
) : RecyclerView.Adapter<RoomVideoDeviceChooseAdapter.ViewHolder>() {

    private val devices = ArrayList<RoomVideoDevBean>()

    class ViewHolder(val checkBox: AppCompatCheckBox) : RecyclerView.ViewHolder(checkBox)

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<RoomVideoDevBean>) {
        devices.clear()
        devices.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Filters the current beans on each call; for example, two of five devices checked yields
     * those two, in list order.
     */
    fun getSelectedDevices(): List<RoomVideoDevBean> = devices.filter { it.isChecked }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AppCompatCheckBox(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = devices[position]
        // Clearing the old listener before setting isChecked stops a recycled box from writing
        // this device's state into the device it showed before.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = device.name
        holder.checkBox.isChecked = device.isChecked
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            device.isChecked = isChecked
            callback.setSelect(true)
        }
    }

    override fun getItemCount(): Int = devices.size
}
