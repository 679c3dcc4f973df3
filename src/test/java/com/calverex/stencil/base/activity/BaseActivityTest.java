/*
 * Checks BaseActivity's title bar and its tie to ActivityStackUtil through a small Screen
 * subclass. Screen sets a theme, a content view, the toolbar, a title and a left icon that
 * finishes it. The test expects the screen on top of the stack after setup and the earlier top
 * back once it is destroyed.
 */
package com.calverex.stencil.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.calverex.smart.utils.ActivityStackUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Screen extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate, as the window's theme must be in place before the
            // activity builds its views.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            setContentView(new TextView(this));
            initToolbar();
            setTitle("room");
            setDisplayLeftFirstIcon(v -> finishActivity());
        }
    }

    @Test
    public void titleBarShowsTheTitleAndItsLeftIconClosesTheScreenThatTheStackHeld() {
        Object before = ActivityStackUtil.getTopActivity();
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertSame(screen, ActivityStackUtil.getTopActivity());
        assertEquals("room", screen.mToolBar.getTitle().toString());

        // Child 0 of the toolbar is taken as the left icon view.
        screen.mToolBar.getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
        // Robolectric does not destroy a finished activity by itself, so destroy() is driven here
        // before the stack is checked again.
        controller.destroy();
        assertSame(before, ActivityStackUtil.getTopActivity());
    }
}
