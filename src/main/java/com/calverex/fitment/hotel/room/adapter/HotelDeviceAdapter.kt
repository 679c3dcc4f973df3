/*
 * Shows a list of HotelNameDevice entries as rows with a name, an icon, an id line and a copy
 * control. Each bind looks up the device record by id through ThingOSDevice to get the icon URL.
 * The copy control puts that row's device id on the clipboard and shows a toast.
 */
package com.calverex.fitment.hotel.room.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calverex.fitment.hotel.R
import com.calverex.fitment.hotel.room.bean.HotelNameDevice
import com.calverex.sdk.os.ThingOSDevice
import com.calverex.smart.uispecs.component.toast.ThingToast

class HotelDeviceAdapter(
    deviceList: List<HotelNameDevice>,
    private val context: Context
) : RecyclerView.Adapter<HotelDeviceAdapter.ViewHolder>() {

    /**
     * The caller's list is kept as passed, not copied. Later changes to it only appear once the
     * caller notifies the adapter.
     */
    private val devices = deviceList

    override fun getItemCount(): Int = devices.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.j, null)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val deviceBean = devices[position]
        holder.name.text = deviceBean.deviceName
        // The icon comes from the device record looked up by id. When no record is found, the icon
        // view is cleared.
        val deviceBean1 = ThingOSDevice.getDeviceBean(deviceBean.deviceId)
        deviceBean1?.let {

            holder.icon.setImageURI(Uri.parse(deviceBean1.iconUrl))

        }
        if (deviceBean1 == null) holder.icon.setImageDrawable(null)
        // The id line is the resource string followed directly by the raw device id, with no
        // separator added here.
        holder.idText.text = context.resources?.getString(R.string.j0)+deviceBean.deviceId
        // The listener is replaced on every bind and captures this position's deviceBean. A
        // recycled holder therefore always copies the id of the row it currently shows.
        holder.copyButton.setOnClickListener {
            val clipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            // Only the device id goes on the clipboard. If the service cast yields null the copy
            // is skipped, but the toast below still appears.
            val clipData = ClipData.newPlainText("Label", deviceBean.deviceId)
            clipboardManager?.setPrimaryClip(clipData)
            ThingToast.show(context, context.resources?.getString(R.string.i))
        }
    }

    /**
     * Looks up the row's views once per inflated row, so binding only sets their contents.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon = itemView.findViewById<ImageView>(R.id.g)
        val name = itemView.findViewById<TextView>(R.id.N)
        private val subtitle = itemView.findViewById<TextView>(R.id.O)
        val idText = itemView.findViewById<TextView>(R.id.Q)
        val copyButton = itemView.findViewById<TextView>(R.id.L)
    }

}
