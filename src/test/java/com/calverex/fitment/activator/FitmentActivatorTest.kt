/*
 * Exercises the fitment activator's services through the program's module registry, with
 * CloudServer recording every request. The tests cover the curtain manager's config flags, the
 * hotel room route and the lock chain that ThingActivateConfigExt.start runs around sub-device
 * activation. They also cover the device-group lock service, the sigmesh lookup in and out of
 * jurisdiction mode, and the gateway-pick and device-guide routes. FitmentActivatorCurtainsManager
 * keeps its config and interceptor state between calls, so each test first sets the state it needs
 * with startActivator or onInterceptorStop/Start. Cloud answers arrive on the main looper, which
 * idle() drains before callbacks or sent requests are checked.
 */
package com.calverex.fitment.activator

import android.os.Bundle
import android.os.Looper
import com.calverex.fitment.hotel.room.view.HotelRoomActivity
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.home.sdk.ThingHomeSdk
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
import com.calverex.smart.activator.ui.kit.constant.ActivatorContext
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.fitment.activator.ui.curtains.launch.ActivatorMesophereLaunchLogServiceImpl
import com.calverex.fitment.activator.ui.curtains.quit.ActivatorMesophereQuitLogicServiceImpl
import com.calverex.fitment.activator.ui.curtains.service.AbsCustomActivatorMesophereLaunchLogicService
import com.calverex.fitment.activator.ui.curtains.service.AbsCustomActivatorMesophereQuitLogicService
import com.calverex.smart.api.service.MicroService
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.fitment.network.free.activity.FreeGatewayManagerActivity
import com.calverex.smart.framework.config.ModuleRegistry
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

    /**
     * Collects activation outcomes in call order: successes as device beans and errors as error
     * beans. Find, bind and limit events are ignored.
     */
    class Listener : IThingDeviceActiveListener {
        val success = ArrayList<DeviceBean>()
        val errors = ArrayList<ThingDeviceActiveErrorBean>()
        override fun onFind(devId: String) {}
        override fun onBind(devId: String) {}
        override fun onActiveSuccess(deviceBean: DeviceBean) { success.add(deviceBean) }
        override fun onActiveError(errorBean: ThingDeviceActiveErrorBean) { errors.add(errorBean) }
        override fun onActiveLimited(limitBean: ThingDeviceActiveLimitBean) {}
    }

    @Before
    fun registry() {
        ModuleRegistry.use(null)
        CloudServer.get().openSession("fitter-session")
        CloudServer.get().clearSent()
        SDKOperateManager.setCurrentHomeId(1002L)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Writes each recorded request as apiName:gwId, so the order of lock calls on one gateway
     * compares as a list of strings. A request without gwId shows as "null".
     */
    private fun sent() = CloudServer.get().sent().map { it.apiName + ":" + it.postData["gwId"] }

    @Test
    fun aSharedGatewayTaskMakesTheActivationEditable() {
        // taskId is the last argument, and the 7 comes back as the groupId extra in the
        // gateway-pick test.
        val share = ShareGatewayTaskBean(true, "rec-1", 7L, "room-1", "task-1")
        // isNeedEdit(false) is passed, yet isNeedEdit() reads true afterwards, so the share
        // gateway task turns editing on.
        FitmentActivatorCurtainsManager.startActivator(
            null, FitmentActivatorConfig.Builder().isNeedEdit(false).shareGateway(share).jurisdictionMode(true).build()
        )
        assertTrue(FitmentActivatorCurtainsManager.isNeedEdit())
        assertTrue(FitmentActivatorCurtainsManager.isJurisdictionMode())
        assertEquals("task-1", FitmentActivatorCurtainsManager.getShareGatewayTask()?.taskId)
    }

    @Test
    fun theHotelRoomRouteStartsTheCurtainActivatorForItsScreen() {
        ThingHomeSdk.getUserInstance().loginSuccess(User().apply { uid = "standin-uid-1"; sid = "standin-sid-1" })
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val extras = Bundle()
        extras.putString("BUNDLE_TASK_ID", "hotel-room-301")
        extras.putString("BUNDLE_RECORD_ID", "hotel-rec-1")
        UrlRouter.openUrl(home, "ROUTER_HOTEL_ROOM_PAGE_TASK", extras)
        // The route started the room screen on the home activity, so that intent is taken from the
        // home's queue and built into HotelRoomActivity.
        val room = Robolectric.buildActivity(HotelRoomActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        // A room task (not a changed template) is not edited, and outside jurisdiction mode.
        assertFalse(FitmentActivatorCurtainsManager.getConfig()!!.isNeedEdit || FitmentActivatorCurtainsManager.isJurisdictionMode())
        // Destroying the room screen puts the manager back into edit and jurisdiction mode, and
        // the next assertion checks both together.
        room.destroy()
        assertTrue(FitmentActivatorCurtainsManager.getConfig()!!.isNeedEdit && FitmentActivatorCurtainsManager.isJurisdictionMode())
    }

    @Test
    fun lockChainLocksTheGatewayGroupThenReleasesIt() {
        // With the interceptor stopped, start accepts the builder and returns true. After
        // onInterceptorStart below, the same builder is refused with false.
        FitmentActivatorCurtainsManager.onInterceptorStop()
        val listener = Listener()
        val builder = ThingDeviceActiveBuilder().setListener(listener).setGwId("gw-hall")
        builder.activeMode = ThingDeviceActiveModeEnum.ZIGBEE_SUB
        assertTrue(ThingActivateConfigExt.start(builder))
        idle()
        // For a ZIGBEE_SUB activation on home 1002, the chain sends a release before its try and
        // another release after it, all for gw-hall and in that order, and no error reaches the
        // listener.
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
        // The error carries the builder's activation mode back to the listener.
        assertEquals(ThingDeviceActiveModeEnum.SUB, busy.errors.single().mode)

        // A sub-device the gateway already reported as activated succeeds without any lock.
        CloudServer.get().clearSent()
        val reported = Listener()
        val device = DeviceBean()
        device.devId = "sub-curtain-1"
        // A scan bean with a realDeviceBean counts as already reported by the gateway. The
        // listener gets that same device as a success, and no request is recorded.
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
        // With home id 0, neither a request nor an error appears, so the activation goes on with
        // no group lock.
        assertTrue(CloudServer.get().sent().isEmpty() && noHome.errors.isEmpty())
    }

    @Test
    fun deviceGroupServiceAnswersLockAndMeshLists() {
        var locked: Boolean? = null
        var error: String? = null
        // The listener takes Boolean?, and a successful lock passes true.
        ThingDeviceGroupActiveManager.lockGroup(1002L, "gw-hall", object : DgLockResultListener<Boolean?> {
            override fun onSuccess(result: Boolean?) { locked = result }
            override fun onFailure(errorCode: String?, errorMsg: String?) { error = errorCode }
        })
        // The session is closed after lockGroup but before idle, yet the lock still succeeds, so
        // its request was made at the call. unlockGroup, called after the close, fails with
        // USER_SESSION_LOSS.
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
        // In jurisdiction mode, the mesh for home 1002 comes from the device group, and its meshId
        // is "sigmesh-dg-hall".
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
        // Outside jurisdiction mode, the lookup ends in onError with HOME_NOT_FOUND.
        assertEquals("HOME_NOT_FOUND", error)
    }

    @Test
    fun gatewayPickOpensTheGatewayPageAndTheDeviceGuideTheHostsConfigRoute() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val context = controller.get()
        val zigbee = CategoryLevelThirdBean()
        // The category has link mode type "7" and a single link mode entry.
        zigbee.linkModeTypes = arrayListOf("7")
        zigbee.linkModes = arrayListOf(CategoryLevelThirdBean.LinkModeBean())
        FitmentActivatorCurtainsManager.onGateWayPickLogic(
            context, zigbee, null, null, "gw-hall", false,
            ShareGatewayTaskBean(true, "rec-1", 7L, "room-1", "task-1"), null
        )
        val gatewayPage = shadowOf(context).nextStartedActivity
        assertEquals(FreeGatewayManagerActivity::class.java.name, gatewayPage.component?.className)
        // The gateway page gets the share task's group 7 as its groupId extra. The default of 0
        // would show the extra was missing.
        assertEquals(7L, gatewayPage.getLongExtra("groupId", 0L))

        // The device guide keeps the category for the config pages and routes to the host's
        // activator entrance (config_device / device_gw_sub_config: ActivatorEntranceApp, a part of
        // the larger app absent here, so nothing opens).
        FitmentActivatorCurtainsManager.startDeviceGuid(context, zigbee, "gw-hall")
        // startDeviceGuid keeps the category in ActivatorContext for the config pages.
        assertEquals(zigbee, ActivatorContext.getCategoryLevelThirdBean())
        assertNull(shadowOf(context).nextStartedActivity)
        // The mesosphere launch / quit hooks are the registry's services for their abstract types.
        assertTrue(MicroServiceManager.getInstance().findServiceByInterface<MicroService>(AbsCustomActivatorMesophereLaunchLogicService::class.java.name) is ActivatorMesophereLaunchLogServiceImpl)
        assertTrue(MicroServiceManager.getInstance().findServiceByInterface<MicroService>(AbsCustomActivatorMesophereQuitLogicService::class.java.name) is ActivatorMesophereQuitLogicServiceImpl)
        // Destroys the host activity that both routes were started from.
        controller.destroy()
    }
}
