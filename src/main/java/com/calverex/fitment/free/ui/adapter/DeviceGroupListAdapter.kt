/*
 * Binds each FitmentSceneTask to a device row, reading its name, online state, icon and location
 * from DeviceGroupViewModel's group logic by the task's entityId. The view model is taken from the
 * adapter's context, which must be a ViewModelStoreOwner; otherwise convert returns and leaves the
 * row untouched. Each bind also registers the device id with the holder's position for change
 * observation.
 */
package com.calverex.fitment.free.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.facebook.drawee.view.SimpleDraweeView
import com.calverex.fitment.free.R
import com.calverex.fitment.free.ui.model.DeviceGroupViewModel
import com.calverex.fitment.interior.bean.FitmentSceneTask
import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter
import com.calverex.smart.fitment.ui.base.adapter.viewholder.BaseViewHolder

class DeviceGroupListAdapter(taskId:String?, list: List<FitmentSceneTask>) : BaseQuickAdapter<FitmentSceneTask, BaseViewHolder>(R.layout.P, list) {

    override fun convert(holder: BaseViewHolder, item: FitmentSceneTask) {
        // ViewModelProvider returns the same DeviceGroupViewModel for the same owner, so every row
        // reads shared state.
        val context = this.context as? ViewModelStoreOwner ?: return
        val viewModel = ViewModelProvider(context).get(DeviceGroupViewModel::class.java)

        // ID
        val devId = item.entityId

        // Runs on every bind, including rebinds of recycled holders.
        viewModel.getDeviceGroupLogic().observeDeviceChanges(devId, holder.adapterPosition)

        // 设备名称
        holder.getView<TextView>(R.id.G1).text = viewModel.getDeviceGroupLogic().getDeviceName(devId)

        // 在线/离线
        holder.getView<TextView>(R.id.b2).apply {
            // When noneNetScene is set the status text is hidden; otherwise it is set VISIBLE
            // again, because a recycled holder may still be GONE from an earlier bind.
            if (viewModel.noneNetScene) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE

                // Color and text are chosen as a pair: online gives R.color.A with R.string.e,
                // offline gives R.color.z with R.string.d.
                val pair = if (viewModel.getDeviceGroupLogic().isOnline(devId)) {
                    ContextCompat.getColor(this@DeviceGroupListAdapter.context, R.color.A) to this@DeviceGroupListAdapter.context.resources.getString(R.string.e)
                } else {
                    ContextCompat.getColor(this@DeviceGroupListAdapter.context, R.color.z) to this@DeviceGroupListAdapter.context.resources.getString(R.string.d)
                }

                // 状态
                setTextColor(pair.first)
                // 状态名称
                text = pair.second
            }

        }

        // 图片
        holder.getView<SimpleDraweeView>(R.id.r).run {
            (viewModel.getDeviceGroupLogic().getIconUrl(devId))?.let {
                // A null icon URL falls back to the default icon resource below.
                setImageURI(it)
            } ?: run {
                setActualImageResource(viewModel.getDeviceGroupLogic().getDefaultIconRes())
            }
        }

        // 位置
        holder.getView<TextView>(R.id.E1).text = viewModel.getDeviceGroupLogic().getLocationName(devId)

    }

}
