package com.calverex.smart.thingsmart_device_detail.api

import android.view.View
import com.calverex.smart.api.service.MicroService
import com.calverex.smart.archer.api.extension.CustomCell
import com.calverex.smart.archer.api.extension.ICellShow

/**
 * Plugin cells of the device detail page: D0 rebinds a named cell's view, w1 adds cells, x1 gives
 * the cell configuration (JSON text), y1 the show rules of cells.
 */
abstract class IPluginDeviceDetailCellConfigService : MicroService() {

    abstract fun D0(view: View?, name: String?)

    abstract fun w1(): List<CustomCell>

    abstract fun x1(): String

    abstract fun y1(): MutableList<ICellShow>
}
