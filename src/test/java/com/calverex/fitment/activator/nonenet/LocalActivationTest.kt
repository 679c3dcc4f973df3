package com.calverex.fitment.activator.nonenet

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calverex.fitment.activator.nonenet.api.core.NonenetActivatorService
import com.calverex.fitment.activator.nonenet.ui.activity.LocalConfigDialogActivity
import com.calverex.fitment.activator.nonenet.ui.activity.LocalConfigSuccessActivity
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager
import com.calverex.smart.activator.plug.mesosphere.api.IThingDeviceActiveListener
import com.calverex.smart.api.service.MicroService
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.framework.config.EventModuleModel
import com.calverex.smart.framework.config.ModuleRegistry
import com.calverex.smart.framework.config.RoutePageModel
import com.calverex.smart.home.sdk.ThingHomeSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Offline (LAN) activation as NonenetActivatorServiceImp starts it: the tip page, the config
 * dialog, and the bind-success page that reports the bound devices to the activator's listeners.
 */
@RunWith(RobolectricTestRunner::class)
class LocalActivationTest {

    @Before
    fun registry() {
        val services = mapOf<String, Class<*>>(NonenetActivatorService::class.java.name to NonenetActivatorServiceImp::class.java)
        ModuleRegistry.use(object : ModuleRegistry.Source {
            override fun getModuleMap() = emptyMap<String, Class<*>>()
            override fun getServiceMap() = services
            override fun getPipeLineMap() = emptyMap<String, List<Class<*>>>()
            override fun getPipeLineDep() = emptyMap<Class<*>, List<Class<*>>>()
            override fun getRouteInterceptorMap() = emptyMap<String, Class<*>>()
            override fun getEventMap() = emptyMap<String, List<EventModuleModel>>()
            override fun getPageRouteMap() = emptyMap<String, RoutePageModel>()
        })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    @Suppress("UNCHECKED_CAST")
    fun gatewayTipOpensTheConfigDialogWhichNeedsTheOfflineTask() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val service = MicroServiceManager.b().a<MicroService>(NonenetActivatorService::class.java.name) as NonenetActivatorService
        service.showActivatorTip(host, "f-gw-1")
        val tipIntent = shadowOf(host).nextStartedActivity
        val tipClass = Class.forName(tipIntent.component!!.className) as Class<Activity>
        val tip = Robolectric.buildActivity(tipClass, tipIntent).setup().get()
        idle()
        tip.findViewById<View>(R.id.action_button).performClick()
        idle()

        val dialog = shadowOf(tip).nextStartedActivity
        assertEquals(LocalConfigDialogActivity::class.java.name, dialog.component?.className)
        assertEquals("gw", dialog.getStringExtra("extra_activator_type"))
        Robolectric.buildActivity(LocalConfigDialogActivity::class.java, dialog).setup()
        idle()
        // no offline task is loaded, so the gateway presenter stops before activating
        assertEquals("data not init", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun installCodeDeviceGoesStraightToTheSubDeviceDialog() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NonenetActivatorServiceImp().startActivation(host, "f-sub-1", "f-gw-1", true)
        val dialog = shadowOf(host).nextStartedActivity
        assertEquals("sub", dialog.getStringExtra("extra_activator_type"))
        assertTrue(dialog.getBooleanExtra("is_install_code", false))
        Robolectric.buildActivity(LocalConfigDialogActivity::class.java, dialog).setup()
        idle()
        assertEquals("gateway not init ,null", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bindSuccessListsTheBoundDeviceAndReportsItWhenDone() {
        val added = ArrayList<List<String>>()
        val listener = object : IThingDeviceActiveListener {
            override fun onDevicesAdded(devIds: List<String>) { added.add(devIds) }
        }
        ThingDeviceActivatorManager.addActiveListener(listener)
        DeviceManager.updateDevices(listOf(ThingHomeSdk.getDataInstance().getDeviceBean("dev-switch-1")), emptyList())
        val page = Robolectric.buildActivity(LocalConfigSuccessActivity::class.java).setup().get()
        idle()
        assertEquals(1, page.findViewById<RecyclerView>(R.id.device_recycler).adapter?.itemCount)

        page.findViewById<View>(R.id.done_button).performClick()
        idle()
        ThingDeviceActivatorManager.removeActiveListener(listener)
        assertEquals(listOf(listOf("dev-switch-1")), added)
        assertTrue(page.isFinishing)
    }
}
