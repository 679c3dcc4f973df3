/*
 * Binds a fixed list of fitment position beans into device rows, each showing a name, an icon and
 * a status line. The status line is chosen by the single DeviceState passed to the constructor,
 * which applies to the whole list. For every row, onBindViewHolder looks up the matching task
 * device through fitmentTaskData by deviceId and prefers that device's icon over the position's
 * own. configNetFlag only matters in the NET_DEPLOYED_TYPE state, where a false value reveals a
 * product-id strip with a copy action.
 */
package com.calverex.fitment.construction.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calverex.fitment.construction.R
import com.calverex.fitment.construction.enums.DeviceState
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.smart.uispecs.component.toast.ThingToast

/**
 * 下发设备列表
 */
class DeviceConfigAdapter(
    private val context: Context?,
    private val configNetFlag: Boolean,
    private val type: DeviceState,
    private val configList: List<ThingFitmentPositionBean>,
    private val fitmentTaskData: IThingFitmentTaskData?
) : RecyclerView.Adapter<DeviceConfigAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_device_config, null)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return configList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = configList[position]
        // deviceBean stays null when fitmentTaskData is null, which sends the icon choice below to
        // the position's own icon.
        val deviceBean = fitmentTaskData?.getDevice(bean.deviceId)

        // 名称
        holder.nameView.text = if (TextUtils.isEmpty(bean.customDeviceName)) {
            // A null or empty customDeviceName falls back to deviceName; for example, a custom
            // name of "" with deviceName "Lamp" shows "Lamp".
            bean.deviceName
        } else {
            bean.customDeviceName
        }
        // 图标
        if (deviceBean != null && !TextUtils.isEmpty(deviceBean.iconUrl)) {
            // The task device's icon wins over the position's icon; when both are empty the image
            // view is cleared.
            holder.iconView.setImageURI(Uri.parse(deviceBean.iconUrl))
        } else if (!TextUtils.isEmpty(bean.icon)) {
            holder.iconView.setImageURI(Uri.parse(bean.icon))
        } else {
            holder.iconView.setImageDrawable(null)
        }
        // 状态
        when (type) {
            // The not-configured and exception states both hide the product-id strip and differ
            // only in the status text.
            DeviceState.NOT_CONFIG_TYPE -> {
                holder.statusLayout.visibility = View.GONE
                holder.statusView.text = context?.resources?.getString(R.string.device_state_not_config)
            }

            DeviceState.DEVICE_EXCEPTION_TYPE -> {
                holder.statusLayout.visibility = View.GONE
                holder.statusView.text = context?.resources?.getString(R.string.device_state_exception)
            }

            DeviceState.NET_DEPLOYED_TYPE -> {
                // With configNetFlag true the row reads as configured and hides the strip; with
                // false it shows the PID and the copy action.
                if (configNetFlag) {
                    holder.statusView.text = context?.resources?.getString(R.string.device_state_net_deployed_config)
                    holder.statusLayout.visibility = View.GONE
                } else {
                    holder.statusView.text = context?.resources?.getString(R.string.device_state_net_deployed)
                    holder.statusLayout.visibility = View.VISIBLE
                    holder.pidView.text = "PID: ${bean.productId}"
                    // The listener captures this row's bean, and a holder gets a new listener each
                    // time it is bound in this branch.
                    holder.actionView.setOnClickListener {
                        // An empty product id makes the tap do nothing: no clipboard write and no
                        // toast.
                        if (bean.productId.isNotEmpty()) {
                            val clipboard =
                                context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                            val clip = ClipData.newPlainText("Label", bean.productId)
                            clipboard?.setPrimaryClip(clip)
                            ThingToast.d(
                                context,
                                context?.resources?.getString(com.calverex.fitment.free.R.string.copied_to_clipboard)
                            )
                        }
                    }
                }
            }

            else -> {}
        }
        // 分割线
        if (position == configList.size - 1) {
            // Only the last row hides its divider; for example, with 3 items position 2 is GONE
            // while 0 and 1 are VISIBLE. Both branches set visibility because holders are reused
            // across positions.
            holder.separatorView.visibility = View.GONE
        } else {
            holder.separatorView.visibility = View.VISIBLE
        }
    }

    /**
     * Looks up every row view once per inflated item, so binding makes no findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView = itemView.findViewById<ImageView>(R.id.iv_device_icon)
        val nameView = itemView.findViewById<TextView>(R.id.tv_device_name)
        val statusView = itemView.findViewById<TextView>(R.id.tv_device_status)
        val separatorView = itemView.findViewById<View>(R.id.v_divider)
        /**
         * statusLayout is switched GONE or VISIBLE by state, while pidView and actionView are only
         * filled in the NET_DEPLOYED_TYPE branch when configNetFlag is false.
         */
        val statusLayout = itemView.findViewById<LinearLayout>(R.id.ll_product_id)
        val pidView = itemView.findViewById<TextView>(R.id.tv_product_id)
        val actionView = itemView.findViewById<TextView>(R.id.tv_copy)
    }
}
