/*
 * Robolectric tests for the device-detail cells and the firmware-update page of the offline
 * fitment flow. Most tests host a cell on a bare AppCompatActivity from detailPage. They then
 * drive the cell through onCreate, its availability check, view creation, a click and onDestroy,
 * and inspect what the page starts. The scene flag on FitmentSceneObserver and the CloudServer
 * session are process-wide, so leaveScene resets both after every test; tests that first assert
 * the scene is off depend on that reset. The longest test takes a LAN gateway from task config
 * loading through activation pages to the update list, polling the main looper with idleUntil
 * between asynchronous steps.
 */
package com.calverex.smart.fitment.panel.device_detail.cell

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calverex.fitment.activator.nonenet.api.NonenetActivator
import com.calverex.fitment.activator.nonenet.ui.activity.LocalConfigDialogActivity
import com.calverex.fitment.base.data.TaskBean
import com.calverex.fitment.nonenet.room.activity.NoneNetRoomActivity
import com.calverex.fitment.sdk.nonenet.bean.NoneNetPayloadBean
import com.calverex.fitment.sdk.nonenet.manager.ConfigManager
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.standin.CloudServer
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

    /**
     * Builds a bare AppCompatActivity and runs it through setup (create, start, resume), carrying
     * the device id as the devId extra; the cells under test use it as their host page.
     */
    private fun detailPage(devId: String) = Robolectric.buildActivity(
        AppCompatActivity::class.java, Intent().putExtra("devId", devId)
    ).setup().get()

    @After
    fun leaveScene() {
        // The scene flag is static, so a test that enters the scene would otherwise leave it on
        // and break the next test's opening assertFalse.
        FitmentSceneObserver.isSceneActive = false
        // Closes any session a test opened, so each later test starts without one.
        CloudServer.get().closeSession()
    }

    @Test
    fun otaCheckRowShowsInTheFitmentSceneAndOpensTheUpdatePageForTheDevice() {
        val page = detailPage("dev-switch-1")
        val cell = FitmentNonenetOtaCheckCell().apply { onCreate(page) }
        // checkAvailable is a suspending call, so runBlocking waits for its answer; outside the
        // scene the row is not offered.
        assertFalse(runBlocking { cell.checkAvailable() })
        // Entering the scene with an empty Bundle is enough to make the row available; the footer
        // test shows that a null bundle also works.
        FitmentSceneObserver.initFromBundle(Bundle())
        assertTrue(runBlocking { cell.checkAvailable() })
        // createView returns a nullable view, so !! makes the test fail at once if no row is made.
        val row = cell.createView(FrameLayout(page))!!
        cell.onBindView(row)
        row.performClick()
        // Robolectric records the started intent instead of launching it; nextStartedActivity pops
        // that record.
        val next = shadowOf(page).nextStartedActivity
        assertEquals(FitmentDeviceUpdateActivity::class.java.name, next.component?.className)
        // The page's devId reaches the update page under a different extra name, deviceId.
        assertEquals("dev-switch-1", next.getStringExtra("deviceId"))
        // FitmentService.init, which nothing in the program calls, would set this.
        com.calverex.fitment.sdk.api.util.FitmentUtils.setContext(page.application)
        // Builds the update page from the recorded intent, so it receives exactly the extras that
        // the click produced.
        val update = Robolectric.buildActivity(FitmentDeviceUpdateActivity::class.java, next).setup().get()
        // Drains the main looper twenty times with 10 ms sleeps, so results posted from other
        // threads during start-up arrive before the list is read.
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val list = update.findViewById<androidx.recyclerview.widget.RecyclerView>(com.calverex.smart.fitment.device_detail.R.id.recycler_view)
        // The page's firmware check waits for ON_CREATE; without a local task it lists nothing.
        assertFalse(update.isFinishing)
        assertEquals(0, list.adapter!!.itemCount)
    }

    /** The host destroys the cell with its page: the app-wide cell helper lets go of it. */
    @Test
    fun otaCheckCellLeavesTheCellHelperWhenItsPageIsDestroyed() {
        // Creating the cell on a page adds it to the cells collection held by archerHelper.
        val cell = FitmentNonenetOtaCheckCell().apply { onCreate(detailPage("dev-switch-1")) }
        assertTrue(cell.archerHelper().cells.contains(cell))
        // onDestroy is where the cell leaves that collection; without it, the app-wide helper
        // would keep every cell that was ever created.
        cell.onDestroy()
        assertFalse(cell.archerHelper().cells.contains(cell))
    }

    @Test
    fun nonenetFooterShowsOnlyInTheFitmentScene() {
        val cell = FitmentNonenetFooterArcherCell().apply { onCreate(detailPage("dev-switch-1")) }
        // The footer follows the same scene flag as the OTA row: hidden before initFromBundle,
        // shown after it even when the bundle is null.
        assertFalse(runBlocking { cell.shouldShow() })
        FitmentSceneObserver.initFromBundle(null)
        assertTrue(runBlocking { cell.shouldShow() })
    }

    private fun idleUntil(done: () -> Boolean) {
        // Checks up to 250 times, idling the main looper and sleeping 20 ms between checks, which
        // gives a wait of at least 5 seconds; on timeout it returns quietly and leaves the
        // following assertion to fail.
        for (i in 0 until 250) { if (done()) return; shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /**
     * Joins the text of every TextView in the tree, depth first, each followed by a bar: a group
     * holding TextViews "a" and "b" gives "a|b|". The trailing bar lets a test match a whole label
     * such as V1.1.0| without also matching a longer one.
     */
    private fun texts(v: View): String = (if (v is TextView) "${v.text}|" else "") +
        (if (v is ViewGroup) (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) } else "")

    /** The offline task lan-task-1: its gateway, once activated over the LAN, is offered the task's firmware. */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun updatePageListsTheFirmwareOfferedToTheOfflineTasksGateway() {
        // Opens a CloudServer session before any loading starts; leaveScene closes it after the
        // test.
        CloudServer.get().openSession("fitter-session")
        // Hands the fitment utilities the application context before any manager is requested.
        com.calverex.fitment.sdk.api.util.FitmentUtils.setContext(org.robolectric.RuntimeEnvironment.getApplication())
        // Seeds the config cache with task lan-task-1, status 2 and an empty payload, so
        // loadTaskConfig has a record with that id to find.
        NoneNetManagerFactory.getConfigManager().setConfigCache(listOf(TaskBean().apply { recordId = "lan-task-1"; status = 2; payload = NoneNetPayloadBean() }))
        var loaded = false
        // Only onSuccess sets loaded, so a failed load makes idleUntil run its full wait before
        // the test goes on.
        NoneNetManagerFactory.getFitmentManager().loadTaskConfig("lan-task-1", object : Business.ResultListener<Boolean> {
            override fun onFailure(response: BusinessResponse?, valid: Boolean?, api: String?) {}
            override fun onSuccess(response: BusinessResponse?, valid: Boolean?, api: String?) { loaded = true }
        })
        idleUntil { loaded }
        // Opens the room page for house-101, with extras naming the room and the task record
        // lan-task-1.
        val room = Robolectric.buildActivity(NoneNetRoomActivity::class.java, Intent(org.robolectric.RuntimeEnvironment.getApplication(), NoneNetRoomActivity::class.java)
            .putExtra("room_id", "house-101").putExtra("room_name", "101").putExtra("record_id", "lan-task-1")).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The room's unbound gateway: its tip, then the config dialog activates it over the LAN.
        NonenetActivator.showActivatorTip(room, "gw-lan-1")
        // The tip page's class is taken by name from the recorded intent, so the test needs no
        // compile-time reference to it.
        val tipIntent = shadowOf(room).nextStartedActivity
        val tip = Robolectric.buildActivity(Class.forName(tipIntent.component!!.className) as Class<Activity>, tipIntent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Tapping the tip's action button starts the LAN config dialog, which is read back from
        // the tip's started activities.
        tip.findViewById<View>(com.calverex.fitment.activator.nonenet.R.id.action_button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = Robolectric.buildActivity(LocalConfigDialogActivity::class.java, shadowOf(tip).nextStartedActivity).setup().get()
        // Activation in the dialog runs asynchronously; the wait ends once the dialog starts its
        // next page.
        idleUntil { shadowOf(dialog).peekNextStartedActivity() != null }
        // The update page is opened directly with the gateway id, not through the dialog's own
        // intent.
        val update = Robolectric.buildActivity(FitmentDeviceUpdateActivity::class.java, Intent().putExtra("deviceId", "gw-lan-1")).setup().get()
        val list = update.findViewById<androidx.recyclerview.widget.RecyclerView>(com.calverex.smart.fitment.device_detail.R.id.recycler_view)
        // Rows arrive asynchronously, so the test waits until the adapter holds at least one.
        idleUntil { list.adapter!!.itemCount > 0 }
        // RecyclerView creates and binds row views only during layout, so the list is measured and
        // laid out at 480 by 2000 pixels before its text is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        // One row: the task's firmware 1.1.0 (data file) over the 1.0.0 that the gateway reports on the LAN.
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(texts(list).contains("V1.1.0|") && texts(list).contains("v1.0.0|"))
        // The gateway leaves the house's local devices again (the store outlives the test).
        com.calverex.fitment.sdk.nonenet.manager.LocalDeviceManager.getInstance().removeLocalDevice("gw-lan-1")
        // Both managers are reached as singletons, so the state this test filled is torn down here
        // and does not reach later tests.
        FitmentManager.getInstance().onDestroy()
        ConfigManager.getInstance().clearOnLogout()
    }

    /** An upgrade tapped on a row whose LAN channel no check opened fails, so the row can be tapped again. */
    @Test
    fun anUpgradeWithoutItsLanChannelFailsInsteadOfStayingUpgrading() {
        val page = detailPage("dev-switch-1")
        // Places a local firmware file for pid-mcu 2.0.0 in the folder named by the same pid,
        // version and size as the upgrade config below; the text "bin" is three bytes, matching
        // fileSize "3".
        java.io.File(com.calverex.fitment.sdk.nonenet.util.FitmentUpgradeUtil.getUpgradeFolderPath("pid-mcu", "2.0.0", "3"), "pid-mcu-2.0.0.bin")
            .apply { parentFile!!.mkdirs(); writeText("bin") }
        // One row of type 1 that pairs the device's reported firmware 1.0.0 with an offered
        // upgrade to 2.0.0.
        val row = com.calverex.smart.fitment.panel.device_detail.bean.FitmentDeviceUpdateBean().apply {
            type = 1
            versionBean = com.calverex.fitment.sdk.api.nonenet.bean.FirmwareVersionBean().apply { firmwareType = 19; softVer = "1.0.0" }
            upgradeConfigBean = com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean().apply {
                pid = "pid-mcu"; upgradeVersion = "2.0.0"; fileSize = "3"; url = "https://storage.example.com/ota/pid-mcu-2.0.0.bin"
            }
        }
        // The adapter gets a fresh FitmentNonenetOtaCheckVM, so no check has run on it before the
        // tap.
        val adapter = com.calverex.smart.fitment.panel.device_detail.adapter.FitmentDeviceUpdateAdapter(page, "dev-switch-1")
        adapter.setData(listOf(row), com.calverex.smart.fitment.panel.device_detail.cell.ota.FitmentNonenetOtaCheckVM())
        // The adapter is not attached to a RecyclerView, so the holder is created and bound by
        // hand.
        val holder = adapter.createViewHolder(FrameLayout(page), 0)
        adapter.bindViewHolder(holder, 0)
        holder.item.tvUpgrade.performClick()
        // The status is read straight after the tap, with no looper idling, so the failure must be
        // set synchronously by the click.
        assertEquals(3, adapter.getUpgradeStatus())
    }
}
