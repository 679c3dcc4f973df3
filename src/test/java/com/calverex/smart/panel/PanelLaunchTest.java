/*
 * Tests how panel presenters take launch data from services registered through RedirectService.
 * The universal panel presenter builds its launch bundle from its arguments plus device info
 * filled in by an AbsPanelLaunchOptionService. BlueMeshServiceManager yields a presenter only once
 * a BlueMeshService is registered. setUp loads the module registry, starts an Activity and fetches
 * the RedirectService that each test registers its own service with.
 */
package com.calverex.smart.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.mesh.BlueMeshService;
import com.calverex.smart.panel.action.BlueMeshServiceManager;
import com.calverex.smart.panel.base.presenter.ThingRCTPanelPresenter;
import com.calverex.smart.panel.base.presenter.ThingRCTSmartUniversalPanelPresenter;
import com.calverex.smart.panelapi.AbsPanelLaunchOptionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PanelLaunchTest {

    private Activity activity;
    private RedirectService redirect;

    @Before
    public void setUp() throws Exception {
        ModuleRegistry.use(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        redirect = MicroServiceManager.getInstance().findServiceByInterface(RedirectService.class.getName());
    }

    @Test
    public void universalPanelLaunchesWithItsProductTabFlagAndTheHostsDeviceInfo() {
        // Registered before the presenter is built, so getLaunchBundle can ask it to fill devInfo.
        // The host recorded is the launching activity's simple class name, Activity here.
        redirect.registerService(AbsPanelLaunchOptionService.class.getName(), new AbsPanelLaunchOptionService() {
            @Override
            public void fillDevInfo(Activity from, Bundle devInfo) {
                devInfo.putString("host", from.getClass().getSimpleName());
            }
        });
        Bundle args = new Bundle();
        // extra_panel_pid comes back in the launch bundle under the key productId, while isTab
        // keeps its own key.
        args.putString("extra_panel_pid", "pid-switch");
        args.putBoolean("isTab", true);
        Bundle launch = new ThingRCTSmartUniversalPanelPresenter(activity, args).getLaunchBundle();
        assertTrue(launch.getBoolean("isTab"));
        assertEquals("pid-switch", launch.getString("productId"));
        assertEquals("Activity", launch.getBundle("devInfo").getString("host"));
        // No ui value was put in args, so the launch bundle holds none.
        assertNull(launch.getString("ui"));
    }

    @Test
    public void meshPanelPresenterComesFromTheMeshServiceWhenThereIsOne() {
        // Before any BlueMeshService is registered, the manager answers null.
        assertNull(BlueMeshServiceManager.createPanelPresenter(activity, "mesh-1"));
        ThingRCTPanelPresenter presenter = new ThingRCTSmartUniversalPanelPresenter(activity, new Bundle());
        redirect.registerService(BlueMeshService.class.getName(), new BlueMeshService() {
            @Override
            public Object x1(Activity from, String panelId) {
                // This x1 override returns the prepared presenter only for the panel id mesh-1 and
                // null for any other id.
                return "mesh-1".equals(panelId) ? presenter : null;
            }
        });
        // assertSame shows the manager hands back the exact object the service returned.
        assertSame(presenter, BlueMeshServiceManager.createPanelPresenter(activity, "mesh-1"));
    }
}
