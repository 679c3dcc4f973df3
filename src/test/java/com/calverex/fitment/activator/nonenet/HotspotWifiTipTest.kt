/*
 * Drives the hotspot tip of a LAN gateway activation under Robolectric and checks
 * BindDeviceUtils.a against two faked Wi-Fi network names. The first test registers an Events sink
 * on the SDK event bus, starts the tip from a bare host activity, taps through it, then compares
 * the recorded event values and the next started activity. The @After method unregisters the sink
 * so that later tests don't feed it.
 */
package com.calverex.fitment.activator.nonenet

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calverex.fitment.activator.nonenet.event.LocalConfigEventModel
import com.calverex.fitment.activator.nonenet.api.NonenetActivator
import com.calverex.fitment.activator.nonenet.ui.activity.LocalActivatorTipActivity
import com.calverex.fitment.activator.nonenet.ui.activity.LocalConfigDialogActivity
import com.calverex.smart.framework.config.ModuleRegistry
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

    /**
     * Keeps each posted LocalConfigEventModel's value in arrival order, so one assertEquals can
     * check both the whole sequence and its order.
     */
    class Events {
        val values = ArrayList<Int>()
        fun onEvent(model: LocalConfigEventModel) { values.add(model.value) }
    }

    private val events = Events()

    @After
    fun unregister() = ThingSmartSdk.getEventBus().unregister(events)

    /**
     * Makes the application's WifiManager report a connection to the given SSID. Each call
     * replaces the previous connection info, so the second test's two calls switch networks rather
     * than adding one.
     */
    private fun joinWifi(ssid: String) {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(wifi).setConnectionInfo(info)
    }

    /** The gateway tip in wireless mode shows the hotspot tip, whose hint moves on to the config dialog. */
    @Test
    fun tipListsTheHotspotsAndTheHintMovesOn() {
        ModuleRegistry.use(null)
        ThingSmartSdk.getEventBus().register(events)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NonenetActivator.showActivatorTip(host, "gw-lan-1")
        val tip = Robolectric.buildActivity(LocalActivatorTipActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Both taps run before the main looper is idled, so whatever they post runs together
        // before the list is read.
        tip.findViewById<View>(R.id.tip_desc_text).performClick()
        tip.findViewById<View>(R.id.action_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = tip.findViewById<RecyclerView>(R.id.o)
        assertEquals(1, list.adapter?.itemCount)

        // Idling after this tap lets the posted events reach the sink. Exactly 1001 then 1002 must
        // arrive, with the config dialog as the next started activity.
        tip.findViewById<View>(R.id.E).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1001, 1002), events.values)
        assertEquals(LocalConfigDialogActivity::class.java.name, shadowOf(tip).nextStartedActivity.component?.className)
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
