/*
 * Tests the fitment device detail plugin's scene state and the services around it.
 * FitmentSceneObserver holds static state that initFromBundle, the local_panel_more route and a
 * lifecycle observer switch on and off. The tests therefore set isSceneActive back to false
 * themselves, and the order of calls within each test matters. The rename rule follows a
 * construction page's lifecycle. The cell services found through MicroServiceManager return the
 * rows and cell names shown in and out of the scene.
 */
package com.calverex.smart.fitment.panel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.fitment.panel.device_detail.custom.show.OtaCheckCellShow
import com.calverex.smart.thingsmart_device_detail.api.IPluginDeviceDetailCellConfigService
import com.calverex.smart.thingsmart_device_detail.api.IPluginDeviceDetailCustomConfigService
import com.calverex.smart.fitment.panel.device_detail.FitmentSceneObserver
import com.calverex.smart.fitment.panel.device_detail.PluginDeviceDetailLifecycleService
import com.calverex.smart.fitment.panel.device_detail.custom.show.SubDeviceMigrateCellShow
import com.calverex.smart.fitment.panel.device_edit.DevEditConstructionCustomService
import com.calverex.smart.fitment.panel.device_edit.DeviceRenameEnableObserver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceDetailPluginTest {

    @Test
    fun renameIsBlockedWhileAConstructionPageLivesAndLocationAndIconNever() {
        val service = DevEditConstructionCustomService()
        // create() only, so the page stays alive until the destroy call below.
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        // While the observed page exists, from create through stop, canRename stays false; only
        // destroy lifts the block.
        page.get().lifecycle.addObserver(DeviceRenameEnableObserver())
        assertFalse(service.canRename())
        page.start().resume().pause().stop()
        assertFalse(service.canRename())
        page.destroy()
        assertTrue(service.canRename())
        // Location and icon editing stay blocked even after the page is gone.
        assertFalse(service.canEditLocation())
        assertFalse(service.canEditIcon())
    }

    @Test
    fun sceneFromPanelExtrasHidesMigrationAndEndsWithTheDetailPage() {
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        // The observer's effect shows at destroy, which ends the scene entered below.
        page.get().lifecycle.addObserver(PluginDeviceDetailLifecycleService().w1())
        FitmentSceneObserver.initFromBundle(Bundle().apply {
            putString("extra_panel_productId", "pid1")
            putString("extra_panel_category", "cz")
        })
        assertTrue(FitmentSceneObserver.isInFitmentScene())
        // The panel's productId extra becomes the product number read back here.
        assertEquals("pid1", FitmentSceneObserver.getProductNo())
        // isShow is a suspend function, so runBlocking runs it on the test thread; in the scene
        // the migration cell is hidden.
        assertFalse(runBlocking { SubDeviceMigrateCellShow().isShow() })
        page.destroy()
        assertFalse(FitmentSceneObserver.isSceneActive)
        assertEquals(null, FitmentSceneObserver.getIconKey())
    }

    @Test
    fun localPanelMoreEntersTheFitmentSceneWithTheDevicesPanelExtras() {
        // Scene state is static, so it is cleared before and after to keep other tests independent
        // of this one.
        FitmentSceneObserver.isSceneActive = false
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val extras = Bundle().apply { putString("devId", "dev-switch-1") }
        UrlRouter.execute(UrlRouter.makeBuilder(host, "local_panel_more", extras))
        assertTrue(FitmentSceneObserver.isInFitmentScene())
        FitmentSceneObserver.isSceneActive = false
    }

    @Test
    fun detailPageServicesFromTheRegistryAddTheOtaCheckRowInTheFitmentScene() {
        val cells = MicroServiceManager.getInstance().findServiceByInterface(
            IPluginDeviceDetailCellConfigService::class.java.name) as IPluginDeviceDetailCellConfigService
        val custom = MicroServiceManager.getInstance().findServiceByInterface(
            IPluginDeviceDetailCustomConfigService::class.java.name) as IPluginDeviceDetailCustomConfigService
        // A null bundle still enters the scene, as the migration and OTA rows that follow show.
        FitmentSceneObserver.initFromBundle(null)
        val rows = cells.y1()
        assertTrue(rows[0] is SubDeviceMigrateCellShow && rows[1] is OtaCheckCellShow)
        FitmentSceneObserver.isSceneActive = false
        assertEquals(null, custom.w1("dev-switch-1"))
    }

    @Test
    fun cellConfigFromTheAssetsNamesEveryCellThePluginShowsOrRebinds() {
        val cells = MicroServiceManager.getInstance().findServiceByInterface(
            IPluginDeviceDetailCellConfigService::class.java.name) as IPluginDeviceDetailCellConfigService
        // The config is a JSON array string of cell names, parsed with fastjson.
        val names = com.alibaba.fastjson.JSON.parseArray(cells.x1(), String::class.java)
        // In and out of the fitment scene, and the header and device-info rows it rebinds.
        FitmentSceneObserver.initFromBundle(null)
        val inScene = cells.y1().map { it.name }
        FitmentSceneObserver.isSceneActive = false
        // Every cell name returned in and out of the scene, plus the header and device_info rows,
        // must appear in the config.
        assertTrue(names.containsAll(inScene + cells.y1().map { it.name } + listOf("header", "device_info")))
        // Equal sizes of the list and its set mean no name is listed twice.
        assertEquals(names.size, names.toSet().size)
    }
}
