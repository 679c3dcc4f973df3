package com.calverex.fitment.activator.nonenet

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calverex.fitment.activator.nonenet.event.LocalConfigEventModel
import com.calverex.fitment.activator.nonenet.ui.fragment.HotspotWifiTipFragment
import com.calverex.smart.activator.ui.kit.utils.BindDeviceUtils
import com.calverex.smart.android.base.ThingSmartSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

/** The hotspot tip of a LAN activation: the hotspots to join, and moving on to the config dialog. */
@RunWith(RobolectricTestRunner::class)
class HotspotWifiTipTest {

    class Events {
        val values = ArrayList<Int>()
        fun onEvent(model: LocalConfigEventModel) { values.add(model.value) }
    }

    private val events = Events()

    @After
    fun unregister() = ThingSmartSdk.getEventBus().unregister(events)

    private fun joinWifi(ssid: String) {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(wifi).setConnectionInfo(info)
    }

    @Test
    fun tipListsTheHotspotsAndTheHintMovesOn() {
        ThingSmartSdk.getEventBus().register(events)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HotspotWifiTipFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.o)
        assertEquals(1, list.adapter?.itemCount)

        fragment.requireView().findViewById<View>(R.id.E).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1002), events.values)
    }

    @Test
    fun phoneIsOnADeviceHotspotOnlyByItsPrefix() {
        val context = RuntimeEnvironment.getApplication()
        joinWifi("SmartLife_1A2B")
        assertTrue(BindDeviceUtils.a(context))
        joinWifi("Office")
        assertFalse(BindDeviceUtils.a(context))
    }
}
