/*
 * Tests the device firmware-upgrade list. One test routes to DeviceOtaListActivity through
 * UrlRouter and reads its rows, while the others drive DevsListUpgradePresenter directly against a
 * recording view. The view turns each callback into a string in events, or stores the list it was
 * shown, so the tests assert on that log. Requests are checked through CloudServer's sent record.
 * Each step that starts network work is followed by idle(), so queued main-looper work has run
 * before the next call or assertion.
 */
package com.calverex.smart.ota

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.framework.config.ModuleRegistry
import com.calverex.smart.ota.ui.kit.DeviceOtaListActivity
import com.calverex.smart.ota.ui.kit.bean.DevOtaStatusUIBean
import com.calverex.smart.ota.ui.kit.bean.UpgradeDevUIBean
import com.calverex.smart.ota.ui.kit.contract.UpgradeDevListContract
import com.calverex.smart.ota.ui.kit.presenter.DevsListUpgradePresenter
import com.calverex.standin.CloudServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DevsListUpgradeTest {

    /**
     * Callback log in call order. anUnknownHomeShowsTheFailure expects exactly one entry, so any
     * other callback logged during that refresh would break it.
     */
    private val events = mutableListOf<String>()
    /**
     * The last list passed to showDeviceList; it is kept apart from events and none of these tests
     * asserts on it.
     */
    private var list: List<UpgradeDevUIBean> = emptyList()

    /**
     * isRefreshing always answers false, and finishRefresh and finishPage do nothing, so they
     * leave no trace in events.
     */
    private val view = object : UpgradeDevListContract.IDevListView {
        override fun isRefreshing() = false
        override fun finishRefresh() {}
        override fun showEmptyView() { events.add("empty") }
        override fun showLoadFailedView() { events.add("failed") }
        // The qualified this@DevsListUpgradeTest is needed because the parameter named list
        // shadows the outer property.
        override fun showDeviceList(list: List<UpgradeDevUIBean>) { this@DevsListUpgradeTest.list = list }
        override fun showBatchUpgradeDialog(list: List<UpgradeDevUIBean>) { events.add("batch ${list.map { it.devId }}") }
        override fun updateUpgradeStatus(statusBean: DevOtaStatusUIBean, list: List<UpgradeDevUIBean>) {
            events.add("status ${statusBean.devId} ${statusBean.status}")
        }
        override fun onUpgradeFailed(statusBean: DevOtaStatusUIBean) { events.add("upgrade failed ${statusBean.devId}") }
        override fun showUnsupportedUpgradeTip(name: String, count: Int) { events.add("unsupported $name $count") }
        override fun onBatchUpgradeConfirmed() { events.add("confirmed") }
        override fun finishPage() {}
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a presenter for homeId on a freshly started Activity, wired to the recording view.
     */
    private fun presenter(homeId: String): DevsListUpgradePresenter {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        return DevsListUpgradePresenter(activity, homeId, view)
    }

    @Test
    fun theRouteListsTheHomesDevicesWithFirmwareOnOfferAndATapUpgradesOne() {
        ModuleRegistry.use(null) // the program's own registry, ModuleConfigClazzCache
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        UrlRouter.execute(UrlRouter.makeBuilder(from, "device_upgrades_list", Bundle().apply { putString("relationId", "1001") }))
        // The page is built from the intent the route started on from, so the relationId extra
        // reaches the activity.
        val page = Robolectric.buildActivity(DeviceOtaListActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        idle()
        // The rows sit in the first child of the content view's first child. Each row is a
        // TextView showing the device name, then its current and offered versions joined by >.
        val rows = (page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(listOf("Lobby switch 1.0.0 > 1.2.0 (0)", "Corridor lamp 2.0.0 > 2.1.0 (0)"),
            (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })

        rows.getChildAt(0).performClick()
        idle()
        // last { } picks the newest device.ota.start request, and its devId must be the device in
        // the tapped first row.
        assertEquals("dev-switch-1", CloudServer.get().sent().last { it.apiName == "device.ota.start" }.postData["devId"])
    }

    @Test
    fun anOfflineDeviceFailsAndABatchSkipsDevicesWithoutAnOffer() {
        val presenter = presenter("1001")
        presenter.refreshDevices()
        idle()
        // Starting an upgrade of dev-lamp-2 must end in onUpgradeFailed for that device.
        presenter.startUpgrade("dev-lamp-2")
        idle()
        assertTrue(events.contains("upgrade failed dev-lamp-2"))

        // Batch of two devices: the test expects one unsupported tip naming Door sensor with count
        // 1, and still a confirmation for the batch.
        presenter.batchUpgrade(mutableListOf("dev-switch-1", "dev-sub-3"))
        idle()
        assertTrue(events.contains("unsupported Door sensor 1"))
        assertTrue(events.contains("confirmed"))
    }

    @Test
    fun inSequentialModeADeviceOutsideTheListFinishingStartsNoOther() {
        val presenter = presenter("1001")
        presenter.refreshDevices()
        idle()
        // The mode is set after the refresh. started counts ota.start requests before the status
        // report, so the later check measures only what the report itself causes.
        presenter.setUpgradeMode(1)
        val started = CloudServer.get().sent().count { it.apiName == "device.ota.start" }
        // A finished status for dev-sub-3 must send no new device.ota.start request, so the count
        // is unchanged.
        presenter.reportOtaStatus(DevOtaStatusUIBean(101, "dev-sub-3", null, 100, null, null))
        idle()
        assertEquals(started, CloudServer.get().sent().count { it.apiName == "device.ota.start" })
    }

    @Test
    fun anUnknownHomeShowsTheFailure() {
        // For the unknown home the only callback expected is showLoadFailedView, logged as failed.
        presenter("no-home").refreshDevices()
        idle()
        assertEquals(listOf("failed"), events)
    }
}
