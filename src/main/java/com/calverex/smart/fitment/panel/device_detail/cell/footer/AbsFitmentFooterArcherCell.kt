/*
 * Base for a detail-page footer cell that shows one button; subclasses only supply onClick.
 * onCreate fetches the activity-scoped DeviceDetailViewModel and stores the context, shouldShow
 * decides visibility, createView inflates the button, and bindView sets its color, label and click
 * handler. The label depends on whether the view model holds a device or a group and whether it is
 * owned or shared. onCreate must run before shouldShow or bindView, because viewModel is lateinit.
 */
package com.calverex.smart.fitment.panel.device_detail.cell.footer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.archer.api.bean.IThingBaseData
import com.calverex.smart.archer.api.cell.IArcherCell
import com.calverex.smart.device_detail.cell.DeviceAndGroupEnum
import com.calverex.smart.device_detail.databinding.DetailItemButtonBinding
import com.calverex.smart.device_detail.viewmodel.DeviceDetailViewModel
import com.calverex.smart.fitment.device_detail.R
import com.calverex.smart.theme.ThingTheme

abstract class AbsFitmentFooterArcherCell : IArcherCell {
    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DeviceDetailViewModel
    lateinit var dataBinding: DetailItemButtonBinding
    /**
     * Set only in onCreate; while null, the button label falls back to an empty string.
     */
    var context: Context? = null
        private set
    val tag = "AbsFitmentFooterArcherCell"

    abstract fun onClick()

    /**
     * Shows the footer only when isAbilityGroup is true and at least one of deviceBean or
     * groupBean is non-null.
     */
    override suspend fun shouldShow(): Boolean {
        val deviceBean = viewModel.deviceBean
        val groupBean = viewModel.groupBean
        if (!viewModel.isAbilityGroup) {
            return false
        }
        if (deviceBean == null && groupBean == null) {
            return false
        }
        return true
    }

    override fun onCreate(context: Context?) {
        // Throws ClassCastException if the context is not an AppCompatActivity; the provider
        // returns the view model instance already held by that activity, if there is one.
        viewModel =
                ViewModelProvider(context as AppCompatActivity)[DeviceDetailViewModel::class.java]
        L.e(tag, "onCreate$viewModel")
        this.context = context
    }

    /**
     * 获取设备或分组的所有权类型
     */
    val deviceGroupType: DeviceAndGroupEnum?
        get() {
            // The device is checked first, so when both beans are set the device decides the type.
            val deviceBean = viewModel.deviceBean
            if (deviceBean != null) {
                return if (deviceBean.isShare) DeviceAndGroupEnum.DEVICE_SHARED else DeviceAndGroupEnum.DEVICE_OWNER
            }

            val groupBean = viewModel.groupBean
            if (groupBean != null) {
                return if (groupBean.isShare) DeviceAndGroupEnum.GROUP_SHARED else DeviceAndGroupEnum.GROUP_OWNER
            }
            return null
        }


    override fun bindView(view: View): IThingBaseData? {
        // Returns null, so this cell reports no bound data.
        dataBinding = DetailItemButtonBinding.bind(view)



        dataBinding.root.setTextColor(ThingTheme.m2)
        dataBinding.root.text = actionText
        // Clicks go straight to the subclass's onClick.
        dataBinding.root.setOnClickListener { onClick() }
        return null
    }

    /**
     * Lifecycle and result callbacks are intentionally empty.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onStop() {
    }

    override fun onPause() {
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    }

    override fun onResume() {
    }

    override fun onDestroy() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }


    override fun createView(parent: ViewGroup): View? {
        // attachToRoot is false so the caller adds the view to the parent itself.
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.detail_item_button, parent, false)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
    }

    private val actionText: String
        get() {
            // Computed on each read, for example a shared device or shared group gives the
            // thing_share_delete text, and a null type gives an empty label.
            return when (deviceGroupType) {
                DeviceAndGroupEnum.DEVICE_OWNER -> {
                    context?.getString(com.calverex.smart.fitment.device_detail.R.string.cancel_connect) ?: ""
                }

                DeviceAndGroupEnum.DEVICE_SHARED, DeviceAndGroupEnum.GROUP_SHARED -> {
                    context?.getString(com.calverex.smart.fitment.device_detail.R.string.thing_share_delete) ?: ""
                }

                DeviceAndGroupEnum.GROUP_OWNER -> {
                    context?.getString(com.calverex.smart.fitment.device_detail.R.string.group_dismiss) ?: ""
                }

                else -> ""
            }
        }
}
