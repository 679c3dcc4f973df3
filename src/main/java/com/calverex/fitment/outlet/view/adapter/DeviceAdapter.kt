/*
 * Binds each DeviceDetailBean to a row with its icon, name and address, and uses address,
 * configStatus and submitStatus to pick the labels and status views. Taps on the address label and
 * the config button go to one listener set through setDetailClickListener. With no listener set,
 * taps do nothing.
 */
package com.calverex.fitment.outlet.view.adapter

import android.view.View
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.calverex.fitment.outlet.R
import com.calverex.fitment.outlet.view.bean.DeviceDetailBean
import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter
import com.calverex.smart.fitment.ui.base.adapter.viewholder.BaseViewHolder
import com.calverex.smart.widget.ThingTextView

class DeviceAdapter : BaseQuickAdapter<DeviceDetailBean, BaseViewHolder>(R.layout.m) {
    /**
     * The click lambdas read this field when tapped, so rows bound before the listener is set
     * still reach it later.
     */
    private var listener : onDeviceDetailClickListener? = null

    override fun D(holder: BaseViewHolder, bean: DeviceDetailBean) {
        val drawee : SimpleDraweeView = holder.getView(R.id.y)
        val sc = Fresco.newDraweeControllerBuilder()
            .setUri(bean.icon)
            .build()
        drawee.controller = sc

        val deviceName : ThingTextView = holder.getView(R.id.P)
        deviceName.text = bean.deviceName

        val address : ThingTextView = holder.getView(R.id.X)
        // Null and empty addresses are treated the same, and this label only switches between two
        // resource strings.
        if (bean.address.isNullOrEmpty()) {
            address.text = address.context.resources.getString(R.string.O)
        } else {

            address.text = address.context.resources.getString(R.string.A)
        }
        address.setOnClickListener {
            listener?.onAddressClicked(bean)
        }

        val configurationStatus : ThingTextView = holder.getView(R.id.a0)
        // && binds tighter than ||, so submitStatus 1 always shows the status; otherwise
        // configStatus must be 1 and the address non-empty, e.g. configStatus 1 with a null
        // address stays hidden.
        if (bean.configStatus == 1 && !bean.address.isNullOrEmpty() || bean.submitStatus == 1) {
            configurationStatus.visibility = View.VISIBLE
        } else {
            configurationStatus.visibility = View.GONE
        }
        if (bean.submitStatus == 1) {
            configurationStatus.text = configurationStatus.context.resources.getString(R.string.E)
        } else {
            configurationStatus.text = configurationStatus.context.resources.getString(R.string.d)
        }

        val location : ThingTextView = holder.getView(R.id.M)
        if (bean.address.isNullOrEmpty()) {
            location.visibility = View.GONE
        } else {
            location.visibility = View.VISIBLE
            location.text = bean.address
        }

        val configBtn : ThingTextView = holder.getView(R.id.J)
        // Only configStatus 0 picks the first string; any other value, such as 1 or 2, picks the
        // second.
        configBtn.text = (if (bean.configStatus == 0) configBtn.context.resources.getString(R.string.T) else configBtn.context.resources.getString(R.string.z))

        configBtn.setOnClickListener {
            listener?.onConfigClicked(bean)
        }
    }

    fun setDetailClickListener(listener: onDeviceDetailClickListener?) {
        this.listener = listener
    }

    interface onDeviceDetailClickListener {
        fun onAddressClicked(bean: DeviceDetailBean?)
        fun onConfigClicked(bean: DeviceDetailBean?)
    }
}
