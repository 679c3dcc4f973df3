/*
 * Checks AppManager's singleton activity stack through push, remove, pop by index and finishAll.
 * finishAll is called first so that the counts start from zero whatever an earlier test left.
 */
package com.calverex.smart.sassactivator.accesscontrol.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    @Test
    public void finishAllFinishesEveryPushedActivityAndEmptiesTheStack() {
        AppManager manager = AppManager.getInstance();
        manager.finishAll();
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        manager.pushActivity(first);
        manager.pushActivity(second);
        assertEquals(2, manager.getActivityCount());

        // Removing first leaves second alone at index 0.
        manager.removeActivity(first);
        assertEquals(1, manager.getActivityCount());
        assertSame(second, manager.popActivity(0));

        manager.pushActivity(first);
        manager.pushActivity(second);
        // finishAll both finishes each activity and empties the stack.
        manager.finishAll();
        assertEquals(0, manager.getActivityCount());
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
