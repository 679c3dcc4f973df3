/*
 * Tests where SplashActivity sends the user at start. When logged out, it opens the guide page
 * named by LoginGuideService. After the login event reaches the splash module through
 * global_user_event, it opens the tab host on its home tab. Both tests depend on RegistryEntries
 * for the service and event entries.
 */
package com.calverex.smart.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.calverex.smart.framework.event.ModuleEventDispatcher;
import com.calverex.smart.splash.SplashSession;
import com.calverex.smart.splash.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void registry() throws Exception {
        RegistryEntries.useModuleConfig();
    }

    @Test
    public void loggedOutStartOpensTheGuideThatLoginGuideServiceNames() {
        // Forces the logged-out state, so the result does not depend on which test ran before.
        SplashSession.setLoggedIn(false);
        com.calverex.standin.CloudServer.get().closeSession(); // a session an earlier test opened
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.calverex.smart.login.base.activity.GuideActivity", next.getComponent().getClassName());
        // The splash page finishes itself after starting the guide.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void afterTheLoginEventTheStartOpensTheTabHostOnTheHomeTab() {
        Bundle login = new Bundle();
        login.putBoolean("login", true);
        // The login is announced as an event with login=true, not by calling SplashSession
        // directly; in RegistryEntries the splash module is the event's listener.
        ModuleEventDispatcher.send("global_user_event", login);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.calverex.smart.hometab.HomeTabActivity", next.getComponent().getClassName());
        assertEquals("home", next.getStringExtra("tab"));
    }
}
