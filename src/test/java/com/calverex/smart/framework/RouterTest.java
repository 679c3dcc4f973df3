/*
 * Tests UrlRouter against the registry from RegistryEntries. Route keys open their module's screen
 * with the given extras and request code. Web addresses and thingSmart addresses are turned into
 * screens. The scan key and an unknown key open nothing, and an interceptor on the RedirectService
 * can stop a route. Opened screens are read from Robolectric's record of started activities rather
 * than run, except where the browser page is built to check its title.
 */
package com.calverex.smart.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.jsbridge.HyBridBrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    private Activity from;

    @Before
    public void setUp() throws Exception {
        RegistryEntries.useModuleConfig();
        // Each test starts from its own plain, resumed Activity, so started intents from one test
        // cannot leak into another.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void routeKeyOpensItsModulesScreenWithItsExtrasAndRequestCode() {
        Bundle extras = new Bundle();
        extras.putString("Uri", "file:///android_asset/help.html");
        extras.putString("Title", "help");
        // Request code 7 makes the route start the screen for a result, which is why it is read
        // back with getNextStartedActivityForResult.
        assertTrue(UrlRouter.execute(UrlRouter.makeBuilder(from, "thingweb", extras, 7)));
        ShadowActivity.IntentForResult opened = shadowOf(from).getNextStartedActivityForResult();
        assertEquals("com.calverex.smart.jsbridge.HyBridBrowserActivity", opened.intent.getComponent().getClassName());
        assertEquals(7, opened.requestCode);
        assertEquals("help", opened.intent.getStringExtra("Title"));
        // Builds the opened browser page from the recorded intent to check that the Title extra
        // becomes the action bar title.
        ActivityController<HyBridBrowserActivity> page = Robolectric.buildActivity(HyBridBrowserActivity.class, opened.intent).setup();
        assertEquals("help", page.get().getSupportActionBar().getTitle());
        // Destroys the page so it does not outlive the test.
        page.destroy();
    }

    @Test
    public void addressesOpenTheWebPageOrTheRouteOfTheirHost() {
        // An https address opens the browser page and passes the address on as the Uri extra, the
        // same extra the previous test set by hand.
        UrlRouter.openUrl(from, "https://help.invalid/faq", null);
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals("com.calverex.smart.jsbridge.HyBridBrowserActivity", web.getComponent().getClassName());
        assertEquals("https://help.invalid/faq", web.getStringExtra("Uri"));

        // For a thingSmart address the host acts as the route key and query pairs become extras:
        // profiles opens HomeTabActivity with tab=profiles and from=panel.
        UrlRouter.open(from, "thingSmart://profiles?from=panel");
        Intent home = shadowOf(from).getNextStartedActivity();
        assertEquals("com.calverex.smart.hometab.HomeTabActivity", home.getComponent().getClassName());
        assertEquals("profiles", home.getStringExtra("tab"));
        assertEquals("panel", home.getStringExtra("from"));
    }

    @Test
    public void routesOfAbsentPartsOrUnknownKeysOpenNothing() {
        // scan is in the module map, yet execute still returns false, the same as for a key that
        // is in no map.
        assertFalse(UrlRouter.execute(UrlRouter.makeBuilder(from, "scan")));
        assertFalse(UrlRouter.execute(UrlRouter.makeBuilder(from, "no_such_route")));
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void theRedirectServiceInterceptorCanStopARoute() {
        RedirectService redirect = MicroServiceManager.getInstance().findServiceByInterface(RedirectService.class.getName());
        // The interceptor interrupts every route with a message naming the target.
        redirect.registerUrlInterceptor((builder, callback) -> callback.onInterrupt("stopped for " + builder.target));
        try {
            assertFalse(UrlRouter.execute(UrlRouter.makeBuilder(from, "thingweb")));
            assertNull(shadowOf(from).getNextStartedActivity());
        } finally {
            // The RedirectService is looked up from a singleton manager, so the interceptor is
            // removed even when an assertion fails.
            redirect.registerUrlInterceptor(null);
        }
    }
}
