/*
 * Runs the offline LAN activation screens under Robolectric against CloudServer, which records
 * each request as an entry with an apiName and postData. Each test starts with a cleared
 * ModuleRegistry, an open session and no offline task. leave() runs again after every test,
 * because FitmentManager, LocalDeviceManager and ConfigManager are reached through getInstance()
 * and keep their state between tests. The helpers idle the main looper, poll for work that
 * finishes later, and search view trees. Each test opens every started activity itself from the
 * recorded intent, since Robolectric only records it.
 */
package com.calverex.fitment.activator.nonenet

import android.app.Activity
import android.os.Looper
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calverex.fitment.base.data.TaskBean
import com.calverex.fitment.nonenet.room.activity.NoneNetRoomActivity
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean
import com.calverex.fitment.sdk.nonenet.bean.NoneNetPayloadBean
import com.calverex.fitment.sdk.nonenet.manager.ConfigManager
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager
import com.calverex.fitment.sdk.nonenet.manager.LocalDeviceManager
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.standin.CloudServer
import org.robolectric.RuntimeEnvironment
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calverex.fitment.activator.nonenet.api.core.NonenetActivatorService
import com.calverex.fitment.activator.nonenet.ui.activity.LocalConfigDialogActivity
import com.calverex.fitment.activator.nonenet.ui.activity.LocalConfigSuccessActivity
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager
import com.calverex.smart.activator.plug.mesosphere.api.IThingDeviceActiveListener
import com.calverex.smart.api.service.MicroService
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.framework.config.ModuleRegistry
import com.calverex.smart.home.sdk.ThingHomeSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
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
        ModuleRegistry.use(null)
        CloudServer.get().openSession("fitter-session")
        leave() // an offline task that an earlier test opened
    }

    /** Leaves the offline task's house and drops the cached task, as a logout does. */
    @After
    fun leave() {
        // curHid is read before onDestroy runs. When no house is current (null), the device-list
        // clear is skipped.
        FitmentManager.getInstance().curHid?.let { LocalDeviceManager.getInstance().getDevicesByGw(it).clear() }
        FitmentManager.getInstance().onDestroy()
        ConfigManager.getInstance().clearOnLogout()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 250 times, idling and sleeping 20 ms per round, so it waits about 5 s at most.
     * On timeout it returns quietly, and the assertion that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) { if (done()) return; idle(); Thread.sleep(20) }
    }

    /**
     * Joins the text of every TextView depth first, each followed by '|'. A check such as
     * contains("|LAN gateway|") then matches a whole label, though not the very first one, which
     * has no '|' before it.
     */
    private fun texts(v: View): String = (if (v is TextView) "${v.text}|" else "") +
        (if (v is ViewGroup) (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) } else "")

    /**
     * Returns the first view that passes the test in pre-order: a view before its children,
     * children left to right. Returns null when nothing matches.
     */
    private fun find(v: View, test: (View) -> Boolean): View? = if (test(v)) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    /** The offline room's unbound gateway, then its switch: tap the row, the tip, the config dialog over the LAN gateway, the success page. */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun aRoomsGatewayIsActivatedOverTheLan() {
        // Seeds the config cache with one task (status 2) so that loadTaskConfig can find it by
        // its record id. The load answers through a callback, so loaded is polled rather than read
        // right away.
        NoneNetManagerFactory.getConfigManager().setConfigCache(listOf(TaskBean().apply { recordId = "lan-task-1"; status = 2; payload = NoneNetPayloadBean() }))
        var loaded = false
        NoneNetManagerFactory.getFitmentManager().loadTaskConfig("lan-task-1", object : Business.ResultListener<Boolean> {
            override fun onFailure(response: BusinessResponse?, valid: Boolean?, api: String?) {}
            override fun onSuccess(response: BusinessResponse?, valid: Boolean?, api: String?) { loaded = true }
        })
        idleUntil { loaded }
        val intent = Intent(RuntimeEnvironment.getApplication(), NoneNetRoomActivity::class.java)
            .putExtra("room_id", "house-101").putExtra("room_name", "101").putExtra("record_id", "lan-task-1")
        val room = Robolectric.buildActivity(NoneNetRoomActivity::class.java, intent).setup().get()
        idle()
        // The room's device page (its pager gives the list no height here): the gateway is listed unbound.
        val list = find(room.window.decorView) { it is RecyclerView && it.adapter?.itemCount == 2 } as RecyclerView
        // Lays the list out by hand at 480×4000 px so its rows are bound and can be searched. It
        // is repeated after each scroll so the newly shown rows are laid out too.
        fun layOut() = list.run { measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 480, 4000) }
        layOut()
        // The primary-action view carries the row's FDeviceBean as its tag. Matching both the
        // tag's devId and the view id pins the tap to this device's primary action.
        val gateway = find(list) { (it.tag as? FDeviceBean)?.devId == "gw-lan-1" && it.id == com.calverex.fitment.nonenet.R.id.primary_action }!!
        gateway.performClick()
        val tipIntent = shadowOf(room).nextStartedActivity
        // The tip's class is taken from the started intent, so the test doesn't name which tip
        // activity the room opens. The unchecked cast is what the @Suppress covers.
        val tip = Robolectric.buildActivity(Class.forName(tipIntent.component!!.className) as Class<Activity>, tipIntent).setup().get()
        idle()
        tip.findViewById<View>(R.id.action_button).performClick()
        idle()
        val dialog = Robolectric.buildActivity(LocalConfigDialogActivity::class.java, shadowOf(tip).nextStartedActivity).setup().get()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // returns it.
        idleUntil { shadowOf(dialog).peekNextStartedActivity() != null }
        // The gateway answered the activation frame on the LAN.
        assertTrue(CloudServer.get().sent().any { it.apiName == "lan.frame" && it.postData["type"] == "LAN_GW_ACTIVE" && it.postData["gwId"] == "gw-lan-1" })
        val done = Robolectric.buildActivity(LocalConfigSuccessActivity::class.java, shadowOf(dialog).nextStartedActivity).setup().get()
        idle()
        assertTrue(texts(done.window.decorView).contains("|LAN gateway|"))

        // Its switch, through the now bound gateway: the gateway lets it join (ENABLE_WIFI) and reports it.
        list.scrollToPosition(1)
        // After scrolling to row 1, the list is laid out again so the switch's row exists as a
        // child before it is searched.
        layOut()
        find(list) { (it.tag as? FDeviceBean)?.devId == "sub-switch-1" && it.id == com.calverex.fitment.nonenet.R.id.primary_action }!!.performClick()
        val subTipIntent = shadowOf(room).nextStartedActivity
        val subTip = Robolectric.buildActivity(Class.forName(subTipIntent.component!!.className) as Class<Activity>, subTipIntent).setup().get()
        idle()
        subTip.findViewById<View>(R.id.action_button).performClick()
        idle()
        val subDialogIntent = shadowOf(subTip).nextStartedActivity
        // extra_activator_type chooses the flow: "sub" for the switch here, "gw" for a gateway as
        // in the next test.
        assertEquals("sub", subDialogIntent.getStringExtra("extra_activator_type"))
        // The controller is kept, not just the activity, so that the dialog can be destroyed at
        // the end of the test.
        val subDialogPage = Robolectric.buildActivity(LocalConfigDialogActivity::class.java, subDialogIntent).setup()
        val subDialog = subDialogPage.get()
        idleUntil { shadowOf(subDialog).peekNextStartedActivity() != null }
        assertTrue(CloudServer.get().sent().any { it.apiName == "lan.frame" && it.postData["type"] == "ENABLE_WIFI" })
        val subDone = Robolectric.buildActivity(LocalConfigSuccessActivity::class.java, shadowOf(subDialog).nextStartedActivity).setup().get()
        idle()
        assertTrue(texts(subDone.window.decorView).contains("|Wall switch|"))
        // It joined with the mac the house gives its switch, the cid its frames then go to.
        assertEquals("0001", FitmentManager.getInstance().getFDeviceBeanByFDevId("sub-switch-1")?.localBean?.mac)
        // Leaving the dialog ends its join window, which it re-opens every 10 s (ENABLE_WIFI) until then.
        subDialogPage.destroy()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun gatewayTipOpensTheConfigDialogWhichNeedsTheOfflineTask() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Looks the service up by its interface name through MicroServiceManager. It then starts
        // the tip for a gateway id that belongs to no loaded task.
        val service = MicroServiceManager.getInstance().findServiceByInterface<MicroService>(NonenetActivatorService::class.java.name) as NonenetActivatorService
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
        // The last argument, true, must come back as the is_install_code extra. The dialog is the
        // first activity started, with no tip page before it.
        NonenetActivatorServiceImp().startActivation(host, "f-sub-1", "f-gw-1", true)
        val dialog = shadowOf(host).nextStartedActivity
        assertEquals("sub", dialog.getStringExtra("extra_activator_type"))
        assertTrue(dialog.getBooleanExtra("is_install_code", false))
        Robolectric.buildActivity(LocalConfigDialogActivity::class.java, dialog).setup()
        idle()
        // The whole toast text is compared, so any change to the message's wording fails this
        // test.
        assertEquals("gateway not init ,null", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bindSuccessListsTheBoundDeviceAndReportsItWhenDone() {
        val added = ArrayList<List<String>>()
        val listener = object : IThingDeviceActiveListener {
            // Records each batch of reported ids separately, so the test can tell one batch of one
            // device from several batches.
            override fun onDevicesAdded(devIds: List<String>) { added.add(devIds) }
        }
        ThingDeviceActivatorManager.addActiveListener(listener)
        // One bound device and no failures gives the success page exactly one row.
        DeviceManager.updateDevices(listOf(ThingHomeSdk.getDataInstance().getDeviceBean("dev-switch-1")), emptyList())
        val page = Robolectric.buildActivity(LocalConfigSuccessActivity::class.java).setup().get()
        idle()
        assertEquals(1, page.findViewById<RecyclerView>(R.id.device_recycler).adapter?.itemCount)

        page.findViewById<View>(R.id.done_button).performClick()
        idle()
        // The listener is removed before the assertions, so a failing assertion doesn't leave it
        // registered for later tests.
        ThingDeviceActivatorManager.removeActiveListener(listener)
        // The done tap must report exactly one batch, holding only dev-switch-1.
        assertEquals(listOf(listOf("dev-switch-1")), added)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aSuccessPageOfOnlyFailuresStillListsThemWhenRecreated() {
        val failed = ThingDeviceActiveLimitBean().apply { id = "dev-failed-1"; name = "Lamp"; errorCode = "1006" }
        // No bound devices and one failed device, so the failure is the page's only possible row.
        DeviceManager.updateDevices(emptyList(), listOf(failed))
        val controller = Robolectric.buildActivity(LocalConfigSuccessActivity::class.java).setup()
        idle()
        // recreate() replaces the page with a new instance. The count checked after it shows that
        // the failed list is still shown by that new instance.
        val page = controller.recreate().get()
        idle()
        assertEquals(1, page.findViewById<RecyclerView>(R.id.device_recycler).adapter?.itemCount)
        controller.destroy()
    }

    /** Backing out of the success page hands the config dialog RESULT_OK. */
    @Test
    fun leavingTheSuccessPageReportsOk() {
        val page = Robolectric.buildActivity(LocalConfigSuccessActivity::class.java).setup().get()
        // The page must finish with RESULT_OK, which is the result the config dialog receives.
        page.onBackPressed()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }
}
