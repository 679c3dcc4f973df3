/*
 * Supplies custom cell configuration to the device detail page. It rebinds named views through a
 * fixed list of rebind logics, reads a cell layout JSON from the app assets, and builds the list
 * of custom cells to show. The OTA check cell appears only while FitmentSceneObserver reports an
 * active scene; otherwise the network setting cell takes its place.
 */
package com.calverex.smart.fitment.panel.device_detail

import android.view.View
import com.calverex.smart.api.MicroContext
import com.calverex.smart.archer.api.extension.CustomCell
import com.calverex.smart.archer.api.extension.ICellShow
import com.calverex.smart.fitment.panel.device_detail.custom.rebind.AbsRebindViewLogic
import com.calverex.smart.fitment.panel.device_detail.custom.rebind.DeviceInfoCellRebindViewLogic
import com.calverex.smart.fitment.panel.device_detail.custom.rebind.HeaderCellRebindViewLogic
import com.calverex.smart.fitment.panel.device_detail.custom.show.NetSettingCellShow
import com.calverex.smart.fitment.panel.device_detail.custom.show.OtaCheckCellShow
import com.calverex.smart.fitment.panel.device_detail.custom.show.SubDeviceMigrateCellShow
import com.calverex.smart.thingmodule_annotation.ThingService
import com.calverex.smart.thingsmart_device_detail.api.IPluginDeviceDetailCellConfigService

@ThingService
class PluginDeviceDetailCellConfigService : IPluginDeviceDetailCellConfigService() {

    private val rebindLogics: List<AbsRebindViewLogic> = listOf(
        HeaderCellRebindViewLogic(),
        DeviceInfoCellRebindViewLogic()
    )

    override fun D0(view: View?, name: String?) {
        if (view == null || name == null) {
            return
        }
        // findLast means that if two logics share a name, the later one in rebindLogics is used; a
        // name with no match binds nothing.
        val logic = rebindLogics.findLast { it.getName() == name }
        logic?.bindView(view)
    }

    override fun w1(): List<CustomCell> {
        return emptyList()
    }

    override fun x1(): String {
        // The asset is read in full on each call, and use closes the reader; if the asset is
        // missing, open throws.
        return MicroContext.getApplication().assets.open("fitmentDeviceDetail.json").bufferedReader().use { it.readText() }
    }

    override fun y1(): MutableList<ICellShow> {
        val list: MutableList<ICellShow> = arrayListOf()

        // 添加子设备迁移入口
        list.add(SubDeviceMigrateCellShow())

        // 根据启动条件判断添加哪个ICell
        if (FitmentSceneObserver.isSceneActive) {
            list.add(OtaCheckCellShow())
        } else {
            list.add(NetSettingCellShow())
        }
        return list
    }
}
