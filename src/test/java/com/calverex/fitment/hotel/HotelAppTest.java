package com.calverex.fitment.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.hotel.task.view.HotelTaskActivity;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.framework.config.EventModuleModel;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.framework.config.RoutePageModel;
import com.calverex.standin.CloudServer;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** HotelApp: the task route lists the task's rooms; the room route opens a room with its places and positions. */
@RunWith(RobolectricTestRunner.class)
public class HotelAppTest {

    @Before
    public void registry() {
        Map<String, Class<?>> modules = new HashMap<>();
        modules.put("ROUTER_HOTEL_PAGE_TASK_DETAIL", HotelApp.class);
        modules.put("ROUTER_HOTEL_ROOM_PAGE_TASK", HotelApp.class);
        Map<String, Class<?>> services = new HashMap<>();
        services.put("com.calverex.smart.commonbiz.api.AbsDeviceService", com.calverex.smart.commonbiz.DeviceServiceImpl.class);
        services.put("com.calverex.smart.commonbiz.api.family.AbsFamilyService", com.calverex.smart.commonbiz.family.FamilyManagerService.class);
        services.put("com.calverex.fitmentsdk.free.api.core.FreeFitmentService", com.calverex.fitmentsdk.free.FreeFitmentServiceImp.class);
        ModuleRegistry.use(new ModuleRegistry.Source() {
            public Map<String, Class<?>> getModuleMap() { return modules; }
            public Map<String, Class<?>> getServiceMap() { return services; }
            public Map<String, List<Class<?>>> getPipeLineMap() { return Collections.emptyMap(); }
            public Map<Class<?>, List<Class<?>>> getPipeLineDep() { return Collections.emptyMap(); }
            public Map<String, Class<?>> getRouteInterceptorMap() { return Collections.emptyMap(); }
            public Map<String, List<EventModuleModel>> getEventMap() { return Collections.emptyMap(); }
            public Map<String, RoutePageModel> getPageRouteMap() { return Collections.emptyMap(); }
        });
        User user = new User();
        user.setUid("standin-uid-1");
        user.setSid("standin-sid-1");
        ThingHomeSdk.getUserInstance().loginSuccess(user);
    }

    @After
    public void restore() {
        ModuleRegistry.use(null);
    }

    static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Test
    public void theTaskRouteListsTheHotelRooms() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        TaskBean task = new TaskBean();
        task.setRecordId("hotel-rec-1");
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_TASK", task);
        UrlRouter.b(home, "ROUTER_HOTEL_PAGE_TASK_DETAIL", bundle);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(HotelTaskActivity.class.getName(), started.getComponent().getClassName());
        HotelTaskActivity page = Robolectric.buildActivity(HotelTaskActivity.class, started).setup().get();
        RecyclerView rooms = page.findViewById(R.id.x);
        idleUntil(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() > 0);
        assertEquals(2, rooms.getAdapter().getItemCount());
        assertEquals("Seaside hotel", ((TextView) page.findViewById(R.id.G)).getText().toString());
    }

    @Test
    public void aFinishedRoomOnlyTips() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_TASK_ID", "hotel-room-302");
        bundle.putInt("BUNDLE_STATUS", 6);
        UrlRouter.b(home, "ROUTER_HOTEL_ROOM_PAGE_TASK", bundle);
        assertTrue(shadowOf(home).getNextStartedActivity() == null);
    }

    @Test
    public void theRoomRouteShowsTheRoomsPlaces() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_TASK_ID", "hotel-room-301");
        bundle.putString("BUNDLE_RECORD_ID", "hotel-rec-1");
        bundle.putString("BUNDLE_ROME_NAME", "301");
        bundle.putInt("BUNDLE_STATUS", 2);
        bundle.putInt("BUNDLE_TASK_TYPE", 1);
        UrlRouter.b(home, "ROUTER_HOTEL_ROOM_PAGE_TASK", bundle);
        Intent started = shadowOf(home).getNextStartedActivity();
        ActivityController<com.calverex.fitment.hotel.room.view.HotelRoomActivity> page =
                Robolectric.buildActivity(com.calverex.fitment.hotel.room.view.HotelRoomActivity.class, started).setup();
        com.calverex.fitment.hotel.room.view.HotelRoomActivity room = page.get();
        idleUntil(() -> texts(room.getWindow().getDecorView()).contains("Bed lamp|"));
        assertEquals("301", room.getTitle().toString());
        // The room's place and the unbound list are the device pages; the position shows its device.
        String shown = texts(room.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Bedroom|") && shown.contains("Bed lamp|"));
        assertTrue(CloudServer.get().sent().stream().anyMatch(c -> c.apiName.equals("thing.industry.construction.device.relation")));
        // Leaving the room releases the room model and its bind watcher.
        page.destroy();
    }

    static String texts(android.view.View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append("|");
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
