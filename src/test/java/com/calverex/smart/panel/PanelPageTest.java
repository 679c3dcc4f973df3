/*
 * Tests the panel page reached through the UrlRouter routes panel_rn and local_panel, and
 * ThingGroupManager's answers when no group service is registered. Each route test runs the route
 * from a started Activity and takes the intent Robolectric recorded as started. It builds
 * ThingRCTSmartPanelActivity from that intent, then finds the hosted fragment by the tag
 * ThingReactFragment to check that the devId arrived.
 */
package com.calverex.smart.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.group_ui_api.GroupState;
import com.calverex.group_ui_api.ThingGroupManager;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.panel.base.activity.ThingRCTSmartPanelActivity;
import com.calverex.smart.panel.react_native.ui.LocalThingPanelFragment;
import com.calverex.smart.panel.react_native.ui.ThingPanelContainerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PanelPageTest {

    private Activity from;

    @Before
    public void setUp() throws Exception {
        ModuleRegistry.use(null);
        // Each test launches its routes from a freshly started Activity, whose started intents
        // Robolectric records.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void routePanelRnOpensThePanelPageThatHostsThePanelAndLeavesOnBack() {
        Bundle extras = new Bundle();
        extras.putString("devId", "dev-switch-1");
        // execute answers true when the route was handled, and the extras Bundle travels inside
        // the started intent.
        assertTrue(UrlRouter.execute(UrlRouter.makeBuilder(from, "panel_rn", extras)));
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names checks that the route resolved to the panel page and no other
        // activity.
        assertEquals(ThingRCTSmartPanelActivity.class.getName(), intent.getComponent().getClassName());

        ThingRCTSmartPanelActivity page = Robolectric.buildActivity(ThingRCTSmartPanelActivity.class, intent).setup().get();
        // The container fragment is looked up by its tag and must carry the route's devId in its
        // arguments.
        ThingPanelContainerFragment fragment = (ThingPanelContainerFragment)
                page.getSupportFragmentManager().findFragmentByTag("ThingReactFragment");
        assertEquals("dev-switch-1", fragment.getArguments().getString("devId"));
        assertEquals("dev-switch-1", page.provideDeviceId());
        // No panel bundle was loaded, so there is no React host and getUi finds no UiInfo.
        assertNull(page.getReactContext());
        assertEquals("", page.getUi());
        assertFalse(page.isFinishing());
        // With no React host, back finishes the page, so isFinishing turns from false to true.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void groupManagerWithoutAGroupServiceAnswersItsFallbacks() {
        // With no group service registered, each of these four calls falls back: NONE for the
        // state and the flow, false for the name check and null for the joined check.
        ThingGroupManager manager = ThingGroupManager.getInstance();
        assertEquals(GroupState.NONE, manager.queryGroupState(from, "c1"));
        assertEquals(GroupState.NONE, manager.startGroupFlow(from, new Bundle()));
        assertFalse(manager.checkGroupName("living"));
        assertNull(manager.checkGroupJoined(1L));
    }

    @Test
    public void routeLocalPanelHostsTheLocalPanelOnThePanelPageUpToItsReactHost() {
        // Sets the directory native libraries are looked up in before the page is set up.
        from.getApplicationInfo().nativeLibraryDir = "target/no-native-libs";
        // As an offline room's device tap routes it (NonenetClickKt.openLocalPanel).
        Bundle extras = new Bundle();
        extras.putString("devId", "sub-switch-1");
        assertTrue(UrlRouter.execute(UrlRouter.makeBuilder(from, "local_panel", extras)));
        // The controller is kept rather than the activity, so setup can run inside assertThrows
        // and the partly built activity can still be read afterwards through get().
        ActivityController<ThingRCTSmartPanelActivity> page = Robolectric.buildActivity(ThingRCTSmartPanelActivity.class,
                shadowOf(from).getNextStartedActivity());
        // The local panel's React host starts on its presenter's launch bundle: its JS engine, a
        // native library, does not load here.
        assertThrows(UnsatisfiedLinkError.class, page::setup);
        // The local panel is the first child fragment of the container fragment. It was added
        // before the link error stopped setup, so its arguments can still be checked.
        Fragment local = page.get().getSupportFragmentManager().findFragmentByTag("ThingReactFragment")
                .getChildFragmentManager().getFragments().get(0);
        assertEquals("sub-switch-1", ((LocalThingPanelFragment) local).getArguments().getString("devId"));
    }
}
