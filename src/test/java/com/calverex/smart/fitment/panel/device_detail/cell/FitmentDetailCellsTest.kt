package com.calverex.smart.fitment.panel.device_detail.cell

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.calverex.smart.fitment.panel.device_detail.FitmentSceneObserver
import com.calverex.smart.fitment.panel.device_detail.activity.FitmentDeviceUpdateActivity
import com.calverex.smart.fitment.panel.device_detail.cell.footer.nonenet.FitmentNonenetFooterArcherCell
import com.calverex.smart.fitment.panel.device_detail.cell.ota.FitmentNonenetOtaCheckCell
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FitmentDetailCellsTest {

    private fun detailPage(devId: String) = Robolectric.buildActivity(
        AppCompatActivity::class.java, Intent().putExtra("devId", devId)
    ).setup().get()

    @After
    fun leaveScene() {
        FitmentSceneObserver.isSceneActive = false
    }

    @Test
    fun otaCheckRowShowsInTheFitmentSceneAndOpensTheUpdatePageForTheDevice() {
        val page = detailPage("dev-switch-1")
        val cell = FitmentNonenetOtaCheckCell().apply { onCreate(page) }
        assertFalse(runBlocking { cell.checkAvailable() })
        FitmentSceneObserver.initFromBundle(Bundle())
        assertTrue(runBlocking { cell.checkAvailable() })
        val row = cell.createView(FrameLayout(page))!!
        cell.onBindView(row)
        row.performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(FitmentDeviceUpdateActivity::class.java.name, next.component?.className)
        assertEquals("dev-switch-1", next.getStringExtra("deviceId"))
        // FitmentService.init, which nothing in the program calls, would set this.
        com.calverex.fitment.sdk.api.util.FitmentUtils.setContext(page.application)
        val update = Robolectric.buildActivity(FitmentDeviceUpdateActivity::class.java, next).setup().get()
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val list = update.findViewById<androidx.recyclerview.widget.RecyclerView>(com.calverex.smart.fitment.device_detail.R.id.recycler_view)
        // The page's firmware check waits for ON_CREATE; without a local task it lists nothing.
        assertFalse(update.isFinishing)
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun nonenetFooterShowsOnlyInTheFitmentScene() {
        val cell = FitmentNonenetFooterArcherCell().apply { onCreate(detailPage("dev-switch-1")) }
        assertFalse(runBlocking { cell.shouldShow() })
        FitmentSceneObserver.initFromBundle(null)
        assertTrue(runBlocking { cell.shouldShow() })
    }
}
