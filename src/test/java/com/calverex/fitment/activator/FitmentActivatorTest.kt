package com.calverex.fitment.activator

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager
import com.calverex.fitment.activator.curtains.api.api.IDataCallBack
import com.calverex.fitment.activator.curtains.api.bean.FitmentActivatorConfig
import com.calverex.fitment.activator.curtains.api.bean.ShareGatewayTaskBean
import com.calverex.fitment.activator.dg.api.DgLockResultListener
import com.calverex.fitment.activator.dg.api.ThingDeviceGroupActiveManager
import com.calverex.fitment.activator.usecase.curtains.biz.SigMeshSubAndMeshSubBizUseCase
import com.calverex.smart.activator.core.kit.ThingActivateConfigExt
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IThingDeviceActiveListener
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.api.module.ModuleApp
import com.calverex.smart.framework.config.EventModuleModel
import com.calverex.smart.framework.config.ModuleRegistry
import com.calverex.smart.framework.config.RoutePageModel
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.SigMeshBean
import com.calverex.standin.CloudServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The fitment activator's services as the registry names them: the curtain activator API, the
 * device-group lock chains, the device-group service and the gateway / device-guide routes.
 */
@RunWith(RobolectricTestRunner::class)
class FitmentActivatorTest {

    /** Stands for the route handlers of the gateway manager and the activator's config pages. */
    class RouteCatcher : ModuleApp() {
        override fun route(context: Context, target: String, bundle: Bundle?, requestCode: Int) {
            routes.add(target to bundle)
        }
    }

    class Listener : IThingDeviceActiveListener {
        val success = ArrayList<DeviceBean>()
        val errors = ArrayList<ThingDeviceActiveErrorBean>()
        override fun onFind(devId: String) {}
        override fun onBind(devId: String) {}
        override fun onActiveSuccess(deviceBean: DeviceBean) { success.add(deviceBean) }
        override fun onActiveError(errorBean: ThingDeviceActiveErrorBean) { errors.add(errorBean) }
        override fun onActiveLimited(limitBean: ThingDeviceActiveLimitBean) {}
    }

    companion object {
        val routes = ArrayList<Pair<String, Bundle?>>()
        private const val SERVICES = "com.calverex.fitment.activator."
    }

    @Before
    fun registry() {
        routes.clear()
        val services = mapOf<String, Class<*>>(
            SERVICES + "curtains.api.service.IFitmentDgInterceptorManagerService" to
                Class.forName(SERVICES + "usecase.curtains.FitmentDgInterceptorManagerServiceImpl"),
            SERVICES + "curtains.api.service.IZigbeeSubActivatorGatewayLogicHolderService" to
                Class.forName(SERVICES + "ui.curtains.holder.ZigbeeSubActivatorGatewayLogicHolderServiceImpl"),
            SERVICES + "curtains.api.service.IFitmentActivatorDeviceGuidService" to
                Class.forName(SERVICES + "ui.curtains.launch.FitmentActivatorDeviceGuidServiceImpl"),
            SERVICES + "dg.api.ThingDeviceGroupActiveService" to
                Class.forName(SERVICES + "dg.ThingDeviceGroupActiveServiceImpl"),
        )
        val modules = mapOf<String, Class<*>>(
            "ROUTER_FREE_GATEWAY_MANAGE_PAGE" to RouteCatcher::class.java,
            "device_gw_sub_config" to RouteCatcher::class.java,
            "config_device" to RouteCatcher::class.java,
        )
        ModuleRegistry.use(object : ModuleRegistry.Source {
            override fun getModuleMap() = modules
            override fun getServiceMap() = services
            override fun getPipeLineMap() = emptyMap<String, List<Class<*>>>()
            override fun getPipeLineDep() = emptyMap<Class<*>, List<Class<*>>>()
            override fun getRouteInterceptorMap() = emptyMap<String, Class<*>>()
            override fun getEventMap() = emptyMap<String, List<EventModuleModel>>()
            override fun getPageRouteMap() = emptyMap<String, RoutePageModel>()
        })
        CloudServer.get().openSession("fitter-session")
        CloudServer.get().clearSent()
        SDKOperateManager.setCurrentHomeId(1002L)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun sent() = CloudServer.get().sent().map { it.apiName + ":" + it.postData["gwId"] }

    @Test
    fun curtainConfigLivesAsLongAsTheScreenThatStartedIt() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val share = ShareGatewayTaskBean(true, "rec-1", 7L, "room-1", "task-1")
        FitmentActivatorCurtainsManager.startActivator(
            controller.get(),
            FitmentActivatorConfig.Builder().isNeedEdit(false).shareGateway(share).jurisdictionMode(true).build()
        )
        assertTrue(FitmentActivatorCurtainsManager.isNeedEdit())
        assertTrue(FitmentActivatorCurtainsManager.isJurisdictionMode())
        assertEquals("task-1", FitmentActivatorCurtainsManager.getShareGatewayTask()?.taskId)

        controller.destroy()
        // Reset: edit flag flipped, no share gateway, jurisdiction on for any screen but the free
        // project detail.
        assertEquals(true, FitmentActivatorCurtainsManager.getConfig()?.isNeedEdit)
        assertFalse(FitmentActivatorCurtainsManager.isNeedEdit())
        assertTrue(FitmentActivatorCurtainsManager.isJurisdictionMode())
    }

    @Test
    fun lockChainLocksTheGatewayGroupThenReleasesIt() {
        FitmentActivatorCurtainsManager.onInterceptorStop()
        val listener = Listener()
        val builder = ThingDeviceActiveBuilder().setListener(listener).setGwId("gw-hall")
        builder.activeMode = ThingDeviceActiveModeEnum.ZIGBEE_SUB
        assertTrue(ThingActivateConfigExt.start(builder))
        idle()
        assertEquals(
            listOf(
                "thing.m.sub.device.lock.release:gw-hall",
                "thing.m.sub.device.lock.try:gw-hall",
                "thing.m.sub.device.lock.release:gw-hall"
            ), sent()
        )
        assertTrue(listener.errors.isEmpty())

        FitmentActivatorCurtainsManager.onInterceptorStart()
        assertFalse(ThingActivateConfigExt.start(builder))
    }

    @Test
    fun lockChainRules() {
        FitmentActivatorCurtainsManager.onInterceptorStop()
        // A gateway whose group is locked elsewhere: the activation fails with 10004.
        val busy = Listener()
        val builder = ThingDeviceActiveBuilder().setListener(busy).setGwId("gw-hall-busy")
        builder.activeMode = ThingDeviceActiveModeEnum.SUB
        ThingActivateConfigExt.start(builder)
        idle()
        assertEquals("10004", busy.errors.single().errCode)
        assertEquals(ThingDeviceActiveModeEnum.SUB, busy.errors.single().mode)

        // A sub-device the gateway already reported as activated succeeds without any lock.
        CloudServer.get().clearSent()
        val reported = Listener()
        val device = DeviceBean()
        device.devId = "sub-curtain-1"
        val scan = ThingActivatorScanDeviceBean(uniqueId = "u-1", realDeviceBean = device)
        val direct = ThingDeviceActiveBuilder().setListener(reported).setGwId("gw-hall")
        direct.activeMode = ThingDeviceActiveModeEnum.ZIGBEE_SUB
        direct.thingActivatorScanDeviceBean = scan
        ThingActivateConfigExt.start(direct)
        idle()
        assertEquals("sub-curtain-1", reported.success.single().devId)
        assertTrue(CloudServer.get().sent().isEmpty())

        // No current home: no group call, the chain goes on.
        SDKOperateManager.setCurrentHomeId(0L)
        val noHome = Listener()
        val plain = ThingDeviceActiveBuilder().setListener(noHome).setGwId("gw-hall")
        plain.activeMode = ThingDeviceActiveModeEnum.SUB
        ThingActivateConfigExt.start(plain)
        idle()
        assertTrue(CloudServer.get().sent().isEmpty() && noHome.errors.isEmpty())
    }

    @Test
    fun deviceGroupServiceAnswersLockAndMeshLists() {
        var locked: Boolean? = null
        var error: String? = null
        ThingDeviceGroupActiveManager.lockGroup(1002L, "gw-hall", object : DgLockResultListener<Boolean?> {
            override fun onSuccess(result: Boolean?) { locked = result }
            override fun onFailure(errorCode: String?, errorMsg: String?) { error = errorCode }
        })
        CloudServer.get().closeSession()
        ThingDeviceGroupActiveManager.unlockGroup(1002L, "gw-hall", object : DgLockResultListener<Boolean?> {
            override fun onSuccess(result: Boolean?) {}
            override fun onFailure(errorCode: String?, errorMsg: String?) { error = errorCode }
        })
        idle()
        assertEquals(true, locked)
        assertEquals("USER_SESSION_LOSS", error)
    }

    @Test
    fun homeMeshIsFoundThroughTheDeviceGroupInJurisdictionMode() {
        FitmentActivatorCurtainsManager.startActivator(null, FitmentActivatorConfig.Builder().jurisdictionMode(true).build())
        var mesh: SigMeshBean? = null
        SigMeshSubAndMeshSubBizUseCase.getSigMeshList3(1002L, object : IDataCallBack<SigMeshBean?> {
            override fun onSuccess(result: SigMeshBean?) { mesh = result }
            override fun onError(errorCode: String?, errorMessage: String?) {}
        })
        idle()
        assertEquals("sigmesh-dg-hall", mesh?.meshId)

        // Outside jurisdiction mode the home's own (empty) list leads to creating one, which the
        // stand-in home refuses.
        FitmentActivatorCurtainsManager.startActivator(null, FitmentActivatorConfig.Builder().jurisdictionMode(false).build())
        var error: String? = null
        SigMeshSubAndMeshSubBizUseCase.getSigMeshList3(1002L, object : IDataCallBack<SigMeshBean?> {
            override fun onSuccess(result: SigMeshBean?) {}
            override fun onError(errorCode: String?, errorMessage: String?) { error = errorCode }
        })
        idle()
        assertEquals("HOME_NOT_FOUND", error)
    }

    @Test
    fun gatewayPickAndDeviceGuideOpenTheirRoutes() {
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val zigbee = CategoryLevelThirdBean()
        zigbee.linkModeTypes = arrayListOf("7")
        zigbee.linkModes = arrayListOf(CategoryLevelThirdBean.LinkModeBean())
        FitmentActivatorCurtainsManager.onGateWayPickLogic(
            context, zigbee, null, null, "gw-hall", false,
            ShareGatewayTaskBean(true, "rec-1", 7L, "room-1", "task-1"), null
        )
        FitmentActivatorCurtainsManager.startDeviceGuid(context, zigbee, "gw-hall")
        val wifi = CategoryLevelThirdBean()
        wifi.linkModeTypes = arrayListOf("0")
        wifi.linkModes = arrayListOf(CategoryLevelThirdBean.LinkModeBean())
        FitmentActivatorCurtainsManager.startDeviceGuid(context, wifi, null)
        // No link modes: nothing opens.
        FitmentActivatorCurtainsManager.startDeviceGuid(context, CategoryLevelThirdBean(), null)

        assertEquals(listOf("ROUTER_FREE_GATEWAY_MANAGE_PAGE", "device_gw_sub_config", "config_device"), routes.map { it.first })
        assertEquals(7L, routes[0].second?.getLong("groupId"))
        assertEquals("gw-hall", routes[1].second?.getString("gwId"))
        assertEquals(0, routes[2].second?.getInt("linkMode"))
        assertNull(routes[2].second?.getString("gwId"))
    }
}
