/*
 * Shows a device-detail row with a device's MAC address, or its gateway id when the MAC is null or
 * empty. createView inflates the row layout and bindView fills it. bindView reads the device id
 * from the intent held by the plugin device-detail service, resolves the device bean through
 * FitmentManager, and writes the address from its local bean. shouldShow limits the row to the
 * fitment scene, and every lifecycle callback is left empty.
 */
package com.calverex.smart.fitment.panel.device_detail.cell.mac

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.archer.anno.ArcherCell
import com.calverex.smart.archer.api.bean.IThingBaseData
import com.calverex.smart.archer.api.cell.IArcherCell
import com.calverex.smart.device_detail.utils.DeviceDetailConstant
import com.calverex.smart.fitment.device_detail.R
import com.calverex.smart.fitment.device_detail.databinding.ItemFitmentNoneNetMacAddressBinding
import com.calverex.smart.fitment.panel.device_detail.FitmentSceneObserver
import com.calverex.smart.modular.annotation.ThingRequireApi
import com.calverex.smart.thingsmart_device_detail.api.IPluginDeviceDetailInfoService

@ArcherCell
@ThingRequireApi
class FitmentNonenetMacAddressCell : IArcherCell {
    /**
     * Assigned only in bindView, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemFitmentNoneNetMacAddressBinding

    override fun onCreate(context: Context?) {
    }

    override fun bindView(view: View): IThingBaseData? {
        // The view must come from the row layout inflated by createView, because binding fails
        // when its views are missing.
        binding = ItemFitmentNoneNetMacAddressBinding.bind(view)
        binding.tvTitle.text = view.context.resources.getString(R.string.fitment_mac_address)
        val pluginDeviceDetailInfoService =
            MicroServiceManager.getInstance()
                .findServiceByInterface<IPluginDeviceDetailInfoService>(
                    IPluginDeviceDetailInfoService::class.java.name
                )
        // If the service, intent, device id, device bean or local bean is null, the chain stops
        // and the address text stays as the layout defines it.
        pluginDeviceDetailInfoService?.getIntent()?.apply {
            getStringExtra(DeviceDetailConstant.getExtraDevId())?.apply {
                val fDeviceBeanByRealDevId =
                    FitmentManager.getInstance().getFDeviceBeanByRealDevId(this)
                fDeviceBeanByRealDevId?.apply {
                    getLocalBean()?.apply {
                        // Show the MAC address, or the gateway id when no MAC is known
                        binding.tvMacAddress.text = if (this.mac.isNullOrEmpty()) gwId else this.mac
                    }
                }
            }
        }
        // The cell hands no data object back to the host.
        return null
    }

    /**
     * Suspends while the observer reports whether the fitment scene is active, and the row appears
     * only when it is.
     */
    override suspend fun shouldShow(): Boolean = FitmentSceneObserver.isInFitmentScene()

    override fun createView(parent: ViewGroup): View? = LayoutInflater.from(parent.context).inflate(
        R.layout.item_fitment_none_net_mac_address, parent, false)

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onDestroy() {
    }

    override fun onPause() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    override fun onResume() {
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onStop() {
    }
}
