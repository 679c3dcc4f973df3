/*
 * Runs the network-free construction pages end to end. Each test routes a key through UrlRouter
 * from a blank host activity, builds the activity it started and lets background work settle, then
 * checks views, dialogs and results against the requests CloudServer recorded. The device transfer
 * page validates the receiving account before any check request. The gateway manager lists
 * gateways and, in the activation flow, joins a picked gateway to the room's task. The room detail
 * page lists its group's devices, reacts to a device removal and reports its task.
 */
package com.calverex.smart.fitment.network

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.fitment.network.deliver.R as DeliverR
import com.calverex.smart.fitment.network.deliver.transfer.activity.DeviceTransferActivity
import com.calverex.smart.fitment.network.free.activity.FreeGatewayManagerActivity
import com.calverex.smart.fitment.network.free.activity.FreeNoTemplateRoomDetailActivity
import com.calverex.smart.fitment.network.free.adapter.GatewayManagerAdapter
import com.calverex.smart.fitment.network.free.fragment.FreeDeviceFragment
import com.calverex.smart.fitment.network.domain.bean.ThingDeviceChangeResult
import com.calverex.smart.fitment.ui.base.view.dialog.positionpick.PositionPickUtils
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerBean
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerSecondBean
import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorImpl
import com.calverex.smart.activator.ui.kit.constant.ActivatorContext
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.standin.CloudServer
import com.calverex.standin.DeviceHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetworkFreeJobsTest {

    /** The routes go through the real module registry ModuleConfigClazzCache. */
    @Before
    fun session() {
        // Sent requests are cleared after the session opens, so sent(api) counts only the requests
        // made during the test itself.
        CloudServer.get().openSession("fitter-session")
        CloudServer.get().clearSent()
    }

    @After
    fun restore() {
        CloudServer.get().closeSession()
    }

    /**
     * The host is a plain Activity already set up; UrlRouter starts the target page from it, and
     * callers read that Intent with shadowOf(host).nextStartedActivity to build the real page.
     */
    private fun route(key: String, extras: Bundle) =
        Robolectric.buildActivity(Activity::class.java).setup().get().also {
            UrlRouter.execute(UrlRouter.makeBuilder(it, key, extras))
        }

    /**
     * Twenty rounds of draining the main looper with a 10 ms pause give work on other threads
     * about 200 ms to post its results back before the assertions run.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * Keeps CloudServer's send order, so [0] is the first call made to that API.
     */
    private fun sent(api: String) = CloudServer.get().sent().filter { it.apiName == api }

    @Test
    fun deviceTransferHandsTheTaskToAnEmailOrPhoneAccountOnly() {
        val host = route("ROUTER_NETWORK_DEVICE_TRANSFER", Bundle().apply {
            putString("task_id", "task-1")
            putInt("task_status", 31)
        })
        val page = Robolectric.buildActivity(DeviceTransferActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        idle()
        // Opening the page queries the transfer exactly once.
        assertEquals(1, sent("thing.industry.construction.delivery.app.query").size)
        val account = page.findViewById<EditText>(DeliverR.id.d)
        account.setText("owner at home")
        page.findViewById<View>(DeliverR.id.b).performClick()
        // owner at home is neither an email nor a phone number, so the page shows string t as a
        // toast and stops before the account check request.
        assertEquals(page.getString(DeliverR.string.t), ShadowToast.getTextOfLatestToast())
        assertTrue(sent("m.industry.construction.delivery.account.check").isEmpty())
        account.setText("owner@example.com")
        page.findViewById<View>(DeliverR.id.b).performClick()
        idle()
        // The account is checked, then the handover is confirmed in a dialog.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The account sent to create is the email the field held when the button was pressed.
        assertEquals("owner@example.com", sent("thing.industry.construction.delivery.create")[0].postData["receiveAccount"])
        // Handed over: the page reloads the transfer, now in progress, from the cloud.
        assertEquals(1, sent("thing.industry.construction.delivery.query").size)
    }

    @Test
    fun gatewayManagerListsTheTasksGatewaysGroupedBySharing() {
        val host = route("ROUTER_FREE_GATEWAY_MANAGE_PAGE", Bundle().apply {
            putLong("groupId", 7L)
            putString("taskId", "task-1")
            putString("recordId", "record-1")
            putString("roomId", "room-1")
        })
        val page = Robolectric.buildActivity(FreeGatewayManagerActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        idle()
        val list = page.findViewById<RecyclerView>(com.calverex.smart.fitment.network.free.R.id.recycler_view)
        val adapter = list.adapter as GatewayManagerAdapter
        // Gateways come back in the cloud's order, gw-1 then gw-2.
        assertEquals(listOf("gw-1", "gw-2"), adapter.data.map { it.gatewayInfoBean?.deviceId })
        // One header row above the gateways.
        assertEquals(3, adapter.itemCount)
        // groupId was put in the extras as the long 7 and is sent as the string "7".
        assertTrue(sent("thing.industry.construction.gateway.device.list.query")[0].postData["groupId"] == "7")
    }

    @Test
    fun finishedRoomWithoutTemplateListsTheDevicesOfItsHistory() {
        // A user is logged in before routing, as in every room detail test below.
        ThingHomeSdk.getUserInstance().loginSuccess(User().apply { uid = "standin-uid-1"; sid = "standin-sid-1" })
        val host = route("ROUTER_NETWORK_FREE_PAGE_ROOM_TASK_DETAIL", Bundle().apply {
            putString("BUNDLE_RECORD_ID", "record-1")
            putString("BUNDLE_TASK_ID", "task-9")
            putString("BUNDLE_ROOM_NAME", "Lobby")
            putString("BUNDLE_ROOM_ID", "room-1")
            putInt("task_status", 10)
        })
        val controller = Robolectric.buildActivity(FreeNoTemplateRoomDetailActivity::class.java, shadowOf(host).nextStartedActivity)
        val page = controller.setup().get()
        idle()
        assertEquals("task-9", sent("m.industry.construction.sdk.task.history.detail")[0].postData["taskId"])
        val list = page.findViewById<RecyclerView>(com.calverex.smart.fitment.network.free.R.id.device_recycler_view)
        // With status 10 the page requests the history detail of task-9 and lists the single
        // device it returns.
        assertEquals(1, list.adapter!!.itemCount)
        // Leaving the page stops its bind watcher.
        controller.pause().stop().destroy()
    }

    /**
     * Builds a category with one link-mode type and one empty LinkModeBean, which is what the
     * gateway pick call below is given.
     */
    private fun category(type: String) = CategoryLevelThirdBean().apply {
        linkModeTypes = arrayListOf(type)
        linkModes = arrayListOf(CategoryLevelThirdBean.LinkModeBean())
    }

    /**
     * Returns the controller unstarted, so each test chooses when to set up and must destroy it
     * itself; the room uses task free-room-1 with status 2.
     */
    private fun freeRoom() = Robolectric.buildActivity(FreeNoTemplateRoomDetailActivity::class.java, shadowOf(
        route("ROUTER_NETWORK_FREE_PAGE_ROOM_TASK_DETAIL", Bundle().apply {
            putString("BUNDLE_RECORD_ID", "record-1")
            putString("BUNDLE_TASK_ID", "free-room-1")
            putString("BUNDLE_ROOM_NAME", "Lobby")
            putString("BUNDLE_ROOM_ID", "room-1")
            putInt("task_status", 2)
        })).nextStartedActivity)

    @Test
    fun gatewayManagerActivatesAGatewayOrAZigbeeDeviceThroughTheDeviceGuide() {
        ThingHomeSdk.getUserInstance().loginSuccess(User().apply { uid = "standin-uid-1"; sid = "standin-sid-1" })
        val roomPage = freeRoom().setup()
        val room = roomPage.get()
        idle()
        // The room's "add device" hands the activator the room's shared-gateway task; the host's
        // activator (config_device, absent here) then asks for a gateway, which opens the gateway page.
        room.findViewById<View>(com.calverex.smart.fitment.network.free.R.id.g).performClick()
        // cableGateway and zigbee differ only in their single link-mode type.
        val cableGateway = category("1")
        val zigbee = category("7")
        // The shared-gateway task and logic holder are the ones the add-device click just set up;
        // the call ends by starting the gateway page from the room, which is picked up next.
        FitmentActivatorCurtainsManager.onGateWayPickLogic(room, zigbee, cableGateway, null, null, false,
            FitmentActivatorCurtainsManager.getShareGatewayTask(), FitmentActivatorCurtainsManager.getGatewayLogicHolder())
        val page = Robolectric.buildActivity(FreeGatewayManagerActivity::class.java, shadowOf(room).nextStartedActivity)
            .setup().get()
        idle()
        // "+ add gateway": the device guide keeps the cable gateway for the activator's pages.
        page.findViewById<View>(com.calverex.smart.fitment.network.free.R.id.toolbar_right_text).performClick()
        // The toolbar's add action stores the cable gateway category in ActivatorContext for the
        // activator's pages.
        assertEquals(cableGateway, ActivatorContext.getCategoryLevelThirdBean())
        // The activator reports the bound gateway: the list is asked for again.
        ThingDeviceActivatorImpl.onDevicesBound(listOf("gw-3"))
        idle()
        // Two list queries in total: one on opening the page and one after gw-3 was bound.
        assertEquals(2, sent("thing.industry.construction.gateway.device.list.query").size)
        // Pick a gateway and confirm: it joins the task's group, then its Zigbee devices are activated.
        val list = page.findViewById<RecyclerView>(com.calverex.smart.fitment.network.free.R.id.recycler_view)
        // Exact specs of 480 by 2000 make the RecyclerView bind its rows, so position 1, the first
        // gateway under the header, has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // count_text acts as the confirm control once a gateway is picked.
        page.findViewById<View>(com.calverex.smart.fitment.network.free.R.id.count_text).performClick()
        idle()
        // [0] is the query made on opening the page, which already carries group 7.
        assertEquals("7", sent("thing.industry.construction.gateway.device.list.query")[0].postData["groupId"])
        val added = sent("thing.industry.construction.gateway.add.dg")[0].postData
        // The picked row is gw-1, and the task is the room's free-room-1, passed through the
        // shared-gateway task.
        assertEquals(listOf("gw-1", "free-room-1"), listOf(added["deviceId"], added["taskId"]))
        assertEquals(zigbee, ActivatorContext.getCategoryLevelThirdBean())
        ThingDeviceActivatorImpl.onDevicesBound(listOf("zb-1"))
        // Binding the Zigbee device closes the gateway page.
        assertTrue(page.isFinishing)
        // The room controller is destroyed here because freeRoom leaves its lifecycle to the
        // caller.
        roomPage.pause().stop().destroy()
    }

    @Test
    fun aDeviceRemovedFromTheHomeReachesTheRoomAsARemoval() {
        ThingHomeSdk.getUserInstance().loginSuccess(User().apply { uid = "standin-uid-1"; sid = "standin-sid-1" })
        val controller = freeRoom()
        val page = controller.setup().get()
        idle()
        // mViewModel belongs to the device fragment the room page hosts; its observeDeviceChanges
        // LiveData is where a removal is published.
        val model = page.supportFragmentManager.fragments.filterIsInstance<FreeDeviceFragment>()[0].mViewModel
        try {
            // A null callback is passed because only the removal's effect on the room matters.
            ThingHomeSdk.newDeviceInstance("dev-lamp-2").removeDevice(null)
            idle()
            assertEquals(ThingDeviceChangeResult.DeviceRemove("dev-lamp-2"), model.observeDeviceChanges().value)
            // The room's list drops from the four devices it shows for free-room-1 to three.
            assertEquals(3, page.findViewById<RecyclerView>(com.calverex.smart.fitment.network.free.R.id.device_recycler_view).adapter!!.itemCount)
        } finally {
            // Runs even if an assertion failed: DeviceHost is reloaded so later tests see
            // dev-lamp-2 again, and the page is destroyed.
            DeviceHost.get().reload()
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun roomWhoseTaskHidesNoDevicesListsItsGroupsDevices() {
        ThingHomeSdk.getUserInstance().loginSuccess(User().apply { uid = "standin-uid-1"; sid = "standin-sid-1" })
        // task-2001's detail has no extendInfo, so no hidden device ids: every device of its group shows.
        val controller = Robolectric.buildActivity(FreeNoTemplateRoomDetailActivity::class.java, shadowOf(
            route("ROUTER_NETWORK_FREE_PAGE_ROOM_TASK_DETAIL", Bundle().apply {
                putString("BUNDLE_RECORD_ID", "rec-2001")
                putString("BUNDLE_TASK_ID", "task-2001")
                putString("BUNDLE_ROOM_NAME", "Room 401")
                putString("BUNDLE_ROOM_ID", "room-41")
                putInt("task_status", 2)
            })).nextStartedActivity)
        val page = controller.setup().get()
        idle()
        assertEquals(4, page.findViewById<RecyclerView>(com.calverex.smart.fitment.network.free.R.id.device_recycler_view).adapter!!.itemCount)
        controller.pause().stop().destroy()
    }

    /**
     * Depth-first search that tests the view itself before its children and returns the first
     * match; a view that is not a ViewGroup and fails the test yields null.
     */
    private fun find(v: View, test: (View) -> Boolean): View? = if (test(v)) v else
        (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    @Test
    fun roomWithoutTemplateIsReportedOnceItsDevicesAreChecked() {
        ThingHomeSdk.getUserInstance().loginSuccess(User().apply { uid = "standin-uid-1"; sid = "standin-sid-1" })
        val controller = freeRoom()
        val page = controller.setup().get()
        idle()
        val submit = page.getString(com.calverex.smart.fitment.network.free.R.string.p)
        // The submit control is matched by its text anywhere in the window's view tree.
        find(page.window.decorView) { it is android.widget.TextView && it.text == submit }!!.performClick()
        // The check dialog counts the room's devices (its group's, one off line, which the task allows); its confirm reports the task.
        val confirm = ShadowDialog.getLatestDialog().findViewById<View>(com.calverex.smart.fitment.network.free.R.id.x)
        assertEquals(4, page.findViewById<RecyclerView>(com.calverex.smart.fitment.network.free.R.id.device_recycler_view).adapter!!.itemCount)
        assertEquals(View.VISIBLE, confirm.visibility)
        confirm.performClick()
        idle()
        // The report carries the room's record id, and the page finishes with RESULT_OK and the
        // task id for its caller.
        assertEquals("record-1", sent("m.industry.construction.sdk.task.report")[0].postData["recordId"])
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("free-room-1", shadowOf(page).resultIntent.getStringExtra("task_id"))
        controller.pause().stop().destroy()
    }

    @Test
    fun thePositionPickerReportsTheChosenSubPositionAndLeavesTheCallersListWhole() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bedroom = ContentMultiNumberPickerBean().apply {
            mainItem = "Bedroom"
            secItems = listOf("Bed lamp", "Wall switch").map { ContentMultiNumberPickerSecondBean().apply { id = "pos-$it"; name = it } }
        }
        val positions = listOf(bedroom, ContentMultiNumberPickerBean().apply { mainItem = "Hall" })
        var picked: ContentMultiNumberPickerBean? = null
        // The listener receives the picked bean, which the test casts and keeps for the checks
        // below.
        val dialog = PositionPickUtils.createPositionPickDialogFromList(activity, positions) { picked = it as ContentMultiNumberPickerBean }
        val confirm = activity.getString(com.calverex.smart.fitment.ui.base.R.string.fitment_position_confirm)
        // Clicks by text in this order: the room, then one of its positions, then the confirm
        // button.
        for (text in listOf("Bedroom", "Wall switch", confirm)) {
            find(dialog.window!!.decorView) { it is android.widget.TextView && it.text.toString() == text }!!.performClick()
        }
        // Only the chosen position is in the reported bean.
        assertEquals(listOf("pos-Wall switch"), picked!!.secItems.map { it.id })
        // The caller's bean keeps both of the room's positions, so the picker reopened with the list offers both.
        assertEquals(listOf("Bed lamp", "Wall switch"), bedroom.secItems.map { it.name })
    }
}
