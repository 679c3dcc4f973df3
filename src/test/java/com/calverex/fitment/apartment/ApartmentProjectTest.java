/*
 * Checks the apartment project, room and gateway-manager screens under Robolectric. A session is
 * opened on CloudServer before each test, and TaskManager is released after it so task state
 * doesn't carry over. Lists fill after background work and cloud answers, so each test polls with
 * idleUntil before asserting. The tests reuse ProjectListTest's helpers to build the task tab and
 * reach list rows. task() packs a started-status TaskBean under BUNDLE_TASK, the form handed to
 * ApartmentApp.route.
 */
package com.calverex.fitment.apartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.apartment.project.view.ApartmentProjectActivity;
import com.calverex.fitment.apartment.room.view.ApartmentRoomActivity;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.home.ProjectListTest;
import com.calverex.fitment.apartment.room.sharegw.ApartmentZigbeeGatewayHolder;
import com.calverex.fitment.apartment.room.sharegw.activity.GateWayManagerActivity;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean;
import androidx.fragment.app.FragmentActivity;
import com.calverex.fitment.sdk.hasnet.TaskManager;
import com.calverex.standin.CloudServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApartmentProjectTest {

    @Before
    public void signIn() {
        CloudServer.get().openSession("fitter-session");
    }

    @After
    public void reset() {
        TaskManager.getInstance().release();
    }

    /**
     * Polls up to 150 times, idling the main looper and sleeping 20 ms per round, about 3 s in
     * all. An interrupt only cuts one sleep short, and a timeout returns quietly, leaving the next
     * assertion to fail.
     */
    private static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /**
     * Every task built here has record id apt-task-1, matching the fitmentHasNetTaskId preference
     * that the room tests set. Only startTime differs between callers.
     */
    private static Bundle task(long startTime) {
        TaskBean task = new TaskBean();
        task.setRecordId("apt-task-1");
        task.setStatus(2);
        task.setStartTime(startTime);
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_TASK", task);
        return bundle;
    }

    @Test
    public void anApartmentTaskOnTheTaskTabOpensTheProjectWithItsRooms() {
        Activity host = ProjectListTest.tabHost();
        RecyclerView tasks = ProjectListTest.taskList(((FragmentActivity) host).getSupportFragmentManager(), 3);
        idleUntil(() -> tasks.getAdapter().getItemCount() == 2); // the hotel task, then the apartment
        // Row 1 is the apartment task, which comes after the hotel task at row 0.
        ProjectListTest.row(tasks, 1).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ApartmentProjectActivity.class.getName(), opened.getComponent().getClassName());

        ApartmentProjectActivity page = Robolectric.buildActivity(ApartmentProjectActivity.class, opened).setup().get();
        RecyclerView rooms = page.findViewById(R.id.p);
        // Two rooms and the footer row.
        idleUntil(() -> rooms.getAdapter().getItemCount() == 3);
        // The count is asserted again because idleUntil gives up silently on timeout.
        assertEquals(3, rooms.getAdapter().getItemCount());
        // Flat 102 is not installed yet, so the project cannot be submitted.
        assertFalse(page.findViewById(R.id.c).isClickable());
    }

    @Test
    public void aTaskNotStartedYetOnlyShowsATip() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // 3_600_000 ms is one hour, so the task starts an hour from now. The route must open no
        // activity, and the latest toast is compared with a string resource.
        new ApartmentApp().route(host, "ROUTER_APARTMENT_PAGE_TASK_DETAIL", task(System.currentTimeMillis() + 3_600_000L), 0);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(host.getString(R.string.P), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRoomPageListsTheRoomsDevicesAndUnbindsABoundOne() {
        // The preference holds the same task id, apt-task-1, as the KEY_TASK_BEAN extra below.
        PreferencesUtil.set("fitmentHasNetTaskId", "apt-task-1");
        Intent intent = new Intent().putExtra("key_room_id", "apt-room-1").putExtra("key_room_name", "Flat 101")
                .putExtra("KEY_TASK_BEAN", (TaskBean) task(0).getParcelable("BUNDLE_TASK"));
        ApartmentRoomActivity page = Robolectric.buildActivity(ApartmentRoomActivity.class, intent).setup().get();
        RecyclerView devices = page.findViewById(R.id.o);
        // The list arrives from a background thread once the NB categories are known.
        idleUntil(() -> devices.getAdapter().getItemCount() == 2);
        assertEquals(2, devices.getAdapter().getItemCount());
        // The hall light is bound: its bind button unbinds it.
        ProjectListTest.row(devices, 0).findViewById(R.id.z).performClick();
        // Waits until any unbind call reaches CloudServer, then checks that the call names
        // apt-dev-1 as deviceId. If the wrong device is unbound, this assertion fails instead of
        // the wait timing out.
        idleUntil(() -> CloudServer.get().sent().stream().anyMatch(c -> c.apiName.equals("thing.industry.construction.task.room.device.unbind")));
        assertTrue(CloudServer.get().sent().stream().anyMatch(c -> c.apiName.equals("thing.industry.construction.task.room.device.unbind")
                && "apt-dev-1".equals(c.postData.get("deviceId"))));
    }

    @Test
    public void aGatewayPickedForACableDeviceStartsItsGuide() {
        // As the project and room pages leave them.
        PreferencesUtil.set("fitmentHasNetTaskId", "apt-task-1");
        PreferencesUtil.set("fitmentHasNetFamilyId", "1003");
        PreferencesUtil.set("fitmentHasNetZoomId", "apt-room-1");
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        // The holder the room page hands to the activator, at its gateway step.
        new ApartmentZigbeeGatewayHolder(false).onGateWayPickLogic(room, new CategoryLevelThirdBean(), null, null, null, false, null, null);
        // The gateway manager page can open only after a later answer. peek leaves its intent
        // queued for getNextStartedActivity on the next line.
        idleUntil(() -> shadowOf(room).peekNextStartedActivity() != null);
        GateWayManagerActivity page = Robolectric.buildActivity(GateWayManagerActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
        RecyclerView gateways = page.findViewById(R.id.rv_gateway);
        idleUntil(() -> gateways.getAdapter().getItemCount() == 1);
        // Picking the single listed gateway must close the manager page, which the finishing check
        // confirms.
        ProjectListTest.row(gateways, 0).performClick();
        assertTrue(page.isFinishing());
    }
}
