/*
 * Tests the React Native panel presenters for a device, a mesh node and a group sending data
 * points, plus a property save for a missing device and the firmware route after a panel load.
 * Each callback outcome is appended to outcomes, as the error code or ok. published() rebuilds the
 * device.dp.publish requests from CloudServer's record as devId-and-dps strings. DeviceHost is
 * reloaded before and after each test, and setUp also clears the request record, so each test sees
 * only its own requests.
 */
package com.calverex.smart.panel.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.panel.base.event.RNPanelLoadSuccessEvent;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.panel.base.presenter.RNDevicePanelPresenter;
import com.calverex.smart.panel.base.presenter.RNGroupPanelPresenter;
import com.calverex.smart.panel.base.presenter.v2.RNMeshDevicePanelPresenter;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.standin.CloudServer;
import com.calverex.standin.DeviceHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RNPanelPresenterTest {

    /**
     * A new list for each test instance, so outcomes from one test never mix with another's.
     */
    private final List<String> outcomes = new ArrayList<>();
    private final IResultCallback callback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            outcomes.add(code);
        }

        @Override
        public void onSuccess() {
            outcomes.add("ok");
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        DeviceHost.get().reload();
        CloudServer.get().clearSent();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        DeviceHost.get().reload();
    }

    /**
     * Keeps only device.dp.publish requests, in recorded order, each written as devId, a space,
     * then the dps JSON.
     */
    private List<String> published() {
        List<String> list = new ArrayList<>();
        for (CloudServer.Sent sent : CloudServer.get().sent()) {
            if (sent.apiName.equals("device.dp.publish")) {
                list.add(sent.postData.get("devId") + " " + sent.postData.get("dps"));
            }
        }
        return list;
    }

    @Test
    public void devicePanelSendsTheDpsToItsDeviceWhichTakesThem() {
        RNDevicePanelPresenter presenter = new RNDevicePanelPresenter(activity, "dev-switch-1", false);
        presenter.send("{\"1\":true}", callback);
        // send queues its work, and idling lets the publish and its callback run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Lobby switch", presenter.getTitle());
        assertEquals(List.of("ok"), outcomes);
        assertEquals(List.of("dev-switch-1 {\"1\":true}"), published());
        // After the publish, the device bean's dps map reads true for key 1, so the value reached
        // the device state and not just the request record.
        assertEquals(true, ThingHomeSdk.getDataInstance().getDeviceBean("dev-switch-1").getDps().get("1"));
        presenter.onDestroy();
    }

    @Test
    public void meshPanelSendsTheDpsToItsNodeThroughTheMesh() {
        RNMeshDevicePanelPresenter presenter = new RNMeshDevicePanelPresenter(activity, "dev-blemesh-8");
        presenter.send("{\"1\":true}", callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("ok"), outcomes);
        assertEquals(List.of("dev-blemesh-8 {\"1\":true}"), published());
        presenter.onDestroy();
    }

    @Test
    public void meshPanelOfADeviceWithoutASchemaStillSendsItsDps() {
        RNMeshDevicePanelPresenter presenter = new RNMeshDevicePanelPresenter(activity, "dev-sub-3");
        // Sent through the mesh presenter for dev-sub-3, these dps still yield one publish and an
        // ok.
        presenter.send("{\"1\":true}", callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("ok"), outcomes);
        assertEquals(List.of("dev-sub-3 {\"1\":true}"), published());
        presenter.onDestroy();
    }

    @Test
    public void anOfflineDeviceRefusesThePanelsDps() {
        RNDevicePanelPresenter presenter = new RNDevicePanelPresenter(activity, "dev-lamp-2", false);
        // sendByInternet for dev-lamp-2 must fail with DeviceHost.DEVICE_OFFLINE as the only
        // outcome.
        presenter.sendByInternet("{\"20\":true}", callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(DeviceHost.DEVICE_OFFLINE), outcomes);
    }

    @Test
    public void aRemovedDevicesPropertiesFailWithoutARequest() {
        RNDevicePanelPresenter presenter = new RNDevicePanelPresenter(activity, "dev-gone", false);
        // No idle is needed: the save fails at once with code 11002, and the empty record shows no
        // request was sent.
        presenter.saveDeviceProperty("panelTheme", "light", callback);

        assertEquals(List.of("11002"), outcomes);
        assertTrue(CloudServer.get().sent().isEmpty());
    }

    @Test
    public void aLoadedPanelOfADeviceWithFirmwareOnOfferOpensTheFirmwarePage() {
        ModuleRegistry.use(null);
        RedirectService redirect = MicroServiceManager.getInstance().findServiceByInterface(RedirectService.class.getName());
        List<String> routes = new ArrayList<>();
        // The interceptor records each route's target and devId and then calls onInterrupt, so the
        // test sees the routes without following them.
        redirect.registerUrlInterceptor((builder, callback) -> {
            routes.add(builder.target + " " + builder.extras.getString("devId"));
            callback.onInterrupt("seen");
        });
        try {
            // Both presenters exist before the events are posted, so each can react to the load
            // event for its own device.
            RNDevicePanelPresenter lamp = new RNDevicePanelPresenter(activity, "dev-sub-3", false);
            RNDevicePanelPresenter panel = new RNDevicePanelPresenter(activity, "dev-switch-1", false);
            ThingSdk.getEventBus().post(new RNPanelLoadSuccessEvent("dev-switch-1"));
            ThingSdk.getEventBus().post(new RNPanelLoadSuccessEvent("dev-sub-3"));
            shadowOf(Looper.getMainLooper()).idle();

            // dev-sub-3's firmware is up to date (upgrade status 0).
            assertEquals(List.of("update_firmware dev-switch-1"), routes);
            panel.onDestroy();
            lamp.onDestroy();
        } finally {
            // Clearing the interceptor in finally keeps it from touching later tests, even when an
            // assertion fails.
            redirect.registerUrlInterceptor(null);
        }
    }

    @Test
    public void groupPanelSendsTheDpsToEachDeviceOfTheGroup() {
        // The group presenter is built for group 5001 with dev-switch-1; its title and device
        // count of 1 come from the group data.
        RNGroupPanelPresenter presenter = new RNGroupPanelPresenter(activity, 5001, "dev-switch-1");
        presenter.send("{\"2\":true}", callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Lobby switches", presenter.getTitle());
        assertEquals(1, presenter.getDeviceCount());
        assertEquals(List.of("ok"), outcomes);
        // The group send publishes to each member, and with one member that is a single publish to
        // dev-switch-1.
        assertEquals(List.of("dev-switch-1 {\"2\":true}"), published());
        presenter.onDestroy();
    }
}
