package com.calverex.smart.ota

import android.app.Activity
import android.os.Looper
import com.calverex.smart.ota.ui.kit.bean.DevOtaStatusUIBean
import com.calverex.smart.ota.ui.kit.bean.UpgradeDevUIBean
import com.calverex.smart.ota.ui.kit.contract.UpgradeDevListContract
import com.calverex.smart.ota.ui.kit.model.IUpgradeDevListModel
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

    private val events = mutableListOf<String>()
    private var list: List<UpgradeDevUIBean> = emptyList()

    private val view = object : UpgradeDevListContract.IDevListView {
        override fun isRefreshing() = false
        override fun finishRefresh() {}
        override fun showEmptyView() { events.add("empty") }
        override fun showLoadFailedView() { events.add("failed") }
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
     * What refreshDevices asks of its model. refreshDevices itself first shows the UI base's
     * loading dialog, whose layout (uispecs R.layout.L) is not among the resources yet.
     */
    private fun refresh(presenter: DevsListUpgradePresenter) {
        val field = DevsListUpgradePresenter::class.java.getDeclaredField("model")
        field.isAccessible = true
        (field.get(presenter) as IUpgradeDevListModel).requestUpgradeDevices()
    }

    private fun presenter(homeId: String): DevsListUpgradePresenter {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        return DevsListUpgradePresenter(activity, homeId, view)
    }

    @Test
    fun theHomesDevicesWithFirmwareOnOfferAreListedAndUpgraded() {
        val presenter = presenter("1001")
        refresh(presenter)
        idle()
        assertEquals(listOf("dev-switch-1" to 1, "dev-lamp-2" to 1), list.map { it.devId to it.select })
        assertEquals(2, presenter.getUpgradableCount())

        presenter.startUpgrade("dev-switch-1")
        idle()
        assertTrue(events.contains("status dev-switch-1 101"))
        assertEquals("dev-switch-1", CloudServer.get().sent().last { it.apiName == "device.ota.start" }.postData["devId"])
    }

    @Test
    fun anOfflineDeviceFailsAndABatchSkipsDevicesWithoutAnOffer() {
        val presenter = presenter("1001")
        refresh(presenter)
        idle()
        presenter.startUpgrade("dev-lamp-2")
        idle()
        assertTrue(events.contains("upgrade failed dev-lamp-2"))

        presenter.batchUpgrade(mutableListOf("dev-switch-1", "dev-sub-3"))
        idle()
        assertTrue(events.contains("unsupported Door sensor 1"))
        assertTrue(events.contains("confirmed"))
    }

    @Test
    fun anUnknownHomeShowsTheFailure() {
        refresh(presenter("no-home"))
        idle()
        assertEquals(listOf("failed"), events)
    }
}
