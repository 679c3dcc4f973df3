/*
 * Fills BaseQuickAdapter rows for unauthorized devices. Each row puts the bean's device name in a
 * text view and an icon in a Fresco image view, taking the icon from the SDK's device data when
 * that data has one.
 */
package com.calverex.fitment.free.ui.adapter

import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.calverex.fitment.free.R
import com.calverex.fitment.interior.bean.TaskUnauthorizedBean
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData
import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter
import com.calverex.smart.fitment.ui.base.adapter.viewholder.BaseViewHolder

class UnauthorizedDevicesAdapter :
    BaseQuickAdapter<TaskUnauthorizedBean, BaseViewHolder>(R.layout.x) {

    /**
     * Each adapter has one task-data instance, created from ThingFitmentSDK on first use.
     */
    val mFitmentTaskData: IThingFitmentTaskData by lazy {
        ThingFitmentSDK.newFitmentTaskDataInstance()
    }

    override fun convert(holder: BaseViewHolder, item: TaskUnauthorizedBean) {
        holder.getView<TextView>(R.id.f1).setText(item.deviceName)

        var imageUrl = item.icon
        val imageView = holder.getView<SimpleDraweeView>(R.id.A)

        // Prefer the icon of the locally known device over the bean's icon
        val device = mFitmentTaskData.getDevice(item.deviceId)
        // If getDevice returns null or the device has no icon URL, the bean's own icon stays in
        // use.
        device?.iconUrl?.let {
            imageUrl = it
        }
        imageView.setImageURI(imageUrl)
    }
}
