/*
 * End-to-end Robolectric tests of the free-fitment task pages. Each test routes a key through
 * UrlRouter from a bare host activity, or starts a page directly, then builds the started page and
 * clicks its rows, dialogs and buttons, draining the main looper between steps. It then checks the
 * requests in CloudServer's record, the SDK's device store, or the Intent the page started. signIn
 * waits for the application start, opens a session and logs in, then clears the record, so sent()
 * sees only the test's own requests. Every page built through open is kept in pages, and restore
 * tears them down and resets the shared singletons for the next test.
 */
package com.calverex.fitment.free

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.viewModelScope
import com.calverex.fitment.activator.curtains.api.service.IFitmentActivatorDeviceGuidService
import com.calverex.fitment.activator.curtains.api.service.IFitmentDgInterceptorManagerService
import com.calverex.fitment.activator.curtains.api.service.IZigbeeSubActivatorGatewayLogicHolderService
import com.calverex.fitment.activator.ui.curtains.holder.ZigbeeSubActivatorGatewayLogicHolderServiceImpl
import com.calverex.fitment.activator.ui.curtains.launch.FitmentActivatorDeviceGuidServiceImpl
import com.calverex.fitment.activator.usecase.curtains.FitmentDgInterceptorManagerServiceImpl
import com.calverex.fitment.expand.device.detail.api.AbsFitmentExpandDeviceDetailService
import com.calverex.fitment.free.ui.activity.ProjectDetailActivity
import com.calverex.fitment.free.ui.activity.TaskDetailActivity
import com.calverex.fitment.free.ui.activity.UnauthorizedDevicesActivity
import com.calverex.fitment.free.ui.activity.group.DeviceGroupListActivity
import com.calverex.fitment.free.ui.activity.limit.LimitRoomDetailActivity
import com.calverex.fitment.free.ui.activity.repair.RepairRoomDetailActivity
import com.calverex.fitment.free.ui.activity.repair.RepairSelectDeviceActivity
import com.calverex.fitment.free.ui.fragment.limit.LimitDeviceFragment
import com.calverex.fitment.free.ui.logic.dp.AutoSetDpVM
import com.calverex.fitment.free.ui.activity.repair.batchremove.BatchRemoveDeviceActivity
import com.calverex.fitment.free.ui.activity.repair.batchremove.BatchRemoveUnLinkDeviceFragment
import com.calverex.fitment.free.ui.activity.smart.MultiControlGroupActivity
import com.calverex.fitment.free.ui.activity.smart.NetExecuteSceneActivity
import com.calverex.fitment.free.ui.activity.smart.NetRoomSceneInfoActivity
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.interior.bean.FitmentSceneTask
import com.calverex.fitment.interior.bean.PresetDpValue
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.smart.commonbiz.api.family.AbsFamilyService
import com.calverex.smart.commonbiz.family.FamilyManagerService
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.calverex.smart.fitment.panel.FitmentExpandDeviceDetailService
import com.calverex.fitmentsdk.free.FreeFitmentServiceImp
import com.calverex.fitmentsdk.free.api.core.FreeFitmentService
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.api.start.LauncherApplicationAgent
import com.calverex.smart.commonbiz.DeviceServiceImpl
import com.calverex.smart.commonbiz.api.AbsDeviceService
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.fitment.network.deliver.NetworkDeviceTransferApp
import com.calverex.smart.fitment.network.deliver.transfer.activity.DeviceTransferActivity
import com.calverex.standin.CloudServer
import com.calverex.standin.DeviceHost
import com.calverex.standin.MqttChannel
import com.calverex.smart.android.mqtt.MqttMessageBean
import com.alibaba.fastjson.JSON
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import kotlinx.coroutines.launch

/** The networked task jobs, each from FreeApp's route through the pages to the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class FreeJobsTest {

    /** The Application's start (its registry, services and pipelines) with the user signed in. */
    @Before
    fun signIn() {
        // The route registry and services used below exist only once the launcher agent has
        // started, so this wait comes before the session and the login.
        LauncherApplicationAgent.getInstance().awaitStart(30000)
        CloudServer.get().openSession("standin-sid-1")
        ThingHomeSdk.getUserInstance().loginSuccess(User().apply { uid = "standin-uid-1"; sid = "standin-sid-1" })
        // Clearing after the login drops any requests made by signing in, so sent(api)[0] in a
        // test is that test's first request of that kind.
        CloudServer.get().clearSent()
    }

    /** The pages a test opened, left as a user leaves them so their listeners and activator stop. */
    private val pages = mutableListOf<ActivityController<out Activity>>()

    @After
    fun restore() {
        // Reversed so that pages opened later, which were started from earlier ones, close first.
        // runCatching keeps one failing teardown from skipping the others and the resets below.
        pages.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Lets callbacks posted during teardown run before the shared state is reset.
        idle()
        // Resets the device host, the template position cache and the session, all process-wide
        // singletons, so no test sees devices removed, positions cached, or a session left by an
        // earlier one.
        DeviceHost.get().reload()
        TemplatePositionCache.getInstance().clear()
        CloudServer.get().closeSession()
    }

    /** Routes [key] from a plain activity and builds the page it starts. */
    private fun <T : Activity> route(key: String, page: Class<T>, extras: Bundle): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UrlRouter.execute(UrlRouter.makeBuilder(host, key, extras))
        return open(page, shadowOf(host).nextStartedActivity)
    }

    /**
     * Twenty rounds of draining the main looper with a 10 ms sleep each, about 200 ms, gives
     * replies arriving off the main thread time to post back. Tests that wait on delayed posts
     * also call idleFor.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * Keeps the record's order, so [0] is the first matching request and last() the latest.
     */
    private fun sent(api: String) = CloudServer.get().sent().filter { it.apiName == api }

    /**
     * Creates and binds a fresh view holder through the adapter, so a row is available whether or
     * not the list has laid out. The view returned is not attached to the list, so only listeners
     * set while creating or binding it react to performClick. The unchecked cast lets the holder
     * be passed back to bindViewHolder.
     */
    private fun row(list: RecyclerView, position: Int): android.view.View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }

    @Test
    fun theRepairFlagOpensTheRepairProjectPage() {
        val page = route("ROUTER_FREE_PAGE_TASK_DETAIL", ProjectDetailActivity::class.java, Bundle().apply {
            putString("BUNDLE_RECORD_ID", "rec-2001"); putBoolean("BUNDLE_REPAIR", true)
        })
        // The route's BUNDLE_REPAIR flag arrives on the page under a different key,
        // BUNDLE_KEY_REPAIR.
        assertTrue(page.intent.getBooleanExtra("BUNDLE_KEY_REPAIR", false))
        // Record rec-2001 lists three task rows in CloudServer's data.
        assertEquals(3, page.findViewById<RecyclerView>(R.id.rv_task_record).adapter!!.itemCount)
    }

    @Test
    fun aRepairRoomThatNeedsACodeOpensAfterTheCustomersCode() {
        val page = route("ROUTER_FREE_PAGE_TASK_DETAIL", ProjectDetailActivity::class.java, Bundle().apply {
            putString("BUNDLE_RECORD_ID", "rec-3001"); putBoolean("BUNDLE_REPAIR", true)
        })
        // The first room of record rec-3001 needs the customer's code, so tapping it shows the
        // code dialog instead of opening the room.
        row(page.findViewById(R.id.rv_task_record), 0).performClick()
        val dialog = ShadowDialog.getLatestDialog() as com.calverex.fitment.free.ui.logic.repair.verifycode.VerifyCodeDialog
        assertTrue(dialog.isShowing)
        dialog.tvDialogCodeGet.performClick()
        idle()
        // The send request carries the customer's account as held in CloudServer's data.
        assertEquals("owner@example.com", sent("thing.industry.construction.task.verifycode.send")[0].postData["userAccount"])
        // A wrong code keeps the dialog with the cloud's message; the right one opens the room.
        dialog.etDialogCodeInput.setText("111111")
        dialog.dialogButtonPositive.performClick()
        idle()
        assertTrue(dialog.isShowing && dialog.tvDialogSendHint.text.toString() == "wrong verification code")
        dialog.etDialogCodeInput.setText("246810")
        dialog.dialogButtonPositive.performClick()
        idle()
        // The check request names the room's task, and the room page is started for a result.
        assertEquals("task-2001", sent("thing.industry.construction.task.verifycode.check")[0].postData["taskId"])
        assertEquals(RepairRoomDetailActivity::class.java.name, shadowOf(page).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun anUnknownRecordShowsTheNotFoundTip() {
        val page = route("ROUTER_FREE_PAGE_TASK_DETAIL", TaskDetailActivity::class.java, Bundle().apply { putString("BUNDLE_RECORD_ID", "rec-404") })
        assertEquals(page.getString(R.string.y0), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCompletedTaskGoesOnToTheTransferPageAsFinished() {
        // Routes without building a page, because only the Intent the route forwards is checked.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UrlRouter.execute(UrlRouter.makeBuilder(host, "ROUTER_FREE_PAGE_TASK_COMPLETED", Bundle().apply {
            putString("BUNDLE_TASK_ID", "task-2002"); putInt("task_status", 3)
        }))
        val next = shadowOf(host).nextStartedActivity
        assertEquals(DeviceTransferActivity::class.java.name, next.component!!.className)
        assertEquals("task-2002", next.getStringExtra("task_id"))
        // The incoming task_status 3 is not passed through: the transfer page gets 10, along with
        // the same task id under "task_id".
        assertEquals(10, next.getIntExtra("task_status", 0))
    }

    /**
     * Builds rule-1 with one action whose entityId is the position "pos-1", and the given groups
     * as its multi-control groups. Every call also caches pos-1, bound to dev-switch-1, for
     * task-2001. This is how saved rules can send "dev-switch-1" as the entity instead of the
     * position id.
     */
    private fun rules(vararg groups: TaskLinkageRules) = TaskLinkageRules().apply {
        taskId = "task-2001"; ruleId = "rule-1"; name = "Evening"; linkageRuleType = 1; conditions = arrayListOf()
        actions = arrayListOf(FitmentSceneTask().apply { id = "act-1"; entityId = "pos-1"; actionExecutor = "dpIssue" })
        multiControlGroups = groups.toList()
        // The room page caches the task's positions before its scenes open.
        TemplatePositionCache.getInstance().putPositions("task-2001", arrayListOf(position("pos-1", "dev-switch-1")))
    }

    private fun position(id: String, device: String) = ThingFitmentPositionBean().apply {
        positionId = id; deviceId = device; areaName = "Hall"; positionName = "Ceiling"
    }

    private fun <T : Activity> started(from: Activity, page: Class<T>) = open(page, shadowOf(from).nextStartedActivity)

    /**
     * The controller is added to pages before setup, so restore still tears the page down if setup
     * or the idle throws.
     */
    private fun <T : Activity> open(page: Class<T>, intent: android.content.Intent): T =
        Robolectric.buildActivity(page, intent).also { pages.add(it) }.setup().get().also { idle() }

    @Test
    fun aPositionsPresetDpValueSurvivesItsParcel() {
        val bean = position("pos-1", "dev-switch-1").apply { presetDpValues = listOf(PresetDpValue().apply { dpId = "1"; dpValue = true }) }
        val parcel = android.os.Parcel.obtain()
        bean.writeToParcel(parcel, 0)
        // Rewinds the parcel to its start; without this the read would begin after the written
        // data.
        parcel.setDataPosition(0)
        // The Boolean true read back shows that presetDpValues and their typed dpValue are written
        // to and read from the parcel.
        assertEquals(true, ThingFitmentPositionBean.CREATOR.createFromParcel(parcel).presetDpValues[0].dpValue)
    }

    @Test
    fun aTemplateRoomInProgressOpensItsLimitedTaskPage() {
        val detail = route("ROUTER_FREE_PAGE_TASK_DETAIL", TaskDetailActivity::class.java, Bundle().apply { putString("BUNDLE_RECORD_ID", "rec-2001") })
        row(detail.findViewById(R.id.rv_task_record), 0).performClick()
        // Lets the template check and the task detail, both asynchronous, answer before anything
        // is asserted.
        idle()
        // The template is checked first, then the room's positions load.
        assertEquals("task-2001", sent("m.industry.construction.task.multiconsr.deal")[0].postData["taskId"])
        val limit = started(detail, LimitRoomDetailActivity::class.java)
        assertEquals("task-2001", sent("thing.industry.construction.sdk.task.detail")[0].postData["taskId"])
        // The task detail's positions are cached under the task id, in order: pos-1, then pos-2.
        assertEquals(listOf("pos-1", "pos-2"), TemplatePositionCache.getInstance().getPositions("task-2001").map { it.positionId })
        // The device tab's menu opens the upgrade list of the room's home.
        limit.supportFragmentManager.fragments.filterIsInstance<LimitDeviceFragment>().first().requireView().findViewById<android.view.View>(R.id.t).performClick()
        val menu = shadowOf(limit.application).latestPopupWindow.contentView.findViewById<RecyclerView>(com.calverex.smart.fitment.ui.base.R.id.n)
        // Scrolling to item 2 gives it a view holder, so findViewHolderForAdapterPosition does not
        // return null.
        menu.scrollToPosition(2)
        idle()
        menu.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val upgrades = shadowOf(limit).nextStartedActivity
        assertEquals(com.calverex.smart.ota.ui.kit.DeviceOtaListActivity::class.java.name, upgrades.component!!.className)
        // The upgrade list receives the room's home id from CloudServer's data under "relationId".
        assertEquals("1001", upgrades.getStringExtra("relationId"))
    }

    @Test
    fun theRepairRoomRouteLoadsTheRoomsPositions() {
        val page = route("ROUTER_REPAIR_PAGE_TASK_ROOM_DETAIL", RepairRoomDetailActivity::class.java, Bundle().apply {
            putString("BUNDLE_KEY_TASK_ID", "task-2001"); putString("BUNDLE_KEY_RECORD_ID", "rec-2001"); putInt("task_status", 2)
        })
        assertEquals("task-2001", sent("thing.industry.construction.sdk.task.detail")[0].postData["taskId"])
        // Both positions of task-2001 are cached once the route's detail request answers.
        assertEquals(2, TemplatePositionCache.getInstance().getPositions("task-2001").size)
        // The unrepaired wall position moves out of the repair after the confirmation.
        row(page.findViewById(R.id.B0), 1).findViewById<android.view.View>(R.id.T1).performClick()
        confirm()
        idle()
        val sync = sent("thing.industry.construction.position.status.sync")[0].postData
        // The sync names pos-2 and sets both repairStatus and copyStatus to 2.
        assertEquals(listOf("pos-2", 2, 2), listOf(sync["positionId"], sync["repairStatus"], sync["copyStatus"]))
    }

    /**
     * Taps the positive button of the latest dialog; the cast throws if that dialog is not an
     * androidx AlertDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /**
     * The NEW route with request code 1 starts the room for a result, so its Intent is taken from
     * nextStartedActivityForResult, not from nextStartedActivity.
     */
    private fun repairPage(): RepairRoomDetailActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UrlRouter.execute(UrlRouter.makeBuilder(host, "ROUTER_REPAIR_NEW_TASK_ROOM_DETAIL", Bundle().apply {
            putString("BUNDLE_KEY_TASK_ID", "task-2001"); putString("BUNDLE_KEY_RECORD_ID", "rec-2001"); putInt("task_status", 2)
        }).setRequestCode(1))
        return open(RepairRoomDetailActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent)
    }

    @Test
    fun copyingAReplacedDeviceUpgradesItsFirmwareFirst() {
        val page = repairPage()
        // Row 0 is pos-1, whose old switch dev-switch-0 is being replaced by dev-switch-1.
        row(page.findViewById(R.id.B0), 0).findViewById<android.view.View>(R.id.D1).performClick()
        confirm()
        idle()
        // The new switch's firmware is older than the old one's: it is upgraded, then the old switch's data copied.
        assertEquals("dev-switch-1", sent("device.ota.start")[0].postData["devId"])
        val copy = sent("thing.industry.construction.device.copy")[0].postData
        // The copy request names the position, then the old device as its source and the new
        // device as its target.
        assertEquals(listOf("pos-1", "dev-switch-0", "dev-switch-1"), listOf(copy["positionId"], copy["orginDeviceId"], copy["targetDeviceId"]))
    }

    @Test
    fun aClosedRepairRoomNoLongerHearsGatewayMigrations() {
        repairPage()
        // Removing the controller from pages closes the room here and keeps restore from
        // destroying it a second time.
        pages.removeAt(pages.lastIndex).pause().stop().destroy()
        // Clearing the record means only requests made after the page closed can count.
        CloudServer.get().clearSent()
        MqttChannel.get().push(MqttMessageBean().apply {
            protocol = 68
            // A failed gateway migration of dev-switch-1. A room page still listening would answer
            // it with a position status sync, so an empty sync list shows the listener went away
            // with the page.
            data = JSON.parseObject("""{"data":{"sourceGwId":"dev-switch-1","transferStatus":"FAILED"}}""")
        })
        idle()
        assertTrue(sent("thing.industry.construction.position.status.sync").isEmpty())
    }

    @Test
    fun batchRemoveRemovesOnlyTheChosenDevice() {
        val page = route("router_batch_remove", BatchRemoveDeviceActivity::class.java, Bundle().apply {
            putString("BUNDLE_TASK_ID", "task-2001")
            putParcelableArrayList("BUNDLE_UNLINK_POSITIONS", arrayListOf(position("pos-1", "dev-switch-1"), position("pos-2", "dev-sub-3")))
        })
        val list = page.findViewById<RecyclerView>(R.id.u0)
        // One row for each unlinked position passed in the bundle.
        assertEquals(2, list.adapter!!.itemCount)
        row(list, 0).performClick()
        page.findViewById<android.view.View>(R.id.O1).performClick()
        // Confirming the dialog removes the selection.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(android.R.id.button1)?.performClick()
            ?: (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Only the device of the chosen row 0 is gone from the SDK's store; the other device is
        // still there.
        assertNull(ThingHomeSdk.getDataInstance().getDeviceBean("dev-switch-1"))
        assertNotNull(ThingHomeSdk.getDataInstance().getDeviceBean("dev-sub-3"))
    }

    @Test
    fun batchRemoveSelectsEveryDeviceFromTheTitleBar() {
        val page = route("router_batch_remove", BatchRemoveDeviceActivity::class.java, Bundle().apply {
            putString("BUNDLE_TASK_ID", "task-2001")
            putParcelableArrayList("BUNDLE_UNLINK_POSITIONS", arrayListOf(position("pos-1", "dev-switch-1"), position("pos-2", "dev-sub-3")))
        })
        page.findViewById<android.view.View>(R.id.U1).performClick()
        // The expected label adds the selected count in parentheses: two positions, both selected,
        // give "(2)".
        assertEquals(page.getString(R.string.X) + "(2)", page.findViewById<TextView>(R.id.O1).text.toString())
    }

    @Test
    fun batchRemoveSurvivesARecreate() {
        route("router_batch_remove", BatchRemoveDeviceActivity::class.java, Bundle().apply {
            putString("BUNDLE_TASK_ID", "task-2001")
            putParcelableArrayList("BUNDLE_UNLINK_POSITIONS", arrayListOf(position("pos-1", "dev-switch-1")))
        })
        // The fragment manager restores the device-list fragment through its empty constructor.
        val page = pages.last().recreate().get() as BatchRemoveDeviceActivity
        assertEquals(1, page.supportFragmentManager.fragments.filterIsInstance<BatchRemoveUnLinkDeviceFragment>().size)
    }

    @Test
    fun aSceneOpensFromItsInfoPageAndRuns() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Starts the info page directly, without a route. rules() also fills the position cache
        // the page reads.
        NetRoomSceneInfoActivity.start(host, "task-2001", "41", "rule-1", 0, rules())
        val info = started(host, NetRoomSceneInfoActivity::class.java)
        // Rule-1 has one action, so the page lists one device.
        assertEquals(1, info.findViewById<RecyclerView>(R.id.device_recycler_view).adapter!!.itemCount)
        info.findViewById<android.view.View>(R.id.name_text).performClick()
        val run = started(info, NetExecuteSceneActivity::class.java)
        // Tapping the name triggers the rule in the cloud and opens the run page, which shows the
        // rule's name.
        assertEquals("rule-1", sent("thing.industry.construction.linkagerule.trigger")[0].postData["ruleId"])
        assertEquals("Evening", run.findViewById<TextView>(R.id.idResY1).text.toString())
    }

    @Test
    fun multiControlSavesTheGroupsNotYetIssued() {
        val page = unsavedHallPairGroupPage()
        page.findViewById<android.view.View>(R.id.title_text).performClick()
        idle()
        // Only the group without a rule id is saved, its positions sent as their devices.
        val saved = sent("thing.industry.construction.linkagerule.save")
        // The outer rule-1 already has a rule id, so it is not saved again. The one save is the
        // copy with a null ruleId.
        assertEquals(1, saved.size)
        val rule = saved[0].postData["linkageRuleAddStr"].toString()
        // pos-1 is sent as dev-switch-1, its device in the position cache.
        assertTrue(rule.contains("\"name\":\"Hall pair\"") && rule.contains("\"entityId\":\"dev-switch-1\""))
    }

    @Test
    fun aMultiControlGroupSavedAgainAfterAFailureSendsItsDevicesAgain() {
        val apis = CloudServer.get().data().getJSONObject("apis")
        // Replaces the save reply in CloudServer's data with an error, so every save in this test
        // fails. The finally block reloads the data so later tests get the normal reply.
        apis.put("thing.industry.construction.linkagerule.save", com.alibaba.fastjson.JSON.parseObject("{\"errorCode\": \"SAVE_FAILED\", \"errorMsg\": \"busy\"}"))
        try {
            val page = unsavedHallPairGroupPage()
            // The title's issue, twice (the tap's double-click guard keeps a clock across tests).
            page.presenter!!.issueMultiControl("rule-1", "41", false)
            idle()
            page.presenter!!.issueMultiControl("rule-1", "41", false)
            idle()
            // The group that failed is sent again with its positions as their devices.
            val saved = sent("thing.industry.construction.linkagerule.save")
            // The first save failed, so the group still has no rule id and the second issue saves
            // it again; the two saves show this.
            assertEquals(2, saved.size)
            assertTrue(saved[1].postData["linkageRuleAddStr"].toString().contains("\"entityId\":\"dev-switch-1\""))
        } finally {
            CloudServer.get().reload()
        }
    }

    /** The multi-control page of rule-1 with one group, "Hall pair", not yet saved (no rule id). */
    private fun unsavedHallPairGroupPage(): MultiControlGroupActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The page reads this registration when it is built. onRefresh does nothing, and
        // isNotAssociated returning false treats the room as associated.
        MultiControlGroupActivity.registerViewModel(object : MultiControlGroupActivity.IViewModel {
            override fun onRefresh() {}
            override fun isNotAssociated() = false
        })
        // The outer rule-1 carries one group: a fresh rules() copy with a null ruleId, named "Hall
        // pair". rules() runs twice here, caching the same position each time.
        MultiControlGroupActivity.start(host, "task-2001", "41", "rule-1", rules(rules().apply { ruleId = null; name = "Hall pair" }))
        return started(host, MultiControlGroupActivity::class.java)
    }

    @Test
    fun aLongClickedDeviceOpensBatchRemoveAlreadyChosen() {
        val page = route("router_batch_remove_long_click", BatchRemoveDeviceActivity::class.java, Bundle().apply {
            putString("BUNDLE_TASK_ID", "task-2001"); putParcelable("BUNDLE_POSITION_BEAN", position("pos-1", "dev-switch-1"))
            putParcelableArrayList("BUNDLE_ALL_POSITIONS", arrayListOf(position("pos-1", "dev-switch-1"), position("pos-2", "dev-sub-3")))
        })
        // Arriving by long press on pos-1 preselects that one position out of two, so the count
        // reads "(1)".
        assertEquals(page.getString(R.string.X) + "(1)", page.findViewById<TextView>(R.id.O1).text.toString())
    }

    @Test
    fun unauthorizedDevicesAreRemovedAndThePageCloses() {
        val page = route("smartUnAuthDevice", UnauthorizedDevicesActivity::class.java, Bundle().apply {
            putString("BUNDLE_KEY_TASK_ID", "task-2001"); putString("BUNDLE_KEY_RECORD_ID", "rec-2001")
        })
        // CloudServer's data lists two unauthorized devices for this task.
        assertEquals(2, page.findViewById<RecyclerView>(R.id.rv_devices).adapter!!.itemCount)
        page.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        idle()
        // Advances the main looper's clock by 1.3 s, so work the page posts with a delay up to
        // that long runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1300))
        assertNull(ThingHomeSdk.getDataInstance().getDeviceBean("dev-lock-6"))
        assertTrue(page.isFinishing)
        // The removed lock device is gone, and the page closes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun aRulesDeviceGroupsListFromTheGroupListRoute() {
        val page = route("smartDeviceGroupList", DeviceGroupListActivity::class.java, Bundle().apply {
            // The rule goes in as a Serializable extra under "scene"; its single group-bearing
            // rule gives one list item.
            putString("BUNDLE_KEY_TASK_ID", "task-2001"); putSerializable("scene", rules())
        })
        assertEquals(1, page.findViewById<RecyclerView>(R.id.rv_group_list).adapter!!.itemCount)
    }

    @Test
    fun theLimitedTaskSmartTabListsTheRoomsRules() {
        val page = limitPage()
        // Item 1 of the pager holds the smart tab. The 1.6 s clock advance lets its delayed
        // loading start and its rule query go out.
        page.findViewById<androidx.viewpager.widget.ViewPager>(R.id.w2).currentItem = 1
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600))
        idle()
        assertEquals("task-2001", sent("m.industry.construction.cnstr.linkagerule.query").last().postData["taskId"])
        // The rule shows on the smart page's scene list.
        fun lists(v: android.view.View): List<RecyclerView> = (v as? RecyclerView)?.takeIf { it.id == R.id.D0 && it.adapter != null }?.let { listOf(it) }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList()
        val scenes = lists(page.window.decorView).first { it.adapter!!.itemCount == 1 }
        assertEquals("Evening", row(scenes, 0).findViewById<TextView>(R.id.G1).text.toString())
    }

    @Test
    fun aDevicesDeletedRuleIdsAreTheOnesItsRequestDeleted() {
        val apis = CloudServer.get().data().getJSONObject("apis")
        // The device delete reply is made to return ["rule-1"]; the finally block reloads the
        // default data.
        apis.put("m.industry.construction.linkagerule.device.delete", com.alibaba.fastjson.JSON.parseObject("{\"result\": [\"rule-1\"]}"))
        try {
            val model = com.calverex.fitment.free.ui.model.SmartViewModel.getInstance(limitPage())!!
            var ids: List<String>? = null
            // The coroutine runs on the view model's scope, which dispatches to the main looper.
            // ids stays null until idle() lets the coroutine finish.
            model.viewModelScope.launch { ids = model.getLinkageRuleDeviceDelete("dev-switch-1") }
            idle()
            assertEquals(listOf("rule-1"), ids)
        } finally {
            CloudServer.get().reload()
        }
    }

    /**
     * The room's dgid is 41, the same group id the rules and scene pages use, and its template
     * type is NETWORK_PID.
     */
    private fun limitPage() = route("ROUTER_FREE_LIMIT_PAGE_TASK_", LimitRoomDetailActivity::class.java, Bundle().apply {
        putString("BUNDLE_KEY_TASK_ID", "task-2001"); putString("BUNDLE_KEY_RECORD_ID", "rec-2001"); putLong("BUNDLE_KEY_ROOM_DGID", 41)
        putString("BUNDLE_KEY_ROOM_NAME", "Room 401"); putInt("task_status", 2); putString("BUNDLE_KEY_TEMPLATE_TYPE", "NETWORK_PID")
    })

    @Test
    fun aDeviceBoundToAPositionGetsItsDpsSetAutomatically() {
        val page = limitPage()
        val devices = page.supportFragmentManager.fragments.filterIsInstance<LimitDeviceFragment>().first()
        // A position of the network task gets its device, as the position shift reports it.
        devices.getPresenter()!!.onPositionBound("dev-lamp-2", TemplatePositionCache.getInstance().getPositions("task-2001")[1])
        idle()
        val modify = sent("thing.industry.construction.sdk.device.dp.batch.modify")[0].postData
        // The batch dp request names the task, pos-2 and the newly bound device.
        assertEquals(listOf("task-2001", "pos-2", "dev-lamp-2"), listOf(modify["taskId"], modify["positionId"], modify["deviceId"]))
        // After that request the view model holds no failure for dev-lamp-2.
        assertTrue(!AutoSetDpVM.getInstance(page)!!.isDeviceFailed("dev-lamp-2"))
    }

    @Test
    fun aRepairPositionOpensTheDeviceChoice() {
        val page = repairPage()
        // Row 1 is pos-2; its button opens the device choice for a result, with the position id as
        // an extra.
        row(page.findViewById(R.id.B0), 1).findViewById<android.view.View>(R.id.D1).performClick()
        val choice = shadowOf(page).nextStartedActivityForResult
        assertEquals(RepairSelectDeviceActivity::class.java.name, choice.intent.component!!.className)
        assertEquals("pos-2", choice.intent.getStringExtra("positionId"))
        // An online device of the home replaces the old one; the room then marks the position.
        val select = open(RepairSelectDeviceActivity::class.java, choice.intent)
        // Row 0 of the choice is the home's online device, dev-lock-6, which is then confirmed in
        // the dialog.
        row(select.findViewById(R.id.o0), 0).performClick()
        select.findViewById<android.view.View>(R.id.u1).performClick()
        confirm()
        idle()
        val replace = sent("thing.industry.construction.device.replace")[0].postData
        // The replace request names the old device of pos-2, dev-lamp-0, as the origin and the
        // chosen lock as the target.
        assertEquals(listOf("dev-lamp-0", "dev-lock-6", "pos-2"), listOf(replace["orginDeviceId"], replace["targetDeviceId"], replace["positionId"]))
        // Robolectric does not deliver results between pages, so the choice page's result is
        // handed back to the room by hand. The room then sends the position status sync checked
        // next.
        shadowOf(page).receiveResult(choice.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        idle()
        assertEquals(2, sent("thing.industry.construction.position.status.sync")[0].postData["copyStatus"])
    }

    @Test
    fun aNetworkedTaskOfTheHomeTabOpensItsDetail() {
        // The home tab is built directly and added to pages, so restore closes it like the routed
        // pages.
        val home = Robolectric.buildActivity(com.calverex.smart.hometab.HomeTabActivity::class.java).also { pages.add(it) }.setup().get().also { idle() }
        // names[0] throws if no view on the screen shows the task's name.
        val names = ArrayList<android.view.View>().also { home.window.decorView.findViewsWithText(it, "Floor 3 fit-out", android.view.View.FIND_VIEWS_WITH_TEXT) }
        var row = names[0]
        // Climbs the parents until the view is a direct child of a RecyclerView, which is the row
        // itself; the row's click listener opens the task.
        while (row.parent !is RecyclerView) row = row.parent as android.view.View
        row.performClick()
        val page = started(home, TaskDetailActivity::class.java)
        // The task list request sends "task-1001" under recordId.
        assertEquals("task-1001", sent("thing.industry.construction.sdk.task.list")[0].postData["recordId"])
        // The detail shows the three task rows of the opened record.
        assertEquals(3, page.findViewById<RecyclerView>(R.id.rv_task_record).adapter!!.itemCount)
    }

    @Test
    fun theAreaPickerOfANewOutletOpensTheChosenAreasChildren() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UrlRouter.execute(UrlRouter.makeBuilder(host, "router_add_outlet", Bundle()))
        val page = open(com.calverex.fitment.outlet.view.view.AddOutletActivity::class.java, shadowOf(host).nextStartedActivity)
        page.findViewById<android.view.View>(com.calverex.fitment.outlet.R.id.t).performClick()
        idle()
        // The area picker is a DialogFragment tagged "Area_TAG"; its views live in the dialog's
        // own window, not in the page's window, so the search runs there.
        val dialog = (page.supportFragmentManager.findFragmentByTag("Area_TAG") as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView
        fun shows(text: String) = ArrayList<android.view.View>().also { dialog.findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }
        var row = shows("Zhejiang")[0]
        while (row.parent !is RecyclerView) row = row.parent as android.view.View
        // Tapping the "Zhejiang" row asks for its children with its id as parentId. The "Hangzhou"
        // row then shows in the same dialog.
        row.performClick()
        idle()
        assertEquals("area-zj", sent("thing.industry.construction.location.query").last().postData["parentId"])
        assertTrue(shows("Hangzhou").isNotEmpty())
    }
}
