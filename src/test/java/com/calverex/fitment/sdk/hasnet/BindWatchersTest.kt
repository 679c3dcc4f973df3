/*
 * Checks that the bind watchers, TaskManager and the free SDK's task core, hear devices that are
 * bound, removed or report dps, through the device and family services the registry wires. Each
 * test records callbacks in a list, drives the activator or DeviceHost, idles the main looper and
 * compares what was heard. After each test TaskManager is released and DeviceHost reloaded, so
 * listeners and removed devices do not carry over.
 */
package com.calverex.fitment.sdk.hasnet

import android.os.Looper
import com.calverex.fitment.apartment.room.model.ApartmentRoomModel
import com.calverex.fitment.sdk.hasnet.local.LocalDataManager
import com.calverex.fitment.sdk.hasnet.manager.bind.model.IBindListener
import com.calverex.smart.android.common.utils.SafeHandler
import com.calverex.standin.CloudServer
import org.robolectric.RuntimeEnvironment
import com.calverex.fitmentsdk.free.api.bean.FitmentDevice
import com.calverex.fitmentsdk.free.api.call.ResultCall
import com.calverex.fitmentsdk.free.api.call.TaskDeviceChangeCall
import com.calverex.fitmentsdk.free.api.core.FreeFitmentService
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorImpl
import com.calverex.smart.api.service.MicroService
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.framework.config.ModuleRegistry
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.standin.DeviceHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The fitment SDK's bind watchers: TaskManager and the free SDK's task core hear the devices that
 * an activation binds, that are removed or that report, through the device and family services
 * (ModuleConfigClazzCache's services).
 */
@RunWith(RobolectricTestRunner::class)
class BindWatchersTest {

    /**
     * JUnit creates a new instance for each test, so every test starts with an empty list.
     */
    private val events = ArrayList<String>()

    companion object {
        /** ModuleConfigClazzCache, as the Application's start reads it. */
        @BeforeClass
        @JvmStatic
        fun registry() = ModuleRegistry.use(null)
    }

    @After
    fun reset() {
        // TaskManager is a shared instance, so releasing it keeps this test's listener from
        // hearing later tests.
        TaskManager.getInstance().release()
        // Reloading brings back devices a test removed, such as dev-lamp-2.
        DeviceHost.get().reload()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Adapts IThingResultCallback to append the success value or, on failure, the error code.
     */
    private fun <T> result(out: MutableList<Any?>) = object : IThingResultCallback<T> {
        override fun onSuccess(result: T) { out.add(result) }
        override fun onError(errorCode: String?, errorMessage: String?) { out.add(errorCode) }
    }

    @Test
    fun taskManagerSwitchesHomeAndRelaysBoundAndRemovedDevices() {
        TaskManager.getInstance().addListener(object : IBindListener {
            override fun onDeviceAdd(devId: String) { events.add("add $devId") }
            override fun onDeviceNameChanged(devId: String, devName: String) {}
            override fun onDeviceRemoved(devId: String) { events.add("remove $devId") }
        })
        val switched = ArrayList<Any?>()
        TaskManager.getInstance().switchToHome("1001", result(switched))
        TaskManager.getInstance().switchToHome("9999", result(switched))
        idle()
        // The 9999 error lands before the 1001 success, and the current home stays 1001, so the
        // failed switch changes nothing.
        assertEquals(listOf("-1", true), switched)
        assertEquals(1001L, MicroServiceManager.getInstance().findServiceByInterface<com.calverex.smart.commonbiz.api.family.AbsFamilyService>(
            "com.calverex.smart.commonbiz.api.family.AbsFamilyService").currentHomeId)

        // the bind-success page reports the bound device; the activator and the device service
        // both tell it (TaskManager's own rule: twice)
        ThingDeviceActivatorImpl.onDevicesBound(listOf("dev-switch-1"))
        // Passing null as the callback still removes the device and tells the watchers.
        ThingHomeSdk.newDeviceInstance("dev-lamp-2").removeDevice(null)
        idle()
        // One bind reaches the listener twice, through the activator and the device service,
        // followed by the removal.
        assertEquals(listOf("add dev-switch-1", "add dev-switch-1", "remove dev-lamp-2"), events)
    }

    @Test
    fun boundDevicesGoToTheServerAndTheRefusedStayUnbound() {
        // the apartment room's model watches its zone through BindManager and CoreBindManager
        val model = ApartmentRoomModel(RuntimeEnvironment.getApplication(), SafeHandler(), "1001", "APARTMENT", 0)
        CloudServer.get().openSession("standin-sid-1")
        // Only requests sent after this point count as binds from this test.
        val before = CloudServer.get().sent().size
        ThingDeviceActivatorImpl.onDevicesBound(listOf("dev-switch-1", "dev-lamp-2"))
        idle()
        // Destroying the model and closing the session before reading the requests stops any
        // further watching or sending.
        model.onDestroy()
        CloudServer.get().closeSession()
        val binds = CloudServer.get().sent().drop(before).filter { it.apiName == "thing.industry.construction.task.room.device.bind" }
        // Both bound devices get a bind request, whatever the server answers.
        assertEquals(setOf("dev-switch-1", "dev-lamp-2"), binds.map { it.postData["deviceId"] }.toSet())
        // dev-lamp-2, refused by the server, stays in home 1001's local unbind list.
        assertEquals(listOf("dev-lamp-2"), LocalDataManager.getUnbindList("1001"))
    }

    @Test
    fun freeTaskCoreListsTheHomeDevicesAndRelaysTheirChanges() {
        // The service is looked up by the FreeFitmentService name and cast to reach getTaskCore.
        val service = MicroServiceManager.getInstance().findServiceByInterface<MicroService>(FreeFitmentService::class.java.name) as FreeFitmentService
        val core = service.getTaskCore()
        // A dynamic proxy records every callback as the method name plus its arguments as a list;
        // it returns null because the calls return nothing.
        core.registerDeviceChangeCall(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TaskDeviceChangeCall::class.java)) { _, m, args ->
            events.add(m.name + (args?.toList() ?: "")); null
        } as TaskDeviceChangeCall)
        val listed = ArrayList<List<FitmentDevice?>?>()
        core.getGroupDeviceList(1001L, object : ResultCall<List<FitmentDevice?>?> {
            override fun onSuccess(result: List<FitmentDevice?>?) { listed.add(result) }
            override fun onError(errorMessage: String, errorCode: String) {}
        })
        idle()
        // The core lists exactly as many devices for home 1001 as DeviceHost holds.
        assertEquals(DeviceHost.get().getHomeDeviceList(1001L).size, listed[0]?.size)

        ThingDeviceActivatorImpl.onDevicesBound(listOf("dev-switch-1"))
        ThingHomeSdk.newDeviceInstance("dev-switch-1").publishDps("{\"1\":true}", null)
        idle()
        // onDestroy makes the core send onComplete, which must be the last recorded event.
        core.onDestroy()
        // The bind arrives as one list argument, hence the doubled brackets.
        assertEquals("onDevicesUpdated[[dev-switch-1]]", events[0])
        assertEquals("onDeviceDpUpdated[dev-switch-1, {\"1\":true}]", events[1])
        assertEquals("onComplete", events.last())
    }
}
