/*
 * Runs the hotel task and room pages under Robolectric and checks the screens and the calls
 * CloudServer records. Each test opens a page by a route or an intent, waits in idleUntil for
 * asynchronous loads, finds views by id and tag, taps them, and then checks the UI, the models or
 * the recorded calls. signIn runs before each test: it resets DoubleClick's static last-click time
 * and logs a user in. release runs after: it destroys any room page kept in roomPage and clears
 * the recorded calls, so sent() in one test never returns a call from an earlier test. row, find
 * and texts reach adapter rows and view trees directly, and sent returns the latest recorded call
 * for an API.
 */
package com.calverex.fitment.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.home.utils.TaskDetailPageSkip;
import com.calverex.fitment.hotel.room.model.HotelRoomModel;
import com.calverex.fitment.hotel.room.repair.HotelRepairModel;
import com.calverex.fitment.hotel.room.roomDevice.bean.PositionsBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.SwitchDpUiBean;
import com.calverex.fitment.hotel.room.roomDevice.adapter.HotelRoomDevicePagerAdapter;
import com.calverex.fitment.hotel.room.roomDevice.dp.DpControlModel;
import com.calverex.fitment.hotel.room.bean.RoomListBean;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calverex.fitment.hotel.room.roomDevice.fragment.HotelRoomDeviceFragment;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.DeviceServiceImpl;
import com.calverex.smart.commonbiz.api.AbsDeviceService;
import com.calverex.standin.DeviceHost;
import com.calverex.fitment.hotel.room.roomScene.fragment.HotelRoomSmartFragment;
import com.calverex.fitment.hotel.room.view.HotelRoomActivity;
import com.calverex.fitment.hotel.room.view.RepairDpNameEditActivity;
import com.calverex.fitment.hotel.room.view.SwitchTypeSelectActivity;
import com.calverex.fitment.hotel.room.status.TaskStatusBusiness;
import com.calverex.fitment.hotel.task.bean.TaskStatusBean;
import com.calverex.fitment.hotel.task.model.TaskCommitSucModel;
import com.calverex.fitment.hotel.utils.DoubleClick;
import com.calverex.fitment.hotel.task.view.HotelTaskActivity;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.standin.CloudServer;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sassactivator.accesscontrol.ui.activity.AccessControlQRCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** HotelApp: the task route lists the task's rooms; the room route opens a room with its places and positions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough that every position row is laid out
public class HotelAppTest {

    /** The routes and services come from the real module registry ModuleConfigClazzCache. */
    @Before
    public void signIn() throws Exception {
        // DoubleClick's last tap outlives a test, and each test's clock starts anew: forget it.
        Field lastClick = DoubleClick.class.getDeclaredField("lastClickTime");
        // setLong is called with a null target, which only works because the field is static;
        // setAccessible allows the write whatever the field's access.
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        User user = new User();
        user.setUid("standin-uid-1");
        user.setSid("standin-sid-1");
        // Every test starts signed in as this user. The sid is the same one
        // SwitchTypeSelectActivityTest opens a CloudServer session with.
        ThingHomeSdk.getUserInstance().loginSuccess(user);
    }

    /**
     * openRoom and openRepairRoom set this so that release can destroy the room page. It is null
     * when a test opened no room page, or destroyed the page itself.
     */
    private ActivityController<HotelRoomActivity> roomPage;

    @After
    public void release() {
        // Only a page that was built is destroyed. A test that destroys its own page sets the
        // field to null first, so the page is not destroyed twice.
        if (roomPage != null) {
            roomPage.destroy(); // leaving the room releases the room model and its bind watcher
        }
        // sent() returns the last matching call, so calls left over from an earlier test could
        // satisfy a later test's check.
        CloudServer.get().clearSent();
    }

    /**
     * Each round runs the main looper for 20 ms of clock time and then sleeps 20 ms of real time,
     * for background work. The loop stops once done is true, or after 150 rounds, which is about 3
     * s of each. It never fails on its own, so callers repeat the condition in an assertion.
     */
    static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // with the frames that lay out new rows
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Test
    public void aHotelTaskFromTheTaskTabListsItsRoomsOpensOneAndClosesWhenAllAreCommitted() {
        // A plain Activity serves as the launcher. Robolectric records intents it starts instead
        // of launching them, so the test reads the intent from the shadow and builds the target
        // activity itself.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        TaskBean task = new TaskBean();
        task.setRecordId("hotel-rec-1");
        task.setType("NETWORK");
        // A task of type NETWORK must route to HotelTaskActivity.
        TaskDetailPageSkip.openTask(home, task);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(HotelTaskActivity.class.getName(), started.getComponent().getClassName());
        HotelTaskActivity page = Robolectric.buildActivity(HotelTaskActivity.class, started).setup().get();
        RecyclerView rooms = page.findViewById(R.id.x);
        // The room list fills asynchronously, so the test waits for a non-empty adapter before
        // counting three rooms.
        idleUntil(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() > 0);
        assertEquals(3, rooms.getAdapter().getItemCount());
        assertEquals("Seaside hotel", ((TextView) page.findViewById(R.id.G)).getText().toString());
        // Room 301 (in progress, after room 300): the template check, then its room page.
        row(rooms, 1).itemView.performClick();
        // The room page starts only after the row's check completes. peek waits for the intent
        // without taking it, so getNextStartedActivity can still read it.
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent room = shadowOf(page).getNextStartedActivity();
        assertEquals(HotelRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("hotel-room-301", room.getStringExtra("task_id"));
        // The room's commit shows it committed (on the laid-out list) while room 300 is still open; with 300 committed too, the task page closes.
        ThingSdk.getEventBus().post(new TaskCommitSucModel("hotel-room-301"));
        // This checks a laid-out child and not a row() holder, because the commit event must
        // update the list that is shown. The assertion below repeats the condition, since
        // idleUntil can give up silently, and also checks that the page stays open while room 300
        // is still open.
        idleUntil(() -> rooms.getChildCount() > 1 && texts(rooms.getChildAt(1)).contains(page.getString(R.string.z)));
        assertTrue(rooms.getChildCount() > 1 && texts(rooms.getChildAt(1)).contains(page.getString(R.string.z)) && !page.isFinishing());
        ThingSdk.getEventBus().post(new TaskCommitSucModel("hotel-room-300"));
        // The page finishes only after both rooms have reported a commit.
        idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFinishedRoomOnlyTips() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_TASK_ID", "hotel-room-302");
        // With status 6 the route starts no activity, which is what the null next-started intent
        // shows.
        bundle.putInt("BUNDLE_STATUS", 6);
        UrlRouter.openUrl(home, "ROUTER_HOTEL_ROOM_PAGE_TASK", bundle);
        assertTrue(shadowOf(home).getNextStartedActivity() == null);
    }

    /** Opens room 301 through the room route (task type 1 unless given) and waits for its places. */
    HotelRoomActivity openRoom(int taskType) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_TASK_ID", "hotel-room-301");
        bundle.putString("BUNDLE_RECORD_ID", "hotel-rec-1");
        bundle.putString("BUNDLE_ROME_NAME", "301");
        bundle.putInt("BUNDLE_STATUS", 2);
        bundle.putInt("BUNDLE_TASK_TYPE", taskType);
        UrlRouter.openUrl(home, "ROUTER_HOTEL_ROOM_PAGE_TASK", bundle);
        // setup runs create, start and resume. The controller is kept in roomPage so that release
        // destroys it.
        roomPage = Robolectric.buildActivity(HotelRoomActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        HotelRoomActivity room = roomPage.get();
        // The trailing "|" that texts() adds after each TextView pins the end of a view's text.
        // For example, "Wall switch|" does not match a view reading "Wall switch 2".
        idleUntil(() -> texts(room.getWindow().getDecorView()).contains("Bed lamp|") && texts(room.getWindow().getDecorView()).contains("Wall switch|"));
        return room;
    }

    @Test
    public void aRoomWhoseTaskDetailFailsTellsTheUser() {
        JSONArray details = CloudServer.get().section("apis").getJSONArray("thing.industry.construction.sdk.task.detail");
        // The failure entry goes in at index 0, ahead of the existing entries for this API. The
        // finally block removes it again, so later tests find the list as it was.
        details.add(0, JSON.parseObject("{\"when\": {\"taskId\": \"hotel-room-301\"}, \"errorCode\": \"NETWORK_ERROR\", \"errorMsg\": \"Network is unreachable\"}"));
        try {
            openRoom(1);
            idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> texts(d.getWindow().getDecorView()).contains("Network is unreachable")));
            assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> texts(d.getWindow().getDecorView()).contains("Network is unreachable")));
        } finally {
            details.remove(0);
        }
    }

    @Test
    public void aClosedRoomPageLeavesNoListenerOnTheBusOrTheDeviceService() throws Exception {
        Field listeners = DeviceServiceImpl.class.getDeclaredField("serviceListeners");
        listeners.setAccessible(true);
        AbsDeviceService devices = MicroServiceManager.getInstance().findServiceByInterface(AbsDeviceService.class.getName());
        // The device service's listener count is taken before the room opens, so the check after
        // closing compares with this baseline and not with zero.
        int before = ((List<?>) listeners.get(devices)).size();
        HotelRoomActivity room = openRoom(1);
        Field presenterField = HotelRoomDeviceFragment.class.getDeclaredField("presenter");
        presenterField.setAccessible(true);
        // The presenter is read while the fragment still exists, before destroy, because the bus
        // check needs it afterwards.
        Object presenter = presenterField.get(room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HotelRoomDeviceFragment).findFirst().get());
        roomPage.destroy();
        // The page is already destroyed, so release must not destroy it again.
        roomPage = null;
        assertTrue(!ThingSdk.getEventBus().isRegistered(presenter));
        assertEquals(before, ((List<?>) listeners.get(devices)).size());
    }

    @Test
    public void aRoomGetsItsUnboundDeviceAndIsVerifiedAndCommitted() {
        HotelRoomActivity room = openRoom(1);
        assertEquals("301", room.getTitle().toString());
        String shown = texts(room.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Bedroom|") && shown.contains("Wall switch|"));
        // The unbound lamp: its action offers the positions that fit its product; the one offered is confirmed.
        find(room.getWindow().getDecorView(), v -> v.getId() == R.id.U && v.getTag() instanceof PositionsBean
                && "hotel-lamp-1".equals(((PositionsBean) v.getTag()).getDeviceId())).performClick();
        String confirm = room.getString(com.calverex.smart.fitment.ui.base.R.string.fitment_position_confirm);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(confirm));
        // The dialog's confirm button is found by its text, because the test knows only the string
        // resource and not the view id.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && confirm.contentEquals(((TextView) v).getText())).performClick();
        // This is the first position of the model's first room, read from the singleton
        // HotelRoomModel. The wait ends once the bind has set its device id.
        PositionsBean bedLamp = HotelRoomModel.getInstance().getRooms().get(0).getPositions().get(0);
        idleUntil(() -> "hotel-lamp-1".equals(bedLamp.getDeviceId()));
        // sent() gives the latest position.bind call, which must carry pos-1.
        assertEquals("pos-1", sent("thing.industry.construction.device.position.bind").postData.get("positionId"));
        assertEquals("hotel-lamp-1", bedLamp.getDeviceId());
        // Every position holds an on-line device now: the submit asks to confirm, then verifies and reports the room.
        room.findViewById(R.id.H).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog starts verification and the report. The test waits for the page to
        // finish, and then the report call must have been sent.
        idleUntil(room::isFinishing);
        assertTrue(sent("thing.industry.construction.task.report") != null && room.isFinishing());
    }

    @Test
    public void aPlacedSwitchIsSwitchedAndRenamedAndTheSmartTabShows() {
        HotelRoomActivity room = openRoom(1);
        find(room.getWindow().getDecorView(), v -> v.getId() == R.id.i && v.getTag() instanceof SwitchDpUiBean
                && "1".equals(((SwitchDpUiBean) v.getTag()).getId())).performClick();
        // Tapping gang 1 of the switch publishes that dp.
        idleUntil(() -> sent("device.dp.publish") != null);
        // Spaces are stripped so that the check does not depend on how the JSON is spaced when
        // serialized.
        assertEquals("{\"1\":true}", sent("device.dp.publish").postData.get("dps").toString().replace(" ", ""));
        // The rename goes through the SDK and not through the page, so the page must pick up a
        // change made outside it.
        ThingHomeSdk.newDeviceInstance("hotel-switch-1").renameDevice("Desk switch", null);
        idleUntil(() -> texts(room.getWindow().getDecorView()).contains("Desk switch|"));
        assertTrue(texts(room.getWindow().getDecorView()).contains("Desk switch|"));
        // A fragment with a non-null view means the smart tab was created and inflated.
        assertTrue(room.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HotelRoomSmartFragment && f.getView() != null));
    }

    @Test
    public void aSwitchGangIsNamedAfterOneOfThePositionsSubDevices() {
        HotelRoomActivity room = openRoom(1);
        find(room.getWindow().getDecorView(), v -> v.getId() == R.id.n && v.getTag() instanceof SwitchDpUiBean
                && "2".equals(((SwitchDpUiBean) v.getTag()).getId())).performClick();
        String confirm = room.getString(R.string.i0);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(confirm));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && confirm.contentEquals(((TextView) v).getText())).performClick();
        // The check runs anyMatch over all recorded calls and does not use sent(). More than one
        // dp.modify call can be sent (gang 1 also falls back), and sent() returns only the last
        // one.
        idleUntil(() -> sent("thing.industry.construction.device.dp.modify") != null);
        // The first sub-device (Left) goes to gang 2; gang 1, which had that name, falls back to the default.
        assertTrue(CloudServer.get().sent().stream().anyMatch(c -> c.apiName.equals("thing.industry.construction.device.dp.modify")
                && "2".equals(c.postData.get("dpId")) && "Left".equals(c.postData.get("dpName")) && "light".equals(c.postData.get("virtualCode"))));
    }

    /** Opens the repair room 303 (home 1004) through the room route with the task type given. */
    HotelRoomActivity openRepairRoom(int taskType) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_TASK_ID", "hotel-room-303");
        bundle.putInt("BUNDLE_TASK_TYPE", taskType);
        UrlRouter.openUrl(home, "ROUTER_HOTEL_ROOM_PAGE_TASK", bundle);
        roomPage = Robolectric.buildActivity(HotelRoomActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // The page is returned without waiting, so each caller waits for the views it needs.
        return roomPage.get();
    }

    @Test
    public void aRepairRoomsGangIsGivenANameAndTypeThroughTheEditPages() {
        HotelRoomActivity room = openRepairRoom(9);
        Predicate<View> gang2 = v -> v.getId() == R.id.n && v.getTag() instanceof SwitchDpUiBean && "2".equals(((SwitchDpUiBean) v.getTag()).getId());
        // The repair room loads asynchronously, so the test waits until the gang 2 view exists.
        idleUntil(() -> find(room.getWindow().getDecorView(), gang2) != null);
        assertTrue(texts(room.getWindow().getDecorView()).contains("Annex switch|"));
        // The gang's name edit starts with the cached virtual device; its type comes from the type list.
        find(room.getWindow().getDecorView(), gang2).performClick();
        // The edit page is started with the name of the virtual device cached for this gang.
        Intent editIntent = shadowOf(room).getNextStartedActivity();
        assertEquals("Ceiling light", editIntent.getStringExtra("__args_dp_name"));
        RepairDpNameEditActivity edit = Robolectric.buildActivity(RepairDpNameEditActivity.class, editIntent).setup().get();
        edit.findViewById(R.id.c).performClick();
        Intent typeIntent = shadowOf(edit).getNextStartedActivity();
        SwitchTypeSelectActivity types = Robolectric.buildActivity(SwitchTypeSelectActivity.class, typeIntent).setup().get();
        RecyclerView list = types.findViewById(R.id.x);
        idleUntil(() -> list.getAdapter() != null);
        // Rows are bound into a detached holder, as row() does. The assertions below show that
        // position 1 is the fan type.
        RecyclerView.ViewHolder fan = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(fan, 1);
        fan.itemView.performClick();
        // Robolectric does not pass results between activities built separately, so each result is
        // delivered by hand: first from the type list to the edit page, then from the edit page to
        // the room.
        shadowOf(edit).receiveResult(typeIntent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // Back returns the name and the type only after a type has come back, as
        // RepairDpNameEditActivityTest shows. So this step must follow the type result.
        edit.onBackPressed();
        shadowOf(room).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        idleUntil(() -> sent("thing.industry.construction.device.dp.modify") != null);
        CloudServer.Sent modify = sent("thing.industry.construction.device.dp.modify");
        // The three values are joined with "|" so that one assertion compares name, code and dp id
        // together.
        assertEquals("Ceiling light|fan|2", modify.postData.get("dpName") + "|" + modify.postData.get("virtualCode") + "|" + modify.postData.get("dpId"));
        // The room model's cached virtual device must change too, not only the request sent.
        assertEquals("fan", HotelRoomModel.getInstance().findVirtualDevice("hotel-switch-3", "2").getCode());
    }

    @Test
    public void aRepairRoomsPositionIsMarkedRepairedInTheStore() {
        HotelRoomActivity room = openRepairRoom(1);
        Predicate<View> repair = v -> v.getId() == R.id.j && v.getTag() instanceof PositionsBean && "pos-303".equals(((PositionsBean) v.getTag()).getPositionId());
        idleUntil(() -> find(room.getWindow().getDecorView(), repair) != null);
        // The test checks that the position is not marked first, so the mark below can only come
        // from the tap.
        assertTrue(!HotelRepairModel.getInstance().isPositionRepaired("pos-303"));
        find(room.getWindow().getDecorView(), repair).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The mark is checked with no idling, so it must be stored within the positive button's
        // click.
        assertTrue(HotelRepairModel.getInstance().isPositionRepaired("pos-303"));
    }

    @Test
    public void anIrBlasterBoundToItsPositionUploadsThePositionsIrSubDevices() {
        HotelRoomActivity room = openRepairRoom(1);
        Predicate<View> bind = v -> v.getId() == R.id.U && v.getTag() instanceof PositionsBean && "hotel-ir-1".equals(((PositionsBean) v.getTag()).getDeviceId());
        idleUntil(() -> find(room.getWindow().getDecorView(), bind) != null);
        find(room.getWindow().getDecorView(), bind).performClick();
        String confirm = room.getString(com.calverex.smart.fitment.ui.base.R.string.fitment_position_confirm);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(confirm));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && confirm.contentEquals(((TextView) v).getText())).performClick();
        // The infrared upload follows the position bind, so the test waits for it before reading
        // both calls.
        idleUntil(() -> sent("thing.m.infrared.data.bind") != null);
        CloudServer.Sent ir = sent("thing.m.infrared.data.bind");
        assertEquals("pos-303-ir", sent("thing.industry.construction.device.position.bind").postData.get("positionId"));
        // gwId and productId are joined into one string so that one assertion checks the blaster
        // and the product.
        assertEquals("hotel-ir-1|pid-ir-tv", ir.postData.get("gwId") + "|" + ir.postData.get("productId"));
    }

    @Test
    public void anIrBlasterWithASubDeviceThatIsNotInfraredStillUploadsTheIrSubDevices() {
        // A sensor paired to the blaster: a sub-device that is not an infrared one.
        CloudServer.get().section("devices").put("hotel-ir-sensor-1", JSON.parseObject("{\"devId\": \"hotel-ir-sensor-1\", \"name\": \"Door sensor\", \"parentId\": \"hotel-ir-1\"}"));
        // DeviceHost is reloaded so that the new sub-device from the devices section is seen
        // before the room opens.
        DeviceHost.get().reload();
        try {
            // This runs the same steps and checks as the plain IR test, now with the non-infrared
            // sub-device added.
            anIrBlasterBoundToItsPositionUploadsThePositionsIrSubDevices();
        } finally {
            CloudServer.get().section("devices").remove("hotel-ir-sensor-1");
            // The device is removed and DeviceHost reloaded in finally, so later tests do not see
            // the sensor even if this one fails.
            DeviceHost.get().reload();
        }
    }

    @Test
    public void positionsForARoomPageNotBuiltYetAreKeptForThatPage() {
        HotelRoomDevicePagerAdapter pager = new HotelRoomDevicePagerAdapter(Robolectric.buildActivity(Activity.class).setup().get(), 1, 1);
        List<RoomListBean> rooms = Arrays.asList(new RoomListBean("300"), new RoomListBean("301"));
        pager.setRoomList(rooms);
        List<PositionsBean> positions = Collections.singletonList(new PositionsBean());
        // No page exists for room index 1, so the positions must be stored on the list's
        // RoomListBean for when that page is built.
        pager.updatePositions(1, positions);
        assertEquals(positions, rooms.get(1).getPositions());
    }

    @Test
    public void aSwitchOfADeviceNoLongerCachedIsNotToggled() {
        // The test counts the calls recorded before the toggle and compares the count after, so
        // earlier calls in this test do not matter.
        int sent = CloudServer.get().sent().size();
        DpControlModel.getInstance().toggleDp("hotel-removed-1", "1");
        assertEquals(sent, CloudServer.get().sent().size());
    }

    @Test
    public void aPositionActivatedByQrCodeOpensTheAccessControlQrPage() {
        HotelRoomActivity room = openRoom(1);
        // The match needs pos-1 with a null device id, so a view for that position that already
        // has a device is skipped.
        find(room.getWindow().getDecorView(), v -> v.getId() == R.id.U && v.getTag() instanceof PositionsBean
                && "pos-1".equals(((PositionsBean) v.getTag()).getPositionId()) && ((PositionsBean) v.getTag()).getDeviceId() == null).performClick();
        Intent qr = shadowOf(room).getNextStartedActivity();
        assertEquals(AccessControlQRCodeActivity.class.getName(), qr.getComponent().getClassName());
    }

    @Test
    public void theTaskStatusIsAskedOnlyForARecord() {
        // A one-element array holds the result, because the anonymous listener can only write
        // through an effectively final reference.
        TaskStatusBean[] status = new TaskStatusBean[1];
        Business.ResultListener<TaskStatusBean> listener = new Business.ResultListener<TaskStatusBean>() {
            public void onFailure(BusinessResponse response, TaskStatusBean bean, String api) {
            }

            public void onSuccess(BusinessResponse response, TaskStatusBean bean, String api) {
                status[0] = bean;
            }
        };
        new TaskStatusBusiness().queryStatus("", listener);
        // With an empty record id no status call may be recorded. The check runs at once, so the
        // call must be skipped when it is made.
        assertTrue(sent("thing.industry.construction.task.status") == null);
        new TaskStatusBusiness().queryStatus("hotel-rec-1", listener);
        idleUntil(() -> status[0] != null);
        // The real record's status comes back as 9 once the listener's onSuccess has run.
        assertEquals(9, status[0].getStatus());
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // The view type is taken from the adapter at this position so that a multi-type adapter
        // inflates the right layout. The holder is bound but never attached to the list.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    static CloudServer.Sent sent(String api) {
        // reduce((a, b) -> b) keeps the last match, so this returns the most recent call to the
        // API, or null when none was made.
        return CloudServer.get().sent().stream().filter(c -> c.apiName.equals(api)).reduce((a, b) -> b).orElse(null);
    }

    /**
     * Depth-first, parent before children. It returns the first match in that order, or null.
     */
    static View find(View v, Predicate<View> match) {
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), match);
            if (hit != null) return hit;
        }
        return null;
    }

    /**
     * Each TextView's text is followed by "|", depth-first. For example, a layout with the texts
     * "Bedroom" and "Wall switch" gives "Bedroom|Wall switch|".
     */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append("|");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
