/*
 * Shows a firmware upgrade screen for one device. onCreate reads the device id from the intent,
 * attaches a FitmentNonenetOtaCheckLifecycle to this activity's lifecycle, sets up a RecyclerView
 * with a lazily built adapter, and then asks that lifecycle object for upgrade results. Each
 * callback result is appended to one growing list, which is passed to the adapter again together
 * with the lifecycle's view model. While the adapter reports upgrade status 1, both the back key
 * and the toolbar back icon ask for confirmation before closing.
 */
package com.calverex.smart.fitment.panel.device_detail.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean
import com.calverex.fitment.sdk.api.nonenet.bean.FirmwareVersionBean
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.device_detail.viewmodel.DeviceDetailViewModel
import com.calverex.smart.fitment.device_detail.R
import com.calverex.smart.fitment.device_detail.databinding.FitmentDeviceUpdateActivityBinding
import com.calverex.smart.fitment.panel.device_detail.FirmwareUpgradeInterface
import com.calverex.smart.fitment.panel.device_detail.adapter.FitmentDeviceUpdateAdapter
import com.calverex.smart.fitment.panel.device_detail.bean.FitmentDeviceUpdateBean
import com.calverex.smart.fitment.panel.device_detail.cell.ota.FitmentNonenetOtaCheckLifecycle
import com.calverex.smart.fitment.panel.device_detail.cell.ota.MMKVTool
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.stencil.base.activity.BaseActivity

class FitmentDeviceUpdateActivity : BaseActivity() {
    lateinit var viewModel: DeviceDetailViewModel

    lateinit var fitmentNonenetOtaCheckLifecycle: FitmentNonenetOtaCheckLifecycle

    private lateinit var binding: FitmentDeviceUpdateActivityBinding

    private val tag = "FitmentDeviceUpdateActivityTag"

    private var deviceId: String = ""

    /**
     * Built lazily so that it captures the deviceId read in onCreate; any access before that would
     * fix it to the empty string.
     */
    private val fitmentDeviceUpdateAdapter: FitmentDeviceUpdateAdapter by lazy {
        FitmentDeviceUpdateAdapter(this, deviceId)
    }

    override fun getPageName(): String {
        return "DEVICE_UPDATE_ACTIVITY"
    }

    override fun initToolbar() {
        super.initToolbar()
    }

    private fun showExitDialog() {

        FamilyDialogUtils.showConfirmAndCancelDialog(this,
                getString(R.string.fitment_exit_upgrade_title),
                getString(R.string.fitment_exit_upgrade_message),
                getString(R.string.fitment_exit_upgrade_confirm),
                getString(R.string.fitment_exit_upgrade_cancel), object : FamilyDialogUtils.ConfirmAndCancelListener {
            override fun onConfirmClick() {
                finish()
            }

            override fun onCancelClick() {
            }
        })
    }


    override fun onBackPressed() {
        // A status of 1 sends back presses to the confirmation dialog, whose confirm button
        // finishes the activity and whose cancel button does nothing.
        if (fitmentDeviceUpdateAdapter.getUpgradeStatus() == 1) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceId = intent.getStringExtra("deviceId").toString()
        viewModel = ViewModelProvider(this).get(DeviceDetailViewModel::class.java)

        fitmentNonenetOtaCheckLifecycle = FitmentNonenetOtaCheckLifecycle(this, deviceId)
        // The same instance is used below for gotoFirmwareUpgrade and for its view model, so it
        // has to exist before the callback is registered.
        this.lifecycle.addObserver(fitmentNonenetOtaCheckLifecycle)
        binding = FitmentDeviceUpdateActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideTitleBarLine()
        initToolbar()
        setTitle(resources.getString(R.string.fitment_device_update_title))
        // The toolbar icon follows the same rule as onBackPressed, but it closes with finish
        // instead of the default back handling.
        setDisplayLeftFirstIcon {
            if (fitmentDeviceUpdateAdapter.getUpgradeStatus() == 1) {
                showExitDialog()
            } else {
                finish()
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FitmentDeviceUpdateActivity)
            adapter = this@FitmentDeviceUpdateActivity.fitmentDeviceUpdateAdapter
        }

        // Shared across callbacks: each result adds one bean, and the whole list is handed to the
        // adapter, so after three callbacks setData receives three beans.
        val beanList = mutableListOf<FitmentDeviceUpdateBean>()

        fitmentNonenetOtaCheckLifecycle.gotoFirmwareUpgrade(object : FirmwareUpgradeInterface {
            override fun onFirmwareUpgradeCallback(result: Triple<Int, FirmwareVersionBean?, UpgradeConfigBean?>) {
                // updateStatus表示升级状态，为1时，是处于升级中
                 if (result.second?.updateStatus == 1L && deviceId != result.second?.updateCid) {
                     // This runs only when updateStatus is 1 and updateCid differs from this
                     // deviceId, meaning another device is upgrading. A null version bean gives
                     // null, which is not 1L, so the toast and finish are skipped.
                     ThingToast.g(this@FitmentDeviceUpdateActivity,
                             this@FitmentDeviceUpdateActivity.resources.getString(R.string.fitment_device_upgrading_tips),
                             R.drawable.not_support_tips_icon)
                     finish()
                }
                val bean = FitmentDeviceUpdateBean()
                bean.type = result.first
                bean.versionBean = result.second
                bean.upgradeConfigBean = result.third
                beanList.add(bean)
                Thread.sleep(100)

                fitmentDeviceUpdateAdapter.setData(beanList, fitmentNonenetOtaCheckLifecycle.fitmentNonenetOtaCheckVM)
                L.i(tag, "onFirmwareUpgradeCallback result.first:${result.first}" +
                        "| result.second:${result.second.toString()}" +
                        "| result.third:${result.third.toString()}")
            }
        })
        // Sets has_show_toast to true in the MMKVTool storage each time this screen is created.
        val mmkv = MMKVTool.getStorage(this@FitmentDeviceUpdateActivity)
        mmkv.putBoolean("has_show_toast", true)
        L.e(tag, "onCreate$viewModel")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on the same adapter instance that the callbacks fed, after the base class teardown.
        fitmentDeviceUpdateAdapter.disableShowToast()
    }
}
