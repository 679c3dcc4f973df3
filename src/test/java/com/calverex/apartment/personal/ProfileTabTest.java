/*
 * Drives the profile tab of HomeTabActivity under Robolectric. The first test logs a user in and
 * checks that the name shows. Pressing logout must end the session, record the logout request on
 * CloudServer and restart the program at the splash, which then opens the login guide. The second
 * test checks that every profile row and the logout button carry text and that the first row opens
 * the open-source page. The third calls the account-security route for log_off directly and checks
 * that it opens the FAQ page the cloud answers with.
 */
package com.calverex.apartment.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.hometab.HomeTabActivity;
import com.calverex.smart.login.base.activity.GuideActivity;
import com.calverex.smart.splash.activity.SplashActivity;
import com.calverex.standin.CloudServer;
import com.calverex.standin.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    @Test
    public void theProfileTabShowsTheUserAndLogsOut() {
        ModuleRegistry.use(null); // the program's own registry, ModuleConfigClazzCache
        User user = new User();
        user.setSid("standin-sid-1");
        user.setUsername("fitter@example.com");
        // The session is logged in before the activity is built. The username view is then checked
        // right after setup, with no other events run in between.
        UserSession.get().loginSuccess(user);
        // EXTRA_TAB picks the tab the host opens on, and getCurrentTabKey confirms that the
        // profile tab was chosen.
        Intent intent = new Intent().putExtra(HomeTabActivity.EXTRA_TAB, HomeTabActivity.TAB_PROFILE);
        ActivityController<HomeTabActivity> tabHost = Robolectric.buildActivity(HomeTabActivity.class, intent).setup();
        HomeTabActivity activity = tabHost.get();
        assertEquals(HomeTabActivity.TAB_PROFILE, activity.getCurrentTabKey());
        assertEquals("fitter@example.com", ((TextView) activity.findViewById(R.id.username)).getText().toString());

        activity.findViewById(R.id.logout_button).performClick();
        // Runs the work the logout posted to the main looper, so the session state, the sent
        // request and the restart are all in place before they are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(UserSession.get().isLogin());
        assertTrue(CloudServer.get().sent().stream().anyMatch(s -> s.apiName.equals("thing.m.user.loginout")));

        // The program starts over at the splash, which now opens the login guide.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The restart is read from the application's queue of started activities, not from the tab
        // activity's queue.
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, restart).setup();
        // Now that the session has ended, the next activity the splash starts is the login guide.
        assertEquals(GuideActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        splash.destroy();
        tabHost.destroy();
    }

    @Test
    public void theProfileRowsShowWordsAndTheOpenSourceRowOpensItsPage() {
        Intent intent = new Intent().putExtra(HomeTabActivity.EXTRA_TAB, HomeTabActivity.TAB_PROFILE);
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class, intent).setup().get();
        // Each row is a ViewGroup whose first child is its label. The check only asks for
        // non-empty text, so it holds in any language.
        for (int row : new int[] {R.id.row_one, R.id.row_two, R.id.row_three, R.id.row_four, R.id.log_off_row, R.id.row_six}) {
            assertFalse(((TextView) ((ViewGroup) activity.findViewById(row)).getChildAt(0)).getText().toString().isEmpty());
        }
        assertFalse(((TextView) activity.findViewById(R.id.logout_button)).getText().toString().isEmpty());

        activity.findViewById(R.id.row_one).performClick();
        // Clicking the row puts the page's address under the "Uri" extra of the started intent.
        assertEquals("file:///android_asset/open_source_description.html", shadowOf(activity).getNextStartedActivity().getStringExtra("Uri"));
    }

    @Test
    public void logOffOpensTheFaqPageTheCloudNames() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity serves as the route's context. The target is "log_off", with no bundle
        // and request code 0.
        new AccountSecurityApp().route(host, "log_off", null, 0);
        // The FAQ address comes back from the cloud asynchronously, so the looper is idled before
        // the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals("https://support.standin.invalid/faq/logoff", web.getStringExtra("Uri"));
    }
}
